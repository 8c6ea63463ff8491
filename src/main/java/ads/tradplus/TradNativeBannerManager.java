/*
 * Manages one native banner from the ad SDK: loading it into the SDK cache, retrying after
 * failures, and placing it into a container on request. loadWithRetry is the single entry to
 * loading. It either loads at once or schedules a delayed load on the shared main-thread handler,
 * depending on how long ago the last failure was. The SDK listener callbacks update the shared
 * isLoading, retryCount and lastLoadFailTime fields, forward results to the stored load and show
 * listeners, and send analytics events. showAtPosition and showNative check readiness through
 * isReady, which also starts a load when nothing is cached.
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
import app.revenue.tracking.RevenueReporter;
import app.util.Logger;

public class TradNativeBannerManager extends AbstractNativeAd {
    private final String logTag = "TAG_TradNativeFBManager";
    /**
     * Static, so every instance shares it, and removeCallbacksAndMessages(null) in loadWithRetry
     * or release drops delayed loads queued by any instance.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0, so isLoadExpired is true on the first load.
     */
    private long lastLoadFailTime = 0;
    private int retryCount = 0;
    private boolean isLoading = false;
    /**
     * Length of the block on new loads after a failure. retryDelayMs is longer, so a delayed retry
     * always runs after this block has ended.
     */
    private long loadTimeoutMs = 10 * 1000L;
    private long retryDelayMs = 12 * 1000L;
    public TPNativeBanner banner;
    public TPNativeAdRender adRender;
    /**
     * Pending load listener. It is notified at most once by onAdLoaded or onAdLoadFailed and then
     * cleared.
     */
    public AdLoadListener loadCallback;
    /**
     * Chooses whether click and impression events are sent as template or native banner events.
     */
    private boolean isTemplateStyle = true;
    private String scenarioName = "";
    public FullscreenAdListener showCallback;

    public TradNativeBannerManager() {
    }

    /**
     * True once at least loadTimeoutMs has passed since the last failure. With a failure at
     * t=5000, loads are refused until t=15000.
     */
    private boolean isLoadExpired() {
        long now = System.currentTimeMillis();
        return (now - lastLoadFailTime) >= loadTimeoutMs;
    }

    /**
     * Creates the banner only once. A null context leaves banner unchanged, so it may stay null.
     */
    private void initBanner(Activity context) {
        if (context == null) return;
        if (banner == null) {
            banner = new TPNativeBanner(context);
        }
    }

    private boolean isBannerReady() {
        return banner != null && isAdCached();
    }

    /**
     * Readiness depends on the SDK cache for the native key, not on this instance's own state.
     */
    private boolean isAdCached() {
        return AdCacheManager.getInstance().getReadyAdNum(AdSdk.options.getNativeKey()) > 0;
    }

    /**
     * Runs gates in order: a null activity, the post-failure block, a load already running, and an
     * ad already cached. A cached ad reports success at once without a new request. Callers reach
     * this through loadWithRetry, which calls initBanner first.
     */
    private void loadNativeBanner(Activity activity, AdLoadListener loadCallback) {
        Logger.logDebug(logTag, "loadNativeBanner -- 1");
        if (activity == null) {
            if (loadCallback != null)
                loadCallback.onAdFailed(1, "activity is null");
            return;
        }
        if (!isLoadExpired()) {
            if (loadCallback != null)
                loadCallback.onAdFailed(1, "can not load");
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 2");
        if (isLoading) {
            if (loadCallback != null)
                loadCallback.onAdFailed(1, "native ad is loading or isReady");
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 3");
        if (isBannerReady()) {
            if (loadCallback != null)
                loadCallback.onAdLoaded(1);
            return;
        }
        Logger.logDebug(logTag, "loadNativeBanner -- 4");
        this.loadCallback = loadCallback;
        isLoading = true;
        // Listeners are registered again on each load, so their callbacks use this call's activity
        // and its loadCallback parameter.
        banner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onAdClicked: " + tpAdInfo.adSourceName + "被点击了");
                if (showCallback != null) showCallback.onClick();

                if (isTemplateStyle) {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_CLICK.withScenario(scenarioName).withNetwork("trad1"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_BANNER_CLICK.withScenario(scenarioName).withNetwork("trad1"));
                }
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onAdClosed: " + tpAdInfo.adSourceName + "被关闭");
                if (showCallback != null) showCallback.onClose();
                showCallback = null;
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onAdImpression: " + tpAdInfo.adSourceName + "展示");
                if (showCallback != null) showCallback.onShow();
                //开始在后台loadAds
                loadWithRetry(activity, loadCallback);

                if (isTemplateStyle) {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_IMPRESSION.withScenario(scenarioName).withNetwork("trad1"));
                } else {
                    ReportManager.sendEvent(AnalyticsEvents.NATIVE_BANNER_IMPRESSION.withScenario(scenarioName).withNetwork("trad1"));
                }
                RevenueReporter.reportEcpm(tpAdInfo.ecpm);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                Logger.logDebug(logTag, "Banner onAdLoadFailed:" + "加载失败: code : " + tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                // Recording the failure time starts the block that isLoadExpired enforces.
                lastLoadFailTime = System.currentTimeMillis();
                isLoading = false;
                if (TradNativeBannerManager.this.loadCallback != null) {
                    TradNativeBannerManager.this.loadCallback.onAdFailed(1, tpAdError.getErrorCode() + ", msg :" + tpAdError.getErrorMsg());
                    // The retry below receives this call's loadCallback parameter, not the field
                    // that was just cleared.
                    TradNativeBannerManager.this.loadCallback = null;
                }

                // retryCount is reset only on success. With a configured limit of 2, the first and
                // second failures retry and the third stops.
                retryCount += 1;
                if (retryCount <= AdConfigHelper.getNativeBannerRetryCount()) {
                    // The failure time was just set, so loadWithRetry always takes the delayed
                    // branch here and schedules a reload after retryDelayMs.
                    loadWithRetry(activity, loadCallback);
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onAdLoaded: " + tpAdInfo.adSourceName + "加载成功");
                isLoading = false;
                retryCount = 0;
                if (TradNativeBannerManager.this.loadCallback != null) {
                    TradNativeBannerManager.this.loadCallback.onAdLoaded(1);
                    TradNativeBannerManager.this.loadCallback = null;
                }
            }
        });

        banner.setAllAdLoadListener(new LoadAdEveryLayerListener() {
            @Override
            public void onAdAllLoaded(boolean success) {
                // Also clears isLoading after all layers finish, which covers runs where neither
                // onAdLoaded nor onAdLoadFailed resets it.
                isLoading = false;
                Logger.logDebug(logTag, "Banner onAdAllLoaded: " + success);
            }

            @Override
            public void onAdStartLoad(String unitId) {
                Logger.logDebug(logTag, "Banner onAdStartLoad: " + unitId);
            }

            @Override
            public void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
                Logger.logDebug(logTag, "Banner onBiddingEnd: tpAdError = " + tpAdError.toString() + ",tpAdInfo = " + tpAdInfo.toString());
            }

            @Override
            public void onBiddingStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner onBiddingStart: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoadFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoadFailed: getErrorCode = " + tpAdError.getErrorCode() + ",getErrorMsg = " + tpAdError.getErrorMsg());
            }

            @Override
            public void oneLayerLoadStart(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoadStart: " + tpAdInfo.toString());
            }

            @Override
            public void oneLayerLoaded(TPAdInfo tpAdInfo) {
                Logger.logDebug(logTag, "Banner oneLayerLoaded: " + tpAdInfo.toString());
            }
        });


        Logger.logDebug(logTag, "loadNativeBanner -- 5");
        //if banner auto show after the load success, close it.
        banner.closeAutoShow();
        //设置制定的adRender.
        if (AdConfigHelper.isReduceClick(getNetworkName())) {
            adRender = new ReduceNativeBannerRender();
        } else {
            adRender = new NormalNativeBannerRender();
        }
        banner.setNativeAdRender(adRender);
        banner.loadAd(AdSdk.options.getNativeKey());
    }

    /**
     * If isLoadExpired is true, pending delayed loads are dropped and a load starts now. Otherwise
     * one load is posted to run after retryDelayMs. A load already in progress makes this call a
     * no-op.
     */
    private void loadWithRetry(Activity activity, AdLoadListener loadCallback) {
        initBanner(activity);
        if (isLoading) return;
        if (isLoadExpired()) {
            mainHandler.removeCallbacksAndMessages(null);
            loadNativeBanner(activity, loadCallback);
        } else {
            // Each call in this window adds another delayed post. Each of those later calls
            // loadNativeBanner, which refuses while isLoading is true.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logDebug(logTag, "banner retryLoading == " + retryCount);
                    loadNativeBanner(activity, loadCallback);
                }
            }, retryDelayMs);
        }
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public String getNetworkName() {
        // Also used as the key for the reduce-click render choice.
        return "trad1";
    }

    /**
     * 是否可以直接获取聚合中缓存的原生广告
     */
    @Override
    public boolean isReady(Activity activity, AdLoadListener loadCallback) {
        if (isBannerReady()) {
            return true;
        } else {
            // A false result has a side effect: it starts or schedules a load.
            loadWithRetry(activity, loadCallback);
            return false;
        }
    }

    /**
     * @param position 1为首次加载, 3为唤醒加载, 其它为普通加载
     */
    @Override
    public void showAtPosition(@NonNull Activity context, @NonNull ViewGroup adContainer, String scenarioId, int position, FullscreenAdListener showCallback) {
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd");
        // Position 1 maps to the first-loading scenario, 3 to the wake scenario, and any other
        // value to the common scenario. The same mapping is repeated for the scenario-enter and
        // show events.
        if (position == 1) {
            scenarioName = "home_native_first_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_REQUEST.withScenario("home_native_first_loading").withNetwork("trad1"));
        } else if (position == 3) {
            scenarioName = "home_native_wake_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_REQUEST.withScenario("home_native_wake_loading").withNetwork("trad1"));
        } else {
            scenarioName = "home_native_comm_loading";
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_REQUEST.withScenario("home_native_comm_loading").withNetwork("trad1"));
        }
        // The listener is stored before the checks, so SDK click, impression and close callbacks
        // reach it even when this call returns early.
        this.showCallback = showCallback;
        if (context == null || adContainer == null) {
            showCallback.onError("context  or  adContainer is null!!");
            return;
        }
        // Throws instead of reporting through the listener when the SDK options are missing.
        if (AdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }
        if (banner == null) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            initBanner(context);
        }
        // This path always counts as template style, whatever a previous showNative call set.
        isTemplateStyle = true;
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenarioId);
        // The scenario is entered before the readiness check, so entry is recorded even when no ad
        // is shown.
        banner.entryAdScenario(scenarioId);
        if (position == 1) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SCENARIO_ENTER.withScenario("home_native_first_loading").withNetwork("trad1"));
        } else if (position == 3) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SCENARIO_ENTER.withScenario("home_native_wake_loading").withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SCENARIO_ENTER.withScenario("home_native_comm_loading").withNetwork("trad1"));
        }
        // The null listener means a load started here reports to no one. The caller must call
        // again later to show the ad.
        if (!isReady(context, null)) return;
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd show");
        if (adContainer.getVisibility() != View.VISIBLE) adContainer.setVisibility(View.VISIBLE);
        // An Android View can have only one parent, so the banner is detached before it is added
        // to the new container.
        if (null != banner.getParent())
            ((ViewGroup) (banner.getParent())).removeView(banner);
        // Cleared before showing, so the reload started in onAdImpression is not blocked by the
        // loading gate.
        isLoading = false;
        adContainer.addView(banner);
        banner.showAd();
        if (position == 1) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SHOW.withScenario("home_native_first_loading").withNetwork("trad1"));
        } else if (position == 3) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SHOW.withScenario("home_native_wake_loading").withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SHOW.withScenario("home_native_comm_loading").withNetwork("trad1"));
        }
    }

    /**
     * @param isTemplate 是否使用模板广告，false为nativeBanner
     */
    @Override
    public void showNative(@NonNull Activity context, @NonNull ViewGroup adContainer, String scenario, boolean isTemplate, FullscreenAdListener showCallback) {
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd");
        if (isTemplate) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_REQUEST.withScenario(scenario).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_BANNER_REQUEST.withScenario(scenario).withNetwork("trad1"));
        }
        this.showCallback = showCallback;
        if (context == null || adContainer == null) {
            showCallback.onError("context  or  adContainer is null!!");
            return;
        }
        if (AdSdk.options == null) {
            throw new RuntimeException("adManager is not init");
        }
        if (banner == null) {
            Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd tpNativeBanner == null");
            initBanner(context);
        }
        isTemplateStyle = isTemplate;
        scenarioName = scenario;
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd  entryAdScenario getScenarioId =========" + scenario);
        banner.entryAdScenario(scenario);
        if (isTemplate) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SCENARIO_ENTER.withScenario(scenario).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_BANNER_SCENARIO_ENTER.withScenario(scenario).withNetwork("trad1"));
        }
        // Returns quietly when nothing is cached. The load that isReady starts has no listener.
        if (!isReady(context, null)) return;
        Logger.logDebug(logTag, "tryShowTemplateNativeBannerAd show");
        if (adContainer.getVisibility() != View.VISIBLE) adContainer.setVisibility(View.VISIBLE);
        if (null != banner.getParent())
            ((ViewGroup) (banner.getParent())).removeView(banner);
        isLoading = false;
        adContainer.addView(banner);
        banner.showAd();
        if (isTemplate) {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_TEMPLATE_SHOW.withScenario(scenario).withNetwork("trad1"));
        } else {
            ReportManager.sendEvent(AnalyticsEvents.NATIVE_BANNER_SHOW.withScenario(scenario).withNetwork("trad1"));
        }
    }

    /**
     * Clearing banner lets the next initBanner create a new one. Removing handler posts stops
     * queued reloads from rebuilding it after release.
     */
    public void release() {
        if (banner != null) {
            banner.onDestroy();
            banner = null;
        }
        isLoading = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

}
