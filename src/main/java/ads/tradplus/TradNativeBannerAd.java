/*
 * Wraps a TradPlus native banner as an AbstractNativeAd: one lazily created TPNativeBanner is
 * loaded in the background. When the SDK cache holds a ready ad for the feed key, the banner is
 * attached to a caller's container and shown. showNative and showAtPosition record the scenario
 * and style, send analytics events, and call isReady, which either reports a cached ad or starts
 * scheduleLoad. scheduleLoad and loadNativeBanner share the loading flag, lastFailTime and
 * retryCount to throttle loads. After a failure, loads are posted on the static main-thread
 * handler after retryDelayMs. The SDK listeners installed on each load clear the flag, count
 * failures and trigger further attempts, and destroy releases the banner and drops pending posts.
 */
package ads.tradplus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.open.LoadAdEveryLayerListener;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import androidx.annotation.NonNull;

import ad.wrap.network.AbstractNativeAd;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.ads.remote.ReportManager;
import app.ads.restrict.AdConfigHelper;
import app.ads.render.nativebanner.NormalNativeBannerRender;
import app.ads.render.nativebanner.ReduceNativeBannerRender;
import app.analytics.events.AnalyticsEvents;
import app.util.Logger;
import app.revenue.tracking.RevenueReporter;

public class TradNativeBannerAd extends AbstractNativeAd {
    public TPNativeBanner nativeBanner;
    public final String logTag = "TAG_TradNativeLastAd";
    /**
     * Zero lets the first load through at once, since the current time minus zero exceeds
     * retryIntervalMs; it is set to the time of each failed load.
     */
    public long lastFailTime = 0;
    public FullscreenAdListener listener;
    /**
     * Counts consecutive failed loads; it is reset to zero on a successful load and compared with
     * AdConfigHelper.getNativeBannerRetryCount() to decide whether a failure schedules another
     * attempt.
     */
    public int retryCount = 0;
    public boolean loading = false;//是否在加载状态 没有准备好
    /**
     * Callback for the load in flight; it is called at most once, then nulled in onAdLoaded or
     * onAdLoadFailed so a later event does not report to it again.
     */
    public AdLoadListener loadCallback;
    /**
     * After a failure, loads are refused until this much time has passed since lastFailTime.
     */
    public long retryIntervalMs = 10 * 1000;
    /**
     * Wait before a posted retry. Being longer than retryIntervalMs, a retry posted right after a
     * failure finds the interval passed: a failure at t is posted at t and runs at t+12 s, and 12
     * s >= 10 s, so it is allowed.
     */
    public long retryDelayMs = 12 * 1000;

    /**
     * Scenario id attached to the show and click analytics events; each show call sets it.
     */
    public String scenarioId = "";
    public TPNativeAdRender nativeRender;
    public boolean templateStyle = true;//默认使用模板样式

    /**
     * Static, so every instance posts retries on the same main-looper handler, and
     * removeCallbacksAndMessages(null) in any instance clears all of their pending retries.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns true only when a banner exists and the SDK cache holds a ready ad. Otherwise it
     * creates the banner if needed, starts or schedules a load with the given callback, and
     * returns false. If a load is already running, the callback is not called at all.
     */
    @Override
    public boolean isReady(Activity act, AdLoadListener callback) {
        if (hasReadyBanner()) {
            return true;
        }
        this.scheduleLoad(act, callback);
        return false;
    }

    /**
     * True once retryIntervalMs has passed since the last failure; with the default 10 000 ms, a
     * failure at 1 000 ms allows loads from 11 000 ms.
     */
    private boolean isRetryAllowed() {
        return System.currentTimeMillis() - lastFailTime >= retryIntervalMs;
    }


    /**
     * Creates the banner only once and only with a non-null activity; with a null activity,
     * nativeBanner may stay null.
     */
    private void ensureBanner(Activity activity) {
        if (activity == null) {
            return;
        }
        if (nativeBanner == null) {
            nativeBanner = new TPNativeBanner(activity);
        }
    }

    /**
     * Readiness is judged by the SDK cache count for the feed key, not by the banner view itself.
     */
    private boolean hasReadyBanner() {
        if (nativeBanner == null) {
            return false;
        }
        return isCacheReady();
    }

    /**
     * 根据缓存 是否存在 缓存中 队列  来判断
     */
    private boolean isCacheReady() {
        return AdCacheManager.getInstance().getReadyAdNum(AdSdk.options.getFeedKey()) > 0;
    }


