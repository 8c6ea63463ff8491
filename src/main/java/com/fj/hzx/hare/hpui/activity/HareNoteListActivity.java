/*
 * Lets the user pick a VPN server from two tabs: the first shows the normal (busy) list followed
 * by the free list, the second shows the VIP list. Lists come from ServerListViewModel and
 * VipServerListLiveData. Each observer marks the current server as selected, copies the list into
 * its own field and refreshes an adapter. The two normal-tab observers also enqueue a delay
 * worker, and its finish (event 105) re-merges the rows. A pick arrives as event 103 or 104, is
 * stored in selectedServer, and ends in connectSelectedServer after a confirm dialog or an ad.
 * initData must run before initView, and initView before the first onResume, because later
 * callbacks use the binding, view model and adapters they build.
 */
package com.fj.hzx.hare.hpui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fj.hzx.hare.R;
import com.fj.hzx.hare.helpersp.HareGetServerDelayTimeWorker;
import com.oversea.proxy.commlib.base.BaseActivity;

import de.blinkt.openvpn.bean.ServerInfo;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.RewardedAdListener;
import ad.wrap.network.RewardManager;
import app.ads.restrict.AdConfigHelper;
import app.common.util.log.AppLog;
import f.h.a.b.livedata.ConnectIntStatusLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import app.hare.databinding.ServerListFlightBinding;
import app.hare.adapter.ServerAdAdapter;
import app.hare.adapter.VipServerAdapter;
import app.vpn.RemoteServerScheduler;
import app.vpn.VpnInfoManager;
import lib.hare.app.core.viewmodel.ServerListViewModel;
import app.base.ui.common.widget.BaseDialog;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换节点。
 */
public class HareNoteListActivity extends BaseActivity {

    public static final String TAG = "TAG_VipActivity";

    public static boolean firstLaunch = true;
    /**
     * True until the first VIP ad request in the process; whichever of the interstitial or
     * rewarded path runs first receives the true flag.
     */
    public static boolean firstVipAd = true;
    public static boolean firstEnter = true;

    public ServerListFlightBinding binding;
    public ServerListViewModel serverViewModel;

    public ServerAdAdapter normalAdapter;
    public VipServerAdapter vipAdapter;

    /**
     * Rebuilt by mergeAndRefreshList as normal servers followed by free servers, then handed to
     * normalAdapter.
     */
    public List<ServerInfo> mergedServers = new ArrayList<>();
    public List<ServerInfo> vipServers = new ArrayList<>();
    public List<ServerInfo> normalServers = new ArrayList<>();
    public List<ServerInfo> freeServers = new ArrayList<>();

    public int selectedTabIndex = 1;

    /**
     * Set by events 103 and 104 and read by connectSelectedServer; the event handlers return early
     * on null, so the connect paths only start with a server.
     */
    public ServerInfo selectedServer;
    public boolean isVipTab = false;
    /**
     * Read from the "isShowVipNote" extra; true opens the screen on the VIP tab.
     */
    public boolean showVipNote = false;
    /**
     * Kept per instance: lets showVipRewardAd show the network-error toast once before any
     * rewarded ad.
     */
    public boolean canShowNetworkError = true;


    /**
     * With a positive open percent for "rw_vip_note", the rewarded path runs without requesting
     * VPN permission here. Otherwise the interstitial only follows when requestVpnPermission
     * returns true. onActivityResult re-enters this method when request code 1 comes back with
     * RESULT_OK.
     */
    private void checkPermissionAndShow() {
        if (AdConfigHelper.getOpenPercent("rw_vip_note") > 0) {
            showVipRewardAd("rw_vip_note");
        } else {
            if (VpnInfoManager.getInstance().requestVpnPermission(HareNoteListActivity.this)) {
                showVipInterstitial();
            }
        }
    }

