/*
 * Holds three process-wide image settings in static fields; each setter replaces one field, and
 * readers see whatever value was set last.
 */
package app.image;

/**
 * Process-wide image settings, set through ConfigApplier.
 */
public class ImageGlobals {
    public static Object primarySetting;
    public static Object secondarySetting;
    public static Object extraSetting;

    public static void setPrimarySetting(Object setting) {
        primarySetting = setting;
    }

    public static void setSecondarySetting(Object setting) {
        secondarySetting = setting;
    }

    public static void setExtraSetting(Object setting) {
        extraSetting = setting;
    }
}
