/*
 * Fetches the remote server configuration and applies its result through VpnInfoManager. Each
 * fully successful response is also cached as JSON under PREF_KEY_SEVERS. When the request fails,
 * or the response lacks a body, a true success flag or a result, the worker reloads the cached
 * JSON from the last good fetch and applies that instead; if nothing is cached, nothing is
 * applied. The request is enqueued asynchronously, so doWork returns the base class result before
 * either callback runs.
 */
package com.fj.hzx.hare.helpersp;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.fj.hzx.hare.bean.HareRemoteServersInfo;
import com.oversea.proxy.commlib.base.BaseWorker;

import androidx.annotation.NonNull;

import com.fj.hzx.hare.R;

import app.common.util.log.AppLog;
import app.util.PrefsStore;
import com.blankj.utilcode.util.GsonUtils;
import app.vpn.RemoteServerApi;
import app.vpn.VpnInfoManager;
import app.network.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class only defines the function and execution method of worker
 */
public class HareGetFlightRemoteServerWorker extends BaseWorker {
    private final String tagName = "TAG_GetRemoteServerWorker";

    public HareGetFlightRemoteServerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // ApiProvider builds the service against the base URL taken from the
        // remote_server_base_url resource.
        RemoteServerApi remoteServerService = ApiProvider.getService(RemoteServerApi.class, getApplicationContext().getString(R.string.remote_server_base_url));
        remoteServerService.fetchRemoteServers()
                .enqueue(new Callback<HareRemoteServersInfo>() {
                    @Override
                    public void onFailure(@NonNull Call<HareRemoteServersInfo> call, Throwable t) {
                        AppLog.log(tagName, "getRemoteServerConfig fail,cause = " + t.getCause() + ",message = " + t.getMessage());
                        // Fallback: reloads the envelope that onResponse stored after the last
                        // good fetch. The empty default means nothing has been cached yet, and in
                        // that case no config is applied at all.
                        String oldConfig = PrefsStore.getStringPref("PREF_KEY_SEVERS", "");
                        if (!TextUtils.isEmpty(oldConfig)) {
                            HareRemoteServersInfo serversInfo = GsonUtils.fromJson(oldConfig, HareRemoteServersInfo.class);
                            // The cached result is applied with the same second argument as a
                            // fresh one.
                            VpnInfoManager.getInstance().applyServerConfig(serversInfo.result, true);
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<HareRemoteServersInfo> call, @NonNull Response<HareRemoteServersInfo> response) {
                        AppLog.log(tagName, "getRemoteServerConfig success ");
                        HareRemoteServersInfo serversInfo = response.body();
                        // Any of three cases sends the flow to the cache: no body (as with an HTTP
                        // error status), success false, or a null result. Only a response that
                        // passes all three checks is applied and stored.
                        if (serversInfo == null || !serversInfo.success || serversInfo.result == null) {
                            //Data request failed, use last successfully requested data instead
                            AppLog.log(tagName, "getRemoteServerConfig success 2");
                            String oldConfig = PrefsStore.getStringPref("PREF_KEY_SEVERS", "");
                            if (!TextUtils.isEmpty(oldConfig)) {
                                AppLog.log(tagName, "getRemoteServerConfig success 3 = " + oldConfig);
                                // The whole envelope is deserialized, but only its result is
                                // applied.
                                HareRemoteServersInfo oldServersInfo = GsonUtils.fromJson(oldConfig, HareRemoteServersInfo.class);
                                VpnInfoManager.getInstance().applyServerConfig(oldServersInfo.result, true);
                            } else {
                                AppLog.log(tagName, "getRemoteServerConfig success 4 oldConfig is empty");
                            }
                        } else {
                            AppLog.log(tagName, "getRemoteServerConfig success 1");
                            VpnInfoManager.getInstance().applyServerConfig(serversInfo.result, true);
                            // This is the only write to the cache, and it runs after applying, so
                            // the stored JSON always comes from a response with success true and a
                            // non-null result.
                            PrefsStore.putStringPref("PREF_KEY_SEVERS", GsonUtils.toJson(serversInfo));
                        }
                    }
                });
        return super.doWork();
    }


}
