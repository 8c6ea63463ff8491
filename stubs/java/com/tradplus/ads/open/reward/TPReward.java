package com.tradplus.ads.open.reward;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for TPReward of the TradPlus SDK: a placeholder rewarded ad of one unit. With auto-load
 * it loads when created and again after each ad closes; the reward is earned when the ad closes.
 */
public class TPReward {
    private final String unitId;
    private final boolean autoLoad;
    private RewardAdListener listener;

    public TPReward(Activity activity, String unitId, boolean autoLoad) {
        this.unitId = unitId;
        this.autoLoad = autoLoad;
        if (autoLoad) load();
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    private void load() {
        AdCacheManager.getInstance().load(unitId, error -> {
            if (listener == null) return;
            if (error != null) listener.onAdFailed(error);
            else listener.onAdLoaded(new TPAdInfo());
        });
    }

    public boolean isReady() {
        return AdCacheManager.getInstance().getReadyAdNum(unitId) > 0;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public void entryAdScenario(String sceneId) {
    }

    public void showAd(Activity activity, String sceneId) {
        TPAdInfo info = new TPAdInfo();
        if (activity == null || !AdCacheManager.getInstance().take(unitId)) {
            if (listener != null) listener.onAdVideoError(info, new TPAdError(3, "no ready ad or no activity"));
            return;
        }
        // The ad is a static page, not a video: onAdVideoStart comes with the impression and
        // onAdVideoEnd on close, with no playback in between.
        PlaceholderAdActivity.open(activity, new PlaceholderAdActivity.Events() {
            @Override
            public void onShown() {
                if (listener == null) return;
                listener.onAdImpression(info);
                listener.onAdVideoStart(info);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(info);
            }

            @Override
            public void onClosed() {
                if (listener != null) {
                    listener.onAdVideoEnd(info);
                    listener.onAdReward(info);
                    listener.onAdClosed(info);
                }
                if (autoLoad) load();
            }
        });
    }
}
