/*
 * Loads one AdMob native ad at a time, keeps it for up to 30 minutes, and inflates it into a
 * caller's container. isReady, showNative and showAtPosition share one path: a missing or expired
 * ad starts a load through retryLoad, which either calls requestAd at once or posts it on the
 * main-thread handler after the backoff. The AdLoader callbacks store the ad, report paid revenue,
 * and retry failed loads up to the count from AdConfigHelper. They also forward click, close and
 * impression events to the listener of the latest show call. After an impression the manager drops
 * its reference and preloads another ad, so the next show needs that fresh load.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.annotation.NonNull;

import com.fj.hzx.hare.R;
import ad.wrap.network.AbstractNativeAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.analytics.events.AnalyticsEvents;
import app.ads.remote.ReportManager;
import app.ads.restrict.AdConfigHelper;
import app.util.Logger;
import app.revenue.tracking.RevenueReporter;
import app.common.util.log.AppLog;

public class NativeAdManager extends AbstractNativeAd {
    /**
     * Static, so all instances of this class share it; here it only posts delayed load requests.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String logTag = "TAG_AdmNativeManager";

    public NativeAd nativeAd;
    public AdLoadListener loadCallback;
    public FullscreenAdListener showCallback;
    /**
     * Set while an AdLoader request is in flight and cleared in onNativeAdLoaded or
     * onAdFailedToLoad; requestAd and retryLoad refuse a second load while it is set.
     */
    public boolean loading = false;

    /**
     * Time in ms of the last failed load; retryLoad uses it through canRetryLoad to choose between
     * an immediate and a delayed request.
     */
    public long lastFailedTime = 0;
    public long lastLoadedTime = 0;
    public final long retryDelay = 12000;
    /**
     * 1,800,000 ms, so a stored ad older than 30 minutes counts as not ready.
     */
    public final long adExpireDelay = 30 * 60 * 1000;
    /**
     * The click and impression events read these two fields. Each show method overwrites them, and
     * showAtPosition always sets primary to true.
     */
    public String sceneKey = "";
    public boolean isPrimary = true;

    /**
     * Counts failed loads since the last success; onNativeAdLoaded resets it to 0.
     */
    public int retryCount = 0;
    /*
     * Whether Ads expire*/

    private boolean isNativeValid(){
        // Example: an ad loaded 1,799,999 ms ago is still valid, but one loaded exactly 1,800,000
        // ms ago is not.
        if(nativeAd == null){
            return false;
        }
        return System.currentTimeMillis() - lastLoadedTime < adExpireDelay;
    }
    private boolean canRetryLoad(){
        // A request is allowed only once more than 12,000 ms have passed since the last failure;
        // before any failure lastFailedTime is 0, so this is true.
        return System.currentTimeMillis() - lastFailedTime > retryDelay;
    }

    /**
     * Each guard answers the callback synchronously and returns without changing state. The
     * failure backoff is not checked here, because retryLoad applies it before calling this
     * method.
     */
    private void requestAd(Activity activity, final AdLoadListener callback){
        if(activity == null || AdSdk.config == null){
            if(callback != null){
                callback.onAdFailed(4, "activity is null");
            }
            return;
        }

        if(loading){
            if(callback != null){
                callback.onAdFailed(4, "native ad is loading or isReady");
            }
            return;
        }

        // A fresh stored ad is reported as loaded without making a new request.
        if(nativeAd != null && isNativeValid()){
            if(callback != null){
                callback.onAdLoaded(4);
            }
            return;
        }

        // Stored so the async listener can reach it; each request that passes the guards replaces
        // it, including retries that pass null.
        loadCallback = callback;
        loading = true;

        // Uses the native unit id from the config set in AdSdk.init; the guard above ensures that
        // config is present.
        AdLoader.Builder builder = new AdLoader.Builder(activity, AdSdk.config.getNativeId());

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd ad) {
                retryCount = 0;
                Logger.logDebug(logTag, "onNativeAdLoaded success");
                lastLoadedTime = System.currentTimeMillis();
                loading = false;
                // Any ad still held is destroyed before it is replaced, so only one loaded
                // NativeAd is kept.
                if(NativeAdManager.this.nativeAd != null){
                    NativeAdManager.this.nativeAd.destroy();
                }
                NativeAdManager.this.nativeAd = ad;
                NativeAdManager.this.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        Logger.logDebug(logTag, "onPaidEvent sCurrentEcpm = ");
                        RevenueReporter.reportRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    }
                });
                // The caller is notified once the ad is stored and loading is cleared, so
                // isReady() inside onAdLoaded returns true.
                if(loadCallback != null){
                    loadCallback.onAdLoaded(4);
                }
            }
        });

        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        // One AdListener serves both loading and display. A failure drives the retries, while
        // click, close and impression read showCallback, sceneKey and isPrimary at the moment the
        // event fires.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Log the click event or other custom behavior.
                Logger.logDebug(logTag, "onAdClicked");
                if(showCallback != null){
                    showCallback.onClick();
                }
                if(isPrimary) {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_CLICK_PRIMARY.withScene(NativeAdManager.this.sceneKey).withNetwork("admob"));
                }else {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_CLICK_SECONDARY.withScene(NativeAdManager.this.sceneKey).withNetwork("admob"));
                }
            }

            @Override
            public void onAdClosed() {
                Logger.logDebug(logTag, "onAdClosed");
                if(showCallback != null){
                    showCallback.onClose();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Logger.logDebug(logTag, "onAdFailedToLoad = " + adError.getCode() + ":" + adError.getMessage() + ";" + adError.getMessage());
                // The listener hears this failure before loading is cleared, so a request made
                // from inside it is refused as already loading.
                if(loadCallback != null){
                    loadCallback.onAdFailed(4, adError.getCode() + ":" + adError.getMessage() + ";" + adError.getMessage());
                }

                // Cleared before retryLoad, which returns at once while loading is set. Any ad
                // stored earlier is left in place.
                loading = false;
                lastFailedTime = System.currentTimeMillis();

                retryCount ++;
                // Example: with a limit of 2, the first and second failures retry and the third
                // stops until isReady or a show call starts a new load. Retries carry no listener,
                // so the original caller hears only the first outcome.
                if(retryCount <= AdConfigHelper.getNativeBannerRetryCount()){
                    Logger.logDebug(logTag, "onAdLoad ---" + retryCount);
                    retryLoad(activity, null);

                }
            }

            @Override
            public void onAdImpression() {
                if(isPrimary) {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_IMPRESSION_PRIMARY.withScene(NativeAdManager.this.sceneKey).withNetwork("admob"));
                }else {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_IMPRESSION_SECONDARY.withScene(NativeAdManager.this.sceneKey).withNetwork("admob"));
                }
                Logger.logDebug(logTag, "onAdImpression");
                if(showCallback != null){
                    showCallback.onShow();
                }

                // The manager drops its reference after the impression while the view keeps
                // showing the ad, and a replacement load starts at once with no listener.
                NativeAdManager.this.nativeAd = null;
                retryLoad(activity, null);
            }

            @Override
            public void onAdLoaded() {
                Logger.logDebug(logTag, "onAdLoaded other");
            }

            @Override
            public void onAdOpened() {
                Logger.logDebug(logTag, "onAdOpened");
                super.onAdOpened();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Looks up the child views by id, registers them with the NativeAdView and fills them from the
     * stored ad. nativeAd must be non-null, and the show paths call this only after isReady
     * returned true. The views are cast to TextView, Button, ImageView and TextView, so the
     * layouts must use those types.
     */
    private void renderAd(NativeAdView adView){
        if(adView == null){
            return;
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing call-to-action, body or store becomes INVISIBLE and keeps its space in the
        // layout, while a missing icon becomes GONE and frees its space.
        if(nativeAd.getCallToAction() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if(nativeAd.getBody() == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if(nativeAd.getIcon() == null){
            adView.getIconView().setVisibility(View.GONE);
        }else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if(nativeAd.getStore() == null){
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }
        Logger.logDebug(logTag, "renderView ------5");
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    private void retryLoad(Activity activity, AdLoadListener callback){
        // Nothing is queued while a load is in flight. Delayed requests posted earlier are not
        // removed here, so one may still run later and then meets requestAd's loading and
        // stored-ad guards.
        if(loading){
            return;
        }
        if(canRetryLoad()){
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
        // A miss triggers a load with the given listener.
        if(nativeAd != null && isNativeValid()){
            return true;
        }else {
            retryLoad(activity, callback);
            return false;
        }
    }

    @Override
    public void showAtPosition(@NonNull Activity activity, @NonNull ViewGroup container, String sceneKey, int level, FullscreenAdListener listener) {
        // The scene comes from level alone and the sceneKey argument is not read. A level of 1
        // gives the first-loading scene, 3 gives the wake scene, and any other value gives the
        // common scene. Every step reports the primary variant of the event.
        if(level == 1){
            this.sceneKey = "home_native_first_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CALL_PRIMARY.withScene("home_native_first_loading").withNetwork("admob"));
        }else if(level == 3){
            this.sceneKey = "home_native_wake_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CALL_PRIMARY.withScene("home_native_wake_loading").withNetwork("admob"));

        }else {
            this.sceneKey = "home_native_comm_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CALL_PRIMARY.withScene("home_native_comm_loading").withNetwork("admob"));
        }

        if(activity == null){
            if(listener != null){
                listener.onError("context is null");
            }
            return;
        }

        // This path always counts as primary for the click and impression events that follow.
        isPrimary = true;

        showCallback = listener;

        if(level == 1){
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CONTEXT_OK_PRIMARY.withScene("home_native_first_loading").withNetwork("admob"));
        }else if(level == 3){
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CONTEXT_OK_PRIMARY.withScene("home_native_wake_loading").withNetwork("admob"));

        }else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CONTEXT_OK_PRIMARY.withScene("home_native_comm_loading").withNetwork("admob"));
        }

        // No listener is passed, so a miss starts a background load while this caller gets only
        // the not-ready error.
        if(!isReady(activity, null)){
            if(listener != null){
                listener.onError("native ad not ready");
            }
            return;
        }

        if(level == 1){
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_READY_PRIMARY.withScene("home_native_first_loading").withNetwork("admob"));
        }else if(level == 3){
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_READY_PRIMARY.withScene("home_native_wake_loading").withNetwork("admob"));

        }else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_READY_PRIMARY.withScene("home_native_comm_loading").withNetwork("admob"));
        }

        renderInto(activity, container);
    }

    @Override
    public void showNative(@NonNull Activity activity, @NonNull ViewGroup container, String sceneKey, boolean isPrimaryScene, FullscreenAdListener listener) {
        // Call events are sent before the null-activity check, so they count every attempt.
        if(isPrimaryScene) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CALL_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CALL_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }

        if(activity == null){
            if(listener != null){
                listener.onError("context is null");
            }
            return;
        }

        // Stored only after the activity check, for the event callbacks that fire later.
        this.sceneKey = sceneKey;
        showCallback = listener;
        this.isPrimary = isPrimaryScene;

        AppLog.log(logTag, "enter scene admob");
        if(isPrimaryScene) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CONTEXT_OK_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_CONTEXT_OK_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }
        if(!isReady(activity, null)){
            if(listener != null){
                listener.onError("native ad not ready");
            }
            return;
        }

        if(isPrimaryScene) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_READY_PRIMARY.withScene(sceneKey).withNetwork("admob"));
        }else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_READY_SECONDARY.withScene(sceneKey).withNetwork("admob"));
        }

        renderInto(activity, container);
    }

    private void renderInto(Activity activity, ViewGroup container){
        // The container is shown and emptied on each call, so a second render replaces the earlier
        // ad view instead of stacking another one.
        if(container.getVisibility() != View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }
        container.removeAllViews();
        NativeAdView adView;
        // The layout variant is chosen by network name, and both layouts must provide the ids that
        // renderAd looks up.
        if(AdConfigHelper.isReduceClick(getNetworkName())){
            adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native_banner_ad_unit_reduce, null);
        }else {
            adView = (NativeAdView) (activity.getLayoutInflater().inflate(R.layout.admob_native_banner_ad_unit_normal, null));
        }
        renderAd(adView);
        container.addView(adView);
    }


    /**
     * Releases the stored ad; afterwards isReady finds no ad and starts a new load.
     */
    public void destroyAd(){
        if(nativeAd != null){
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public int getWeight() {
        return 4;
    }

    /**
     * This name is also the key passed to AdConfigHelper.isReduceClick when renderInto chooses the
     * layout.
     */
    @Override
    public String getNetworkName() {
        return "admob";
    }
}
