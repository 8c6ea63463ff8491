/*
 * Query helpers over the overall ad config that AdManager parses into overAllAdConfig. When that
 * config or its region info is missing, each query returns a default: retry counts 1, open percent
 * 100, networks allowed, and restriction and reduce-click checks false. The class also keeps a
 * per-ad-type count of today's interstitial clicks in intClickBeans, saved to PrefsStore as a map
 * keyed by ad type. increaseClickCount updates that count, and isNeedRemindIntAd compares it with
 * the region's limit.
 */
package app.ads.restrict;

import android.text.TextUtils;

import com.ad.adwraplib.comm.firebase.bean.LocalIntClickBean;
import com.ad.adwraplib.comm.firebase.bean.all.OverAllAdConfig;
import com.ad.adwraplib.comm.firebase.bean.all.RegionAdConfigInfo;

import app.common.DateUtils;
import app.util.Logger;
import app.util.PrefsStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigHelper {
    /**
     * Assigned by AdManager.applyOverAllConfig; it is null before any config is parsed or when the
     * JSON parsed to null.
     */
    public static OverAllAdConfig overAllAdConfig;
    public static final String intRetryCountKey = "int_retry_count";
    public static final String rewardRetryCountKey = "reward_retry_count";
    public static final String nativeRetryCountKey = "native_retry_count";
    public static final String nativeBannerRetryCountKey = "native_banner_retry_count";
    public static final String intClickInfoKey = "pref_key_int_ad_click_info";
    /**
     * Click records keyed by ad type; reloaded from prefs only while the map is empty, so after
     * the first entry this in-memory map overwrites the stored one on every save.
     */
    public static Map<String, LocalIntClickBean> intClickBeans = new HashMap<>();

    public static List<String> getAdWaterfall() {
        // Returns null when no config is loaded, so callers must handle null.
        List<String> rst = null;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() !=
                null) {
            rst = overAllAdConfig.getRegionConfigInfo().getAdWaterfall();
        }
        return rst;
    }

    public static int getRewardRetryCount() {
        // Each retry getter defaults to 1 through getCommValue.
        return getCommValue(rewardRetryCountKey, 1);
    }

    public static int getNativeRetryCount() {
        return getCommValue(nativeRetryCountKey, 1);

    }

    public static int getNativeBannerRetryCount() {
        return getCommValue(nativeBannerRetryCountKey, 1);

    }

    public static int getIntRetryCount() {
        return getCommValue(intRetryCountKey, 1);
    }

    public static int getCommValue(String key, int defValue) {
        int rst = defValue;
        // An empty key also returns the default without asking the region info.
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null && !TextUtils.isEmpty(key)) {
            rst = overAllAdConfig.getRegionConfigInfo().getCommValue(key, defValue);
        }
        return rst;
    }


    public static int getOpenPercent(String adType) {
        // Defaults to 100, and the same 100 is passed to the region info as its fallback.
        int rst = 100;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            rst = overAllAdConfig.getRegionConfigInfo().getOpenPercent(adType, 100);
        }
        return rst;
    }

    /**
     * 记录当天该类型插屏广告的点击次数.
     *
     * @param intAdType 广告类型
     */
    public static void increaseClickCount(String intAdType) {
        Logger.logDebug("xiejh99", "increaseClickCount =" + intAdType);
        if (TextUtils.isEmpty(intAdType)) {
            return;
        }
        if (intClickBeans == null || intClickBeans.isEmpty()) {
            intClickBeans = PrefsStore.getObjectMap(intClickInfoKey, LocalIntClickBean.class);
        }
        LocalIntClickBean targetBean = intClickBeans.get(intAdType);
        // Dates are compared as DateUtils-formatted strings, and a record from another day is
        // replaced by a fresh one at 0; example: count 5 from yesterday, then today's first click
        // leaves count 1.
        if (targetBean == null || !targetBean.date.trim().equalsIgnoreCase(DateUtils.formatDate(System.currentTimeMillis()))) {
            //如果为null或者不是今天的数据
            targetBean = new LocalIntClickBean();
            targetBean.count = 0;
            targetBean.adType = intAdType;
            targetBean.date = DateUtils.formatDate(System.currentTimeMillis());
            intClickBeans.put(intAdType, targetBean);
        }
        // Increments after any reset, then writes the whole map back to prefs.
        targetBean.count = targetBean.count + 1;
        PrefsStore.putObjectMap(intClickInfoKey, intClickBeans);
        Logger.logDebug("xiejh99", "increaseClickCount targetBean=" + targetBean);
    }

    public static boolean isNeedRemindIntAd(String adType) {
        boolean rst = false;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null && !TextUtils.isEmpty(adType)) {
            RegionAdConfigInfo regionAdConfigInfo = overAllAdConfig.getRegionConfigInfo();
            // Ad types with no click restriction configured never need a reminder.
            if (!regionAdConfigInfo.isNeedIntRestrict(adType)) {
                Logger.logDebug("xiejh99", "isNeedRemindIntAd 2 == " + adType);
                return false;
            }
            if (intClickBeans == null || intClickBeans.isEmpty()) {
                intClickBeans = PrefsStore.getObjectMap(intClickInfoKey, LocalIntClickBean.class);
            }

            LocalIntClickBean targetBean = intClickBeans.get(adType);
            // No record, or only one from another day (checked next), means no clicks today and so
            // no reminder.
            if (targetBean == null) {
                Logger.logDebug("xiejh99", "isNeedRemindIntAd 3 == " + adType);

                return false;
            }

            if (!DateUtils.formatDate(System.currentTimeMillis()).equalsIgnoreCase(targetBean.date)) {
                return false;
            }

            // Example: with a limit of 3, counts 0 to 2 return false and 3 or more return true.
            if (targetBean.count < regionAdConfigInfo.getIntAdClickLimitValue(adType)) {
                Logger.logDebug("xiejh99", "isNeedRemindIntAd 4 current count = " + targetBean.count + ",LimitValue = " +
                        "" + regionAdConfigInfo.getIntAdClickLimitValue(adType) + ",adType = " + adType);

                return false;
            }

            rst = true;
        } else {
            Logger.logDebug("xiejh99", "isNeedRemindIntAd 1 ==" + adType);

        }
        return rst;
    }

    public static boolean isReduceClick(String adType) {
        boolean rst = false;
        // False when no config is loaded.
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            RegionAdConfigInfo regionAdConfigInfo = overAllAdConfig.getRegionConfigInfo();
            rst = regionAdConfigInfo.isReduceClickRegion(adType);
        }
        return rst;
    }

    public static boolean isAdNetworkAllowed(String providerName, String countryName) {
        boolean allowed = true;
        // An empty provider or country, or an unrecognised provider name, leaves allowed true.
        if (!TextUtils.isEmpty(providerName) && !TextUtils.isEmpty(countryName)) {
            String providerTemp = providerName.trim();
            // Provider names match after trimming and ignoring case, so " AdMob " selects the
            // admob check.
            if (providerTemp.equalsIgnoreCase("admob")) {
                allowed = isAdmobAllowed(countryName);
            } else if (providerTemp.equalsIgnoreCase("trad1")) {
                allowed = isTrad1Allowed(countryName);
            } else if (providerTemp.equalsIgnoreCase("trad2")) {
                allowed = isTrad2Allowed(countryName);
            } else if (providerTemp.equalsIgnoreCase("self")) {
                allowed = isSelfAllowed(countryName);
            }
        }
        return allowed;
    }


    /**
     * Each is*Allowed method returns true without a config and otherwise asks the region info
     * about that country.
     */
    public static boolean isAdmobAllowed(String countryName) {
        boolean admobAllowed = true;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            admobAllowed = overAllAdConfig.getRegionConfigInfo().isUseAdmob(countryName);
        }
        return admobAllowed;
    }

    public static boolean isSelfAllowed(String countryName) {
        boolean selfAllowed = true;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            selfAllowed = overAllAdConfig.getRegionConfigInfo().isUseSelf(countryName);
        }
        return selfAllowed;
    }

    public static boolean isTrad1Allowed(String countryName) {
        boolean trad1Allowed = true;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            trad1Allowed = overAllAdConfig.getRegionConfigInfo().isUseTrad1(countryName);
        }
        return trad1Allowed;
    }

    public static boolean isTrad2Allowed(String countryName) {
        boolean trad2Allowed = true;
        if (overAllAdConfig != null && overAllAdConfig.getRegionConfigInfo() != null) {
            trad2Allowed = overAllAdConfig.getRegionConfigInfo().isUseTrad2(countryName);
        }
        return trad2Allowed;
    }

}
