package app.image;

/**
 * The three image settings that ConfigApplier copies into ImageGlobals.
 */
public class ConfigData {
    public Object primarySetting;
    public Object secondarySetting;
    public Object extraSetting;
}
