/*
 * Shows the about page: a version label built from a string resource and
 * AdFreeLauncher.getVersionName(), a fixed contact line, a back handler, and a native ad placed in
 * binding.frameLayout under the mapped "about_native" scenario. initData must run before initView,
 * which uses the binding it creates. The static firstResume flag is shared across instances: it is
 * passed to the ad request and picks INIT_ABOUT_VIEW or REPEAT_ABOUT_VIEW on resume.
 */
package com.fj.hzx.hare.hpui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.NativeManager;
import app.util.tool.helper.AdFreeLauncher;
import f.h.a.b.k.constant.AdScenarioIds;
import app.hare.databinding.ActivityAboutBinding;
import app.report.EventBean;
import app.report.ReportManager;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;
import org.greenrobot.eventbus.EventBus;

public class HareSetAboutActivity extends BaseActivity {

    public static boolean firstResume = true;

    public ActivityAboutBinding binding;

    /**
     * about us 页面加载原生广告
     */
    public void showAboutAd() {
        String adPosition = AdScenarioIds.mapScenarioId("about_native");
        // The callbacks are empty, so the ad result never changes the page.
        NativeManager.showNativeAdWithFlag(HareSetAboutActivity.this, binding.frameLayout, adPosition, firstResume, new FullscreenAdListener() {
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
        // Type 5 with this screen's tag goes out on the default EventBus before finishing.
        EventBus.getDefault().post(new MessageEvent(5, "SUB_FUN_TYPE_SET_ABOUT_US"));
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume in the process reports INIT_ABOUT_VIEW and clears the flag; later
        // resumes of any instance report REPEAT_ABOUT_VIEW.
        if (firstResume) {
            firstResume = false;
            ReportManager.reportEvent(EventBean.INIT_ABOUT_VIEW);

        } else {
            ReportManager.reportEvent(EventBean.REPEAT_ABOUT_VIEW);

        }
    }

    @Override
    public void initView() {
        // The label is the version string resource, then ": ", then the version name.
        binding.tvVersion.setText(getText(R.string.version) + ": " + AdFreeLauncher.getVersionName());
        binding.tvEmail.setText("contact@mail.example");
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        showAboutAd();

    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_hp;
    }
}
