package app.common.util.log;

import app.util.Logger;

/**
 * Short log calls of the app; printed through Logger, so only while AdInitializer.testMode is true.
 */
public class AppLog {
    public static void log(String tag, String msg) {
        Logger.logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger.logDebug(tag, msg);
    }
}
