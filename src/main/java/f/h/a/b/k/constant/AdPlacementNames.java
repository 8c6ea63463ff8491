/*
 * Names each ad slot in the app with a fixed string; AdScenarioIds.mapScenarioId switches on these
 * values to choose the scenario ID that goes with a slot.
 */
package f.h.a.b.k.constant;

/**
 * 常量值, 广告位名称
 */
public class AdPlacementNames {
    // Splash
    public static final String SPLASH = "splash";
    /**
     * SPLASH_AWAKE becomes awake_splash and SPLASH_CP becomes splash_int, while SPLASH itself
     * becomes privacy.
     */
    public static final String SPLASH_AWAKE = "splash_awake";
    public static final String SPLASH_CP = "splash_cp";

    /**
     * Native slots for the main, settings, connection-result, exit, about, server list and premium
     * screens; CONNECTED_CP and DISCONNECTED_CP become connect_int and disconnect_int.
     */
    public static final String POSITION_NATIVE = "position_native";
    public static final String MAIN_NATIVE = "main_native";
    public static final String SET_NATIVE = "set_native";
    public static final String CONNECTED_NATIVE = "connected_native";
    public static final String CONNECTED_CP = "connected_cp";
    public static final String DISCONNECTED_NATIVE = "disconnected_native";
    public static final String DISCONNECTED_CP = "disconnected_cp";
    public static final String EXIT_NATIVE = "exit_native";
    public static final String ABOUT_NATIVE = "about_native";
    public static final String SERVICE_LIST_NATIVE = "service_list_native";
    public static final String VIP_NATIVE = "vip_native";

    /**
     * Slots on the speed-up and cleaning screens; JUNK_CLEAN_NATIVE becomes the scenario string
     * unk_clean_native.
     */
    public static final String CPU_SPEED_NATIVE = "cpu_speed_native";
    public static final String SPEEDUP_NATIVE = "speedup_native";
    public static final String JUNK_CLEAN_NATIVE = "junk_clean_native";
    public static final String VIP_SPEED_NATIVE = "vip_speed_native";
    public static final String HAS_SPEEDUP_NATIVE = "has_speedup_native";
}
