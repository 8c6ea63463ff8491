/*
 * Copies the three settings of a ConfigData into ImageGlobals, calling one setter per field in a
 * fixed order.
 */
package app.image;

import androidx.annotation.NonNull;

public class ConfigApplier {

    public static void applyConfig(@NonNull ConfigData configData) {
        ImageGlobals.setPrimarySetting(configData.primarySetting);
        ImageGlobals.setSecondarySetting(configData.secondarySetting);
        ImageGlobals.setExtraSetting(configData.extraSetting);
    }

}
