/*
 * Keeps agreement as a boolean preference that reads false until setAgreed stores true; nothing
 * here clears it.
 */
package app.vpn;

import app.util.PrefsStore;

public class AgreementPrefs {

    public static boolean isAgreed() {
        return PrefsStore.getBooleanPref("PREF_KEY_IS_AGREE", false);
    }

    public static void setAgreed() {
        PrefsStore.putBooleanPref("PREF_KEY_IS_AGREE", true);
    }
}
