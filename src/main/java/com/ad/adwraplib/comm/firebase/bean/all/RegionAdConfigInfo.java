/*
 * Per-region ad settings read by name. They cover which ad channels may join the waterfall, each
 * scene's show percent and channel switches, interstitial click limits, reduced click areas, and
 * extra integer values. Each public query runs a private linear search over its list and takes the
 * first entry whose name matches without regard to case. It falls back to a fixed default when the
 * list is null or empty, the name is empty, or nothing matches. printInfo and toString only walk
 * the lists for logging.
 */
package com.ad.adwraplib.comm.firebase.bean.all;

import android.text.TextUtils;

import app.util.Logger;

import java.io.Serializable;
import java.util.List;

public class RegionAdConfigInfo implements Serializable {
    public static final String LOG_TAG = "OverAllAdConfig";
    public int  globalSceneOpen; // 是否 打开各个场景广告的 总控开关： 0-所有场景不展示, 1-按各个场景对应的值生效
    public List<ClickRegionBean> clickRegionInfo; // 缩小点击范围 的 场景和 类型信息
    public List<String> adWaterfall; // 参与 瀑布流 的 广告类型， 不包含的 广告类型 将 不参与瀑布流展示
    public List<IntAdRestrictInfoBean> intAdRestrictInfo; // 插屏广告位点击限制列表
    public List<SceneOpenBean> sceneOpenInfoList; // 场景开关 列表
    public List<CommValueBean> otherValueInfoList; // 可能 需要 更新的 各种 值

    private CommValueBean findCommValueBean(String valueName) {
        CommValueBean targetBean = null;
        if (!TextUtils.isEmpty(valueName) &&
                otherValueInfoList != null && !otherValueInfoList.isEmpty()) {
            for (CommValueBean valueBean : otherValueInfoList) {
                // Names are compared without trimming, so " fee" does not match "fee". The first
                // match wins and the loop stops.
                if (valueBean.name.equalsIgnoreCase(valueName)) {
                    targetBean = valueBean;
                    break;
                }
            }
        }
        return targetBean;
    }

    private IntAdRestrictInfoBean findIntAdRestrictInfoBean(String placementName) {
        IntAdRestrictInfoBean targetBean = null;
        if (!TextUtils.isEmpty(placementName) &&
                intAdRestrictInfo != null && !intAdRestrictInfo.isEmpty()) {
            for (IntAdRestrictInfoBean restrictBean : intAdRestrictInfo) {
                // Both sides are trimmed before the case-insensitive compare, so " Home_Int "
                // matches "home_int". The first match wins.
                if (restrictBean.name.trim().equalsIgnoreCase(placementName.trim())) {
                    targetBean = restrictBean;
                    break;
                }
            }
        }
        return targetBean;
    }

    private ClickRegionBean findClickRegionBean(String placementName) {
        ClickRegionBean targetBean = null;
        if (!TextUtils.isEmpty(placementName) &&
                clickRegionInfo != null && !clickRegionInfo.isEmpty()) {
            for (ClickRegionBean regionBean : clickRegionInfo) {
                // Uses the same trimmed, case-insensitive match as the restrict lookup.
                if (regionBean.name.trim().equalsIgnoreCase(placementName.trim())) {
                    targetBean = regionBean;
                    break;
                }
            }
        }
        return targetBean;
    }

    /**
     * Shared by getOpenPercent and the four isUse methods. The match ignores case but does not
     * trim.
     */
    private SceneOpenBean findSceneOpenBean(String sceneName) {
        SceneOpenBean targetBean = null;
        if (!TextUtils.isEmpty(sceneName) &&
                sceneOpenInfoList != null && !sceneOpenInfoList.isEmpty()) {
            for (SceneOpenBean openBean : sceneOpenInfoList) {
                if (openBean.name.equalsIgnoreCase(sceneName)) {
                    targetBean = openBean;
                    break;
                }
            }
        }
        return targetBean;
    }

    public List<String> getAdWaterfall() {
        return adWaterfall;
    }

    /**
     * Example: with an entry {name "limit", value 3}, getCommValue("LIMIT", 5) gives 3. With no
     * such entry it gives 5.
     */
    public int getCommValue(String valueName, int defValue) {
        CommValueBean targetBean = findCommValueBean(valueName);
        return targetBean == null ? defValue : targetBean.value;
    }

    /**
     * A placement with no restrict entry gets a limit of 20.
     */
    public int getIntAdClickLimitValue(String placementName) {
        IntAdRestrictInfoBean targetBean = findIntAdRestrictInfoBean(placementName);
        return targetBean == null ? 20 : targetBean.clickLimitValue;
    }

    /**
     * The global switch overrides any scene entry: globalSceneOpen 0 gives 0 even if the scene
     * says 100. Otherwise an unknown scene gets defPercent.
     */
    public int getOpenPercent(String sceneName, int defPercent) {
        SceneOpenBean targetBean = findSceneOpenBean(sceneName);
        if (globalSceneOpen == 0) {
            return 0;
        }
        return targetBean == null ? defPercent : targetBean.open;
    }

    /**
     * Only open exactly 1 turns the restriction on. A missing entry or any other value means no
     * restriction.
     */
    public boolean isNeedIntRestrict(String placementName) {
        IntAdRestrictInfoBean targetBean = findIntAdRestrictInfoBean(placementName);
        if (targetBean == null) {
            return false;
        }
        return targetBean.open == 1 ? true : false;
    }

    /**
     * Only region exactly 0 reduces the click area. A missing entry keeps the normal area.
     */
    public boolean isReduceClickRegion(String placementName) {
        ClickRegionBean targetBean = findClickRegionBean(placementName);
        if (targetBean == null) {
            return false;
        }
        return targetBean.region == 0 ? true : false;
    }

