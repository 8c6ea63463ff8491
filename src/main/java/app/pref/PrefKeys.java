/*
 * Shared constants: string keys for main and sub function types, preference keys, duration labels,
 * millisecond unit sizes, a default country, and integer and string state codes. The class has no
 * behavior. Only the values matter at run time, and several values differ from their constant
 * names.
 */
package app.pref;

public class PrefKeys {

    /**
     * Each MAIN_FUN_TYPE_ value equals its constant's name, so the twelve values are all distinct.
     */
    public static final String MAIN_FUN_TYPE_SET            = "MAIN_FUN_TYPE_SET";
    public static final String MAIN_FUN_TYPE_SPEEDUP        = "MAIN_FUN_TYPE_SPEEDUP";
    public static final String MAIN_FUN_TYPE_VIP_SPEEDUP    = "MAIN_FUN_TYPE_VIP_SPEEDUP";
    public static final String MAIN_FUN_TYPE_VIP            = "MAIN_FUN_TYPE_VIP";
    public static final String MAIN_FUN_TYPE_JUNK_CLEAN     = "MAIN_FUN_TYPE_JUNK_CLEAN";
    public static final String MAIN_FUN_TYPE_CPU_SPEED      = "MAIN_FUN_TYPE_CPU_SPEED";
    public static final String MAIN_FUN_TYPE_SELECT_SERVER  = "MAIN_FUN_TYPE_SELECT_SERVER";
    public static final String MAIN_FUN_TYPE_CONNECTED_TIPS = "MAIN_FUN_TYPE_CONNECTED_TIPS";
    public static final String MAIN_FUN_TYPE_DISCONNECTED_TIPS= "MAIN_FUN_TYPE_DISCONNECTED_TIPS";
    public static final String MAIN_FUN_TYPE_POSITION       = "MAIN_FUN_TYPE_POSITION";
    public static final String MAIN_FUN_TYPE_HAS_SPEEDUP    = "MAIN_FUN_TYPE_HAS_SPEEDUP";
    public static final String MAIN_FUN_TYPE_EXIT_APP       = "MAIN_FUN_TYPE_EXIT_APP";

    /**
     * The value drops the _KEY suffix: SERVER_TYPE_KEY holds SERVER_TYPE.
     */
    public static final String SERVER_TYPE_KEY= "SERVER_TYPE";
    public static final String SUB_FUN_TYPE_SET_FAQ  = "SUB_FUN_TYPE_SET_FAQ";
    public static final String SUB_FUN_TYPE_SET_ABOUT_US  = "SUB_FUN_TYPE_SET_ABOUT_US";
    public static final String SPLASH_IS_FROM_AWAKE  = "SPLASH_IS_FROM_AWAKE";
    public static final String PREF_KEY_IS_AGREE  = "PREF_KEY_IS_AGREE";
    public static final String FUN_FUN_FAIL_CONNECT = "FUN_FUN_FAIL_CONNECT";

    /**
     * Values differ from names: PREF_KEY_SERVERS holds PREF_KEY_SEVERS and
     * PREF_KEY_VPN_DISCONNECT_DATE holds PREF_VPN_DIS_CON_DATE, so search by value when tracing
     * where a key is read.
     */
    public static final String PREF_KEY_SERVERS = "PREF_KEY_SEVERS";
    public static final String PREF_KEY_FIREBASE_SERVERS = "PREF_KEY_FIREBASE_SEVERS";
    public static final String PREF_KEY_VPN_DISCONNECT_DATE = "PREF_VPN_DIS_CON_DATE";

    public static final String OPEN_KEY = "open";
    public static final String SERVERS_KEY = "servers";

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;

    /**
     * Each label is a count plus a unit letter matching its constant name: S for seconds, M for
     * minutes, H for hours. They are strings, so turning one into milliseconds needs the
     * MILLIS_PER_ constants below; for example, 15M is 15 × 60,000 = 900,000 ms.
     */
    public static final String DURATION_30_SECONDS  = "30S";
    public static final String DURATION_1_MINUTE    = "1M";
    public static final String DURATION_3_MINUTES   = "3M";
    public static final String DURATION_5_MINUTES   = "5M";
    public static final String DURATION_10_MINUTES  = "10M";
    public static final String DURATION_15_MINUTES  = "15M";
    public static final String DURATION_20_MINUTES  = "20M";
    public static final String DURATION_30_MINUTES  = "30M";
    public static final String DURATION_40_MINUTES  = "40M";
    public static final String DURATION_1_HOUR      = "1H";
    public static final String DURATION_2_HOURS     = "2H";
    public static final String DURATION_4_HOURS     = "4H";
    public static final String DURATION_7_HOURS     = "7H";
    public static final String DURATION_12_HOURS    = "12H";
    public static final String DURATION_18_HOURS    = "18H";
    public static final String DURATION_24_HOURS    = "24H";

    /**
     * Each unit builds on the one before: 60 × 1,000 = 60,000; 60 × 60,000 = 3,600,000; 24 ×
     * 3,600,000 = 86,400,000. They are long, so products such as 30 × 86,400,000 = 2,592,000,000
     * do not overflow int arithmetic.
     */
    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long MILLIS_PER_MINUTE = 60_000L;
    public static final long MILLIS_PER_HOUR = 3_600_000L;
    public static final long MILLIS_PER_DAY = 86_400_000L;

    public static final String DEFAULT_COUNTRY = "USA";

    public static final String KEY_CUSTOM_TIMEZONE = "custom_timezone";

    public static final String KEY_VPN_DURATION = "vpn_duration";
    public static final String KEY_VPN_RANGE = "vpn_range";

    /**
     * Consecutive ints 0 to 3, separate from the string state codes below.
     */
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    /**
     * String state codes; STATE_NO_NETWORK's value has no underscore (NONETWORK).
     */
    public static final String STATE_INIT         = "INIT";
    public static final String STATE_NO_NETWORK   = "NONETWORK";
    public static final String STATE_DISCONNECTED = "DISCONNECTED";
    public static final String STATE_AUTH         = "AUTH";
    public static final String STATE_CONNECTED    = "CONNECTED";
    public static final String STATE_WAIT         = "WAIT";
    public static final String STATE_RECONNECTING = "RECONNECTING";

}
