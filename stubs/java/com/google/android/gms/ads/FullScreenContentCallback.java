package com.google.android.gms.ads;

/**
 * Stand-in for FullScreenContentCallback of the Google Mobile Ads SDK.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
