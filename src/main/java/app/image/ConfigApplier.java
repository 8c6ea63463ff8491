package app.image;

import support.annotation.ParamHint;

public class ConfigApplier {

    /**
     * Copies the three settings into ImageGlobals; configData must not be null.
     */
    public static void applyConfig(@ParamHint ConfigData configData) {
        ImageGlobals.setPrimarySetting(configData.primarySetting);
        ImageGlobals.setSecondarySetting(configData.secondarySetting);
        ImageGlobals.setExtraSetting(configData.extraSetting);
    }

}
