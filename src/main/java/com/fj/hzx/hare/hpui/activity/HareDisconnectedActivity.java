/*
 * Screen shown after disconnecting, with the current server, a bottom native ad and a VIP row that
 * shows or hides by connect status. initData inflates the binding and initView uses it, so they
 * must run in that order. The static firstShow flag lasts for the whole process and is true only
 * for the first display: it is passed to the ad request and picks between the initial and repeat
 * view events. Both system back and the title-bar back post MessageEvent 5 tagged with this
 * screen's key and then finish.
 */
package com.fj.hzx.hare.hpui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.NativeManager;
import app.hare.databinding.ActivityDisconnectedTipsBinding;
import app.report.EventBean;
import app.report.ReportManager;
import app.util2.DebounceClickListener;
import app.vpn.VpnInfoManager;
import f.h.a.b.k.constant.AdScenarioIds;
import app.common.proxy.lib.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

public class HareDisconnectedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it stays false for every later instance once the first display has run.
     */
    private static boolean firstShow = true;
    private ActivityDisconnectedTipsBinding binding;
    /**
     * Loads the disconnected native ad into flAdBottom with the flag passed through unchanged; the
     * callbacks ignore the outcome.
     */
    public void showDisconnectedNativeAd(boolean flag) {
        String adScenarioId = AdScenarioIds.mapScenarioId("disconnected_native");
        NativeManager.showNativeAdWithFlag(
                this,
                binding.flAdBottom,
                adScenarioId,
                flag,
                new FullscreenAdListener() {
                    @Override
                    public void onError(String error) {
                    }

                    @Override
                    public void onShow() {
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
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_DISCONNECTED_TIPS"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
        // Clicks pass through DebounceClickListener and then reach onClick below.
        binding.setClickHandler(new DebounceClickListener(this));
        binding.setServerInfo(VpnInfoManager.getInstance().getCurrentServer());

        // Status 1 hides the VIP row; any other value shows it.
        if (VpnInfoManager.getInstance().getConnectStatus() == 1) {
            binding.llVip.setVisibility(View.GONE);
        } else {
            binding.llVip.setVisibility(View.VISIBLE);
        }

        showDisconnectedNativeAd(firstShow);

        // The flag is cleared only after the ad call, so the first display passes true to it.
        if (firstShow) {
            firstShow = false;
            ReportManager.reportEvent(EventBean.INIT_DISCONNECT_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_DISCONNECT_VIEW);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disconnected_tips_hp;
    }

    @Override
    public void onClick(View v) {
        // Matches against the id taken from the binding. Only the top container opens the note
        // list, and this screen closes.
        if (v.getId() == binding.flAdTop.getId()) {
            openActivityAndFinish(HareNoteListActivity.class);
        }
    }
}
