package app.hare;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The usage countdown shown on the home and connected screens: started on CONNECTED, stopped on
 * any other state, restarted by "add time". Each second the time left (HH:mm:ss) goes to the
 * registered TickHandler; the count stops at zero.
 */
public class UsageTimer {
    public static final long COUNTDOWN_MILLIS = 60 * 60 * 1000L;
    public static TickHandler handler;
    private static final Handler ticker = new Handler(Looper.getMainLooper());
    private static long endTime;
    private static boolean running = false;

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
            if (handler != null) {
                handler.obtainMessage(0, format(left)).sendToTarget();
            }
            if (left == 0) {
                return; // stays running, so "add time" still restarts it, until the VPN leaves CONNECTED
            }
            ticker.postDelayed(this, 1000L);
        }
    };

    public static void startTimer() {
        if (running) return;
        running = true;
        endTime = SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS;
        tick.run();
    }

    public static void stopTimer() {
        running = false;
        ticker.removeCallbacks(tick);
    }

    public static void restartCountdown() {
        if (!running) return;
        ticker.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS;
        tick.run();
    }

    /**
     * The screen shown last receives the ticks; the time left is sent at once while running.
     */
    public static void setListener(TickHandler tickHandler) {
        handler = tickHandler;
        if (running && handler != null) {
            handler.obtainMessage(0, format(Math.max(0, endTime - SystemClock.elapsedRealtime()))).sendToTarget();
        }
    }

    private static String format(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public interface TimeListener {
        void onTimeChanged(String time);
    }

    public static class TickHandler extends Handler {
        public TimeListener listener;

        public TickHandler(TimeListener listener) {
            super(Looper.getMainLooper());
            this.listener = listener;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            listener.onTimeChanged((String) msg.obj);
        }
    }
}
