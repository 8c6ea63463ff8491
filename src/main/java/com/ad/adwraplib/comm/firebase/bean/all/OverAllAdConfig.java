/*
 * Top-level ad config that picks which regional block to use for the device's country and reports
 * that country once. getRegionConfigInfo returns defaultAdInfo or t3AdInfo. In most branches it
 * also sets the app channel to "T1" or "T3", so callers get the config and that side effect
 * together. printConfigInfo and toString read the same fields for logging.
 */
package com.ad.adwraplib.comm.firebase.bean.all;

import android.text.TextUtils;

import ad.base.common.tools.AdFreeCheck;
import app.common.util.log.AppLog;
import app.analytics.events.AnalyticsEvents;
import app.ads.remote.AdManager;
import app.ads.remote.ReportManager;
import app.util.CountryHelper;
import app.util.Logger;

import java.io.Serializable;
import java.util.List;

public class OverAllAdConfig implements Serializable {
    public static final String LOG_TAG = "OverAllAdConfig";
    public int regionSplit = 1; // 0-> 用 t1info, 1-> 按 国家 代码 区分 t1 t3
    public List<String> t1CodeList;
    public RegionAdConfigInfo defaultAdInfo;
    public RegionAdConfigInfo t3AdInfo;
    public String extraJson = "";
    /**
     * The flag is static, so every instance shares it. The first call that reaches a report sets
     * it, and later calls skip sending.
     */
    public static boolean isCountryCodeReported;

    public RegionAdConfigInfo getRegionConfigInfo() {
        // 返回 当前 区域的 广告配置 -- 由 国家 决定
        if (regionSplit == 0 || t1CodeList == null || t1CodeList.isEmpty()) {
            return defaultAdInfo;
        }
        if (t3AdInfo == null) {
            AdManager.setAppChannel("T1");
            return defaultAdInfo;
        }
        // Codes are compared in lower case, so t1CodeList entries must be lower case to match. For
        // example, "US" from the helper becomes "us".
        String countryIso = CountryHelper.getCountryCode().toLowerCase();
        boolean isT1 = false;
        // With no country code, AdFreeCheck.isT1() chooses the block, and AdFreeCheck's own
        // country code is reported instead.
        if (TextUtils.isEmpty(countryIso)) {
            if (AdFreeCheck.isT1()) {
                isT1 = true;
                AdManager.setAppChannel("T1");
            } else {
                AdManager.setAppChannel("T3");
            }
            if (!isCountryCodeReported) {
                isCountryCodeReported = true;
                ReportManager.sendEvent(AnalyticsEvents.COUNTRY_CODE.withValue(AdFreeCheck.getCountryCode()));
            }
            if (isT1) {
                return defaultAdInfo;
            } else {
                return t3AdInfo;
            }
        }
        if (!isCountryCodeReported) {
            isCountryCodeReported = true;
            ReportManager.sendEvent(AnalyticsEvents.COUNTRY_CODE.withValue(countryIso));
        }
        AppLog.log("tracetag", "countryIso == " + countryIso);
        if (t1CodeList.contains(countryIso)) {
            AdManager.setAppChannel("T1");
            return defaultAdInfo;
        }
         // 没有包含这个 iso
        AdManager.setAppChannel("T3");
        return t3AdInfo;
    }


    public void printConfigInfo() {
        StringBuilder t1CodeLogStr = new StringBuilder("");
        int i = 0;
        boolean isT1 = false;
        if (t1CodeList != null) {
            for (String code : t1CodeList) {
                t1CodeLogStr.append(code);
                if (i < t1CodeList.size() - 1) {
                    t1CodeLogStr.append(",");
                }
                i++;
            }
            String countryIso = CountryHelper.getCountryCode().toLowerCase();
            if (t1CodeList.contains(countryIso)) {
                isT1 = true;
            }
        } else {
            // A null code list is logged as T1, which matches getRegionConfigInfo returning
            // defaultAdInfo in that case.
            isT1 = true;
        }
        Logger.logDebug(LOG_TAG, "isT1 == "+isT1+"\n");
        Logger.logDebug(LOG_TAG, "regionSplit == " + regionSplit + "\n");
        Logger.logDebug(LOG_TAG, "t1CodeList == " + t1CodeLogStr + "\n");
        if (defaultAdInfo != null) {
            Logger.logDebug(LOG_TAG, "defaultAdInfo:\n");
            defaultAdInfo.printInfo();
        }
        if (t3AdInfo != null) {
            Logger.logDebug(LOG_TAG, "t3AdInfo:\n");
            t3AdInfo.printInfo();
        }
    }

    public String toString() {
        StringBuilder t1CodeLogStr = new StringBuilder("");
        if (t1CodeList != null) {
            for (String code : t1CodeList) {
                t1CodeLogStr.append(code + ',');
            }
        }
        // Because this calls getRegionConfigInfo, logging this object can also set the app channel
        // and send the one-time country report.
        return "OverAllAdConfig{" +
                "regionSplit=" + regionSplit +
                ", t1CodeList=" + t1CodeLogStr +
                ", getRegionConfigInfo=" + getRegionConfigInfo() +
                '}';
    }
}
