/*
 * Loads and shows one AdMob rewarded ad for the shared ad layer, using AdSdk.config for the ad
 * unit id. isReady answers from the held ad and, when there is no fresh one, starts a load through
 * loadWhenReady. loadWhenReady either loads at once or posts the load on a main-thread handler
 * after the failure cooldown. The load callbacks update the loading, cooldown, retry and load-time
 * fields that these checks read. show stores the placement, event mode and listener in fields,
 * sends analytics events and attaches full-screen callbacks. After dismissal or a failed show,
 * those callbacks drop the ad and request the next one.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.revenue.tracking.RevenueReporter;
import ad.wrap.network.AbstractRewardAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.RewardedAdListener;
import app.analytics.events.AnalyticsEvents;
import app.util.Logger;
import app.ads.remote.ReportManager;
import app.ads.restrict.AdConfigHelper;

public class RewardedAdManager extends AbstractRewardAd {

    /**
     * Static, so it is shared by every instance. The removeCallbacksAndMessages(null) call in
     * loadWhenReady clears pending delayed loads of all instances.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String tag = "TAG_RewardedAdManager";

    private RewardedAd rewardedAd;
    private boolean loading = false;
    private boolean showing = false;


    /**
     * Starts at 0, so the first load passes canRequestLoad: now minus 0 is far above retryDelayMs.
     */
    private long lastFailTime = 0L;
    private long loadedTime = 0L;


    private AdLoadListener loadListener;

    private final long retryDelayMs = 12000;
    /**
     * Evaluates to 1,800,000 ms, which is 30 minutes. The int product fits before it widens to
     * long.
     */
    private final long expiryMs = 30 * 60 * 1000;

    /**
     * Chooses between the INIT_ and REPEAT_ analytics events. It is set by show and read later by
     * the full-screen callbacks.
     */
    private boolean altEvents = true;
    private FullscreenAdListener showListener;
    private String placementId = "";


    /**
     * Counts consecutive load failures. Only a successful load resets it to 0.
     */
    private int retryCount = 0;


    // A loaded ad is only used while it is younger than expiryMs.
    private boolean isAdFresh() {
        if (rewardedAd == null) return false;
        return (System.currentTimeMillis() - loadedTime) < expiryMs;
    }

    private boolean canRequestLoad() {
        // The check is strict. After a failure at time t, a new request is allowed only once more
        // than 12000 ms have passed.
        return (System.currentTimeMillis() - lastFailTime) > retryDelayMs;
    }


    /**
     * Checks run in this order and the first one that fails ends the call: activity or config,
     * cooldown, request in flight, fresh ad already held.
     */
    private void loadAd(final Activity activity, final AdLoadListener listener) {

        if (activity == null || AdSdk.config == null) {
            if (listener != null) listener.onAdFailed(4, "activity is null or AdmManager un init");
            return;
        }

        if (!canRequestLoad()) {
            if (listener != null) listener.onAdFailed(4, "can not load");
            return;
        }
        if (loading) {
            if (listener != null) listener.onAdFailed(4, "is loading or isReady");
            return;
        }
        // A fresh held ad is reported as loaded at once and no request is made.
        if (rewardedAd != null && isAdFresh()) {
            if (listener != null) listener.onAdLoaded(4);
            return;
        }

        loading = true;
        // Each new request replaces the stored listener, and the load callbacks report to whatever
        // is stored when they run.
        loadListener = listener;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, AdSdk.config.getRewardedId(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Logger.logDebug(tag, "onAdLoaded fail " + loadAdError.getCode() + ":" + loadAdError.getCause() + ";" + loadAdError.getMessage());
                loading = false;

                // Starts the cooldown. Because of it, the retry below goes to loadWhenReady's
                // delayed branch instead of loading at once.
                lastFailTime = System.currentTimeMillis();

                if (loadListener != null) {
                    loadListener.onAdFailed(4, loadAdError.getCode() + ":" + loadAdError.getCause() + ";" + loadAdError.getMessage());
                }

                // Retry until the configured number of attempts is used up.
                retryCount++;
                // For example, with a limit of 2, the first and second failures each schedule a
                // retry and the third does not. Later failures keep incrementing the count and
                // schedule nothing until a success resets it.
                if (retryCount <= AdConfigHelper.getRewardRetryCount()) {
                    loadWhenReady(activity, listener);
                }

            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Logger.logDebug(tag, "onAdLoaded success");
                loadedTime = System.currentTimeMillis();
                // The outer reference is needed because the callback parameter has the same name
                // as the field.
                RewardedAdManager.this.rewardedAd = rewardedAd;
                loading = false;

                retryCount = 0;

                if (loadListener != null) {
                    loadListener.onAdLoaded(4);
                }

                // Reports each paid event's value in micros, with its currency code, to
                // RevenueReporter for as long as this ad is held.
                RewardedAdManager.this.rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        RevenueReporter.reportRevenue(adValue.getValueMicros(), adValue.getCurrencyCode());
                    }
                });
            }
        });
    }


    private void loadWhenReady(final Activity activity, final AdLoadListener listener) {
        // A request already in flight is left alone and nothing is scheduled.
        if (isLoading()) return;
        if (canRequestLoad()) {
            // Drops any delayed load still queued, so it cannot run after this immediate one.
            mainHandler.removeCallbacksAndMessages(null);
            loadAd(activity, listener);
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(activity, listener);
                }
            }, retryDelayMs);
        }
    }


    @Override
    public boolean isReady(Activity activity, AdLoadListener listener) {
        // When no fresh ad is held, the call also starts or schedules a load and returns false, so
        // a later call can return true.
        if (rewardedAd != null && isAdFresh()) {
            return true;
        }
        loadWhenReady(activity, listener);
        return false;
    }


    @Override
    public boolean isLoaded() {
        // Returns the showing flag, not the load state. The flag is true from show until the ad is
        // dismissed or fails to show.
        return showing;
    }


    @Override
    public void show(final Activity activity, String placementId, boolean altEvents, RewardedAdListener listener) {
        // The try event is sent before the activity check, so it is recorded even when show fails
        // at once.
        if (altEvents) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_TRY_ENTER.withScene(placementId).withPlatform("admob"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_TRY_ENTER.withScene(placementId).withPlatform("admob"));
        }
        if (activity == null) {
            if (listener != null) listener.onError("activity is null");
            return;
        }
        // Kept in fields because the full-screen callbacks read them when they fire. A later show
        // call replaces them.
        this.altEvents = altEvents;
        this.showListener = listener;
        this.placementId = placementId;
        if (altEvents) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_ENTER_SCENE.withScene(placementId).withPlatform("admob"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_ENTER_SCENE.withScene(placementId).withPlatform("admob"));
        }

        // Passes no listener. A false result here has already started or scheduled a load, so a
        // later show call may succeed.
        if (!isReady(activity, null)) {
            if (listener != null) listener.onError("int ad is not ready");
            return;
        }

        // The callback is set again on every show and captures this call's activity for the
        // follow-up load.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Logger.logDebug(tag, "onAdClicked");

                if (showListener != null) showListener.onClick();
                if (RewardedAdManager.this.altEvents) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_RW_CLICK.withScene(RewardedAdManager.this.placementId).withPlatform("admob"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_CLICK.withScene(RewardedAdManager.this.placementId).withPlatform("admob"));
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                Logger.logDebug(tag, "onAdDismissedFullScreenContent");
                showing = false;
                if (showListener != null) showListener.onClose();
                // Dropping the ad lets the following loadWhenReady request a replacement instead
                // of returning at loadAd's freshness check.
                rewardedAd = null;
                loadWhenReady(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Logger.logDebug(tag, "onAdFailedToShowFullScreenContent = " + adError.getCode() + ":" + adError.getCause() + ";" + adError.getMessage());

                showing = false;
                if (showListener != null) showListener.onError(adError.getCode() + ":" + adError.getCause() + ";" + adError.getMessage());
                rewardedAd = null;
                loadWhenReady(activity, null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Logger.logDebug(tag, "onAdShowedFullScreenContent");
                showing = true;
                if (showListener != null) showListener.onShow();

                // The ad on screen is still held and usually fresh here, so this load normally
                // ends at loadAd's freshness check. The replacement is then requested from the
                // dismiss or failure callback.
                loadWhenReady(activity, null);

                if (RewardedAdManager.this.altEvents) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_RW_SHOW_SUCC.withScene(RewardedAdManager.this.placementId).withPlatform("admob"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_SHOW_SUCC.withScene(RewardedAdManager.this.placementId).withPlatform("admob"));
                }
            }
        });

        if (altEvents) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_TRIGGER_SHOW.withScene(this.placementId).withPlatform("admob"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_TRIGGER_SHOW.withScene(this.placementId).withPlatform("admob"));
        }
        // Set before show so that isLoaded reports true at once, before the SDK's showed callback
        // arrives.
        showing = true;

        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The reward goes to the listener passed to this call, which show also stores as
                // showListener.
                if (listener != null) listener.onReward();
            }
        });
    }


    public boolean isLoading() {
        return loading;
    }


    @Override
    public int getWeight() {
        return 4;
    }

    @Override
    public String getNetworkName() {
        return "admob";
    }
}
