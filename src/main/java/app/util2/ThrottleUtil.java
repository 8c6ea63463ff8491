/*
 * Static throttle: tryAcquire returns true at most once per 500 ms across all callers.
 */
package app.util2;

/**
 * Throttle节流器
 */
public class ThrottleUtil {

    public static long lastCallTime;

    public static boolean tryAcquire() {

        long durationInMillis = 500;

        // Needs strictly more than 500 ms: with lastCallTime 1000, a call at 1500 is refused and
        // one at 1501 is accepted.
        if (System.currentTimeMillis() - durationInMillis > lastCallTime) {
            lastCallTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
