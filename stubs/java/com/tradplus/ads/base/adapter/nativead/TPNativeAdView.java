package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for TPNativeAdView of the TradPlus SDK: the assets of one native ad.
 */
public class TPNativeAdView {
    private final String title;
    private final String subTitle;
    private final String callToAction;
    private final Drawable iconImage;

    public TPNativeAdView(String title, String subTitle, String callToAction, Drawable iconImage) {
        this.title = title;
        this.subTitle = subTitle;
        this.callToAction = callToAction;
        this.iconImage = iconImage;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    /** The placeholder icon is a drawable; there is nothing to download. */
    public String getIconImageUrl() {
        return null;
    }
}
