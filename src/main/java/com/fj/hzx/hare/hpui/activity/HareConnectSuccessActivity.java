/*
 * Screen shown for a connection, with the current server, a usage time fed by UsageTimer, ads, a
 * rewarded option to add time and a button to the note list. initData inflates the binding, shows
 * a rating dialog once, sets the layout by connect status and registers the timer listener.
 * initView relies on that binding to show ads and report a view event, so initData must run first.
 * The static firstShow and canAddTime flags outlive each instance, so only the first display or
 * request in a process passes true to the ad managers.
 */
package com.fj.hzx.hare.hpui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.NativeManager;
import ad.wrap.network.RewardedAdListener;
import ad.wrap.network.RewardManager;
import app.ads.restrict.AdConfigHelper;
import app.hare.UsageTimer;
import app.hare.databinding.ActivityConnectedTipsBinding;
import app.report.EventBean;
import app.report.ReportManager;
import app.vpn.VpnInfoManager;
import app.vpn.VpnState;
import app.common.util.log.AppLog;
import f.h.a.b.k.constant.AdScenarioIds;
import f.h.a.b.livedata.ConnectIntStatusLiveData;
import app.hare.main.core.ui.dialog.RatingDialog;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;
import org.greenrobot.eventbus.EventBus;

public class HareConnectSuccessActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * True until the first initView in this process. It picks the ad flag and decides whether the
     * initial or the repeat view event is reported.
     */
    private static boolean firstShow = true;
    private ActivityConnectedTipsBinding binding;
    /**
     * Holds the TickHandler registered with UsageTimer for as long as this activity lives.
     */
    private UsageTimer.TickHandler tipsListener ;

    /**
     * Static, so after any instance has requested a rewarded ad, later requests in the same
     * process pass false.
     */
    private static boolean canAddTime = true;
    private int clickCount = 0;
    private final int FREE_VIP_ID_CODE = 0x01;
    private final int ACTION_TWO = FREE_VIP_ID_CODE << 1;
    private final int ACTION_FOUR = ACTION_TWO << 1;
    private final int ACTION_EIGHT = ACTION_FOUR << 1;
    private final int ACTION_SIXTEEN  = ACTION_EIGHT << 1;
    /**
     * Retry state shared by the no-ad path and the ad error path. At 1 the next failure only shows
     * a toast; at 0 the next failure restarts the countdown anyway and sets this back to 1.
     */
    private int retryCount = 1;

    /**
     * Requests the connected interstitial. Whether it closes or fails, the native ad with the same
     * flag follows. ConnectIntStatusLiveData is set to false right after the request, without
     * waiting for the callbacks, and initView reads that value to choose between this path and the
     * native-only path.
     */
    private void showCpAd(boolean show) {
        InterstitialManager.showInterstitial(this,
                AdScenarioIds.mapScenarioId("connected_cp"),
                show,
                new FullscreenAdListener() {
                    @Override
                    public void onError(String error) {
                        showNativeAd(show);
                    }

                    @Override
                    public void onClose() {
                        showNativeAd(show);
                    }

                    @Override
                    public void onShow() {}

                    @Override
                    public void onClick() {}
                });
        ConnectIntStatusLiveData.getInstance().setValue(false);
    }



    public void showAddTimeAd() {
        int addTimePercent = AdConfigHelper.getOpenPercent("rw_add_time_connected");
        // With the open percent at 0 or below, no ad is tried. The first tap (retryCount 1) toasts
        // and drops the count to 0; the second tap restarts the countdown and returns with the
        // count reset to 1. So the time is granted by the second tap at the latest.
        if (addTimePercent<=0){
            if (retryCount == 1) {
                ToastUtils.showShort("Please try again!");
            } else if (retryCount == 0) {
                UsageTimer.restartCountdown();
                retryCount = 1;
                return;
            }
            retryCount--;
            return;
        }
        // canAddTime is read here and cleared straight after this call, so only the first request
        // in the process passes true.
        RewardManager.showRewardAd(this, "rw_add_time_connected", canAddTime, new RewardedAdListener() {
            @Override
            public void onReward() {
                // A reward resets the retry state, so the next failure starts again with a toast.
                retryCount = 1;
                UsageTimer.restartCountdown();
            }

            @Override
            public void onError(String error) {
                AppLog.log("addTimeAD", "onShowFail");
                if (retryCount == 1) {
                    ToastUtils.showShort("Please try again!");
                } else if (retryCount == 0) {
                    UsageTimer.restartCountdown();
                    retryCount = 1;
                    return;
                }
                retryCount--;
            }


            @Override
            public void onShow() {}

            @Override
            public void onClose() {}

            @Override
            public void onClick() {}
        });
        canAddTime = false;
    }

    /**
     * Opens a chooser over apps that handle the mailto URI built from the address; the same
     * address is also attached as EXTRA_EMAIL, as a single string.
     */
    public void sendEmail(Context context, String mailto) {
        Uri uri = Uri.parse("mailto:" + mailto);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // 添加邮件地址
        intent.putExtra(Intent.EXTRA_EMAIL, mailto);
        // 启动一个Activity
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.Email_Us)));
    }

    public void showNativeAd(boolean flag) {
        String adScenarioId = AdScenarioIds.mapScenarioId("connected_native");
        // Loads the connected native ad into frameLayout with the flag passed through unchanged;
        // the callbacks ignore every outcome.
        NativeManager.showNativeAdWithFlag(
                this,
                binding.frameLayout,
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
        // The event, type 5 tagged with this screen's key, is posted before finishing, so
        // subscribers get it while the screen closes.
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_CONNECTED_TIPS"));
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
        binding.setClickHandler(new DebounceClickListener(this));
        if (VpnState.isFirstConnect()) {
            // The first-connection mark is cleared before the dialog is shown, so the dialog
            // appears at most once even if this screen opens again.
            VpnState.clearFirstConnect();
            RatingDialog ratingDialog = new RatingDialog(this);
            ratingDialog.setOnRatingListener(new RatingDialog.OnRatingListener() {
                @Override
                public void onRating(int rating) {
                    // A rating of 5 or more opens the store page for this package. Any lower
                    // rating opens the email chooser to the support address instead.
                    if (rating >= 5) {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToMarket);
                    } else {
                        sendEmail(HareConnectSuccessActivity.this,"support@mail.example");
                    }
                }
            });
            ratingDialog.show();
        }
        // Status 1 hides the content layout and shows the image; any other status does the
        // reverse.
        if (VpnInfoManager.getInstance().getConnectStatus() == 1) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
        }

        // The timer pushes formatted times through the TickHandler. Empty times are skipped, so
        // the field keeps its last text.
        UsageTimer.setListener(tipsListener = new UsageTimer.TickHandler(new UsageTimer.TimeListener(){
            @Override
            public void onTimeChanged(String time) {
                if (!TextUtils.isEmpty(time) && binding.tvTime != null) {
                    binding.tvTime.setText(time);
                }
            }
        }));

    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));
        binding.setServerInfo(VpnInfoManager.getInstance().getCurrentServer());

        // A null value counts as false and takes the interstitial path.
        if (ConnectIntStatusLiveData.getInstance().getValue() != null &&
                ConnectIntStatusLiveData.getInstance().getValue().booleanValue()) {
            showNativeAd(firstShow);
        } else {
            showCpAd(firstShow);
        }

        // The flag is cleared only after the ad call above, so on the first display that call
        // still sees true.
        if (firstShow) {
            firstShow = false;
            ReportManager.reportEvent(EventBean.INIT_CONN_SUCCEEDED_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_CONN_SUCCEEDED_VIEW);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connected_tips_hp;
    }

    @Override
    public void onClick(View v) {
        // The free-VIP button opens the note list with isShowVipNote set and closes this screen;
        // the add-hour row runs the rewarded-time flow instead.
        if (v.getId() == R.id.btn_free_vip) {
            Intent intent = new Intent(this, HareNoteListActivity.class);
            intent.putExtra("isShowVipNote", true);
            startActivity(intent);
            finish();
        } else if (v.getId() == R.id.ll_add_hour) {
            showAddTimeAd();
        }
    }
}
