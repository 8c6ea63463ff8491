package app.vpn;

import androidx.work.ExistingWorkPolicy;

import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.fj.hzx.hare.helpersp.HareAccessLocWorker;

import e.t0.l_2;
import e.t0.s;

import java.util.concurrent.TimeUnit;

/**
 * Queues HareAccessLocWorker through WorkManager.
 */
public class AccessLocScheduler {

    public static void start() {
        enqueueAccessLoc();
    }

    // Runs the lookup in the background; the result is not used.
    public static void fetchNetworkInfo() {
        ThreadUtils.s(new ThreadUtils.d_2<String>() {
            @Override
            public void m(String result) {
            }

            @Override
            public String f() throws Throwable {
                return NetworkUtils.t();
            }
        });
    }

    public static void enqueueAccessLoc() {
        l_2 req = new l_2.a(HareAccessLocWorker.class).k(0, TimeUnit.SECONDS).b();
        // The work is keyed by the worker's canonical class name with REPLACE, so a repeat call
        // supersedes any queued run instead of adding one.
        s.p(AppContext.getContext()).a(HareAccessLocWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, req).c();
    }
}
