/*
 * Unlike the SDK, load fetches nothing and ignores the request; the reward item carries no type or
 * amount.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.PlaceholderFullScreenAd;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for RewardedAd of the Google Mobile Ads SDK: a placeholder rewarded ad whose reward is
 * earned when it is closed.
 */
public class RewardedAd extends PlaceholderFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        PlaceholderAdActivity.later(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(new RewardItem());
        });
    }
}
