/*
 * Static hub that connects Firebase Remote Config and Analytics to the ad config state. init
 * stores the analytics instance and provider, then loads the cached or default overall config.
 * fetchRemoteAdConfig later replaces that config with a forced remote value. updateOverAllConfig
 * saves the JSON to PrefsStore and parses it into AdConfigHelper.overAllAdConfig, and
 * remoteConfigActive keeps later unforced loads from overwriting a remote config. Self-ad items
 * are saved and parsed in the same way, and getSelfAdItems loads them lazily from prefs. Event
 * logging does nothing until init has run.
 */
package app.ads.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ad.adwraplib.comm.firebase.bean.all.OverAllAdConfig;
import com.ad.adwraplib.comm.firebase.bean.selfadbean.SelfAdItemInfoBean;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ads.event.AdEventBean;
import app.ads.restrict.AdConfigHelper;
import app.util.Logger;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * The *Name constants are Remote Config parameter names, while the *Key fields are PrefsStore
     * keys that hold the last JSON written for each.
     */
    public static final String remoteAdConfigName = "RemoteAdConfig";
    public static String overallAdConfigKey = "overall_ad_config_key";
    public static final String selfAdInfoName = "SelfAdInfo";
    public static String selfAdInfoKey = "self_ad_info_key";
    /**
     * Shared list that applySelfAdInfo replaces while holding the list's own lock; getSelfAdItems
     * copies it without taking that lock.
     */
    public static List<SelfAdItemInfoBean> selfAdItems = new ArrayList<>();
    /**
     * Set only in init, after firebaseAnalytics is assigned; both logging methods return early
     * while it is false.
     */
    public static boolean initialized;
    public static ConfigProvider configProvider;
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Joined into event ids only when the event has an adType; see logEventWithParams.
     */
    public static String appChannel = "unkown";
    /**
     * Becomes true once a forced (remote) overall config is applied, and from then on it blocks
     * unforced updates such as loadCachedConfig.
     */
    public static boolean remoteConfigActive = false;


    /**
     * 更新自有广告信息内容.
     *
     * @param data 自有广告的数据
     */
    public static void updateSelfAdInfo(String data) {
        applySelfAdInfo(data);
    }

    public static ConfigProvider getConfigProvider() {
        return configProvider;
    }

    /**
     * fetch远端对应的配置.
     *
     * @param activity activity
     */
    public static void fetchRemoteAdConfig(Activity activity) {
        // With no initialized FirebaseApp nothing is fetched and no callback ever runs.
        if (FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        Logger.logDebug("getRemoteAdConfig", "getRemoteAdConfig start = " + System.currentTimeMillis());
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Within the 600-second minimum interval, fetchAndActivate may serve the values already
        // held instead of fetching again.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                600L).build());//设置fetch多久更新一次,600s/10分钟更新一次
        //Activity是Context的子类
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Runs even when the fetch failed, using whatever values are active; an empty
                // value leaves the current config untouched.
                String openConfig = remoteConfig.getString(remoteAdConfigName);
                if (!TextUtils.isEmpty(openConfig)) {
                    Logger.logDebug("getRemoteAdConfig", "getRemoteAdConfig end = " + System.currentTimeMillis());
                    Logger.logDebug("getRemoteAdConfig", "getOpenConfig = " + openConfig);
                    // force=true replaces any cached or default config and sets
                    // remoteConfigActive.
                    updateOverAllConfig(openConfig,true);
                }
            }
        });
    }

    public static void fetchRemoteSelfAdInfo(Activity activity) {
        if (FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                600L).build());//设置fetch多久更新一次,600s/10分钟更新一次
        //Activity是Context的子类
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                String openConfig = remoteConfig.getString(selfAdInfoName);
                if (!TextUtils.isEmpty(openConfig)) {
                    Logger.logDebug("getRemoteSelfAdInfo", "getRemoteSelfAdInfo = " + openConfig);
                    // Unlike the overall config there is no precedence flag here, so any non-empty
                    // remote value replaces the self-ad list.
                    updateSelfAdInfo(openConfig);
                }
            }
        });
    }

    /**
     * 获取Remote返回动态调用自有广告配置信息.
     *
     * @return 动态显示的自有广告
     */
    public static List<SelfAdItemInfoBean> getSelfAdItems() {
        List<SelfAdItemInfoBean> temp = new ArrayList<>();
        // Lazy load: an empty list is filled from the cached JSON, and if that cache is empty or
        // unparsable the result is an empty list.
        if (selfAdItems.isEmpty()) {
            applySelfAdInfo(PrefsStore.getStringPref(selfAdInfoKey, ""));
        }
        // Returns a fresh list, so callers can change it without touching the shared selfAdItems.
        temp.addAll(selfAdItems);
        return temp;
    }

    public static final String firebaseServersPrefKey = "PREF_KEY_FIREBASE_SEVERS";
    public static final String serversKey = "servers";

    /**
     * 获取服务器配置.
     * @param activity Activity
     * @param impl ServersCallback
     */
    public static void fetchFirebaseServers(Activity activity, final ServersCallback impl) {
        if (FirebaseApp.getApps(activity).isEmpty()) {
            return;
        }
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // All fetch methods configure the same default instance, so the interval set last applies
        // to later fetches.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                720L).build());//设置fetch多久更新一次
        //Activity是Context的子类
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                boolean success = false;
                boolean fetchSuccess = false;
                // success means the task finished without error; fetchSuccess is the task's
                // Boolean result, true only when this call activated newly fetched values.
                if (task.isSuccessful()) {
                    fetchSuccess = task.getResult();
                    success = true;
                }
                String servers = remoteConfig.getString(serversKey);
                // An empty remote value falls back to the last stored servers string, and a
                // non-empty one is saved for next time, so the callback can receive an empty
                // string when neither exists.
                if (servers == null || TextUtils.isEmpty(servers)) {
                    //在fetch失败或者没有fetch服务器的情况下，从本地读取服务器配置
                    servers = PrefsStore.getStringPref(firebaseServersPrefKey, "");
                } else {
                    PrefsStore.putStringPref(firebaseServersPrefKey, servers);
                }

                // A null callback still gets the servers string cached.
                if (impl != null) {
                    impl.onServersLoaded(servers, success, fetchSuccess);

                }
            }
        });
    }

    /**
     * 初始化广告模块.
     *
     * @param context  应用上下文
     * @param provider 广告参数提供者
     */
    public static void init(Context context, ConfigProvider provider) {
        // initialized is raised before the config loads; loadCachedConfig returns at once if
        // provider is null.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        initialized = true;
        configProvider = provider;
        loadCachedConfig();
    }

    /**
     * 获取本地配置文件.
     */
    public static void loadCachedConfig() {
        if (configProvider == null) {
            return;
        }
        String defValue = configProvider.getDefaultConfigJson();
        // A stored JSON takes priority over the provider default, and the unforced update that
        // follows writes the default into prefs when nothing was stored.
        String cache = PrefsStore.getStringPref(overallAdConfigKey, defValue);
        updateOverAllConfig(cache,false);
    }

    public static void logSimpleEvent(AdEventBean bean) {
        if (!initialized) {
            return;
        }
        // Only the event name is sent; eventId and the other fields are ignored here.
        firebaseAnalytics.logEvent(bean.event, null);
    }

    public static  void logEventWithParams(AdEventBean bean) {
        if (!initialized) {
            return;
        }

        Bundle bundle = new Bundle();
        String eventId = bean.eventId;
        // Example: eventId "ad_show", propertyResult "home", appChannel "gp", adType "admob" gives
        // "ad_show_home_gp_admob"; without adType the channel is skipped too, giving
        // "ad_show_home".
        if (!TextUtils.isEmpty(bean.propertyResult)) {

            eventId += ("_" + bean.propertyResult);
        }

        if (!TextUtils.isEmpty(bean.adType)) {
            if (!TextUtils.isEmpty(appChannel)) {
                eventId += ("_" + appChannel);
            }
            eventId += ("_" + bean.adType);
        }
        // The whole composed id travels as the single parameter "Event_id".
        bundle.putString("Event_id", eventId);
        Logger.logDebug("logEvent", eventId);
        firebaseAnalytics.logEvent(bean.event, bundle);
    }

    public static void applyOverAllConfig(String oauConfig) {
        if (TextUtils.isEmpty(oauConfig)) {
            return;
        }
        try {
            Gson gson = new Gson();
            // A parse error leaves the previous config in place; JSON that parses to null sets
            // overAllAdConfig to null, so AdConfigHelper falls back to its defaults.
            OverAllAdConfig config = gson.fromJson(oauConfig, OverAllAdConfig.class);
            AdConfigHelper.overAllAdConfig = config;
            if (config != null) {
                config.printConfigInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 初始化，或者远程更新全局配置.
     * @param newConfigContent JSON字符串
     */
    public static void updateOverAllConfig(String newConfigContent, boolean force) {
        if (TextUtils.isEmpty(newConfigContent)) {
            return;
        }

        // Example: after a remote apply sets the flag, loadCachedConfig's unforced call stops
        // here, while forced calls always proceed; an unforced call only gets past here when the
        // flag is false, so it leaves it false.
        if (remoteConfigActive&&!force){
            return;
        }
        remoteConfigActive = force;
        // Saved before parsing, so JSON that fails to parse is still stored and read again by the
        // next loadCachedConfig.
        PrefsStore.putStringPref(overallAdConfigKey, newConfigContent);
        applyOverAllConfig(newConfigContent);
    }



    public static void applySelfAdInfo(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // Persisted before parsing. A list that parses to null or empty, or malformed JSON, still
        // replaces the stored JSON but leaves the in-memory list unchanged.
        PrefsStore.putStringPref(selfAdInfoKey, config);

        // Locks on the list object itself, so selfAdItems must not be reassigned or other users
        // would lock a different object.
        synchronized (selfAdItems) {
            Gson gson = new Gson();
            List<SelfAdItemInfoBean> temp;
            try {
                temp = gson.fromJson(config,
                        new TypeToken<List<SelfAdItemInfoBean>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (temp == null || temp.isEmpty()) {
                return;
            }
            selfAdItems.clear();
            selfAdItems.addAll(temp);
        }

    }

    /**
     * A null or empty channel is simply left out of event ids.
     */
    public static void setAppChannel(String channel) {
        AdManager.appChannel = channel;
    }


}
