/*
 * Shows the connection-failure screen with ads and two ways out: open the server list, or retry
 * the connection. initData builds the binding and click handlers; initView then reads
 * ConnectIntStatusLiveData. When it is true, only the native fail ad is shown. Otherwise the
 * "connect_int" interstitial is requested, and the native ad follows on its error or close.
 * HareNoteListActivity sets the flag true when its VIP interstitial shows or closes, so arriving
 * here right after that ad leads straight to the native ad. The static firstResume flag picks the
 * report event and the ad flag.
 */
package com.fj.hzx.hare.hpui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.NativeManager;
import f.h.a.b.livedata.ConnectIntStatusLiveData;
import app.hare.databinding.NodeUnavailableBinding;
import app.vpn.VpnInfoManager;
import app.report.EventBean;
import app.report.ReportManager;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;
import org.greenrobot.eventbus.EventBus;

public class HareNodeUnavailableActivity extends BaseActivity implements View.OnClickListener {

    public static boolean firstResume = true;

    public NodeUnavailableBinding binding;

    private void showConnectInterstitial(final boolean finalFirstShow) {
        InterstitialManager.showInterstitial(this, "connect_int", finalFirstShow, new FullscreenAdListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String msg) {
                showConnectFailAd(finalFirstShow);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                showConnectFailAd(finalFirstShow);

            }
        });
        // The flag is cleared right after the request rather than in a callback, so the next
        // opening of this screen tries the interstitial again unless something sets the flag back
        // to true first.
        ConnectIntStatusLiveData.getInstance().setValue(false);
    }


    public void showConnectFailAd(final boolean finalFirstShow) {
        // The scenario id is passed as a raw string here, with no AdScenarioIds mapping.
        NativeManager.showNativeAdWithFlag(this, binding.adDisconnectedTemplateView, "connect_fail_native", finalFirstShow, new FullscreenAdListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

        });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent(5, "FUN_FUN_FAIL_CONNECT"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // The server list replaces this screen, and this path posts no back event.
        if (v.getId() == R.id.tv_Server_list) {
            openActivityAndFinish(HareNoteListActivity.class);
        } else if (v.getId() == R.id.tv_try_again) {
            // 重试连接
            VpnInfoManager.getInstance().setFlags(1);
            VpnInfoManager.getInstance().connectIfPrepared(HareNodeUnavailableActivity.this);
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Null counts as false, so while nothing has set the flag the interstitial path runs.
        if (ConnectIntStatusLiveData.getInstance().getValue() != null && ConnectIntStatusLiveData.getInstance().getValue().booleanValue()) {
            showConnectFailAd(firstResume);

        } else {
            showConnectInterstitial(firstResume);
        }
        // Reported in initView rather than onResume, so returning to an existing instance reports
        // nothing.
        if (firstResume) {
            firstResume = false;
            ReportManager.reportEvent(EventBean.INIT_CONNECT_FAIL_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_CONNECT_FAIL_VIEW);
        }
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new DebounceClickListener(this));
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_node_unavailable;
    }

}