    /**
     * Checks in order for a null activity, the retry interval, a load already running, and an ad
     * already cached. Each early exit reports through the callback with the value 2, the last one
     * as success. Otherwise it stores the callback, sets loading, installs fresh listeners and
     * starts the SDK load for the feed key.
     */
    private void loadNativeBanner(Activity act, AdLoadListener callback) {
        Logger.logDebug(logTag, "loadNativeBanner -- 1");
        if (act == null) {
            if (callback != null) {
                callback.onAdFailed(2, "activity is null");
            }
            return;
        }
        if (!isRetryAllowed()) {
            if (callback != null) {
                callback.onAdFailed(2, "can not load");
            }
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 2");
        if (loading) {
            if (callback != null) {
                callback.onAdFailed(2, "native ad is loading or isReady");
            }
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 3");
        if (hasReadyBanner()) {
            if (callback != null) {
                callback.onAdLoaded(2);
            }
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 4");

        // Set before loadAd, so a second call made while this load runs is rejected by the loading
        // check.
        loadCallback = callback;
        loading = true;
        // Listeners are replaced on every load; they capture act, which the later impression and
        // failure callbacks reuse to schedule loads.
        nativeBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag,"Banner onAdLoaded: " + tpAdInfo.adSourceName + "加载成功");

                loading = false;
                // Success resets the failure count, so a later failure streak gets the full retry
                // allowance again.
                retryCount = 0;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded(2);
                    loadCallback = null;
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag,"Banner onAdImpression: " + tpAdInfo.adSourceName + "展示");
                if (listener != null) {
                    listener.onShow();
                }
                // Starts the next load as soon as one ad is shown, so the cache is refilled for
                // the next show. The caller's callback already heard this load's outcome.
                scheduleLoad(act, null);
                // templateStyle, set by the last show call, selects the INIT or REPEAT event
                // family.
                if (templateStyle) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_SHOW_SUCC.withScenarioId(scenarioId).withAdSource("trad2"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_NATIVE_BANNER_SHOW_SUCC.withScenarioId(scenarioId).withAdSource("trad2"));
                }
                RevenueReporter.reportEcpm(tpAdInfo.ecpm);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.logDebug(logTag, "Banner onAdLoadFailed:加载失败: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());

                loading = false;
                // Recording the failure time makes isRetryAllowed refuse loads until
                // retryIntervalMs has passed, so the retry below is posted with a delay.
                lastFailTime = System.currentTimeMillis();
                if (loadCallback != null) {
                    loadCallback.onAdFailed(2, tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                    loadCallback = null;
                }
                retryCount++;
                // Retries stop once retryCount exceeds the configured limit; for example, with a
                // limit of 2, the third consecutive failure schedules nothing.
                if (retryCount <= AdConfigHelper.getNativeBannerRetryCount()) {
                    scheduleLoad(act, null);
                }
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag,"Banner onAdClicked: " + tpAdInfo.adSourceName + "被点击了");
                if (listener != null) {
                    listener.onClick();
                }
                if (templateStyle) {
                    ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_CLICK.withScenarioId(scenarioId).withAdSource("trad2"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.REPEAT_NATIVE_BANNER_CLICK.withScenarioId(scenarioId).withAdSource("trad2"));
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag,"Banner onAdClosed: " + tpAdInfo.adSourceName + "被关闭");
                if (listener != null) {
                    listener.onClose();
                }
                // With the listener dropped after close, later click or impression events reach no
                // caller until the next show sets one.
                listener = null;
            }
        });
        nativeBanner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdStartLoad(String unitId) {
                Logger.logDebug(logTag, "Banner onAdStartLoad: " + unitId);
            }

            @Override
            public void onAdAllLoaded(boolean success) {
                // Also clears loading here, independent of onAdLoaded and onAdLoadFailed.
                loading = false;
                Logger.logDebug(logTag, "Banner onAdAllLoaded: " + success);

            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoadStart: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoaded: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoadFailed: getErrorCode = " + tpAdError.getErrorCode() + ",getErrorMsg = " + tpAdError.getErrorMsg());
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onBiddingStart: " + tpAdInfo.toString());
            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Logger.logDebug(logTag, "Banner onBiddingEnd: tpAdError = " + tpAdError.toString() + ",tpAdInfo = " + tpAdInfo.toString());
            }
        });

        Logger.logDebug(logTag, "loadNativeBanner -- 5");

        // Auto show is turned off; display happens through showAd in showNative and
        // showAtPosition.
        nativeBanner.closeAutoShow();
        // The renderer choice depends on whether AdConfigHelper reports reduce-click for the
        // network name "trad2".
        if (AdConfigHelper.isReduceClick(getNetworkName())) {
            nativeRender = new ReduceNativeBannerRender();
        } else {
            nativeRender = new NormalNativeBannerRender();
        }
        nativeBanner.setNativeAdRender(nativeRender);

        nativeBanner.loadAd(AdSdk.options.getFeedKey());
    }

    // Loads right away once the retry interval has passed, otherwise tries again after a delay
    private void scheduleLoad(Activity act, AdLoadListener callback) {
        this.ensureBanner(act);
        // A load in flight makes this return without calling the callback.
        if (loading) {
            return;
        }
        if (isRetryAllowed()) {
            // Clears pending delayed retries before loading now, so an earlier post cannot start
            // another load later.
            mainHandler.removeCallbacksAndMessages(null);
            loadNativeBanner(act, callback);
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logDebug(logTag, "banner retryLoading == " + retryCount);
                    loadNativeBanner(act, callback);
                }
            }, retryDelayMs);
        }
    }


    /**
     * Sends the try-enter event, stores the callback, then prepares the banner and enters the
     * scenario. The banner is attached and shown only if isReady finds a cached ad; otherwise
     * isReady starts a load and nothing is shown for this call.
     */
    @Override
    public void showNative(@NonNull Activity context, @NonNull ViewGroup adContainer, String placementId, boolean isTemplate, FullscreenAdListener callback) {
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd");
        if (isTemplate) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRY_ENTER.withScenarioId(placementId).withAdSource("trad2"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_NATIVE_BANNER_TRY_ENTER.withScenarioId(placementId).withAdSource("trad2"));
        }

        this.listener = callback;
        if (context == null || adContainer == null) {
            listener.onError("context " + " or " + " adContainer is null!!");
            return;
        }

        // Checked after the null-argument check, so missing options surface as a RuntimeException
        // rather than through the callback.
        if (AdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            ensureBanner(context);
        }
        // Stored for the impression and click events the listener fires later.
        templateStyle = isTemplate;
        scenarioId = placementId;

        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + placementId);

        nativeBanner.entryAdScenario(placementId);

        if (isTemplate) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_ENTER_SCENE.withScenarioId(placementId).withAdSource("trad2"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.REPEAT_NATIVE_BANNER_ENTER_SCENE.withScenarioId(placementId).withAdSource("trad2"));
        }

        if (isReady(context, null)) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd show");
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
            // A view can have only one parent, so the single banner is detached from any previous
            // container before being added here.
            if (nativeBanner.getParent() != null) {
                ((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
            }
            // Clearing loading here lets the impression callback's scheduleLoad start the next
            // load instead of returning early.
            loading = false;
            adContainer.addView(nativeBanner);

            nativeBanner.showAd();
            if (isTemplate) {
                ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRIGGER_SHOW.withScenarioId(placementId).withAdSource("trad2"));
            } else {
                ReportManager.sendEvent(AnalyticsEvents.REPEAT_NATIVE_BANNER_TRIGGER_SHOW.withScenarioId(placementId).withAdSource("trad2"));
            }
        }
    }

    /**
     * Maps positionIndex to a fixed analytics scenario id: 1 to "home_native_first_loading", 3 to
     * "home_native_wake_loading", and any other value to "home_native_comm_loading". The SDK
     * scenario entered is positionScenario instead. Otherwise it follows showNative, always with
     * template style.
     */
    @Override
    public void showAtPosition(@NonNull Activity context, @NonNull ViewGroup adContainer, String positionScenario, int positionIndex, FullscreenAdListener callback) {
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd");

        if (positionIndex == 1) {
            scenarioId = "home_native_first_loading";
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRY_ENTER.withScenarioId("home_native_first_loading").withAdSource("trad2"));
        } else if (positionIndex == 3) {
            scenarioId = "home_native_wake_loading";
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRY_ENTER.withScenarioId("home_native_wake_loading").withAdSource("trad2"));
        } else {
            scenarioId = "home_native_comm_loading";
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRY_ENTER.withScenarioId("home_native_comm_loading").withAdSource("trad2"));
        }

        this.listener = callback;
        if (context == null || adContainer == null) {
            listener.onError("context " + " or " + " adContainer is null!!");
            return;
        }

        if (AdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }

        if (nativeBanner == null) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            ensureBanner(context);
        }
        // Impression and click events from this path always use the INIT family.
        templateStyle = true;

        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + positionScenario);
        nativeBanner.entryAdScenario(positionScenario);

        if (positionIndex == 1) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_ENTER_SCENE.withScenarioId("home_native_first_loading").withAdSource("trad2"));
        } else if (positionIndex == 3) {
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_ENTER_SCENE.withScenarioId("home_native_wake_loading").withAdSource("trad2"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_ENTER_SCENE.withScenarioId("home_native_comm_loading").withAdSource("trad2"));
        }

        if (isReady(context, null)) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd show");
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (nativeBanner.getParent() != null) {
                ((ViewGroup) nativeBanner.getParent()).removeView(nativeBanner);
            }
            loading = false;
            adContainer.addView(nativeBanner);

            nativeBanner.showAd();

            if (positionIndex == 1) {
                ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRIGGER_SHOW.withScenarioId("home_native_first_loading").withAdSource("trad2"));
            } else if (positionIndex == 3) {
                ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRIGGER_SHOW.withScenarioId("home_native_wake_loading").withAdSource("trad2"));
            } else {
                ReportManager.sendEvent(AnalyticsEvents.INIT_NATIVE_BANNER_TRIGGER_SHOW.withScenarioId("home_native_comm_loading").withAdSource("trad2"));
            }
        }
    }

    @Override
    public int getWeight() {

        return 2;
    }

    @Override
    public String getNetworkName() {
        return "trad2";
    }

    /**
     * Destroys and nulls the banner so the next load or show builds a new one, and drops every
     * pending retry on the shared handler.
     */
    public void destroy() {
        if (nativeBanner != null) {
            nativeBanner.onDestroy();
            nativeBanner = null;
        }
        loading = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
