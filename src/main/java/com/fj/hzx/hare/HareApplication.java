/*
 * Initializes the app's services in a fixed order when the process starts, and supplies the
 * configuration WorkManager uses.
 */
package com.fj.hzx.hare;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.FirebaseApp;

import ad.wrap.AdInitializer;
import app.ads.remote.ConfigProvider;
import app.hare.BlockedAppManager;
import app.vpn.VpnInfoManager;

/**
 * Starts the app's parts: the utilcodex context, Firebase, the ad layer with its default config, the
 * VPN manager and the per-app list; WorkManager takes its configuration from here.
 */
public class HareApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so the utilcodex helpers used below, such as ResourceUtils, have the
        // application context.
        Utils.init(this);
        // Initializes Firebase only when no app exists yet, since initializing the default app
        // twice throws IllegalStateException.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        ConfigProvider provider = new ConfigProvider() {
            @Override
            public String getDefaultConfigJson() {
                // Reads the bundled asset only when the ad layer calls this, not when the provider
                // is created.
                return ResourceUtils.readAssets2String("default_ad_config.json");
            }
        };
        AdInitializer.init(new app.ads.admob.AdConfig.Builder(this).getConfig(),
                new ads.tradplus.AdConfig.AdConfigBuilder(this).build(), true, provider);
        VpnInfoManager.getInstance().init();
        BlockedAppManager.load(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Pins the default process of WorkManager to the package name, the main process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
