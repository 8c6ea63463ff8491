/*
 * Defines the scenario ID strings attached to ad requests and translates slot names into them.
 * mapScenarioId takes either an AdPlacementNames value or a screen key string such as
 * MAIN_FUN_TYPE_SET and returns the matching scenario ID. Any input it does not recognize comes
 * back unchanged. The constants are grouped by ad kind: back-press interstitials, rewarded videos,
 * splash, per-page natives, foreground interstitials and further back-press interstitials.
 */
package f.h.a.b.k.constant;

import app.common.util.log.AppLog;

/**
 * 常量值, 广告场景 ID
 */
public class AdScenarioIds {
    // 广告场景 ID
    // 返回监听
    public static final String CONNECT_BACK_INT = "connect_back_int";
    public static final String DISCONNECTED_BACK_INT = "disconnected_back_int";
    public static final String FAQ_BACK_SETTING_INT = "faq_back_setting_int";
    public static final String ABOUT_US_BACK_SETTING_INT = "about_us_back_setting_int";
    public static final String SPEEDUP_BACK_INT = "speedup_back_int";
    public static final String HAS_SPEEDUP_BACK_INT = "has_speedup_back_int";
    public static final String VIP_SPEEDUP_BACK_INT = "vip_speedup_back_int";
    public static final String CPU_SPEEDUP_BACK_INT = "cpu_speedup_back_int";
    public static final String JUNK_CLEAN_BACK_INT = "junk_clean_back_int";
    public static final String SPEEDUP_INT = "speedup_int";

    // 奖励视频
    public static final String RW_ADD_TIME_HOME = "rw_add_time_home";
    public static final String RW_ADD_TIME_CONNECTED = "rw_add_time_connected";
    public static final String RW_VIP_NOTE = "rw_vip_note";

    // Splash
    public static final String PRIVACY = "privacy";
    public static final String AWAKE_SPLASH = "awake_splash";
    public static final String SPLASH_INT = "splash_int";

    // 各个页面
    public static final String HOME_NATIVE = "home_native";
    public static final String CPU_SPEED_NATIVE = "cpu_speed_native";
    public static final String UNK_CLEAN_NATIVE = "unk_clean_native";
    public static final String SPEEDUP_NATIVE = "speedup_native";
    public static final String VIP_SPEEDUP_NATIVE = "vip_speedup_native";
    public static final String HAS_SPEEDUP_NATIVE = "has_speedup_native";
    public static final String SERVERS_NATIVE = "servers_native";
    public static final String LOCAL_POSITION_NATIVE = "local_position_native";
    public static final String QUIT_APP_NATIVE = "quit_app_native";
    public static final String ABOUT_NATIVE = "about_native";
    public static final String PREMIUM_PLAN_NATIVE = "premium_plan_native";
    public static final String CONNECT_NATIVE = "connect_native";
    public static final String DISCONNECTED_NATIVE = "disconnected_native";
    public static final String CONNECT_FAIL_NATIVE = "connect_fail_native";
    public static final String SETTING_NATIVE = "setting_native";

    // 前台 Inter
    public static final String CONNECT_INT = "connect_int";
    public static final String DISCONNECT_INT = "disconnect_int";
    public static final String VIP_INT = "vip_int";

    // 返回 Inter
    public static final String SETTING_BACK_INT = "setting_back_int";
    public static final String SERVERS_BACK_INT = "servers_back_int";
    public static final String LOCAL_POSITION_BACK_INT = "local_position_back_int";
    public static final String QUIT_APP_BACK_INT = "quit_app_back_int";
    public static final String PREMIUM_PLAN_BACK_INT = "premium_plan_back_int";


