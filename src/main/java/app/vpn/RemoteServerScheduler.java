package app.vpn;

import androidx.work.ExistingWorkPolicy;

import com.blankj.utilcode.util.Utils;

import com.fj.hzx.hare.helpersp.HareGetFlightRemoteServerWorker;

import e.t0.l_2;
import e.t0.s;

import java.util.concurrent.TimeUnit;

/**
 * Queues HareGetFlightRemoteServerWorker under its canonical class name with REPLACE, so repeated
 * init calls don't stack jobs.
 */
public class RemoteServerScheduler {
    public static void enqueue() {
        l_2 req = new l_2.a(HareGetFlightRemoteServerWorker.class)
                .k(0, TimeUnit.SECONDS)
                .b();
        s.p(AppContext.getContext())
                .a(HareGetFlightRemoteServerWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE,req)
                .c();
    }
}
