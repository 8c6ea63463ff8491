package app.revenue.tracking;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.remote.AdManager;

/**
 * Logs the revenue of each ad impression as an analytics ad_impression event.
 */
public class RevenueReporter {
    /** From a paid event: value in micros of the currency. */
    public static void reportRevenue(long valueMicros, String currency) {
        log(valueMicros / 1_000_000d, currency);
    }

    /** From an ad network's eCPM, the value of a thousand impressions in USD. */
    public static void reportRevenue(String ecpm) {
        double value;
        try {
            value = Double.parseDouble(ecpm) / 1000d;
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        log(value, "USD");
    }

    public static void reportEcpm(String ecpm) {
        reportRevenue(ecpm);
    }

    private static void log(double value, String currency) {
        if (!AdManager.initialized) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        AdManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle);
    }
}
