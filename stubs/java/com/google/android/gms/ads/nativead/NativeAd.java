package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Stand-in for NativeAd of the Google Mobile Ads SDK: a placeholder ad with fixed texts and a
 * solid-colour icon. NativeAdView reports its impression and clicks.
 */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final AdListener adListener;
    private final Drawable icon = new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5));
    private OnPaidEventListener paidListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "This space shows an ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getStore() {
        return "Google Play";
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return icon;
            }
        };
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Once per ad, when its view is on screen: impression, then the paid value (0.001 USD). */
    void recordImpression() {
        if (impressed || destroyed) return;
        impressed = true;
        adListener.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(1000, "USD"));
    }

    void recordClick() {
        if (!destroyed) adListener.onAdClicked();
    }
}
