package ad.wrap.network;

import android.app.Activity;

import app.ads.admob.SplashAdManager;
import app.ads.restrict.AdConfigHelper;

/**
 * Reward calls here go through SplashAdManager, not RewardManager's waterfall.
 */
public class RewardAdFacade {

    public static boolean isRewardReady() {
        return SplashAdManager.isAdAvailable();
    }

    public static void loadRewardAd(Activity activity, AdLoadListener listener) {
        SplashAdManager.loadAd(activity, listener);
    }

    /**
     * Only an open percent of exactly 0 blocks. There is no random draw, so any other value goes
     * straight to showAd.
     */
    public static void showRewardAdIfOpen(Activity activity, String tag, boolean isForeground,FullscreenAdListener adListener2) {
        int openPercent = AdConfigHelper.getOpenPercent2(tag);
        if (openPercent == 0) {
            if (adListener2 != null) {
                adListener2.onError(tag + "open is close");
            }
            return;
        }
        SplashAdManager.showAd(activity, tag,isForeground,adListener2);
    }



}
