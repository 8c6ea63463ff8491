/*
 * Shows the device's position details: the PositionViewModel's HarePositionInfo is bound into the
 * layout, its query becomes the title-bar text, and a native ad is loaded under it. initData must
 * run before initView, because it creates the binding and view model that initView uses, and it
 * pre-fills the screen from any cached value. initView then observes later values, starts
 * AccessLocScheduler only when nothing usable is cached, and loads the ad. The static firstResume
 * flag is shared by every instance in the process and picks both the report event and the ad flag.
 */
package com.fj.hzx.hare.hpui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.bean.HarePositionInfo;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.NativeManager;
import app.hare.databinding.PositionBinding;
import app.vpn.AccessLocScheduler;
import app.vpn.VpnState;
import lib.hare.app.core.viewmodel.PositionViewModel;
import f.h.a.b.k.constant.AdScenarioIds;
import app.report.EventBean;
import app.report.ReportManager;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;
import org.greenrobot.eventbus.EventBus;

public class HareMyLocalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so once the first onResume in the process has cleared it, it stays false for every
     * later instance.
     */
    public static boolean firstResume = true;

    public PositionBinding binding;
    public PositionViewModel viewModel;

    private void showPositionAd() {
        // 地址页加载原生广告
        String adPosition = AdScenarioIds.mapScenarioId("position_native");

        // Every callback is empty, so the screen looks the same whether the ad shows, fails or
        // closes.
        NativeManager.showNativeAdWithFlag(HareMyLocalActivity.this, binding.adPositionTemplateView, adPosition, firstResume, new FullscreenAdListener() {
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
        // Type 5 with this screen's tag is posted on the default EventBus before finishing, so
        // subscribers learn which screen was left.
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_POSITION"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume in the process reports INIT_ADDRESS_VIEW; every later one, from any
        // instance, reports REPEAT_ADDRESS_VIEW.
        if (firstResume) {

            firstResume = false;
            ReportManager.reportEvent(EventBean.INIT_ADDRESS_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_ADDRESS_VIEW);
        }
    }

    @Override
    public void initView() {

        viewModel.getPositionLiveData().observe(this, new Observer<HarePositionInfo>() {
            @Override
            public void onChanged(HarePositionInfo HarePositionInfo) {
                // A null value only sets the session tag as the title and keeps whatever info was
                // bound before.
                if (HarePositionInfo == null) {
                    binding.titleBar.setLeftText(VpnState.getSessionTag());
                    return;
                }
                // An empty query leaves the current title as it is, but the info is still bound
                // below.
                if (!TextUtils.isEmpty(HarePositionInfo.query)) {
                    binding.titleBar.setLeftText(HarePositionInfo.query);
                }
                binding.setPositionInfo(HarePositionInfo);
            }
        });


        // This activity's onClick is empty, so taps routed through the layout's click handler do
        // nothing.
        binding.setClickHandler(new DebounceClickListener(this));
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));


        // Null and isEmpty() both count as missing, so reopening with a usable cached value does
        // not start another lookup.
        if (viewModel.getPositionLiveData().getValue() == null || viewModel.getPositionLiveData().getValue().isEmpty()) {
            AccessLocScheduler.start();
        }

        showPositionAd();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);

        // Scoped to this activity, so the live value survives configuration changes and the
        // pre-fill below can use it.
        viewModel = ViewModelProviders.of(this).get(PositionViewModel.class);

        if (viewModel.getPositionLiveData().getValue() != null && !viewModel.getPositionLiveData().getValue().isEmpty()) {
            binding.setPositionInfo(viewModel.getPositionLiveData().getValue());
            binding.titleBar.setLeftText(viewModel.getPositionLiveData().getValue().query);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_position_hare;
    }


}
