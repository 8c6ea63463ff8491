/*
 * Runs the VPN home screen: the connect button, the location and flag display, the usage timer,
 * and the ads placed around these actions. Status strings from HareViewModel set the connect
 * view's state. They are read together with the operation bits kept in VpnInfoManager: 1 for a tap
 * or dialog connect, 2 for stopConnection, and 4 for event code 102. Together these decide which
 * result screen opens and which report is sent. Interstitials shown on connect or disconnect
 * finish the navigation from their close or error callbacks, reading the connection state and
 * setting shared live-data flags. Native ads in the ad frame are picked by why the screen resumed.
 */
package com.fj.hzx.hare.hpui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.customwidget.HomeView;
import com.oversea.proxy.commlib.base.BaseActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.blinkt.openvpn.bean.ServerInfoConfig;
import de.blinkt.openvpn.bean.VpnDataInfo;

import app.ads.remote.AdManager;
import app.ads.remote.ServersCallback;
import app.ads.restrict.AdConfigHelper;
import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.NativeManager;
import ad.wrap.network.RewardedAdListener;
import ad.wrap.network.RewardManager;
import app.util2.DebounceClickListener;
import app.base.ui.common.widget.BaseDialog;
import app.common.proxy.lib.event.MessageEvent;
import app.hare.UsageTimer;
import app.hare.databinding.ActivityMainHpBinding;
import app.report.EventBean;
import app.report.ReportManager;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.DisconnectIntStatusLiveData;
import f.h.a.b.livedata.ConnectIntStatusLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import f.h.a.b.livedata.ServerListLiveData;
import f.h.a.b.k.constant.AdScenarioIds;
import app.hare.core.client.viewmodel.HareViewModel;
import app.vpn.CountryFlags;
import app.vpn.VpnInfoManager;
import app.vpn.VpnState;
import app.common.util.log.AppLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HareMainActivity extends BaseActivity implements View.OnClickListener, HomeView.ConnectStateListener {
    /**
     * Closed by dismissDialog when a CONNECTED status arrives; the connect and disconnect dialogs
     * below build their own local instances rather than using this field.
     */
    public BaseDialog dialog;
    /**
     * Stays true until a resume finds permissionGranted set, so the first-launch native ad waits
     * until location permission handling has begun.
     */
    public boolean isFirstResume = true;
    /**
     * Passed to InterstitialManager as the first-show marker for the connected interstitial and
     * cleared by showConnectionCpAd right after its first request; the disconnected one below
     * works the same way.
     */
    public boolean isFirstConnectedAd = true;
    public boolean isFirstDisconnectedAd = true;
    /**
     * Set by checkLocationPermission, either at once when both location permissions are held or
     * from the request callback.
     */
    public boolean permissionGranted = false;
    /**
     * Once set, every later onResume rechecks both location permissions and reports agree or
     * disagree.
     */
    public boolean needPermissionReport = false;
    /**
     * Set when a MAIN interstitial is requested, so the next resume skips its native ad; onResume
     * clears it again.
     */
    public boolean mainAdTriggered = false;

    public ActivityMainHpBinding binding;

    public HareViewModel viewModel;
    public TextView timeText;
    /**
     * Created once by bindTimeListener and handed to UsageTimer on every bind; onDestroy detaches
     * it.
     */
    public UsageTimer.TickHandler tickHandler;

    // interstitial ids already requested from the main page
    public static HashMap<String, Boolean> shownMainAds = new HashMap<>();

    /**
     * Static, so only the first reward-ad request in the process is marked as first; cleared at
     * the end of onAddTimeClick.
     */
    public static boolean firstAddTimeAd = true;
    /**
     * When true, tapping the server selector runs the connect or disconnect logic instead of
     * opening the server list.
     */
    public static boolean clickEnabled = false;
    // set by HareFirstActivity once the privacy agreement is accepted
    public static boolean mainActivityFlag = false;


    /**
     * Hash code of the first signing certificate, or -1 on failure.
     */
    public static int M0(Context context) {
        // The PackageManager signature lookup takes index 0. Any exception, including an empty
        // signatures array or a missing package, is caught and yields -1.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void initView() {
        // The return value is not used here; the result reaches onResume through
        // permissionGranted.
        checkLocationPermission();

        VpnState.setVpnRunning(true);
        // Relies on binding, which initData assigns, so initData must run first. The debounce
        // wrapper forwards taps to onClick.
        binding.setClick(new DebounceClickListener(this));

        AdManager.fetchFirebaseServers(this, new ServersCallback() {
            @Override
            public void onServersLoaded(String json, boolean isTagA, boolean isTagB) {
                // An empty payload leaves the current server lists untouched.
                if (TextUtils.isEmpty(json)) return;
                AppLog.d("getServerInfoConfig", json);
                // 判断数据是否为空，为空则赋值
                if (BusyServerListLiveData.getInstance().getValue() == null || FreeServerListLiveData.getInstance().getValue() == null) {
                    // Remote config is applied only when the busy or free list has no value yet,
                    // so lists that are already loaded are not overwritten.
                    ServerInfoConfig config = GsonUtils.fromJson(json, ServerInfoConfig.class);
                    VpnInfoManager.getInstance().applyServerConfig(config, false);
                }
            }
        });
    }

    private void stopConnection() {
        // Bit 2 is set before stopping so that the DISCONNECTED status handler in initData treats
        // the drop as a user disconnect rather than a failed connect.
        VpnInfoManager.getInstance().setFlags(2);
        VpnInfoManager.getInstance().stopVpn();
    }

    /**
     * 刷新国家信息
     */
    private void refreshLocation() {
        // The flag map is keyed by the lowercased, trimmed country, so " US" and "us" both match.
        // Without a connection or a matching key, the default flag at 20x25 dp with no background
        // is used instead of the 24x19 dp flag with the item background.
        if (VpnInfoManager.getInstance().isConnected()
                && CountryFlags.countryFlags.containsKey(VpnInfoManager.getInstance().getCurrentServer().country.toLowerCase().trim())) {
            Glide.with(this).load(CountryFlags.countryFlags.get(VpnInfoManager.getInstance().getCurrentServer().country.toLowerCase().trim())).into(binding.ivFlag);
            // The layout params are cast to FrameLayout params, which assumes ivFlag sits directly
            // in a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivFlag.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(24.0F);
            layoutParams.height = SizeUtils.dp2px(19.0F);
            binding.ivFlag.setLayoutParams(layoutParams);
            binding.flFlag.setBackgroundResource(R.drawable.hp_bg_country_item);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivFlag.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(20.0F);
            layoutParams.height = SizeUtils.dp2px(25.0F);
            binding.ivFlag.setLayoutParams(layoutParams);
            binding.ivFlag.setImageResource(R.drawable.hp_fp_default_flag);
            binding.flFlag.setBackground(null);
        }
        // While connected, the text becomes country and city joined by a space; otherwise it is
        // the change-location prompt.
        if (VpnInfoManager.getInstance().isConnected()) {
            String text = VpnInfoManager.getInstance().getCurrentServer().country + " " + VpnInfoManager.getInstance().getCurrentServer().city;
            binding.tvLocation.setText(text);
        } else {
            binding.tvLocation.setText(getText(R.string.home_change_location));
        }

        // Rebinds the timer listener each time the screen refreshes while connected, so the time
        // text keeps updating after returning from other screens.
        if (VpnInfoManager.getInstance().isConnected()) {
            bindTimeListener();
        }

    }

    private void resetLocationText() {
        binding.tvLocation.setText(getText(R.string.home_change_location));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hp;
    }

    @Override
    public void initData() {
        // The binding and the view model are created here, before any observer or click handler
        // can touch them.
        binding = DataBindingUtil.setContentView(this, getLayoutId()); //初始化binding
        viewModel = ViewModelProviders.of(this).get(HareViewModel.class); // 初始化viewModel
        binding.setLifecycleOwner(this);
        // Registers this activity as the static listener that HomeView calls with onConnecting,
        // onConnect and onConnected.
        HomeView.setListen(this);

        if (!VpnInfoManager.getInstance().isConnected()) {
            resetLocationText();
        }

        // 实时更新连接状态

        viewModel.getDetailLiveState().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                // Statuses are compared case-insensitively. CONNECTED and DISCONNECTED end any
                // pending timeout; every other status counts as still in progress.
                AppLog.d("trace5", "detailLiveState change == " + status);
                if (status.equalsIgnoreCase("CONNECTED")) {
                    dismissDialog();
                    // 初始化界面
                    refreshLocation();
                    binding.connectView.setState(2);
                    // Bits 1 and 4 mark a connect started here, by tap, dialog or event 102. Only
                    // then is success reported and the success screen opened.
                    if ((VpnInfoManager.getInstance().getFlags() & 1) != 0 || (VpnInfoManager.getInstance().getFlags() & 4) != 0) {
                        // If an interstitial is loaded, the success screen is left to
                        // showConnectionCpAd's close or error callback, which opens it when the
                        // state is 2.
                        if (!InterstitialManager.hasLoadedAd()) {
                            openActivity(HareConnectSuccessActivity.class);
                        }

                        String results = VpnInfoManager.getInstance().getCurrentServer().getCountry() + " " + VpnInfoManager.getInstance().getCurrentServer().city + ":" + VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                        ReportManager.reportEvent(EventBean.CONNECTED_SUCCESS.setResults(results));
                    }

                    // Flags are cleared after any CONNECTED, so a later status is not mistaken for
                    // the same user action.
                    VpnInfoManager.getInstance().clearFlags();


                    // Cancels the 20-second connect timeout, because the connection finished in
                    // time.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                } else if (status.equalsIgnoreCase("DISCONNECTED")) {
                    // State 0 is the idle view, shown for every disconnect before the cause is
                    // examined.
                    binding.connectView.setState(0);
                    resetLocationText();

                    AppLog.d("test33", "onChanged = getOperate = "+VpnInfoManager.getInstance().getFlags());

                    // Bit 2 comes from stopConnection, so this branch handles a disconnect the
                    // user asked for. The disconnected screen opens here only when no interstitial
                    // is loaded; otherwise the ad callbacks open it.
                    if ((VpnInfoManager.getInstance().getFlags() & 2) != 0) {
                        if (!InterstitialManager.hasLoadedAd()) {
                            AppLog.d("test33", "onChanged = 111111");
                            openActivity(HareDisconnectedActivity.class);
                        }

                    } else if ((VpnInfoManager.getInstance().getFlags() & 5) != 0) {
                        // Mask 5 means bit 1 or 4, a connect still pending when the link dropped,
                        // which is handled as a failed connect. Zeroing ipCount makes later
                        // progress statuses show the failure state at once.
                        VpnInfoManager.ipCount = 0;
                        binding.connectView.setState(3);
                        VpnInfoManager.getInstance().clearFlags();
                        handleConnectFailure();

                        // 上报连接失败
                        String results = VpnInfoManager.getInstance().getCurrentServer().getCountry() + " " + VpnInfoManager.getInstance().getCurrentServer().city + ":" + VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                        ReportManager.reportEvent(EventBean.CONNECTED_FAIL.setResults(results));

                    }

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                } else {
                    // ipCount acts as a budget of reconnect attempts, which this branch counts
                    // down.
                    AppLog.d("trace4", "connectRetryCount == " + VpnInfoManager.ipCount);
                    if (status.equalsIgnoreCase("RECONNECTING")) {
                        // Each RECONNECTING uses up one attempt. For example, with ipCount 2, the
                        // first RECONNECTING leaves 1 and keeps connecting, and the second reaches
                        // 0 and ends the attempt as a failure.
                        VpnInfoManager.ipCount--;
                        if (VpnInfoManager.ipCount == 0) {
                            binding.connectView.setState(3);
                            VpnInfoManager.getInstance().clearFlags();
                            openNodeUnavailable();
                            VpnInfoManager.getInstance().stopVpn();

                            String results = VpnInfoManager.getInstance().getCurrentServer().getCountry() + " " + VpnInfoManager.getInstance().getCurrentServer().city + ":" + VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                            ReportManager.reportEvent(EventBean.CONNECTED_FAIL.setResults(results));

                            return;
                        }
                    }
                    // With no attempts left, including after the failure above, any further
                    // progress status keeps showing state 3 without restarting the timer.
                    if (VpnInfoManager.ipCount <= 0) {
                        binding.connectView.setState(3);
                        return;
                    }
                    binding.connectView.setState(1);
                    // Only one timeout runs at a time, so repeated progress statuses do not
                    // restart the 20-second window.
                    if (countDownTimer == null) {
                        // If neither CONNECTED nor DISCONNECTED arrives within 20 seconds,
                        // onFinish marks the attempt failed, reports it and stops the VPN. The
                        // per-second tick does nothing.
                        countDownTimer = new CountDownTimer(20000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                binding.connectView.setState(3);
                                VpnInfoManager.getInstance().clearFlags();
                                handleConnectFailure();

                                // 上报连接超时
                                String results = VpnInfoManager.getInstance().getCurrentServer().getCountry() + " " + VpnInfoManager.getInstance().getCurrentServer().city + ":" + VpnInfoManager.getInstance().getCurrentServer().ipInfoList.get(0).ip;
                                ReportManager.reportEvent(EventBean.CONNECTED_FAIL.setResults(results));

                                VpnInfoManager.getInstance().stopVpn();
                                // After stopping, the field is nulled so the next connect attempt
                                // can create a fresh timer.
                                cancel();
                                countDownTimer = null;
                            }
                        };
                        countDownTimer.start();
                    }
                }
            }
        });

        viewModel.getVpnData().observe(this, new Observer<VpnDataInfo>() {
            @Override
            public void onChanged(VpnDataInfo vpnDataInfo) {
            }
        });
        // Kept for the UsageTimer listener, which writes the elapsed time into this view.
        timeText = findViewById(R.id.tv_time);

    }

    /**
     * 点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Because && binds tighter than ||, this reads as (clickEnabled and the server selector)
        // or the connect button. The server selector reaches the server-list branch below only
        // while clickEnabled is false.
        if (clickEnabled && id == R.id.ll_select_server || id == R.id.btn_connect_view) { // 连接按钮点击
            // State 1 is treated as busy, so taps during connecting are ignored.
            if (VpnInfoManager.getInstance().getConnectionState() == 1) {
                return;
            }
            // State 0 starts a connect: it resets the connect-ad flag, marks bit 1 and connects
            // right away when VPN permission is already granted. Otherwise it goes through
            // onActivityResult.
            if (VpnInfoManager.getInstance().getConnectionState() == 0) {
                ConnectIntStatusLiveData.getInstance().reset();
                VpnInfoManager.getInstance().setFlags(1);
                if (VpnInfoManager.getInstance().requestVpnPermission(this)) {
                    VpnInfoManager.getInstance().connectIfPrepared(this);
                }
            } else {
                // Any other state is treated as connected: it resets the disconnect-ad flag and
                // asks for confirmation before disconnecting.
                DisconnectIntStatusLiveData.getInstance().reset();
                showDisconnectDialog();
            }
        } else if (id == R.id.iv_position) { // 位置按钮
            openActivity(HareMyLocalActivity.class);
        } else if (id == R.id.iv_set) {// 设置按钮
            openActivity(HareSetListActivity.class);
        } else if (id == R.id.ll_select_server) { // 选择国家
            openActivity(HareNoteListActivity.class);
        } else if (id == R.id.iv_vip || id == R.id.btn_free_vip) { // 选择国家
            // The VIP and free-VIP buttons are blocked during a connect attempt. The VIP button
            // opens the VIP server list and the other opens the regular list.
            if (VpnInfoManager.getInstance().isConnecting()) {
                ToastUtils.showShort(R.string.connecting_tip);
            } else {
                openActivity(id == R.id.iv_vip ? HareVipServerActivity.class : HareNoteListActivity.class);
            }
        } else if (id == R.id.iv_exit) { // 退出app按钮
            openActivity(HareExitActivity.class);
        } else if (id == R.id.ll_add_hour) { // 添加时间
            onAddTimeClick();
        }
    }

    @Override
    public void onConnecting() {
        // Called by HomeView. It shows the connecting line image and blue status text and hides
        // the connected panel; onConnect below restores the tap prompt in white.
        binding.tvStatus.setText("Connecting");
        binding.ivLine.setVisibility(View.VISIBLE);
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.ivLine.setImageResource(R.drawable.hp_home_line_connecting);
        binding.tvStatus.setTextColor(Color.parseColor("#009CFF"));
        binding.llConnected.setVisibility(View.GONE);

    }

    @Override
    public void onConnect() {
        binding.tvStatus.setText("Tap to connect");
        binding.tvStatus.setTextColor(Color.parseColor("#FFFFFF"));
        binding.ivLine.setVisibility(View.VISIBLE);
        binding.ivLine.setImageResource(R.drawable.hp_home_line);
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.llConnected.setVisibility(View.GONE);
    }

    @Override
    public void onConnected() {
        // The connected state swaps the status text for the connected panel and starts feeding
        // elapsed time into it.
        binding.ivLine.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.GONE);
        binding.llConnected.setVisibility(View.VISIBLE);
        bindTimeListener();
    }

    public void bindTimeListener() {
        // The handler is reused across calls, so repeated binds from refreshLocation and
        // onConnected do not stack listeners.
        if (tickHandler == null) {
            tickHandler = new UsageTimer.TickHandler(new UsageTimer.TimeListener() {
                @Override
                public void onTimeChanged(String newTime) {
                    // Empty ticks are skipped so the displayed time is never blanked.
                    if (TextUtils.isEmpty(newTime)) {
                        return;
                    }
                    if (timeText != null) {
                        timeText.setText(newTime);
                    }
                }
            });
        }
        UsageTimer.setListener(tickHandler);
    }

    public void openNodeUnavailable() {
        openActivity(HareNodeUnavailableActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.d("home", "resume");
        refreshLocation();

        // Reports the permission outcome on each resume after a request was made, since the
        // request callback does not look at the answer.
        if (needPermissionReport) {
            // 回到前台，检测权限
            RxPermissions rxPermissions = new RxPermissions(this);
            boolean isFineLocationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            boolean isCoarseLocationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (isFineLocationGranted && isCoarseLocationGranted) {
                ReportManager.reportEvent(EventBean.ASK_AGREE);
            } else {
                ReportManager.reportEvent(EventBean.ASK_DISAGREE);
            }
        }

        // The first resume shows native ad reason 1 when VpnState has a pending start, otherwise
        // reason 2. Both are deferred until permissionGranted is true.
        if (isFirstResume) {
            if (permissionGranted) {
                isFirstResume = false;
                if (VpnState.isPendingStart()) {
                    ReportManager.reportEvent(EventBean.INIT_MAIN_HOME_VIEW_FIRST);
                    showMainNativeAd(1);
                    VpnState.clearPendingStart();
                } else {
                    ReportManager.reportEvent(EventBean.INIT_MAIN_HOME_VIEW_COMM);
                    showMainNativeAd(2);
                }
            }

        } else {
            // Later resumes show reason 3 when a reconnect is pending and clear that marker;
            // otherwise they show the regular native ad unless a MAIN interstitial was just
            // requested.
            if (VpnState.reconnecting) {
                ReportManager.reportEvent(EventBean.INIT_MAIN_HOME_VIEW_AWAKE);
                showMainNativeAd(3);
                VpnState.clearReconnecting();
            } else {
                ReportManager.reportEvent(EventBean.REPEAT_MAIN_HOME_VIEW);
                // 只要有前台插全屏广告，后面回前台的都不展示了
                if (!mainAdTriggered) {
                    showMainNativeAdWithFlag(false);
                }
            }
            // Reset on every later resume, so a MAIN interstitial suppresses the native ad for
            // only one resume.
            mainAdTriggered = false;
        }
    }


    /**
     * 断开连接弹出框
     */
    public void showDisconnectDialog() {
        // Confirming does not stop the VPN directly. It shows the disconnected interstitial, whose
        // close or error callback calls stopConnection when still connected.
        Dialog dialog = new BaseDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn_hare;
            }

            @Override
            public void initView() {
                TextView message = findViewById(R.id.tv_tips);
                TextView cancel = findViewById(R.id.tv_cancel);
                TextView sure = findViewById(R.id.tv_sure);

                sure.setText(R.string.Disconnect);
                message.setText(R.string.disconnect_tips);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        showConnectionCpAd(false);

                    }
                });
            }
        };
        dialog.show();
    }

    /**
     * 连接弹出框
     */
    public void showConnectDialog() {
        Dialog dialog = new BaseDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_connect_vpn_hare;
            }

            @Override
            public void initView() {
                TextView cancel = findViewById(R.id.tv_cancel);
                TextView sure = findViewById(R.id.tv_sure);


                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks a user connect before asking for VPN permission. The connected
                        // interstitial is requested only when permission is already granted, just
                        // before connecting.
                        VpnInfoManager.getInstance().setFlags(1);
                        if (VpnInfoManager.getInstance().requestVpnPermission(HareMainActivity.this)) {
                            showConnectionCpAd(true);
                            VpnInfoManager.getInstance().connectIfPrepared(HareMainActivity.this);
                        }
                        dismiss();
                    }
                });
            }
        };
        // Unlike the disconnect dialog, this one can only be closed by its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so the activity and its observers
        // stay alive.
        moveTaskToBack(true);
    }




    @Override
    public void onDestroy() {
        // The pending ticks and UsageTimer's static handler reference are cleared so the timer
        // stops posting to a destroyed screen.
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            UsageTimer.handler = null;
            tickHandler = null;
        }

        super.onDestroy();
        AppLog.d("trace11", "main onDestroy");

        // The shared server list and operation flags are released so a new home screen starts with
        // no stale connect or disconnect marker.
        ServerListLiveData.getInstanceWithValue().release();
        VpnInfoManager.getInstance().clearFlags();
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        // Code 102 starts a connection from outside the screen and marks it with bit 4 alone, so a
        // CONNECTED later reports success just like a tap.
        if (event.getCode() == 102) {
            VpnInfoManager.getInstance().clearFlags();
            VpnInfoManager.getInstance().setFlags(4);
            AppLog.d("trace5", "HareMainActivity onReceiveEvent operate = "+VpnInfoManager.getInstance().getFlags());
            VpnInfoManager.getInstance().getCurrentServer();
            VpnInfoManager.getInstance().startVpn(this);
        } else if (event.getCode() == 5) {
            // Code 5 carries an ad placement id string; only ids starting with MAIN are acted on.
            showMainInterstitial((String) event.getData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the VPN permission result. Approval continues the connect started from
        // onClick; denial only shows a toast.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                VpnInfoManager.getInstance().connectIfPrepared(this);
            } else {
                ToastUtils.showLong("Permission Deny !! ");
            }
        }

    }

    @SuppressLint("CheckResult")
    public boolean checkLocationPermission() {
        // Collects only the location permissions not yet held. If both are held, nothing is
        // requested.
        List<String> permissions = new ArrayList<>();
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean isFineLocationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean isCoarseLocationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!isFineLocationGranted) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!isCoarseLocationGranted) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        AppLog.d("trace11", "askPermission 1");
        if (permissions.size() == 0) {
            permissionGranted = true;
            return true;
        }
        AppLog.d("trace11", "askPermission 2");
        // requestEach emits once per requested permission. The callback sets both markers whatever
        // the answer, and onResume later reads the real state.
        rxPermissions.requestEach(permissions.toArray(new String[permissions.size()]))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        permissionGranted = true;
                        needPermissionReport = true;
                    }
                });
        // False means a request is in flight, not that permission was refused.
        return false;
    }

    private void showMainInterstitial(String id) {
        if (TextUtils.isEmpty(id) || !id.startsWith("MAIN")) {
            return;
        }
        mainAdTriggered = true;
        // The static shownMainAds map outlives this activity. A missing key means this id has not
        // been requested since the process started; the stored false only marks the key as
        // present.
        boolean hasNotShown = shownMainAds.isEmpty() || null == shownMainAds.get(id);
        if (hasNotShown) {
            shownMainAds.put(id, false);
        }
        // The mapped scenario id is used for the request. hasNotShown tells the manager whether
        // this is the first request for this id.
        InterstitialManager.showInterstitial(this, AdScenarioIds.mapScenarioId(id), hasNotShown, new FullscreenAdListener() {
            @Override
            public void onError(String code) {
                // Whether the interstitial fails or is closed, the native ad is shown in the ad
                // frame afterward.
                showMainNativeAdWithFlag(false);
            }

            @Override
            public void onClose() {
                showMainNativeAdWithFlag(false);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {
            }
        });
    }

    private void showMainNativeAd(int nativeReason) {
        // nativeReason is 1, 2 or 3 depending on which onResume path called; it is passed through
        // unchanged.
        String scenarioId = AdScenarioIds.mapScenarioId("main_native");
        NativeManager.showNativeAd(this, binding.flAd, scenarioId, nativeReason, new FullscreenAdListener() {
            @Override
            public void onError(String code) {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }
        });
    }

    private void showMainNativeAdWithFlag(boolean isPreload) {
        String adId = AdScenarioIds.mapScenarioId("main_native");
        // Used after interstitials and on repeat resumes, always with isPreload false.
        NativeManager.showNativeAdWithFlag(this, binding.flAd, adId, isPreload, new FullscreenAdListener() {
            @Override
            public void onError(String code) {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClick() {
            }
        });
    }

    public void onAddTimeClick() {
        // With the reward ad turned off, taps alternate. Starting from addTimeRetries 1, the first
        // tap toasts "Please try again!" and drops it to 0. The next tap restarts the countdown
        // and sets it back to 1.
        if (AdConfigHelper.getOpenPercent("rw_add_time_home") <= 0) {
            // 不彈廣告
            if (addTimeRetries == 1) {
                ToastUtils.showShort("Please try again!");
            } else if (addTimeRetries == 0) {
                UsageTimer.restartCountdown();
                addTimeRetries = 1;
                return;
            }
            // Reached only from the toast path, so the value goes from 1 to 0. The restart path
            // returns before this line.
            addTimeRetries--;
            return;
        } else {
            // A placement with a positive open percent shows a reward ad; firstAddTimeAd marks the
            // first such request.
            RewardManager.showRewardAd(this, "rw_add_time_home", firstAddTimeAd, new RewardedAdListener() {
                @Override
                public void onShow() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onReward() {
                    // 恢復計數
                    addTimeRetries = 1;
                    // Earning the reward always restarts the countdown and resets the alternation
                    // to its starting value of 1.
                    UsageTimer.restartCountdown();
                }

                @Override
                public void onError(String err) {
                    AppLog.d("addTimeAD", "onShowFail");
                    // A failed reward ad follows the same alternation as the no-ad branch: toast
                    // and decrement at 1, restart at 0.
                    if (addTimeRetries == 1) {
                        ToastUtils.showShort("Please try again!");
                    } else if (addTimeRetries == 0) {
                        UsageTimer.restartCountdown();
                        addTimeRetries = 1;
                        return;
                    }
                    addTimeRetries--;
                }

                @Override
                public void onClick() {
                }
            });

        }
        // Only the reward-ad branch reaches here, because the no-ad branch returns earlier.
        firstAddTimeAd = false;
    }

    /**
     * Only ever 1 or 0 in this class; see onAddTimeClick for the alternation.
     */
    public int addTimeRetries = 1;

    public void showConnectionCpAd(boolean isConnecting) {
        // Chooses the connected or disconnected placement and its own first-show flag. The flag is
        // read before it is cleared at the end of this method.
        String adId = AdScenarioIds.mapScenarioId(isConnecting ? "connected_cp" : "disconnected_cp");
        InterstitialManager.showInterstitial(this, adId, isConnecting ? isFirstConnectedAd : isFirstDisconnectedAd, new FullscreenAdListener() {
            @Override
            public void onShow() {
                // Setting the live-data flag on show tells other observers that the interstitial
                // for this action was displayed.
                if (isConnecting) {
                    ConnectIntStatusLiveData.getInstance().setValue(true);
                } else {
                    DisconnectIntStatusLiveData.getInstance().setValue(true);
                }
            }

            @Override
            public void onClose() {
                // After a connect ad closes, the success screen opens only if the connection has
                // already reached state 2. Otherwise the CONNECTED handler is left to decide.
                if (isConnecting) {
                    ConnectIntStatusLiveData.getInstance().setValue(true);
                    int connectionState = VpnInfoManager.getInstance().getConnectionState();
                    if (connectionState == 2) {
                        openActivity(HareConnectSuccessActivity.class);
                    }
                } else {
                    AppLog.d("test33", "showConAndDisConIntAd = onClose");

                    DisconnectIntStatusLiveData.getInstance().setValue(true);
                    int connectionState = VpnInfoManager.getInstance().getConnectionState();
                    // After a disconnect ad closes, state 0 means the VPN already dropped, so the
                    // result screen opens. Any other state stops the VPN now, and the DISCONNECTED
                    // status that follows carries bit 2.
                    if (connectionState == 0) {
                        openActivity(HareDisconnectedActivity.class);
                    } else {
                        stopConnection();
                    }
                }
            }

            @Override
            public void onError(String code) {
                AppLog.d("test33", "onShowFail = " + code);

                // On failure the connect flag is set to false rather than true, but navigation
                // follows the same state checks as onClose.
                if (isConnecting) {
                    ConnectIntStatusLiveData.getInstance().setValue(false);
                    int connectionState = VpnInfoManager.getInstance().getConnectionState();
                    if (connectionState == 2) {
                        openActivity(HareConnectSuccessActivity.class);
                    }
                } else {
                    AppLog.d("test33", "showConAndDisConIntAd onShowFail");

                    int connectionState = VpnInfoManager.getInstance().getConnectionState();
                    if (connectionState == 0) {
                        openActivity(HareDisconnectedActivity.class);
                    } else {
                        stopConnection();
                    }
                }
            }

            @Override
            public void onClick() {
            }
        });

        // Cleared after the request, so each first-show flag is true for just one call per
        // activity instance.
        if (isConnecting) {
            isFirstConnectedAd = false;
        } else {
            isFirstDisconnectedAd = false;
        }
    }

    public void handleConnectFailure() {
        // Every failure path in this class goes through the node-unavailable screen.
        openNodeUnavailable();
    }
}