    /**
     * Gets its result by reassigning the parameter inside a string switch, so an input with no
     * case falls through untouched: "vip_int" returns "vip_int", while "main_native" returns
     * "home_native".
     */
    public static String mapScenarioId(String scenarioId) {
        // A switch on a null String throws NullPointerException, so null is returned here at once
        // and is not logged.
        if (null == scenarioId) {
            return scenarioId;
        }
        // Each case label must be a distinct compile-time constant, so adding a slot whose text
        // equals an existing label would not compile.
        switch (scenarioId) {
            case AdPlacementNames.MAIN_NATIVE: {
                scenarioId = HOME_NATIVE;
                break;
            }
            case AdPlacementNames.SPEEDUP_NATIVE: {
                scenarioId = AdScenarioIds.SPEEDUP_NATIVE;
                break;
            }
            case AdPlacementNames.VIP_SPEED_NATIVE: {
                scenarioId = VIP_SPEEDUP_NATIVE;
                break;
            }
            case AdPlacementNames.HAS_SPEEDUP_NATIVE: {
                scenarioId = HAS_SPEEDUP_NATIVE;
                break;
            }
            case AdPlacementNames.CPU_SPEED_NATIVE: {
                scenarioId = AdScenarioIds.CPU_SPEED_NATIVE;
                break;
            }
            case AdPlacementNames.JUNK_CLEAN_NATIVE: {
                scenarioId = UNK_CLEAN_NATIVE;
                break;
            }

            // "splash" becomes "privacy", not an ID with splash in its name.
            case AdPlacementNames.SPLASH: {
                scenarioId = PRIVACY;
                break;
            }
            case AdPlacementNames.SPLASH_AWAKE: {
                scenarioId = AWAKE_SPLASH;
                break;
            }
            case AdPlacementNames.SPLASH_CP: {
                scenarioId = SPLASH_INT;
                break;
            }

            // Raw screen keys rather than AdPlacementNames constants; a String switch compares
            // with equals, so the caller's text must match exactly, including case.
            case "MAIN_FUN_TYPE_JUNK_CLEAN": {
                scenarioId = JUNK_CLEAN_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_CPU_SPEED": {
                scenarioId = CPU_SPEEDUP_BACK_INT;
                break;
            }

            case AdPlacementNames.SERVICE_LIST_NATIVE: {
                scenarioId = SERVERS_NATIVE;
                break;
            }
            case AdPlacementNames.POSITION_NATIVE: {
                scenarioId = LOCAL_POSITION_NATIVE;
                break;
            }
            case AdPlacementNames.EXIT_NATIVE: {
                scenarioId = QUIT_APP_NATIVE;
                break;
            }
            case AdPlacementNames.ABOUT_NATIVE: {
                scenarioId = ABOUT_NATIVE;
                break;
            }
            case AdPlacementNames.VIP_NATIVE: {
                scenarioId = PREMIUM_PLAN_NATIVE;
                break;
            }
            case AdPlacementNames.CONNECTED_NATIVE: {
                scenarioId = CONNECT_NATIVE;
                break;
            }
            case AdPlacementNames.DISCONNECTED_NATIVE: {
                scenarioId = DISCONNECTED_NATIVE;
                break;
            }
            case AdPlacementNames.SET_NATIVE: {
                scenarioId = SETTING_NATIVE;
                break;
            }
            // The _cp slots become foreground interstitial IDs; for example, "connected_cp"
            // becomes "connect_int".
            case AdPlacementNames.CONNECTED_CP: {
                scenarioId = CONNECT_INT;
                break;
            }
            case AdPlacementNames.DISCONNECTED_CP: {
                scenarioId = DISCONNECT_INT;
                break;
            }

            case "MAIN_FUN_TYPE_SET": {
                scenarioId = SETTING_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_SELECT_SERVER": {
                scenarioId = SERVERS_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_POSITION": {
                scenarioId = LOCAL_POSITION_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_EXIT_APP": {
                scenarioId = QUIT_APP_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_VIP": {
                scenarioId = PREMIUM_PLAN_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_SPEEDUP": {
                scenarioId = SPEEDUP_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_HAS_SPEEDUP": {
                scenarioId = HAS_SPEEDUP_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_VIP_SPEEDUP": {
                scenarioId = VIP_SPEEDUP_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_CONNECTED_TIPS": {
                scenarioId = CONNECT_BACK_INT;
                break;
            }
            case "MAIN_FUN_TYPE_DISCONNECTED_TIPS": {
                scenarioId = DISCONNECTED_BACK_INT;
                break;
            }

            // Sub-screen keys inside settings map to the back-setting interstitials.
            case "SUB_FUN_TYPE_SET_FAQ": {
                scenarioId = FAQ_BACK_SETTING_INT;
                break;
            }
            case "SUB_FUN_TYPE_SET_ABOUT_US": {
                scenarioId = ABOUT_US_BACK_SETTING_INT;
                break;
            }
        }
        // Logs the final value under the tag hl_ScenarioId, whether or not a case matched.
        AppLog.log("hl_ScenarioId", ":" + scenarioId);
        return scenarioId;
    }
}
