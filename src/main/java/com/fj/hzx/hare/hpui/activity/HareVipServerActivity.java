/*
 * Lists VIP servers and makes the one the user picks the current VPN server. initView shows the
 * cached list from VipServerListLiveData and observes it, re-marking the entry that matches the
 * current server on each change. A type-104 event carries the chosen ServerInfo; it is kept in
 * currentSelectInfo and an interstitial is shown, and when that closes or fails the VPN permission
 * is requested. When requestVpnPermission returns true the switch runs 100 ms later; otherwise a
 * result with request code 1 and RESULT_OK runs it. processPermissionOk moves the isSelect flag,
 * sets the current server, posts event 102 and finishes.
 */
package com.fj.hzx.hare.hpui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import de.blinkt.openvpn.bean.ServerInfo;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import app.util2.DebounceClickListener;
import app.common.proxy.lib.event.MessageEvent;
import app.hare.adapter.VipServerAdapter;
import app.hare.databinding.ActivityVipListBinding;
import f.h.a.b.livedata.ConnectIntStatusLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import app.report.EventBean;
import app.report.ReportManager;
import app.vpn.RemoteServerScheduler;
import app.vpn.VpnInfoManager;
import app.common.util.log.AppLog;
import org.greenrobot.eventbus.EventBus;

public class HareVipServerActivity extends BaseActivity{

    public static final String TAG = "TAG_VipActivity";
    public ActivityVipListBinding binding;
    public VipServerAdapter adapter;
    public ServerInfo currentSelectInfo;
    /**
     * Static and shared by every instance: only the first resume in the process reports the init
     * event.
     */
    public static boolean isFirstOpen = true;
    /**
     * Static: only the first interstitial request in the process passes true, and every later one
     * passes false.
     */
    public static boolean canShowAd = true;

    private void showVipInterstitial() {
        boolean canShow = canShowAd;
        if (canShowAd) {
            canShowAd = false;
        }
        InterstitialManager.showInterstitial(this, "vip_int", canShow, new FullscreenAdListener() {
            @Override
            public void onShow() {
                // ConnectIntStatusLiveData is set true when the ad shows or closes and false when
                // it fails.
                ConnectIntStatusLiveData.getInstance().setValue(true);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                ConnectIntStatusLiveData.getInstance().setValue(true);
                // The switch runs here only when requestVpnPermission returns true, posted 100 ms
                // later on the UI thread; otherwise it waits for onActivityResult.
                if (VpnInfoManager.getInstance().requestVpnPermission(HareVipServerActivity.this)) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLog.log(TAG,"showSecondIntAd onClose processPermissionOk");
                            processPermissionOk();
                        }
                    }, 100);
                }
            }

            @Override
            public void onError(String error) {
                ConnectIntStatusLiveData.getInstance().setValue(false);
                if (VpnInfoManager.getInstance().requestVpnPermission(HareVipServerActivity.this)) {
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLog.log(TAG,"showSecondIntAd onShowFail processPermissionOk");

                            processPermissionOk();
                        }
                    }, 100);
                }
            }
        });
    }

    public void processPermissionOk() {
        AppLog.log(TAG,"processPermissionOk");
        // With no selection it only logs the list size and leaves the current server untouched.
        if(currentSelectInfo == null){
            AppLog.log(TAG,"processPermissionOk size = " + VipServerListLiveData.getInstance().getValue().size());
            return;
        }
        AppLog.log(TAG,"processPermissionOk 1");
        // A current server must already exist here, since its flag is cleared before the new one
        // is marked; clearing first leaves exactly one entry selected.
        VpnInfoManager.getInstance().getCurrentServer().isSelect = false;
        currentSelectInfo.isSelect = true;
        VpnInfoManager.getInstance().setCurrentServer(currentSelectInfo);
        // Posted only after setCurrentServer, so a receiver that reads the current server gets the
        // new choice.
        EventBus.getDefault().post(new MessageEvent(102));
        finish();
        AppLog.log(TAG,"processPermissionOk 2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are passed over; a refusal shows a toast and keeps the screen open
        // with the selection still stored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                processPermissionOk();
            } else {
                ToastUtils.showLong("Permission Deny !! ");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Posts event type 5 tagged with this screen before finishing; the title bar back button
        // leads here too.
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_VIP"));
        finish();
    }

    @Override
    public void onReceiveEvent(MessageEvent messageEvent) {
        super.onReceiveEvent(messageEvent);
        if (messageEvent.getType() == 104) {
            AppLog.log(TAG,"MSG_VPN_SERVER_VIP_SELECT");
            currentSelectInfo = (ServerInfo) messageEvent.getData();
            // A 104 event without data clears currentSelectInfo and shows no ad.
            if(currentSelectInfo == null){
                return;
            }
            AppLog.log(TAG,"MSG_VPN_SERVER_VIP_SELECT currentSelectInfo = " + currentSelectInfo.toString());

            showVipInterstitial();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in initView, which has to have run before the first onResume.
        adapter.setAdEnabled(true);
        if (isFirstOpen) {
            isFirstOpen = false;
            ReportManager.reportEvent(EventBean.INIT_VIP_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_VIP_VIEW);
        }
    }

    @Override
    public void initView() {
        // A refresh is enqueued on open only when a non-empty list is already cached.
        if(VipServerListLiveData.getInstance().getValue() != null && !VipServerListLiveData.getInstance().getValue().isEmpty()) {
            RemoteServerScheduler.enqueue();
        }
        adapter = new VipServerAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The cached value is shown at once, before any observer callback runs.
        adapter.setData(VipServerListLiveData.getInstance().getValue());
        VipServerListLiveData.getInstance().observe(this, serverList -> {
            if(serverList == null || serverList.isEmpty()){
                return;
            }
            // Flags are cleared until the first entry that matches the current server, which is
            // marked and ends the loop, so entries after it keep their old flags; e.g. with [A, B,
            // C] and current B, A is cleared, B is set and C is untouched.
            for (ServerInfo serverInfo: serverList) {
                if(serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())){
                    serverInfo.isSelect = true;
                    break;
                } else {
                    serverInfo.isSelect = false;
                }
            }
            adapter.setData(serverList);
        });
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
        binding.titleBar.setRightViewListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the right icon once, 0 to 359 degrees around its own center over 1000 ms,
                // while a refresh is enqueued.
                RotateAnimation animation = new RotateAnimation(0,359,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(1000);
                animation.setRepeatCount(0);
                v.startAnimation(animation);
                RemoteServerScheduler.enqueue();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_list_hare;
    }
}
