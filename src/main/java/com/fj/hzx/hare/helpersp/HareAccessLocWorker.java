/*
 * Background worker that requests a location from a URL held in string resources and publishes the
 * outcome through the shared PositionLiveData singleton. A response with a body sets the new
 * value. A transport failure or a body-less response calls notifyFailed instead. The call is
 * enqueued asynchronously, so doWork returns the base class result before any answer arrives; only
 * observers of PositionLiveData, not the work result, learn whether the lookup worked.
 */
package com.fj.hzx.hare.helpersp;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.fj.hzx.hare.bean.HarePositionInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import androidx.annotation.NonNull;

import com.fj.hzx.hare.R;

import app.common.util.log.AppLog;
import app.hare.HarePositionApi;
import f.h.a.b.livedata.PositionLiveData;
import app.network.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 这个类只定义了worker的功能和执行方式（作业在这里，它的抽象概念在WorkRequest中）
 */
public class HareAccessLocWorker extends BaseWorker {

    public HareAccessLocWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        getInputData().getString("ip");
        // The whole endpoint comes from the ip_location_url resource and is handed to
        // fetchPosition as is.
        String url = getApplicationContext().getString(R.string.ip_location_url);
        RetrofitManager.getDefaultRetrofit().create(HarePositionApi.class)
                .fetchPosition(url)
                .enqueue(new Callback<HarePositionInfo>() {
                    @Override
                    public void onFailure(@NonNull Call<HarePositionInfo> call, Throwable t) {
                        // Retrofit routes connection errors, timeouts and body conversion errors
                        // here, so each of them ends as notifyFailed rather than a value.
                        AppLog.log("HareAccessLocWorker", "onFailure");
                        PositionLiveData.getInstance().notifyFailed();
                    }

                    @Override
                    public void onResponse(@NonNull Call<HarePositionInfo> call, @NonNull Response<HarePositionInfo> response) {
                        AppLog.log("HareAccessLocWorker", "success");
                        // A response without a body, such as an error status, counts as a failure.
                        if (response != null && response.body() != null) {
                            PositionLiveData.getInstance().setValue(response.body());
                        } else {
                            PositionLiveData.getInstance().notifyFailed();
                        }
                    }
                });
        // Returns while the request is still in flight; the callbacks above run later.
        return super.doWork();
    }
}
