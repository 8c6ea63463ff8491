package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for MobileAds of the Google Mobile Ads SDK. Nothing to start offline: initialisation
 * completes a moment later.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        PlaceholderAdActivity.later(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Every stand-in ad is a placeholder (test) ad, so the configuration changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
