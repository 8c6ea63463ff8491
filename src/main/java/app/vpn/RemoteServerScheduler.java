/*
 * Enqueues HareGetFlightRemoteServerWorker as a unique one-time WorkManager job keyed by its
 * canonical class name. With REPLACE, calling enqueue again cancels any pending or running copy
 * and starts a fresh one with no initial delay.
 */
package app.vpn;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;

import com.fj.hzx.hare.helpersp.HareGetFlightRemoteServerWorker;

import java.util.concurrent.TimeUnit;

public class RemoteServerScheduler {
    public static void enqueue() {
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(HareGetFlightRemoteServerWorker.class)
                .setInitialDelay(0, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(Utils.getApp())
                .beginUniqueWork(HareGetFlightRemoteServerWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE,req)
                .enqueue();
    }
}
