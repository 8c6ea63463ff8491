package com.google.android.gms.ads.internal;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for what the full-screen formats of the Google Mobile Ads SDK (interstitial, rewarded,
 * app open) share: a placeholder ad shown once on the placeholder screen.
 */
public abstract class PlaceholderFullScreenAd {
    /** A placeholder impression earns 1000 micros (0.001 USD). */
    private static final long VALUE_MICROS = 1000;

    private OnPaidEventListener paidListener;
    private FullScreenContentCallback callback;
    private boolean used;

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; reward, when given, runs just before the ad is dismissed. */
    protected void present(Activity activity, Runnable reward) {
        if (used || activity == null || activity.isFinishing()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(used
                    ? new AdError(1, "The ad has already been shown.")
                    : new AdError(4, "The ad can not be shown without a running activity."));
            return;
        }
        used = true;
        PlaceholderAdActivity.open(activity, new PlaceholderAdActivity.Events() {
            @Override
            public void onShown() {
                if (callback != null) callback.onAdShowedFullScreenContent();
                if (paidListener != null) paidListener.onPaidEvent(new AdValue(VALUE_MICROS, "USD"));
            }

            @Override
            public void onClicked() {
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (reward != null) reward.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
