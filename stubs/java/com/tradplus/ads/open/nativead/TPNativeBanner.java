package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;

/**
 * Stand-in for TPNativeBanner of the TradPlus SDK: loads placeholder native ads into the unit's
 * cache and shows one through the app's TPNativeAdRender.
 */
public class TPNativeBanner extends FrameLayout {
    private BannerAdListener adListener = new BannerAdListener();
    private LoadAdEveryLayerListener layerListener;
    private TPNativeAdRender render;
    private String unitId;
    private boolean autoShow = true;
    private boolean loading;
    private boolean destroyed;

    public TPNativeBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener != null ? listener : new BannerAdListener();
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        layerListener = listener;
    }

    /** Without this a loaded ad is shown as soon as it arrives. */
    public void closeAutoShow() {
        autoShow = false;
    }

    public void setNativeAdRender(TPNativeAdRender render) {
        this.render = render;
    }

    public void loadAd(String unitId) {
        this.unitId = unitId;
        if (loading || destroyed) return;
        loading = true;
        TPAdInfo info = new TPAdInfo();
        if (layerListener != null) {
            layerListener.onAdStartLoad(unitId);
            layerListener.oneLayerLoadStart(info);
        }
        AdCacheManager.getInstance().load(unitId, error -> {
            loading = false;
            if (destroyed) return;
            if (error != null) {
                if (layerListener != null) layerListener.oneLayerLoadFailed(error, info);
                adListener.onAdLoadFailed(error);
            } else {
                if (layerListener != null) layerListener.oneLayerLoaded(info);
                adListener.onAdLoaded(info);
                if (autoShow) showAd();
            }
            if (layerListener != null) layerListener.onAdAllLoaded(error == null);
        });
    }

    /** Scenario statistics are not kept by the stand-in. */
    public void entryAdScenario(String scenarioId) {
    }

    /** Renders one cached ad into this view; the impression follows once it is attached. */
    public void showAd() {
        if (destroyed || render == null || !AdCacheManager.getInstance().take(unitId)) return;
        TPAdInfo info = new TPAdInfo();
        render.clickViews.clear();
        // Each ad shows the same fixed title, text, button and green icon; the TradPlus SDK fills
        // the render with the assets the network returns.
        ViewGroup adView = render.renderAdView(new TPNativeAdView("Placeholder ad", "This space shows an ad.",
                "Open", new ColorDrawable(Color.rgb(0x43, 0xA0, 0x47))));
        for (View view : render.clickViews) {
            view.setOnClickListener(v -> adListener.onAdClicked(info));
        }
        removeAllViews();
        addView(adView);
        post(() -> {
            if (!destroyed) adListener.onAdImpression(info);
        });
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }
}
