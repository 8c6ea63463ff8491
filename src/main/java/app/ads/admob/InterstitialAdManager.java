/*
 * Loads, caches and shows one AdMob interstitial at a time, using the unit id from the config
 * stored by AdSdk.init. Callers go through isReady or show. A missing or expired ad makes isReady
 * start a load through retryLoad, which either requests at once or posts a delayed request on the
 * main-thread handler. The load callbacks keep the ad, its timestamps and the retry count in
 * shared fields, and a failed load retries up to the count from AdConfigHelper. show attaches
 * full-screen callbacks that report events with the scene and primary flag saved in fields, then
 * drop the shown ad and preload the next one.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.annotation.NonNull;

import ad.wrap.network.AbstractInterstitialAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.analytics.events.AnalyticsEvents;
import app.ads.remote.ReportManager;
import app.ads.restrict.AdConfigHelper;
import app.util.Logger;
import app.revenue.tracking.RevenueReporter;

public class InterstitialAdManager extends AbstractInterstitialAd {
    /**
     * Static, so all instances of this class share it; it posts delayed retries on the main thread
     * and is cleared before an immediate retry.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String logTag = "TAG_IntAdmManager";

    public InterstitialAd interstitialAd;
    public AdLoadListener loadCallback;
    public FullscreenAdListener showCallback;
    /**
     * True from the start of a load until either load callback runs; requestAd and retryLoad
     * refuse to start a second load while it is set.
     */
    public boolean loading = false;

    /**
     * Set just before the ad is presented and cleared on dismiss or on a show failure; isLoaded
     * returns this value.
     */
    public boolean showing = false;

    /**
     * Time in ms of the last failed load. Its initial value of 0 makes canRetryLoad true, so the
     * first load is never held back.
     */
    public long lastFailedTime = 0;
    public long lastLoadedTime = 0;
    public final long retryDelay = 12000;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so a cached ad counts as usable for 30 minutes after it
     * loaded.
     */
    public final long adExpireDelay = 30 * 60 * 1000;
    /**
     * Counts failures since the last successful load. onAdLoaded resets it to 0, and after each
     * failure it is compared with AdConfigHelper.getIntRetryCount().
     */
    public int retryCount = 0;
    /**
     * Saved by show because the full-screen callbacks run later and report click, close and show
     * events under this scene and primary flag; a later show call overwrites both.
     */
    public boolean isPrimary = true;
    public String sceneKey = "";


    /*
     * Whether Ads expire*/

    private boolean isInterstitialValid(){
        // Example: an ad loaded 1,799,000 ms ago is still valid; at 1,800,000 ms it is not, and
        // isReady then starts a new load.
        if(interstitialAd == null){
            return false;
        }

        // Check whether the advertisement has timed out
        return System.currentTimeMillis() - lastLoadedTime < adExpireDelay;
    }


    private boolean canRetryLoad(){
        // The comparison is strictly greater: with retryDelay at 12000, a request 12,000 ms after
        // a failure is refused and one at 12,001 ms is allowed.
        return System.currentTimeMillis() - lastFailedTime > retryDelay;
    }

    /**
     * Each guard answers the callback synchronously and returns without changing state. The order
     * is config and activity, then the failure backoff, then the in-flight check, then the cached
     * ad, so a fresh cached ad is reported as loaded without a network request.
     */
    private void requestAd(Activity activity, AdLoadListener callback){
        if(activity == null || AdSdk.config == null){
            if(callback != null){
                callback.onAdFailed(4, "activity is null or AdmManager un init");
            }
            return;
        }

        if(!canRetryLoad()){
            if(callback != null){
                callback.onAdFailed(4, "can not load");
            }
            return;
        }


        // A load already in flight keeps its own listener; this caller only gets a failure and is
        // not attached to that load.
        if(isLoading()){
            if(callback != null){
                callback.onAdFailed(4, "is loading or isReady");
            }
            return;
        }

        if(interstitialAd != null && isInterstitialValid()){
            if(callback != null){
                callback.onAdLoaded(4);
            }
            return;
        }

        // Kept in a field so the async callbacks can reach it; each request that passes the guards
        // replaces it.
        loadCallback = callback;
        loading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        // The two callbacks below run later and are the only places that clear loading.
        InterstitialAd.load(activity, AdSdk.config.getInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Logger.logDebug(logTag, "onAdLoaded success ");
                retryCount = 0;
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                lastLoadedTime = System.currentTimeMillis();
                loading = false;

                // Revenue from each paid event is forwarded as micros together with its currency
                // code.
                InterstitialAdManager.this.interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        RevenueReporter.reportRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    }
                });
                // The caller hears of success once the ad is stored and loading is cleared, so
                // isReady() called inside onAdLoaded returns true.
                if(loadCallback != null){
                    loadCallback.onAdLoaded(4);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Logger.logDebug(logTag, "onAdFailedToLoad = " + adError.getCause() + ":" + adError.getMessage());
                // The listener runs before loading is cleared, so a requestAd call made from
                // inside it is refused as already loading.
                if(loadCallback != null){
                    loadCallback.onAdFailed(4, adError.getCause() + ":" + adError.getMessage());
                }

                // The backoff starts now, so the retry below finds canRetryLoad false and posts
                // the request for retryDelay ms later.
                lastFailedTime = System.currentTimeMillis();
                InterstitialAdManager.this.interstitialAd = null;
                // loading must be cleared before retryLoad, which returns at once while it is set.
                loading = false;
                retryCount ++;
                // Example: if the helper returns 2, the first and second failures schedule a retry
                // and the third ends the chain until isReady or show starts a new load; a success
                // resets the count.
                if(retryCount <= AdConfigHelper.getIntRetryCount()){
                    Logger.logDebug(logTag, "onAdLoad ---" + retryCount);
                    // The same listener is passed on, so it can also hear the outcome of each
                    // retry.
                    retryLoad(activity, callback);

                }
            }
        });
    }

    /**
     * Does nothing while a load is in flight. Otherwise it loads now if the backoff has passed, or
     * else queues one request to run after a full retryDelay.
     */
    private void retryLoad(Activity activity, AdLoadListener callback){
        if(isLoading()){
            return;
        }

        if(canRetryLoad()){
            // removeCallbacksAndMessages(null) drops every pending runnable on this shared
            // handler, so a queued delayed retry does not run again after this immediate one.
            mainHandler.removeCallbacksAndMessages(null);
            requestAd(activity, callback);
        }else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAd(activity, callback);
                }
            }, retryDelay);
        }
    }


    @Override
    public boolean isReady(Activity activity, AdLoadListener callback) {
        // Besides answering, a miss starts a background load with the given listener.
        if(interstitialAd != null && isInterstitialValid()){
            return true;
        }else {
            retryLoad(activity, callback);
            return false;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isLoaded() {
        return showing;
    }

    @Override
    public void show(Activity activity, String sceneKey, boolean isPrimary, FullscreenAdListener listener){

        Logger.logDebug(logTag, "adm showIntAd sceneKey = " + sceneKey);

        // Call events go out before the null-activity check, so they count every show attempt.
        if(isPrimary) {
            ReportManager.sendEvent(AnalyticsEvents.INT_CALL_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.INT_CALL_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }


        if(activity == null){
            if(listener != null){
                listener.onError("activity is null");
            }
            return;
        }

        // Saved only after the activity check passes, for the callbacks that fire once the ad is
        // on screen.
        this.isPrimary = isPrimary;
        this.showCallback = listener;
        this.sceneKey = sceneKey;
        if(isPrimary) {
            ReportManager.sendEvent(AnalyticsEvents.INT_CONTEXT_OK_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.INT_CONTEXT_OK_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }

        // isReady gets no listener here, so a miss still triggers a load but this caller learns
        // only of the not-ready error.
        if(!isReady(activity, null)){
            if(listener != null){
                listener.onError("int ad is not ready");
            }
            return;
        }

        if(isPrimary) {
            ReportManager.sendEvent(AnalyticsEvents.INT_READY_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.INT_READY_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }
        // Set before the SDK presents the ad; onAdShowedFullScreenContent sets it again once the
        // ad is reported on screen.
        showing = true;
        // The callback is attached before interstitialAd.show so that no full-screen event is
        // missed.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Logger.logDebug(logTag, "onAdClicked");
                // Called when a click is recorded for an ad.
                if(InterstitialAdManager.this.isPrimary) {
                    ReportManager.sendEvent(AnalyticsEvents.INT_CLICK_PRIMARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));
                }else {
                    ReportManager.sendEvent(AnalyticsEvents.INT_CLICK_SECONDARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));
                }

                if(showCallback != null){
                    showCallback.onClick();
                }

                // Clicks are counted under the network name from getNetworkName.
                AdConfigHelper.increaseClickCount(getNetworkName());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger.logDebug(logTag, "onAdDismissedFullScreenContent");
                if(InterstitialAdManager.this.isPrimary) {
                    ReportManager.sendEvent(AnalyticsEvents.INT_CLOSE_PRIMARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));
                }else {
                    ReportManager.sendEvent(AnalyticsEvents.INT_CLOSE_SECONDARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));
                }

                showing = false;
                // The shown ad object is dropped, so the next isReady finds no ad and starts a
                // load.
                interstitialAd = null;
                if(showCallback != null){
                    showCallback.onClose();
                }
                // Preloads the next ad with no listener, using the activity that was passed to
                // show.
                retryLoad(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Logger.logDebug(logTag, "onAdFailedToShowFullScreenContent = " + adError.getCause() + ":" + adError.getMessage());
                // The ad failed to show.
                showing = false;
                interstitialAd = null;
                if(showCallback != null){
                    showCallback.onError(adError.getCause() + ":" + adError.getMessage());
                }
                retryLoad(activity, null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger.logDebug(logTag, "onAdShowedFullScreenContent");
                if(InterstitialAdManager.this.isPrimary) {
                    ReportManager.sendEvent(AnalyticsEvents.INT_SHOW_PRIMARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));

                }else{
                    ReportManager.sendEvent(AnalyticsEvents.INT_SHOW_SECONDARY.withScene(InterstitialAdManager.this.sceneKey).withNetwork("admob"));
                }
                // Called when the ad is shown.
                showing = true;
                if(showCallback != null){
                    showCallback.onShow();
                }
            }
        });

        interstitialAd.show(activity);
    }

    @Override
    public int getWeight() {
        return 4;
    }

    /**
     * This name is also the key AdConfigHelper uses to count clicks.
     */
    @Override
    public String getNetworkName() {
        return "admob";
    }
}
