/*
 * Holds a single TradPlus splash ad in static fields shared by the whole process, built from the
 * banner key in AdSdk.options. loadSplashAd creates the ad if needed and starts a load, sending
 * load results to loadListener. showSplashAd shows it inside a container and sends impression,
 * click and close to splashListener. Each call replaces its listener, so only the latest caller
 * hears events, and destroy must run before a fresh ad can be built.
 */
package ads.tradplus;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.splash.SplashAdListener;
import com.tradplus.ads.open.splash.TPSplash;

import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import app.util.Logger;
import app.revenue.tracking.RevenueReporter;

public class TradSplashAdManager {
    public static FullscreenAdListener splashListener;
    public static final String tag = "TAG_TradSplashAdManager";
    /**
     * Set by loadSplashAd just before loading and cleared on impression, so load results after the
     * ad has shown are not passed on.
     */
    public static AdLoadListener loadListener;

    public static TPSplash splashAd;

    public static FullscreenAdListener getSplashListener() {
        return splashListener;
    }

    public static AdLoadListener getLoadListener() {
        return loadListener;
    }

    public static AdLoadListener setLoadListener(AdLoadListener loadListener) {
        TradSplashAdManager.loadListener = loadListener;
        return loadListener;
    }

    /**
     * Releases the SDK ad and nulls the field so the next create builds a new one; both listeners
     * are left as they are.
     */
    public static void destroy() {
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    public static void createSplashAd(Activity activity) {
        // With no options nothing is created, and any existing ad is kept rather than rebuilt.
        if (AdSdk.options == null) return;
        if (splashAd == null) {
            splashAd = new TPSplash(activity, AdSdk.options.getBannerKey());
            splashAd.setAdListener(new SplashAdListener() {
                @Override
                public void onAdLoadFailed(TPAdError tpAdError) {
                    Logger.logDebug(tag, "onAdLoadFailed: " + tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    if (getLoadListener() != null) {
                        // Passes 1 and the error code and message joined by a colon, for example
                        // code 3 with message "x" gives "3:x".
                        getLoadListener().onAdFailed(1, tpAdError.getErrorCode() + ":" + tpAdError.getErrorMsg());
                    }
                }

                @Override
                public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd tpBaseAd) {
                    Logger.logDebug(tag, "onAdLoaded: ");
                    if (getLoadListener() != null) {
                        getLoadListener().onAdLoaded(1);
                    }
                }

                @Override
                public void onAdImpression(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdImpression: ");
                    if (getSplashListener() != null) {
                        getSplashListener().onShow();
                    }
                    // After an impression, later load results from this ad go nowhere until
                    // loadSplashAd sets a new listener.
                    setLoadListener(null);
                    RevenueReporter.reportRevenue(tpAdInfo.ecpm);
                }

                @Override
                public void onAdClosed(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdClosed: ");
                    if (getSplashListener() != null) {
                        getSplashListener().onClose();
                    }
                }

                @Override
                public void onAdClicked(TPAdInfo tpAdInfo) {
                    Logger.logDebug(tag, "onAdClicked: ");
                    if (getSplashListener() != null) {
                        getSplashListener().onClick();
                    }
                }
            });
        }
    }

    public static boolean isReady() {
        // A missing ad counts as not ready, so showSplashAd reports an error instead of calling
        // into a null ad.
        if (splashAd == null) {
            return false;
        }
        return splashAd.isReady();
    }

    public static void loadSplashAd(Activity activity, AdLoadListener listener) {
        // A null activity returns silently, and the listener is never called.
        if (activity == null) return;
        if (splashAd == null) {
            createSplashAd(activity);
        }
        // Without options no splash could be created, and the caller hears of it.
        if (splashAd == null) {
            if (listener != null) listener.onAdFailed(1, "splash ad is unAvailable");
            return;
        }
        // Assigned before loadAd so the callbacks for this load can find it.
        loadListener = listener;
        splashAd.loadAd(null);
        Logger.logDebug(tag, "loadSplashAd------");
    }

    public static void showSplashAd(@NonNull Activity activity, @NonNull FullscreenAdListener listener, String scene, @NonNull FrameLayout adsContainer) {
        // Set first so that both the show callbacks and the not-ready error below reach this
        // listener.
        splashListener = listener;
        if (splashAd == null) {
            createSplashAd(activity);
        }
        if (isReady()) {
            // The container is made visible before showAd so the ad drawn into it can be seen.
            if (adsContainer.getVisibility() != View.VISIBLE)
                adsContainer.setVisibility(View.VISIBLE);
            splashAd.showAd(adsContainer);
        } else {
            splashListener.onError("splash ad is unAvailable");
        }
    }


}
