package com.tradplus.ads.open;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for TradPlusSdk of the TradPlus SDK: remembers the app id; ads load only after it.
 */
public class TradPlusSdk {
    private static String appId;

    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }

    public static boolean isInit() {
        return !TextUtils.isEmpty(appId);
    }
}