    private void showVipInterstitial() {
        // The flag is read before it is cleared, so only the first call in the process passes
        // true.
        boolean firstShow = firstVipAd;
        if (firstShow) {
            firstVipAd = false;
        }
        InterstitialManager.showInterstitial(HareNoteListActivity.this, "vip_int", firstShow, new FullscreenAdListener() {
            @Override
            public void onShow() {
                // True is stored on show and on close, false on error; HareNodeUnavailableActivity
                // reads the flag to decide whether to request its own interstitial.
                ConnectIntStatusLiveData.getInstance().setValue(true);
            }

            @Override
            public void onError(String s) {
                ConnectIntStatusLiveData.getInstance().setValue(false);
                // Error and close both connect after 100 ms on the UI thread, so the server switch
                // happens whether or not the ad was seen.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onShowFail processPermissionOk");
                        connectSelectedServer();
                    }
                }, 100);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                ConnectIntStatusLiveData.getInstance().setValue(true);
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onClose processPermissionOk");
                        connectSelectedServer();
                    }
                }, 100);

            }
        });
    }

    private void showVipRewardAd(String scenarioId) {
        // The first call on this instance with a positive total reward weight only shows the
        // toast, clears canShowNetworkError and returns; the next call goes on to the ad. With no
        // reward weight the toast is skipped.
        if (canShowNetworkError && RewardManager.getTotalWeight(this, null) > 0) {
            canShowNetworkError = false;
            Toast.makeText(HareNoteListActivity.this, "Network error, please try again", Toast.LENGTH_LONG).show();
            return;
        }
        boolean firstShow = firstVipAd;
        if (firstShow) {
            firstVipAd = false;
        }
        // onReward is empty: closing or failing the ad connects either way, as in the interstitial
        // path.
        RewardManager.showRewardAd(HareNoteListActivity.this, scenarioId, firstShow, new RewardedAdListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String s) {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                      @Override
                      public void run() {
                          AppLog.log(TAG, "showSecondIntAd onShowFail processPermissionOk");
                          connectSelectedServer();
                      }
                  }, 100);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.log(TAG, "showSecondIntAd onClose processPermissionOk");
                        connectSelectedServer();
                    }
                }, 100);
            }

            @Override
            public void onReward() {

            }
        });

    }

    public void connectSelectedServer() {
        // Requires a non-null current server: its isSelect is cleared before the picked server is
        // marked and made current, so one row stays marked.
        VpnInfoManager.getInstance().getCurrentServer().isSelect = false;
        selectedServer.isSelect = true;
        VpnInfoManager.getInstance().setCurrentServer(selectedServer);
        // Event 102 is posted before finishing, so subscribers receive it after the current server
        // has changed.
        EventBus.getDefault().post(new MessageEvent(102));
        finish();
    }

    public void mergeAndRefreshList() {
        // Nothing is merged until both lists hold entries. Example: 5 busy servers and no free
        // ones leave the adapter unchanged; when 3 free servers arrive, the adapter gets 8 rows
        // with the 5 busy ones first.
        if (normalServers == null || normalServers.size() == 0) return;
        if (freeServers == null || freeServers.size() == 0) return;
        mergedServers.clear();
        mergedServers.addAll(normalServers);
        mergedServers.addAll(freeServers);
        normalAdapter.setServers(mergedServers);


    }


    /**
     * Measures the delays of one list (0 busy, 1 free) shown in the normal tab; event 105 then
     * refreshes the rows.
     */
    private void pingServers(int type) {
        // A new one-time request is enqueued on every call, so each list update pings its servers
        // again.
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(HareGetServerDelayTimeWorker.class)
                .setInputData(new Data.Builder().putInt("SERVER_TYPE", type).build()).build());
    }

    public void showConnectDialog() {
        BaseDialog baseDialog = new BaseDialog(HareNoteListActivity.this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn_hare;
            }

            @Override
            public void initView() {
                TextView tvCancel = findViewById(R.id.tv_cancel);
                TextView tvSure = findViewById(R.id.tv_sure);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming skips the ad: once requestVpnPermission returns true, the
                        // flag is set false and the switch happens at once. Cancel only dismisses.
                        dismiss();
                        if (VpnInfoManager.getInstance().requestVpnPermission(HareNoteListActivity.this)) {
                            ConnectIntStatusLiveData.getInstance().setValue(false);
                            connectSelectedServer();
                        }
                    }
                });

            }
        };

        // Touches outside do not close the dialog; only the two buttons do.
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the base class. A denied result only shows a toast, and
        // selectedServer is not connected.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                checkPermissionAndShow();
            } else {
                ToastUtils.showLong("Permission Deny !! ");
            }
        }
    }


    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_SELECT_SERVER"));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ads in both adapters stop while paused and start again in onResume, which needs the
        // adapters that initView builds.
        normalAdapter.setAdEnabled(false);
        vipAdapter.setAdEnabled(false);
    }

    /**
     * 103 asks for confirmation; 104 goes through the ad path; 105 (delays measured) refreshes
     * the rows. Null data still overwrites selectedServer with null before returning.
     */
    @Override
    public void onReceiveEvent(MessageEvent msg) {
        super.onReceiveEvent(msg);
        AppLog.log("onReceiveEvent--note-list", msg.getType() + "");
        if (msg.getType() == 103) {
            selectedServer = (ServerInfo) msg.getData();
            if (selectedServer == null) {
                return;
            }
            showConnectDialog();
        } else if (msg.getType() == 104) {
            selectedServer = (ServerInfo) msg.getData();
            if (selectedServer == null) {
                return;
            }
            checkPermissionAndShow();
        } else if (msg.getType() == 105) {
            mergeAndRefreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        normalAdapter.setAdEnabled(true);
        vipAdapter.setAdEnabled(true);
    }

    @Override
    public void initView() {

        showVipNote = getIntent().getBooleanExtra("isShowVipNote", false);


        // Fetches the server lists when the screen opens; the refresh button enqueues the same
        // job.
        RemoteServerScheduler.enqueue();

        normalAdapter = new ServerAdAdapter(this);
        vipAdapter = new VipServerAdapter(this);

        binding.recyclerServers.setAdapter(normalAdapter);

        // The initial check is made before the listener is attached, so the VIP tab sets its own
        // adapter here.
        if (showVipNote) {
            binding.radioButtonSecond.setChecked(true);
            isVipTab = true;
            binding.recyclerServers.setAdapter(vipAdapter);
        } else {
            binding.radioButtonFirst.setChecked(true);
        }
        // Tab t1 shows the merged normal list and t2 the VIP list; isVipTab follows the tab on
        // screen.
        binding.radioGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.t1) {
                    isVipTab = false;
                    binding.recyclerServers.setAdapter(normalAdapter);

                } else if (checkedId == R.id.t2) {
                    isVipTab = true;
                    binding.recyclerServers.setAdapter(vipAdapter);
                }
            }
        });


        serverViewModel.getNormalServerList().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                // Null or empty updates are ignored, so the rows already shown stay.
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }
                // The loop clears isSelect up to the first entry matching the current server,
                // marks that entry and stops, so entries after the match keep whatever isSelect
                // they already had.
                for (ServerInfo serverInfo : serverInfos) {
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        AppLog.log("ServerInfo", "issame current = " + VpnInfoManager.getInstance().getCurrentServer().toString() + ",serverInfo = " + serverInfo.toString());
                        serverInfo.isSelect = true;
                        break;
                    } else {
                        serverInfo.isSelect = false;
                    }
                }
                AppLog.log("newlist", "bus");
                // The update is copied into normalServers, so the merge works on this activity's
                // own list.
                normalServers.clear();
                normalServers.addAll(serverInfos);
                mergeAndRefreshList();
                // Type 0 pings the busy list; the free-list observer passes 1.
                pingServers(0);
            }
        });


        serverViewModel.getFreeServerList().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }
                // Same marking rule as the normal list.
                for (ServerInfo serverInfo : serverInfos) {
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        serverInfo.isSelect = true;
                        break;
                    } else {
                        serverInfo.isSelect = false;
                    }
                }
                AppLog.log("newlist", "free");

                freeServers.clear();
                freeServers.addAll(serverInfos);

                mergeAndRefreshList();
                pingServers(1);
            }

        });


        // The VIP list comes from a process-wide live data instance, not from the view model.
        VipServerListLiveData.getInstance().observe(this, new Observer<List<ServerInfo>>() {
            @Override
            public void onChanged(List<ServerInfo> serverInfos) {
                if (serverInfos == null || serverInfos.isEmpty()) {
                    return;
                }
                for (ServerInfo serverInfo : serverInfos) {
                    if (serverInfo.isSame(VpnInfoManager.getInstance().getCurrentServer())) {
                        serverInfo.isSelect = true;
                        break;
                    } else {
                        serverInfo.isSelect = false;
                    }
                }
                AppLog.log("newlist", "vip");

                vipServers.clear();
                vipServers.addAll(serverInfos);
                // VIP rows go straight to their adapter, with no merge and no delay ping.
                vipAdapter.setServers(vipServers);

            }
        });

        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.titleBar.setRightViewListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the merged and VIP lists are cleared; normalServers and freeServers keep
                // their entries until the next fetch arrives and the observers replace them.
                mergedServers.clear();
                vipServers.clear();

                //旋转
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(0);
                v.startAnimation(rotateAnimation);

                RemoteServerScheduler.enqueue();
            }
        }));

    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        serverViewModel = ViewModelProviders.of(this).get(ServerListViewModel.class);
        // The layout manager is set once; the tabs only swap adapters on the same RecyclerView.
        binding.recyclerServers.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_list_flight;
    }

}
