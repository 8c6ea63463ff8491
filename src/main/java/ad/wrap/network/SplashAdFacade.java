/*
 * Passes splash availability, loading and showing straight through to SplashAdManager, adding one
 * open-percent check before a show.
 */
package ad.wrap.network;

import android.app.Activity;

import app.ads.admob.SplashAdManager;
import app.ads.restrict.AdConfigHelper;

/**
 * Splash ad calls here go through SplashAdManager, not a waterfall manager.
 */
public class SplashAdFacade {

    public static boolean isSplashReady() {
        return SplashAdManager.isAdAvailable();
    }

    public static void loadSplashAd(Activity activity, AdLoadListener listener) {
        SplashAdManager.loadAd(activity, listener);
    }

    public static void showSplashAdIfOpen(Activity activity, String tag, boolean isForeground,FullscreenAdListener adListener) {
        int openPercent = AdConfigHelper.getOpenPercent(tag);
        // Only exactly 0 blocks the show, so unlike in the waterfall managers, a negative percent
        // reaches SplashAdManager.showAd.
        if (openPercent == 0) {
            if (adListener != null) {
                // The error text joins the tag directly to the message with no separator.
                adListener.onError(tag + "open is close");
            }
            return;
        }
        SplashAdManager.showAd(activity, tag,isForeground,adListener);
    }



}
