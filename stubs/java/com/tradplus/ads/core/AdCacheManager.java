package com.tradplus.ads.core;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.HashMap;
import java.util.Map;

import stub.ads.PlaceholderAdActivity;

/**
 * Stand-in for AdCacheManager of the TradPlus SDK: how many placeholder ads are loaded and not yet
 * shown, per ad unit.
 */
public class AdCacheManager {
    private static final AdCacheManager instance = new AdCacheManager();
    private final Map<String, Integer> ready = new HashMap<>();

    public interface LoadDone {
        /** error is null when one more ad of the unit is ready. */
        void onDone(TPAdError error);
    }

    public static AdCacheManager getInstance() {
        return instance;
    }

    public int getReadyAdNum(String unitId) {
        Integer num = ready.get(unitId);
        return num == null ? 0 : num;
    }

    /** Loads one placeholder ad of unitId into the cache a moment later. */
    public void load(String unitId, LoadDone done) {
        PlaceholderAdActivity.later(() -> {
            if (!TradPlusSdk.isInit()) {
                done.onDone(new TPAdError(2, "TradPlus SDK is not initialized"));
            } else if (TextUtils.isEmpty(unitId)) {
                done.onDone(new TPAdError(1, "ad unit id is empty"));
            } else {
                ready.put(unitId, getReadyAdNum(unitId) + 1);
                done.onDone(null);
            }
        });
    }

    /** Takes one ready ad of unitId for showing; false when there is none. */
    public boolean take(String unitId) {
        int num = getReadyAdNum(unitId);
        if (num == 0) return false;
        ready.put(unitId, num - 1);
        return true;
    }
}
