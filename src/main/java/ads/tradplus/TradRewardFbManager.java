/*
 * Wraps one TradPlus rewarded ad unit, built from the video key in AdSdk.options, behind the
 * AbstractRewardAd interface. initRewardAd builds the TPReward lazily on the first isReady or show
 * call that passes an activity, and the same instance is reused after that. show stores the
 * listener, scene and primary flag in fields that the one SDK callback object reads when each
 * event arrives, so events always go to the latest caller. Each step of a show attempt and its
 * result is sent to ReportManager tagged "trad1": an INIT_ event when primary is true, a REPEAT_
 * event otherwise.
 */
package ads.tradplus;

import android.app.Activity;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import ad.wrap.network.AbstractRewardAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.RewardedAdListener;
import app.analytics.events.AnalyticsEvents;
import app.util.Logger;
import app.ads.remote.ReportManager;
import app.revenue.tracking.RevenueReporter;

public class TradRewardFbManager extends AbstractRewardAd {
    public final String tag = "TAG_TradRewardFbManager";
    /**
     * Stays null until initRewardAd gets a non-null activity; once set, nothing in this class
     * replaces or destroys it.
     */
    public TPReward rewardAd;
    /**
     * The callbacks read this field when an event fires, so each show() redirects all later
     * events; before the first show() it is null and events are only logged and reported.
     */
    public RewardedAdListener listener;
    public String scene = "";

    // true while the reward ad is on screen
    public boolean adShowing = false;

    /**
     * Keeps the value from the last show() and picks INIT_ or REPEAT_ events both there and in the
     * impression and close callbacks.
     */
    public boolean primary = true;

    /**
     * A second call with a different activity keeps the first instance and its callback object.
     */
    private void initRewardAd(Activity activity) {
        if (activity == null) return;
        if (rewardAd == null) {
            rewardAd = new TPReward(activity, AdSdk.options.getVideoKey(), true);
            rewardAd.setAdListener(new RewardAdListener() {
                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdLoaded");
                }

                @Override
                public void onAdFailed(TPAdError errorInfo) {
                    Logger.logDebug(tag, "onAdFailed");
                    // A load failure before any show() has set a listener is only logged; after
                    // that, the SDK's error message is passed on unchanged.
                    if (listener != null) {
                        listener.onError(errorInfo.getErrorMsg());
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdImpression");
                    if (listener != null) {
                        listener.onShow();
                    }
                    // Set after the listener's onShow, so isLoaded still returns false inside that
                    // callback.
                    adShowing = true;
                    if (primary) {
                        ReportManager.sendEvent(AnalyticsEvents.INIT_RW_SHOW_SUCC.withScene(scene).withNetwork("trad1"));
                    } else {
                        ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_SHOW_SUCC.withScene(scene).withNetwork("trad1"));
                    }
                    // Revenue is reported once per impression, with the SDK's ecpm value as given.
                    RevenueReporter.reportRevenue(tpAdInfo.ecpm);
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdClicked");
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdClosed");
                    if (listener != null) {
                        listener.onClose();
                    }
                    // Cleared after onClose runs, so isLoaded is still true while the listener
                    // handles the close.
                    adShowing = false;
                    if (primary) {
                        ReportManager.sendEvent(AnalyticsEvents.INIT_RW_CLOSE.withScene(scene).withNetwork("trad1"));
                    } else {
                        ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_CLOSE.withScene(scene).withNetwork("trad1"));
                    }
                }

                @Override
                public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError errorInfo) {
                    Logger.logDebug(tag, "onAdVideoError");
                }

                @Override
                public void onAdVideoStart(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdVideoEnd");
                }

                @Override
                public void onAdReward(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdReward");
                    if (listener != null) {
                        listener.onReward();
                    }
                }
            });
        }

    }


    @Override
    public boolean isReady(Activity activity, AdLoadListener loadListener) {
        // A readiness poll with an activity is enough to create the ad; with no activity ever
        // supplied this returns false.
        initRewardAd(activity);
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public boolean isLoaded() {
        // Reflects display state rather than load state: true only from impression to close, so a
        // ready ad that is not on screen gives false.
        return adShowing;
    }


    @Override
    public void show(Activity activity, String scene, boolean primary, RewardedAdListener listener) {
        // Both entry events are sent before any check, so they count attempts even when the ad is
        // missing or not ready.
        if (primary) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_TRY_ENTER.withScene(scene).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_TRY_ENTER.withScene(scene).withNetwork("trad1"));
        }

        if (primary) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_ENTER_SCENE.withScene(scene).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_ENTER_SCENE.withScene(scene).withNetwork("trad1"));
        }

        // Stored before showAd so the callbacks fired by this show see this call's listener, scene
        // and primary flag.
        this.listener = listener;
        this.primary = primary;
        this.scene = scene;
        // Created here too when show() comes first; with no activity it stays null and the
        // readiness check below reports the error.
        initRewardAd(activity);
        if (rewardAd != null) rewardAd.entryAdScenario(scene);
        // The initRewardAd inside isReady does nothing new here: the ad already exists, or the
        // activity is null.
        if (!isReady(activity, null)) {
            if (listener != null) {
                listener.onError("is not ready");
            }
            return;
        }

        // Reached only with a non-null, ready ad; the trigger event marks the showAd call, while
        // show success comes later from onAdImpression.
        rewardAd.showAd(activity, scene);

        if (primary) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_RW_TRIGGER_SHOW.withScene(scene).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_RW_TRIGGER_SHOW.withScene(scene).withNetwork("trad1"));
        }
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public String getNetworkName() {
        return "trad1";
    }
}
