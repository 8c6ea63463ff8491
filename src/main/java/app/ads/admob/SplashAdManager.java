/*
 * Loads and shows one app-open ad for splash screens. All of its state is static and shared across
 * the process. loadAd requests a portrait ad with the splash id from AdSdk.config and stores the
 * result. When the load succeeds, it attaches paid-event and full-screen callbacks and then
 * notifies the stored load listener. showAd records a placement chosen by the awake flag, sends
 * analytics events and shows the held ad if there is one. Dismissal or a failed show clears the
 * ad, and nothing here loads another, so a caller has to call loadAd again.
 */
package app.ads.admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.revenue.tracking.RevenueReporter;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.analytics.events.AnalyticsEvents;
import app.util.Logger;
import app.ads.remote.ReportManager;

public class SplashAdManager {

    private static AppOpenAd appOpenAd;
    /**
     * Holds a single listener. A loadAd call made while a request is in flight replaces it, so
     * only the newest listener hears the result.
     */
    private static AdLoadListener loadListener;
    private static final String tag = "TAG_SplashAdManager";
    private static boolean loading = false;

    private static FullscreenAdListener showListener;
    private static boolean showing = false;
    private static String placementId = "";


    private static boolean enabled = true;


    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static void loadAd(Activity activity, final AdLoadListener listener) {
        // A held ad is reported as loaded; a load in flight reports to this newer listener.
        if (loading || isAdAvailable()) {
            // A null listener returns with nothing changed, and the request in flight keeps its
            // current listener.
            if (listener == null) return;
            if (loading) loadListener = listener;
            else listener.onAdLoaded(4);
            return;
        }

        // Checked after the held and in-flight cases, so an ad that is already held is still
        // reported as loaded.
        if (AdSdk.config == null) {
            if (listener != null) listener.onAdFailed(4, "AdmManager un init");
            return;
        }
        // May be null, in which case the load callbacks report to no one.
        loadListener = listener;
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(activity, AdSdk.config.getSplashId(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Logger.logDebug(tag, "onAdFailedToLoad = " + loadAdError.getCode() + ":" + loadAdError.getCause() + ":" + loadAdError.getMessage());
                        loading = false;
                        // Clears the ad on failure, so isAdAvailable is false until a later load
                        // succeeds.
                        appOpenAd = null;
                        // The listener runs once loading is cleared, so a loadAd call made from
                        // inside it starts a new request.
                        if (loadListener != null)
                            loadListener.onAdFailed(4, loadAdError.getCode() + ":" + loadAdError.getCause() + ":" + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {

                        Logger.logDebug(tag, "onAdLoaded");
                        appOpenAd = ad;
                        loading = false;


                        appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                Logger.logDebug(tag, "onPaidEvent");
                                RevenueReporter.reportRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                            }
                        });

                        // These callbacks are attached at load time but read showListener and
                        // placementId when they fire. They therefore report to whatever the most
                        // recent showAd call stored.
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdClicked() {
                                Logger.logDebug(tag, "onAdClicked");

                                if (showListener != null) showListener.onClick();

                                ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_CLICK.withScene(placementId));
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Logger.logDebug(tag, "onAdDismissedFullScreenContent ");

                                if (showListener != null) showListener.onClose();

                                // After this, showAd reports "ad is not available" until loadAd
                                // succeeds again.
                                appOpenAd = null;
                                showing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Logger.logDebug(tag, "onAdFailedToShowFullScreenContent = " + adError.getCause() + ":" + adError.getMessage());
                                if (showListener != null)
                                    showListener.onError(adError.getCause() + ":" + adError.getMessage());
                                appOpenAd = null;
                                showing = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Logger.logDebug(tag, "onAdShowedFullScreenContent");
                                if (showListener != null) showListener.onShow();

                                ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_SHOW_SUCC.withScene(placementId));
                                // Set only once the SDK reports the ad as shown, not when showAd
                                // calls show.
                                showing = true;
                            }
                        });
                        // The listener runs once the ad is held and its callbacks are set, so
                        // showAd called from inside it shows this ad.
                        if (loadListener != null)
                            loadListener.onAdLoaded(4);
                    }
                });
    }

    public static void showAd(Activity activity, String placementId, boolean awake, FullscreenAdListener showListener) {

        // Stored before any check, so the full-screen callbacks report to this listener even if
        // this call returns early.
        SplashAdManager.showListener = showListener;
        // The recorded placement comes only from awake: true gives "awake_loading" and false gives
        // "comm_loading".
        if (awake) {
            SplashAdManager.placementId = "awake_loading";
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_TRY_ENTER.withScene("awake_loading"));
        } else {
            SplashAdManager.placementId = "comm_loading";
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_TRY_ENTER.withScene("comm_loading"));
        }

        if (activity == null) {
            if (showListener != null) showListener.onError("activity is null");
            return;
        }

        if (awake) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_ENTER_SCENE.withScene("awake_loading"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_ENTER_SCENE.withScene("comm_loading"));
        }

        if (!isAdAvailable()) {
            if (showListener != null) showListener.onError("ad is not available");
            return;
        }

        if (awake) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_TRIGGER_SHOW.withScene("awake_loading"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.INIT_SPLASH_TRIGGER_SHOW.withScene("comm_loading"));
        }
        // The ad stays held while on screen and is cleared by the dismiss or failure callback,
        // which ends the cycle until the next loadAd.
        appOpenAd.show(activity);
    }
}
