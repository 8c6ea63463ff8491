package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date keys. formatDate(long) is one key a calendar day: the daily click limit counts per key.
 */
public class DateUtils {
    public static String getDefaultPattern() {
        return "yyyy-MM-dd";
    }

    public static String formatDate(long millis) {
        return formatDate(millis, getDefaultPattern());
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
