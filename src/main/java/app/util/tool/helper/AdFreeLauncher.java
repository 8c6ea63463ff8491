package app.util.tool.helper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * The exit screen's way out of the app, and the app's version for the about screen.
 */
public class AdFreeLauncher {
    /** Leaves the app for the home launcher. */
    public static void launch() {
        ActivityUtils.startHomeActivity();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
