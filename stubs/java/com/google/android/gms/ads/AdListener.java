package com.google.android.gms.ads;

/**
 * Stand-in for AdListener of the Google Mobile Ads SDK: the events of a native ad.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
