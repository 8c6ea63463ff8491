package app.hare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.PrefsStore;
import f.h.a.b.appinfo.AppItem;
import vpnlib.core.api.filter.BlackList;

/**
 * The per-app list: the installed launchable apps, and the set of apps the user unchecked
 * (blocked), kept in Prefs across restarts. The apps left checked are handed to BlackList.
 */
public class BlockedAppManager {
    public static final String BLOCKED_KEY = "PREF_KEY_BLOCKED_APPS";
    public static final List<AppItem> appList = new ArrayList<>();
    private static Set<String> blockedApps = new HashSet<>();

    /**
     * Loads the app list and the stored blocked set; run once at start, after VpnInfoManager.init.
     */
    public static void load(Context context) {
        blockedApps = new HashSet<>(PrefsStore.getStringSetPref(BLOCKED_KEY, new HashSet<String>()));
        appList.clear();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) continue;
            AppItem item = new AppItem();
            item.packageName = pkg;
            item.label = String.valueOf(info.loadLabel(pm));
            item.icon = info.loadIcon(pm);
            item.selected = !blockedApps.contains(pkg);
            if (item.selected) {
                BlackList.addApp(pkg);
            } else {
                BlackList.removeApp(pkg);
            }
            appList.add(item);
        }
    }

    public static boolean allAppsAllowed() {
        for (AppItem item : appList) {
            if (!item.selected) return false;
        }
        return true;
    }

    public static void addBlockedApp(String pkg) {
        blockedApps.add(pkg);
        PrefsStore.putStringSetPref(BLOCKED_KEY, new HashSet<>(blockedApps));
    }

    public static void removeBlockedApp(String pkg) {
        blockedApps.remove(pkg);
        PrefsStore.putStringSetPref(BLOCKED_KEY, new HashSet<>(blockedApps));
    }
}
