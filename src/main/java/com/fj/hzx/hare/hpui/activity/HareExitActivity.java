/*
 * Exit prompt screen that shows a native ad, launches the ad-free flow from the title bar's right
 * view, and on back posts MessageEvent 5 with the exit key before finishing. Unlike the other tips
 * screens, all setup is done in initData and initView is empty. The view event is reported in
 * onResume, so every resume reports one, including a return from another screen.
 */
package com.fj.hzx.hare.hpui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.NativeManager;
import app.hare.databinding.ActivityLeaveHareBinding;
import app.report.EventBean;
import app.report.ReportManager;
import app.util2.DebounceClickListener;
import app.common.proxy.lib.event.MessageEvent;
import app.util.tool.helper.AdFreeLauncher;
import f.h.a.b.k.constant.AdScenarioIds;
import org.greenrobot.eventbus.EventBus;

public class HareExitActivity extends BaseActivity {
    /**
     * Static and shared by showExitNativeAd and onResume. Only the first resume in the process
     * reports the initial event; every later one reports the repeat event.
     */
    private static boolean firstShow=true;
    ActivityLeaveHareBinding binding;


    /**
     * Reads firstShow directly rather than taking a parameter, so the flag sent to the ad depends
     * on whether onResume has already cleared it.
     */
    public void showExitNativeAd() {
        String adScenarioId = AdScenarioIds.mapScenarioId("exit_native");
        NativeManager.showNativeAdWithFlag(
                this,
                binding.adContainer,
                adScenarioId,
                firstShow,
                new FullscreenAdListener() {
                    @Override
                    public void onError(String error) {}

                    @Override
                    public void onShow() {}

                    @Override
                    public void onClick() {}

                    @Override
                    public void onClose() {}
                });
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_EXIT_APP"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag on the first resume, so later resumes in this process, even of new
        // instances, report the repeat event.
        if (firstShow) {
            firstShow = false;
            ReportManager.reportEvent(EventBean.INIT_EXIT_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_EXIT_VIEW);
        }
    }

    @Override
    public void initView() {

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
                // Launches the ad-free flow without passing this activity or closing it.
                AdFreeLauncher.launch();
            }
        }));
        showExitNativeAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_hare;
    }
}
