/*
 * Two key strings, a primary and a secondary, kept as constants.
 */
package f.h.a.b.k.constant;

/**
 * 常量值, 配置 Key
 */
public class ConfigKeys {
    public static final String KEY_PRIMARY = "<APP_TOKEN>";
    public static final String KEY_SECONDARY = "<EVENT_TOKEN>";
}
