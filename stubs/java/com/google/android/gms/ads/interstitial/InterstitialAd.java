/*
 * Unlike the SDK, load fetches nothing, ignores the request and fails only on empty unit ids.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.PlaceholderFullScreenAd;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for InterstitialAd of the Google Mobile Ads SDK: a placeholder interstitial.
 */
public class InterstitialAd extends PlaceholderFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        PlaceholderAdActivity.later(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