    /**
     * The four isUse methods follow the same three steps. A null waterfall allows every channel. A
     * waterfall without this channel's name blocks it for all scenes, and an empty non-null list
     * blocks all four. Otherwise the scene entry's flag decides, with a missing entry counting as
     * allowed. Example: the waterfall [self, trad1] makes this method return false for any scene,
     * while isUseSelf returns false for a scene whose useSelf is 0.
     */
    public boolean isUseAdmob(String sceneName) {
        if (adWaterfall == null) {
            return true;
        }
        if (!adWaterfall.contains("admob")) {
            return false;
        }
        SceneOpenBean targetBean = findSceneOpenBean(sceneName);
        if (targetBean == null) {
            return true;
        }
        return targetBean.useAdm == 1 ? true : false;
    }

    /**
     * Same steps as the method above, keyed on "self" and useSelf.
     */
    public boolean isUseSelf(String sceneName) {
        if (adWaterfall == null) {
            return true;
        }
        if (!adWaterfall.contains("self")) {
            return false;
        }
        SceneOpenBean targetBean = findSceneOpenBean(sceneName);
        if (targetBean == null) {
            return true;
        }
        return targetBean.useSelf == 1 ? true : false;
    }

    /**
     * Same steps, keyed on "trad1" and useTrad1.
     */
    public boolean isUseTrad1(String sceneName) {
        if (adWaterfall == null) {
            return true;
        }
        if (!adWaterfall.contains("trad1")) {
            return false;
        }
        SceneOpenBean targetBean = findSceneOpenBean(sceneName);
        if (targetBean == null) {
            return true;
        }
        return targetBean.useTrad1 == 1 ? true : false;
    }

    /**
     * Same steps, keyed on "trad2" and useTrad2.
     */
    public boolean isUseTrad2(String sceneName) {
        if (adWaterfall == null) {
            return true;
        }
        if (!adWaterfall.contains("trad2")) {
            return false;
        }
        SceneOpenBean targetBean = findSceneOpenBean(sceneName);
        if (targetBean == null) {
            return true;
        }
        return targetBean.useTrad2 == 1 ? true : false;
    }

    /**
     * Logs each list with one entry per line. intAdRestrictInfo is not printed, and a null list
     * prints as empty.
     */
    public void printInfo() {
        StringBuilder adWaterfallLogStr = new StringBuilder("");
        if (adWaterfall != null) {
            for (String adChannel : adWaterfall) {
                adWaterfallLogStr.append(adChannel + ',');
            }
        }
        Logger.logDebug(LOG_TAG, "------------------------------RegionAdConfigInfo--------------------\n");
        Logger.logDebug(LOG_TAG, "adWaterfall == " + adWaterfallLogStr + "\n");
        StringBuilder sceneOpenInfoStr = new StringBuilder("");
        if (sceneOpenInfoList != null) {
            for (SceneOpenBean sceneOpenBean : sceneOpenInfoList) {
                sceneOpenInfoStr.append(sceneOpenBean.toString() + "\n");
            }
        }
        Logger.logDebug(LOG_TAG, "sceneOpenInfoList == " + sceneOpenInfoStr.toString() + "\n");
        StringBuilder otherValueInfoStr = new StringBuilder("");
        if (otherValueInfoList != null) {
            for (CommValueBean commValue : otherValueInfoList) {
                otherValueInfoStr.append(commValue.toString() + "\n");
            }
        }
        Logger.logDebug(LOG_TAG, "otherValueInfoList == " + otherValueInfoStr.toString() + "\n");

        StringBuilder clickRegionInfoStr = new StringBuilder("");
        if (clickRegionInfo != null) {
            for (ClickRegionBean clickRegionBean : clickRegionInfo) {
                clickRegionInfoStr.append(clickRegionBean.toString() + "\n");
            }
        }
        Logger.logDebug(LOG_TAG, "clickRegionInfo == " + clickRegionInfoStr + "\n");
    }

    /**
     * Builds the same text as printInfo but returns it, with globalSceneOpen added. Waterfall
     * names each end with a comma, for example "self,trad1,".
     */
    public String toString() {
        StringBuilder adWaterfallLogStr = new StringBuilder("");
        if (adWaterfall != null) {
            for (String adChannel : adWaterfall) {
                adWaterfallLogStr.append(adChannel + ',');
            }
        }
        StringBuilder sceneOpenInfoStr = new StringBuilder("");
        if (sceneOpenInfoList != null) {
            for (SceneOpenBean sceneOpenBean : sceneOpenInfoList) {
                sceneOpenInfoStr.append(sceneOpenBean.toString() + "\n");
            }
        }
        StringBuilder otherValueInfoStr = new StringBuilder("");
        if (otherValueInfoList != null) {
            for (CommValueBean commValue : otherValueInfoList) {
                otherValueInfoStr.append(commValue.toString() + "\n");
            }
        }
        StringBuilder clickRegionInfoStr = new StringBuilder("");
        if (clickRegionInfo != null) {
            for (ClickRegionBean clickRegionBean : clickRegionInfo) {
                clickRegionInfoStr.append(clickRegionBean.toString() + "\n");
            }
        }
        return "RegionAdConfigInfo{" +
                "globalSceneOpen=" + globalSceneOpen +
                "\n" + ", clickRegionInfo=" + clickRegionInfoStr +
                "\n" + ", adWaterfall=" + adWaterfallLogStr +
                "\n" + ", sceneOpenInfoList=" + sceneOpenInfoStr +
                "\n" + ", otherValueInfoList=" + otherValueInfoStr +
                "\n}";
    }
}
