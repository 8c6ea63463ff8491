package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for TPInterstitial of the TradPlus SDK: a placeholder interstitial of one unit.
 */
public class TPInterstitial {
    private final String unitId;
    private InterstitialAdListener listener;
    private boolean loading;
    private boolean destroyed;

    public TPInterstitial(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading || destroyed) return;
        loading = true;
        // No ad is fetched: AdCacheManager counts one as loaded about 100 ms later, where the
        // TradPlus SDK requests it from its ad networks.
        AdCacheManager.getInstance().load(unitId, error -> {
            loading = false;
            if (listener == null || destroyed) return;
            if (error != null) listener.onAdFailed(error);
            else listener.onAdLoaded(new TPAdInfo());
        });
    }

    public boolean isReady() {
        return !destroyed && AdCacheManager.getInstance().getReadyAdNum(unitId) > 0;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public void entryAdScenario(String sceneId) {
    }

    public void showAd(Activity activity, String sceneId) {
        TPAdInfo info = new TPAdInfo();
        if (destroyed || activity == null || !AdCacheManager.getInstance().take(unitId)) {
            if (listener != null) listener.onAdVideoError(info, new TPAdError(3, "no ready ad or no activity"));
            return;
        }
        PlaceholderAdActivity.open(activity, new PlaceholderAdActivity.Events() {
            @Override
            public void onShown() {
                if (listener != null) listener.onAdImpression(info);
            }

            @Override
            public void onClicked() {
                if (listener != null) listener.onAdClicked(info);
            }

            @Override
            public void onClosed() {
                if (listener != null) listener.onAdClosed(info);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }
}
