package com.google.android.gms.ads.initialization;

/**
 * Stand-in for OnInitializationCompleteListener of the Google Mobile Ads SDK.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
