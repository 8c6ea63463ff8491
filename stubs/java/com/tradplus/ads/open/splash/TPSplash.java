package com.tradplus.ads.open.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.core.AdCacheManager;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for TPSplash of the TradPlus SDK: a placeholder splash ad of one unit, shown on the
 * full-screen placeholder page over the activity of the container.
 */
public class TPSplash {
    private final Activity activity;
    private final String unitId;
    private SplashAdListener listener = new SplashAdListener();
    private boolean loading;

    public TPSplash(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener != null ? listener : new SplashAdListener();
    }

    public boolean isReady() {
        return AdCacheManager.getInstance().getReadyAdNum(unitId) > 0;
    }

    /** A container given here gets the ad as soon as it is loaded. */
    public void loadAd(ViewGroup container) {
        if (loading) return;
        loading = true;
        AdCacheManager.getInstance().load(unitId, error -> {
            loading = false;
            if (error != null) {
                listener.onAdLoadFailed(error);
                return;
            }
            listener.onAdLoaded(new TPAdInfo(), new TPBaseAd());
            if (container != null) showAd(container);
        });
    }

    public void showAd(ViewGroup container) {
        if (!AdCacheManager.getInstance().take(unitId)) return;
        TPAdInfo info = new TPAdInfo();
        // No view is added to the container, which only lends its context; the TradPlus SDK draws
        // the splash inside the container itself.
        PlaceholderAdActivity.open(container != null ? container.getContext() : activity, new PlaceholderAdActivity.Events() {
            @Override
            public void onShown() {
                listener.onAdImpression(info);
            }

            @Override
            public void onClicked() {
                listener.onAdClicked(info);
            }

            @Override
            public void onClosed() {
                listener.onAdClosed(info);
            }
        });
    }

    public void onDestroy() {
        listener = new SplashAdListener();
    }
}
