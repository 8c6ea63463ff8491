/*
 * Validates the two SDK option objects and the config provider, copies the test flag into both
 * option objects, and starts both SDKs and AdManager. It then fills the native, interstitial and
 * reward adapter maps. Until init runs, those maps are empty and every manager show call reports a
 * waterfall-empty error.
 */
package ad.wrap;

import android.app.Application;

import ad.wrap.network.InterstitialManager;
import ad.wrap.network.NativeManager;
import ad.wrap.network.RewardManager;
import app.ads.admob.AdConfig;
import app.ads.admob.AdSdk;
import app.ads.remote.AdManager;
import app.ads.remote.ConfigProvider;

public class AdInitializer {
    public static boolean testMode = false;
    public static Application application;


    public static void init(AdConfig admOptions,
                            ads.tradplus.AdConfig tradOptions,
                            boolean testMode,
                            ConfigProvider configProvider) {
        // Also thrown when hasNoApplication reports true, because the application read just below
        // is stored and passed to AdManager.init.
        if (admOptions == null || admOptions.hasNoApplication()) {
            throw new IllegalArgumentException("ad init failed cause :admOptions is null");
        }
        if (tradOptions == null  || tradOptions.isApplicationMissing())  {
            throw new IllegalArgumentException("ad init failed cause :tradOptions is null");
        }
        if (configProvider == null) {
            throw new IllegalArgumentException("ad init failed cause :IFireBaseDataCallBack is null");
        }
        // The flags are written before the SDK init calls because those calls receive these same
        // option objects.
        admOptions.testMode = testMode;
        tradOptions.useDefaults = testMode;
        application = admOptions.getApplication();
        AdInitializer.testMode = testMode;
        AdSdk.init(admOptions);
        ads.tradplus.AdSdk.init(tradOptions);
        AdManager.init(application, configProvider);
        //init 3 ads
        NativeManager.initAds();
        InterstitialManager.initAds();
        RewardManager.initAds();
    }
}
