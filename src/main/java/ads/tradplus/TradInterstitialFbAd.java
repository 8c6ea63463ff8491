/*
 * Wraps one TradPlus interstitial unit behind the common interstitial interface. The
 * TPInterstitial is created the first time isReady or show gets a non-null activity, and its
 * listener is attached then. load() allows one request at a time and hands the result once to the
 * latest load callback. Impression, click and close events go to the listener that show() stored,
 * and each sends an INIT_ or REPEAT_ analytics event tagged with the stored scene and the network
 * name. Closing the ad starts the next load, so a later show can find an ad ready.
 */
package ads.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import ad.wrap.network.AbstractInterstitialAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.ads.remote.ReportManager;
import app.ads.restrict.AdConfigHelper;
import app.analytics.events.AnalyticsEvents;
import app.revenue.tracking.RevenueReporter;
import app.util.Logger;

/**
 * Interstitial wrapper for the "trad1" network. It is built on a TPInterstitial created with the
 * interstitial key and reports a weight of 1.
 */
public class TradInterstitialFbAd extends AbstractInterstitialAd {
    public final String tag = "TAG_TradInterstitialFbAd";
    public TPInterstitial interstitialAd;
    public AdLoadListener loadCallback;
    public FullscreenAdListener listener;
    public String scene = "";
    public boolean loading = false;

    // true while the interstitial is on screen
    public boolean adShowing = false;

    /**
     * Selects the INIT_ or REPEAT_ analytics events; each show() call sets it.
     */
    public boolean primary = true;

    /**
     * Creates the TPInterstitial once and attaches the listener. A null activity leaves it null.
     */
    private void initInterstitialAd(Activity activity) {
        // The null check makes this run once, so a later call with a different activity keeps the
        // ad built on the first activity.
        if (activity == null || interstitialAd != null) return;
        // getUnitKey is the only thing subclasses change here; trad2 builds the same wrapper on
        // the reward key.
        interstitialAd = new TPInterstitial(activity, getUnitKey());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(tag, "onAdLoaded");
                // Clearing the flag lets the next load() call start a new request.
                loading = false;
                if (loadCallback != null) {
                    // The weight doubles as the platform id, so listeners can tell trad1 (1) from
                    // trad2 (2).
                    loadCallback.onAdLoaded(getWeight());
                    // Cleared after one delivery, so a later result is not sent to the same
                    // caller.
                    loadCallback = null;
                }
            }

            @Override
            public void onAdFailed(TPAdError errorInfo) {
                Logger.logDebug(tag, "onAdFailed " + errorInfo.getErrorMsg());
                loading = false;
                if (loadCallback != null) {
                    loadCallback.onAdFailed(getWeight(), errorInfo.getErrorMsg());
                    loadCallback = null;
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.logDebug(tag, "onAdImpression");
                // Also set here in case the impression arrives after show() has already returned.
                adShowing = true;
                if (listener != null) {
                    listener.onShow();
                }
                if (primary) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_CP_SHOW_SUCC.withScene(scene).withNetwork(getNetworkName()));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_SHOW_SUCC.withScene(scene).withNetwork(getNetworkName()));
                }
                // Revenue is reported on each impression, using that impression's eCPM.
                RevenueReporter.reportRevenue(tpAdInfo.ecpm);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.logDebug(tag, "onAdClicked");
                if (primary) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_CP_CLICK.withScene(scene).withNetwork(getNetworkName()));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_CLICK.withScene(scene).withNetwork(getNetworkName()));
                }
                if (listener != null) {
                    listener.onClick();
                }
                // The count is kept per network name, so trad1 and trad2 clicks are tallied apart.
                AdConfigHelper.increaseClickCount(getNetworkName());
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.logDebug(tag, "onAdClosed");
                if (primary) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_CP_CLOSE.withScene(scene).withNetwork(getNetworkName()));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_CLOSE.withScene(scene).withNetwork(getNetworkName()));
                }
                adShowing = false;
                if (listener != null) {
                    listener.onClose();
                }
                // Preloads the next one.
                load(null);
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError errorInfo) {
                Logger.logDebug(tag, "onAdVideoError " + errorInfo.getErrorMsg());
                adShowing = false;
                if (listener != null) {
                    listener.onError(errorInfo.getErrorMsg());
                }
            }
        });
    }

    /**
     * One load at a time; its result goes to the latest callback.
     */
    private void load(AdLoadListener callback) {
        if (callback != null) loadCallback = callback;
        // Example: if callers A and then B ask while a request is running, B replaces A as the
        // callback, and A never hears back.
        if (loading) return;
        loading = true;
        // interstitialAd must already exist; both callers reach this only after initInterstitialAd
        // has built it.
        interstitialAd.loadAd();
    }

    /**
     * Creates the ad on first use and starts a load when none is ready.
     */
    @Override
    public boolean isReady(Activity activity, AdLoadListener loadListener) {
        initInterstitialAd(activity);
        if (interstitialAd == null) {
            // Reached only when no non-null activity has been passed yet.
            if (loadListener != null) loadListener.onAdFailed(getWeight(), "activity is null");
            return false;
        }
        if (interstitialAd.isReady()) {
            return true;
        }
        // The return value only says "not yet"; the outcome arrives later through loadListener.
        load(loadListener);
        return false;
    }

    @Override
    public boolean isLoaded() {
        // True only while the ad is on screen, not when an ad is merely cached.
        return adShowing;
    }

    @Override
    public void show(Activity activity, String scene, boolean primary, FullscreenAdListener listener) {
        if (primary) {
            // The try event is sent before the activity check, so failed attempts are counted too.
            ReportManager.sendEvent(AnalyticsEvents.INIT_CP_TRY_ENTER.withScene(scene).withNetwork(getNetworkName()));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_TRY_ENTER.withScene(scene).withNetwork(getNetworkName()));
        }
        if (activity == null) {
            if (listener != null) {
                listener.onError("activity is null");
            }
            return;
        }
        // Kept in fields because the SDK callbacks read them when their events arrive.
        this.listener = listener;
        this.primary = primary;
        this.scene = scene;
        if (primary) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_CP_ENTER_SCENE.withScene(scene).withNetwork(getNetworkName()));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_ENTER_SCENE.withScene(scene).withNetwork(getNetworkName()));
        }
        // With a null listener, any earlier load callback is kept, and a load starts only if none
        // is running.
        if (!isReady(activity, null)) {
            if (listener != null) {
                listener.onError("is not ready");
            }
            return;
        }
        // The scene is passed to the SDK before showAd, so this impression is counted under it.
        interstitialAd.entryAdScenario(scene);
        if (primary) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_CP_TRIGGER_SHOW.withScene(scene).withNetwork(getNetworkName()));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_CP_TRIGGER_SHOW.withScene(scene).withNetwork(getNetworkName()));
        }
        // Set before showAd, so isLoaded() is true from here until the ad closes.
        adShowing = true;
        interstitialAd.showAd(activity, scene);
    }

    @Override
    public int getWeight() {
        // Used as the platform id in every load callback.
        return 1;
    }

    @Override
    public String getNetworkName() {
        return "trad1";
    }

    /** The TradPlus unit this wrapper loads. */
    protected String getUnitKey() {
        // Needs AdSdk.init to have run first; before that options is null and this throws.
        return AdSdk.options.getInterstitialKey();
    }
}
