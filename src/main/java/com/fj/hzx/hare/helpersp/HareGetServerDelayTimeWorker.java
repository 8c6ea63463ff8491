/*
 * Measures the reachability delay of each server in the busy or free list, chosen by the
 * SERVER_TYPE input (0 or 1), and writes accepted delays into each ServerInfo's speed field in
 * place. A one-server list is pinged synchronously inside doWork. Longer lists start one IO-pool
 * task per server, and each completion bumps a shared atomic counter, so the last completion posts
 * MessageEvent 105 on EventBus. Any other type, or a null or empty list, returns at once without
 * pinging.
 */
package com.fj.hzx.hare.helpersp;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.ThreadUtils;
import com.oversea.proxy.commlib.base.BaseWorker;

import de.blinkt.openvpn.bean.ServerInfo;

import androidx.annotation.NonNull;

import app.common.util.log.AppLog;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import app.common.proxy.lib.event.MessageEvent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * get server list delay time
 */
public class HareGetServerDelayTimeWorker extends BaseWorker {
    private static final String TAG = "TAG_GetServerDelayTimeWorker";

    public HareGetServerDelayTimeWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * ping server ip
     */
    private long pingServer(ServerInfo server) {
        if (server == null || server.ipInfoList == null || server.ipInfoList.size() <= 0) {
            return -1;
        }
        String[] ipArray = server.ipInfoList.get(0).ip.split(" ");
        if (ipArray != null && ipArray.length > 1) {
            return ping(ipArray[1]);
        }
        return -1;
    }

    /**
     * delay in ms to reach host (at least 1, as callers keep only delays above 0), -1 when it
     * can't be reached within a second
     */
    private static long ping(String host) {
        // The clock starts before getByName, so the measured delay includes name resolution as
        // well as the reachability check.
        long start = System.currentTimeMillis();
        try {
            return InetAddress.getByName(host).isReachable(1000) ? Math.max(1, System.currentTimeMillis() - start) : -1;
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Counts finished ping tasks for the current run. It is atomic so that increments from the
     * task callbacks are not lost.
     */
    private AtomicInteger completedCount = new AtomicInteger();

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Counting starts from zero on every run, so the comparison with total below refers only
        // to this run's tasks.
        completedCount.set(0);
        int type = getInputData().getInt("SERVER_TYPE", 0);
        List<ServerInfo> serverList = null;
        if (type == 0) {
            serverList = BusyServerListLiveData.getInstance().getValue();
        } else if (type == 1) {
            serverList = FreeServerListLiveData.getInstance().getValue();
        }
        if (serverList == null || serverList.isEmpty()) {
            return super.doWork();
        }
        int total = serverList.size();
        // The one-server path stores any positive delay with no 1000 ms upper bound, and it posts
        // no completion event.
        if (total == 1) {
            ServerInfo server = serverList.get(0);
            long delayTime = pingServer(server);
            if (delayTime > 0) {
                server.speed = delayTime;
            }
            AppLog.log(TAG, server.country + " " + server.city + " delaytime = " + delayTime);
        } else {
            for (ServerInfo server : serverList) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
                    @Override
                    public Long doInBackground() throws Throwable {
                        long delayTime = pingServer(server);
                        AppLog.log(TAG, server.country + " " + server.city + " delaytime = " + delayTime);
                        return delayTime;
                    }

                    @Override
                    public void onSuccess(Long delayTime) {
                        // Keeps only delays from 1 to 999 ms. A -1 or null leaves the previous
                        // speed untouched.
                        if (delayTime != null && delayTime > 0 && delayTime < 1000) {
                            server.speed = delayTime;
                        }
                        // The counter grows even when a delay is rejected, so the event depends
                        // only on how many tasks have finished. For example, with 3 servers the
                        // third onSuccess posts it.
                        int currCount = completedCount.addAndGet(1);
                        if (currCount == total) {
                            EventBus.getDefault().post(new MessageEvent(105));
                        }
                    }
                });
            }
        }

        // For lists longer than one, this returns right after scheduling; the results arrive later
        // and are signalled only by event 105.
        return super.doWork();
    }
}
