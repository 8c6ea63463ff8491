package app.vpn;

import app.util.base.tools.Prefs;

public class AgreementPrefs {

    public static boolean isAgreed() {
        // False until setAgreed. Nothing here resets it.
        return Prefs.getBoolean("PREF_KEY_IS_AGREE", false);
    }

    public static void setAgreed() {
        Prefs.putBoolean("PREF_KEY_IS_AGREE", true);
    }
}
