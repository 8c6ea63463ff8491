/*
 * Builds and serves the ad unit ids that the ad managers in this package read through
 * AdSdk.config. A Builder creates one AdConfig, fills its ids through chained setters and hands
 * back that same object from getConfig. Each id getter returns a test id instead of the stored id
 * when the id is empty or testMode is set. copyFrom moves part of another config's state into this
 * one.
 */
package app.ads.admob;

import android.app.Application;
import android.text.TextUtils;

/**
 * Holds the ad unit ids and test mode. The constructor is private, so instances come only from
 * Builder. testMode starts true, so every getter returns a test id until testMode is changed (by
 * copyFrom, or by AdInitializer.init).
 */
public class AdConfig {
    private Application application;
    private String bannerId;
    private String nativeId;
    private String splashId;
    private String interstitialId;
    private String rewardedInterstitialId;
    private String rewardedId;
    private String appOpenId;

    /**
     * This field is public and is read by every id getter on each call, so changing it affects ids
     * requested afterwards.
     */
    public boolean testMode = true;

    private AdConfig() {
    }

    /**
     * Copies the application, the banner, interstitial and splash ids, and testMode from config. A
     * null config leaves this object unchanged.
     */
    public void copyFrom(AdConfig config) {
        if (config == null) return;
        application = config.application;
        bannerId = config.bannerId;
        interstitialId = config.interstitialId;
        splashId = config.splashId;
        testMode = config.testMode;
    }


    /**
     * Throws instead of returning null, so callers that only need to test for an application
     * should use hasNoApplication.
     */
    public Application getApplication() {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        return application;
    }


    // In test mode, or when no id was set, the stored id is replaced by a test ad unit id.
    public String getBannerId() {
        // The test id is written into the field itself. After one call in test mode, the id set
        // through the Builder is no longer held, even if testMode is later cleared.
        if (TextUtils.isEmpty(bannerId) || testMode) bannerId = "ca-app-pub-3940256099942544/6300978111";
        return bannerId;
    }

    public String getInterstitialId() {
        if (TextUtils.isEmpty(interstitialId) || testMode) interstitialId = "ca-app-pub-3940256099942544/1033173712";
        return interstitialId;
    }

    public String getRewardedId() {
        if (TextUtils.isEmpty(rewardedId) || testMode) rewardedId = "ca-app-pub-3940256099942544/5224354917";
        return rewardedId;
    }

    public String getAppOpenId() {
        if (TextUtils.isEmpty(appOpenId) || testMode) appOpenId = "ca-app-pub-3940256099942544/3419835294";
        return appOpenId;
    }

    public String getNativeId() {
        if (TextUtils.isEmpty(nativeId) || testMode) nativeId = "ca-app-pub-3940256099942544/2247696110";
        return nativeId;
    }

    public String getSplashId() {
        if (TextUtils.isEmpty(splashId) || testMode) splashId = "ca-app-pub-3940256099942544/3419835294";
        return splashId;
    }


    public boolean hasNoApplication() {
        return application == null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public static class Builder {

        /**
         * The one config this Builder fills. getConfig returns it directly, so setter calls made
         * after getConfig still change the returned object.
         */
        private AdConfig config;

        public Builder(Application application) {
            config = new AdConfig();
            config.application = application;
        }

        public AdConfig getConfig() {
            return config;
        }

        public Builder setBannerId(String bannerId) {
            config.bannerId = bannerId;
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            config.interstitialId = interstitialId;
            return this;
        }

        public Builder setRewardedId(String rewardedId) {
            config.rewardedId = rewardedId;
            return this;
        }

        public Builder setAppOpenId(String appOpenId) {
            config.appOpenId = appOpenId;
            return this;
        }

        public Builder setNativeId(String nativeId) {
            config.nativeId = nativeId;
            return this;
        }

        public Builder setSplashId(String splashId) {
            config.splashId = splashId;
            return this;
        }

    }
}
