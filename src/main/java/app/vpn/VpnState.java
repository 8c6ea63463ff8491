/*
 * Process-wide VPN state: static in-memory flags plus preference-backed daily-disconnect and
 * first-connect markers. The daily marker is a date string formatted with DateUtils' default
 * pattern. needsDailyReset compares it with today, and saveDailyReset writes today. pendingStart,
 * reconnecting, vpnRunning, targetActivity and sessionTag are plain static fields with no
 * synchronization that reset when the process restarts.
 */
package app.vpn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.util.PrefsStore;
import app.common.DateUtils;

import com.fj.hzx.hare.hpui.activity.HareMainActivity;

public class VpnState {
    public static final String FIRST_CONNECT_KEY = "PREF_KEY_IS_FIRST_CONNECTED";
    public static boolean pendingStart;
    public static boolean reconnecting;
    public static boolean vpnRunning;
    /**
     * When null, getTargetActivity falls back to HareMainActivity.
     */
    public static Class<? extends Activity> targetActivity;
    public static String sessionTag = "";

    public static String getSessionTag() {
        return sessionTag;
    }

    public static Class<? extends Activity> getTargetActivity() {
        return targetActivity == null ? HareMainActivity.class : targetActivity;
    }

    public static void startAccessLocation(Context context) {
        // Scheduling goes through AccessLocScheduler, which obtains its context from
        // Utils.getApp().
        AccessLocScheduler.start();
    }


    public static boolean needsDailyReset() {
        // True when no date is stored or the trimmed stored date differs from today's, for example
        // when yesterday's string is stored. The comparison is by text, so a change in the default
        // pattern also reads as a new day.
        String datePref = PrefsStore.getStringPref("PREF_VPN_DIS_CON_DATE", "");
        if (TextUtils.isEmpty(datePref)) return true;
        String today = DateUtils.formatDate(System.currentTimeMillis(), DateUtils.getDefaultPattern());
        if (!datePref.trim().equals(today.trim())) return true;
        return false;
    }


    public static boolean isFirstConnect() {
        // Reads true until clearFirstConnect writes false.
        return PrefsStore.getBooleanPref(FIRST_CONNECT_KEY, true);
    }

    public static boolean isPendingStart() {
        return pendingStart;
    }

    public static boolean isReconnecting() {
        return reconnecting;
    }

    public static boolean isVpnRunning() {
        return vpnRunning;
    }

    public static void clearReconnecting() {
        reconnecting = false;
    }

    public static void clearPendingStart() {
        pendingStart = false;
    }

    public static void saveDailyReset() {
        // Writes today in the same pattern needsDailyReset reads, making it false for the rest of
        // the day.
        PrefsStore.putStringPref("PREF_VPN_DIS_CON_DATE", DateUtils.formatDate(System.currentTimeMillis(), DateUtils.getDefaultPattern()));
    }

    public static void clearFirstConnect() {
        PrefsStore.putBooleanPref(FIRST_CONNECT_KEY, false);
    }

    public static void setReconnecting(boolean reconnecting) {
        VpnState.reconnecting = reconnecting;
    }

    public static void setSessionTag(String sessionTag) {
        VpnState.sessionTag = sessionTag;
    }

    public static void setPendingStart(boolean pendingStart) {
        VpnState.pendingStart = pendingStart;
    }

    public static void setVpnRunning(boolean vpnRunning) {
        VpnState.vpnRunning = vpnRunning;
    }

    public static void setTargetActivity(Class<? extends Activity> targetActivity) {
        VpnState.targetActivity = targetActivity;
    }

}
