/*
 * Holds the application and the TradPlus app and ad-unit keys that the ad wrappers read. An
 * AdConfigBuilder fills one instance field by field, and build returns that same instance rather
 * than a copy. Each key getter can fall back to a fixed placeholder string and writes that
 * placeholder back into its field, so after one such call the field itself holds it. The fallback
 * depends on useDefaults, which starts true and is not changed by the builder. A built config
 * therefore reports placeholders until useDefaults is set false directly or copied as false
 * through copyFrom.
 */
package ads.tradplus;

import android.app.Application;
import android.text.TextUtils;

public class AdConfig {

    /**
     * Each with* method assigns one field on the shared config and returns the builder for
     * chaining; calling the same one twice keeps the last value.
     */
    public static class AdConfigBuilder {
        public AdConfig config;

        /**
         * The application is stored at construction, so getApplication on the built config throws
         * only if null was passed here.
         */
        public AdConfigBuilder(Application application) {
            config = new AdConfig();
            config.application = application;
        }

        public AdConfig build() {
            return config;
        }

        public AdConfigBuilder withAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public AdConfigBuilder withRewardKey(String rewardKey) {
            config.rewardKey = rewardKey;
            return this;
        }

        public AdConfigBuilder withSplashKey(String splashKey) {
            config.splashKey = splashKey;
            return this;
        }


        public AdConfigBuilder withNativeKey(String nativeKey) {
            config.nativeKey = nativeKey;
            return this;
        }

        public AdConfigBuilder withFeedKey(String feedKey) {
            config.feedKey = feedKey;
            return this;
        }

        public AdConfigBuilder withInterstitialKey(String interstitialKey) {
            config.interstitialKey = interstitialKey;
            return this;
        }

        public AdConfigBuilder withVideoKey(String videoKey) {
            config.videoKey = videoKey;
            return this;
        }


        public AdConfigBuilder withOpenKey(String openKey) {
            config.openKey = openKey;
            return this;
        }

        public AdConfigBuilder withBannerKey(String bannerKey) {
            config.bannerKey = bannerKey;
            return this;
        }
    }

    public Application application;
    public String appKey;
    public String interstitialKey;
    public String rewardKey;
    public String nativeKey;
    public String splashKey;
    public String feedKey;

    public String videoKey;

    public String openKey;

    public String bannerKey;
    /**
     * Starts true, which makes every key getter return its placeholder; only direct assignment or
     * copyFrom changes it.
     */
    public boolean useDefaults = true;

    /**
     * Overwrites every field, including application and useDefaults, with the source's values; a
     * null source leaves this config unchanged.
     */
    public void copyFrom(AdConfig config) {
        if (config == null) {
            return;
        }
        application = config.application;
        appKey = config.appKey;
        interstitialKey = config.interstitialKey;
        rewardKey = config.rewardKey;
        nativeKey = config.nativeKey;
        splashKey = config.splashKey;
        feedKey = config.feedKey;
        videoKey = config.videoKey;
        openKey = config.openKey;
        bannerKey = config.bannerKey;
        this.useDefaults = config.useDefaults;
    }

    /**
     * Throws IllegalArgumentException instead of returning null; isApplicationMissing lets a
     * caller test first without the exception.
     */
    public Application getApplication() {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        return application;
    }

    /**
     * Returns the placeholder when the key is null or empty, or whenever useDefaults is true even
     * if a real key was set. For example, withAppKey("abc") followed by getAppKey() with
     * useDefaults still true yields the placeholder and replaces "abc" in the field. The other key
     * getters follow the same rule for their own field.
     */
    public String getAppKey() {
        if (TextUtils.isEmpty(appKey) || useDefaults) {
            appKey = "YOUR_TRADPLUS_APP_ID";
        }
        return appKey;
    }

    public String getRewardKey() {
        if (TextUtils.isEmpty(rewardKey) || useDefaults) {
            rewardKey = "YOUR_REWARD_AD_UNIT_ID";
        }
        return rewardKey;
    }

    public String getSplashKey() {
        if (TextUtils.isEmpty(splashKey) || useDefaults) {
            splashKey = "YOUR_SPLASH_AD_UNIT_ID";
        }
        return splashKey;
    }

    public String getNativeKey() {
        if (TextUtils.isEmpty(nativeKey) || useDefaults) {
            nativeKey = "YOUR_NATIVE_AD_UNIT_ID";
        }
        return nativeKey;
    }

    public String getFeedKey() {
        if (TextUtils.isEmpty(feedKey) || useDefaults) {
            feedKey = "YOUR_FEED_AD_UNIT_ID";
        }
        return feedKey;
    }


    public String getInterstitialKey() {
        if (TextUtils.isEmpty(interstitialKey) || useDefaults) {
            interstitialKey = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return interstitialKey;
    }


    public String getVideoKey() {
        if (TextUtils.isEmpty(videoKey) || useDefaults) {
            videoKey = "YOUR_VIDEO_AD_UNIT_ID";
        }
        return videoKey;
    }


    public String getOpenKey() {
        if (TextUtils.isEmpty(openKey) || useDefaults) {
            openKey = "YOUR_OPEN_AD_UNIT_ID";
        }
        return openKey;
    }

    public String getBannerKey() {
        if (TextUtils.isEmpty(bannerKey) || useDefaults) {
            bannerKey = "YOUR_BANNER_AD_UNIT_ID";
        }
        return bannerKey;
    }

    public boolean isApplicationMissing() {
        return application == null;
    }

    public boolean isUseDefaults() {
        return useDefaults;
    }
}
