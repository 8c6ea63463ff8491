/*
 * Schedules HareAccessLocWorker as a unique one-time WorkManager job named after the worker's
 * canonical class name; the REPLACE policy means a second call cancels any pending or running copy
 * and queues a new one. start is the entry point. fetchNetworkInfo separately reads the Wi-Fi IP
 * address on the ThreadUtils IO pool.
 */
package app.vpn;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.Utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.fj.hzx.hare.helpersp.HareAccessLocWorker;

import java.util.concurrent.TimeUnit;

public class AccessLocScheduler {

    public static void start() {
        enqueueAccessLoc();
    }

    // Runs the lookup in the background; the result is not used.
    public static void fetchNetworkInfo() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public String doInBackground() throws Throwable {
                return NetworkUtils.getIpAddressByWifi();
            }
        });
    }

    public static void enqueueAccessLoc() {
        // A zero initial delay lets WorkManager run the job as soon as it can rather than after a
        // wait.
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(HareAccessLocWorker.class).setInitialDelay(0, TimeUnit.SECONDS).build();
        WorkManager.getInstance(Utils.getApp()).beginUniqueWork(HareAccessLocWorker.class.getCanonicalName(), ExistingWorkPolicy.REPLACE, req).enqueue();
    }
}
