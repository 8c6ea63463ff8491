/*
 * Shows the splash progress bar and ends the loading phase by posting a MessageEvent(3) on the
 * default EventBus. createView reports which loading variant applies and, when the VPN is already
 * running after agreement, sets the reconnecting flags. setupViews starts a CountDownTimer that
 * advances the bar in shrinking steps. A ServerListLiveData observer sets dataReady once the
 * needed flag arrives, and ready data lets the timer finish early. onDestroyView cancels the
 * timer.
 */
package app.startup.ui;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.fj.hzx.hare.R;

import app.hare.databinding.FragmentSplashLoadingBinding;
import f.h.a.b.livedata.ServerListLiveData;
import app.report.EventBean;
import app.report.ReportManager;
import app.vpn.AgreementPrefs;
import app.vpn.FlagSnapshot;
import app.vpn.VpnState;
import common.base.BaseFragment;
import app.common.proxy.lib.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SplashLoadingFragment extends BaseFragment {
    public FragmentSplashLoadingBinding binding;
    public int progress = 0;
    public int maxProgress = 500;
    /**
     * Nothing here resets this flag; only the server-list observer changes it, setting it to true.
     */
    public boolean dataReady = false;
    public final String TAG = "TAG_LoadingFragment";

    private boolean shouldUseShortTimer() {
        return VpnState.isVpnRunning();
    }

    @Override
    public void setupViews() {

        Glide.with(getActivity()).load(R.drawable.hp_load_tx).into(binding.imageView);

        progress = 0;
        binding.progressLine.setMax(maxProgress);
        binding.progressLine.setProgress(0);

        // Both modes give about 100 ticks (5000/50 or 10000/100), so the running-VPN case only
        // halves the duration.
        long totalTime = shouldUseShortTimer() ? 5000 : 10000;
        long interval = shouldUseShortTimer() ? 50 : 100;

        // timer is the countdown field inherited from BaseFragment
        timer = new CountDownTimer(totalTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Steps of 10, then 5, then 2: 25 ticks reach 250, 40 more reach 450 and 25 more
                // reach 500. The bar is full after about 90 of the roughly 100 ticks, and the
                // clamp below holds it at maxProgress.
                if (progress < 250) {
                    progress += 10;
                } else if (progress < 450) {
                    progress += 5;
                } else {
                    progress += 2;
                }

                if (progress >= maxProgress) {
                    progress = maxProgress;
                }

                binding.progressLine.setProgress(progress);

                // Finish early once the data is ready and at least a fifth is shown
                if (dataReady && progress >= maxProgress * 0.2) {
                    // Cancelling first stops further ticks and the timer's own onFinish, so
                    // onLoadingFinished runs once. With data already ready, the earliest exit is
                    // tick 10, when progress reaches 100.
                    timer.cancel();
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                binding.progressLine.setProgress(maxProgress);
                onLoadingFinished();
            }
        };
        timer.start();
        ServerListLiveData.getInstanceWithValue().observe(this, new Observer<FlagSnapshot>() {
            @Override
            public void onChanged(FlagSnapshot flagSnapshot) {
                // Before agreement autoFlag decides readiness, after it vipFlag; a null snapshot
                // or a false flag leaves dataReady unchanged.
                if (flagSnapshot == null) return;
                if (!AgreementPrefs.isAgreed()) {
                    if (flagSnapshot.autoFlag)
                        dataReady = true;
                } else {
                    if (flagSnapshot.vipFlag)
                        dataReady = true;
                }
            }
        });
    }

    public void onLoadingFinished() {
        EventBus.getDefault().post(new MessageEvent(3));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_loading;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);

        if (!AgreementPrefs.isAgreed()) {
            ReportManager.reportEvent(EventBean.INIT_FIRST_LOADING);
        } else {
            // After agreement, a running VPN counts as a wake-up: reconnecting is set and the
            // pending start is cleared before the event is sent.
            if (shouldUseShortTimer()) {
                VpnState.setReconnecting(true);
                VpnState.setPendingStart(false);
                ReportManager.reportEvent(EventBean.INIT_LOADING_WAKE);
            } else {
                ReportManager.reportEvent(EventBean.INIT_LOADING_COMM);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer here keeps its ticks from touching binding after the view is gone;
        // nulling it makes a repeated call skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
