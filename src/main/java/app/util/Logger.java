/*
 * Sends debug, error and info messages to android.util.Log only while AdInitializer.testMode is
 * true, and isLogEnabled reads that flag again on every call. Each message goes out under one
 * fixed tag, with the caller's tag joined in front of the text. The exception variants pass the
 * exception on, so Log prints its stack trace.
 */
package app.util;

import android.util.Log;

import ad.wrap.AdInitializer;

public class Logger {
    /**
     * 输出日志时候，前缀tag
     */
    public static final String LOG_TAG = "oversea";

    /**
     * 默认调试日志，输出Debug类型日志
     */
    public static void logDebug(String tag, String msg) {
        if (isLogEnabled()) {
            Log.d("oversea --> ", tag + " --> " + msg);
        }
    }

    /**
     * 默认调试日志，输出Debug异常类型日志
     */
    public static void logDebugWithException(String tag, String msg, Exception e) {
        if (isLogEnabled()) {
            Log.d("oversea --> ", tag + " --> " + msg, e);
        }
    }

    /**
     * 默认调试日志，输出Error类型日志
     */
    public static void logError(String tag, String msg) {
        if (isLogEnabled()) {
            Log.e("oversea --> ", tag + " --> " + msg);
        }
    }

    /**
     * 默认调试日志，输出Error异常类型日志
     */
    public static void logErrorWithException(String tag, String msg, Exception e) {
        if (isLogEnabled()) {
            Log.e("oversea --> ", tag + " --> " + msg, e);
        }
    }

    public static String getCallerMethodName() {
        StringBuffer buf = new StringBuffer();
        // The stack frame index is fixed, so which method gets named depends on how many runtime
        // frames come before this one; the output looks like "-> name()-> ".
        buf.append("-> ").append(Thread.currentThread().getStackTrace()[3].getMethodName()).append("()").append("-> ");
        return buf.toString();
    }

    public static boolean isLogEnabled() {
        return AdInitializer.testMode;
    }

    public static void logUnused() {
        if (isLogEnabled()) {
            Log.i("oversea --> ", "unUse log");
        }
    }
}
