package com.fj.hzx.hare.helpersp;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.fj.hzx.hare.bean.HareRemoteServersInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import e.b.l0;

import app.common.util.log.AppLog;
import app.util.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import app.vpn.RemoteServerApi;
import app.vpn.VpnInfoManager;
import app.network.ApiProvider;

import n.d_2;
import n.l_2;

/**
 * This class only defines the function and execution method of worker
 */
public class HareGetFlightRemoteServerWorker extends BaseWorker {
    private final String tagName = "TAG_GetRemoteServerWorker";

    public HareGetFlightRemoteServerWorker(@l0 Context context, @l0 WorkerParameters params) {
        super(context, params);
    }

    @l0
    @Override
    public ListenableWorker.Result doWork() {
        // The fetch is asynchronous and doWork returns the base result at once, so the config is
        // applied later, from a callback.
        RemoteServerApi remoteServerService = ApiProvider.getService(RemoteServerApi.class, "https://servers.example/");
        remoteServerService.fetchRemoteServers()
                .a0(new d_2<HareRemoteServersInfo>() {
                    @Override
                    public void a(@l0 n.b<HareRemoteServersInfo> call, Throwable t) {
                        AppLog.log(tagName, "getRemoteServerConfig fail,cause = " + t.getCause() + ",message = " + t.getMessage());
                        // On network failure, fall back to the last good response cached under
                        // PREF_KEY_SEVERS. If nothing is cached, no config is applied.
                        String oldConfig = PrefsStore.getStringPref("PREF_KEY_SEVERS", "");
                        if (!TextUtils.isEmpty(oldConfig)) {
                            HareRemoteServersInfo serversInfo = GsonUtils.fromJson(oldConfig, HareRemoteServersInfo.class);
                            VpnInfoManager.getInstance().applyServerConfig(serversInfo.result, true);
                        }
                    }

                    @Override
                    public void b(@l0 n.b<HareRemoteServersInfo> call, @l0 l_2<HareRemoteServersInfo> response) {
                        AppLog.log(tagName, "getRemoteServerConfig success ");
                        HareRemoteServersInfo serversInfo = response.a();
                        // A body is usable only when it is present, marked success and carries a
                        // result. Anything else falls back to the cache, as on a network failure.
                        if (serversInfo == null || !serversInfo.success || serversInfo.result == null) {
                            //Data request failed, use last successfully requested data instead
                            AppLog.log(tagName, "getRemoteServerConfig success 2");
                            String oldConfig = PrefsStore.getStringPref("PREF_KEY_SEVERS", "");
                            if (!TextUtils.isEmpty(oldConfig)) {
                                AppLog.log(tagName, "getRemoteServerConfig success 3 = " + oldConfig);
                                HareRemoteServersInfo oldServersInfo = GsonUtils.fromJson(oldConfig, HareRemoteServersInfo.class);
                                VpnInfoManager.getInstance().applyServerConfig(oldServersInfo.result, true);
                            } else {
                                AppLog.log(tagName, "getRemoteServerConfig success 4 oldConfig is empty");
                            }
                        } else {
                            AppLog.log(tagName, "getRemoteServerConfig success 1");
                            // Apply first, then cache the whole envelope, so the fallbacks read
                            // back a response that passed the check above.
                            VpnInfoManager.getInstance().applyServerConfig(serversInfo.result, true);
                            PrefsStore.putStringPref("PREF_KEY_SEVERS", GsonUtils.toJson(serversInfo));
                        }
                    }
                });
        return super.doWork();
    }


}
