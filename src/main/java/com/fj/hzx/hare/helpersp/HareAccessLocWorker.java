package com.fj.hzx.hare.helpersp;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.fj.hzx.hare.bean.HarePositionInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import e.b.l0;

import app.common.util.log.AppLog;
import app.hare.HarePositionApi;
import f.h.a.b.livedata.PositionLiveData;
import app.network.RetrofitManager;

import n.d_2;
import n.l_2;

/**
 * 这个类只定义了worker的功能和执行方式（作业在这里，它的抽象概念在WorkRequest中）
 */
public class HareAccessLocWorker extends BaseWorker {

    public HareAccessLocWorker(@l0 Context context, @l0 WorkerParameters params) {
        super(context, params);
    }

    @l0
    @Override
    public ListenableWorker.Result doWork() {
        getInputData().A("ip");
        String url = "http://ip-api.com/json/";
        // The call is queued and doWork returns without waiting. The result reaches observers only
        // later, through PositionLiveData.
        RetrofitManager.getDefaultRetrofit().g(HarePositionApi.class)
                .fetchPosition(url)
                .a0(new d_2<HarePositionInfo>() {
                    @Override
                    public void a(@l0 n.b<HarePositionInfo> call, Throwable t) {
                        AppLog.log("HareAccessLocWorker", "onFailure");
                        PositionLiveData.getInstance().notifyFailed();
                    }

                    @Override
                    public void b(@l0 n.b<HarePositionInfo> call, @l0 l_2<HarePositionInfo> response) {
                        AppLog.log("HareAccessLocWorker", "success");
                        // A response without a body calls neither setValue nor notifyFailed, so
                        // observers get no signal for it.
                        if (response != null && response.a() != null) {
                            PositionLiveData.getInstance().setValue(response.a());
                        }
                    }
                });
        return super.doWork();
    }
}
