/*
 * Runs the startup screen. It requests remote ad settings, preloads splash, interstitial and
 * reward ads, and opens on a loading fragment, with ad load outcomes setting flags on the shared
 * ServerListLiveData instance. MessageEvents drive what follows: type 3 shows the start fragment
 * if the agreement is not accepted, or else the splash ad; type 10 shows an interstitial; type 4
 * closes the screen. Both ad flows call goToMain whether the ad closes or fails.
 */
package com.fj.hzx.hare.hpui.activity;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ThreadUtils;
import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import app.ads.remote.AdManager;
import ad.wrap.network.AdLoadListener;
import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.SplashAdFacade;
import ad.wrap.network.RewardManager;
import app.hare.databinding.ActivitySplashBinding;
import f.h.a.b.livedata.ServerListLiveData;
import f.h.a.b.k.constant.AdScenarioIds;
import app.startup.ui.SplashLoadingFragment;
import app.startup.ui.StartFragment;
import app.vpn.AgreementPrefs;
import app.vpn.VpnState;
import app.common.proxy.lib.event.MessageEvent;

public class HareFirstActivity extends BaseActivity {
    public final String TAG = "TAG_SplashActivity";

    public ActivitySplashBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        binding.setLifecycleOwner(this);
    }

    public void goToMain() {
        // Hands off to HareMainActivity through the base class helper; both ad flows end here.
        openActivityAndFinish(HareMainActivity.class);
    }

    private void showFirstFragment() {
        showFragment(1);
    }

    @Override
    public void initView() {
        AdManager.fetchRemoteAdConfig(this);
        AdManager.fetchRemoteSelfAdInfo(this);
        if (AgreementPrefs.isAgreed()) {
            // The default flag is set on all three paths: splash ad already ready, load succeeded, or
            // load failed. This happens only once the agreement is accepted.
            if (!SplashAdFacade.isSplashReady()) {
                SplashAdFacade.loadSplashAd(this, new AdLoadListener() {
                    @Override
                    public void onAdLoaded(int platform) {
                        ServerListLiveData.getInstanceWithValue().setDefaultFlag(true);
                    }

                    @Override
                    public void onAdFailed(int platform, @NonNull String error) {
                        ServerListLiveData.getInstanceWithValue().setDefaultFlag(true);
                    }
                });
            } else {
                ServerListLiveData.getInstanceWithValue().setDefaultFlag(true);
            }
        }
        // When the returned value is 4 or more, the primary flag is set at once (5 sets it here, 3
        // does not). The listener also sets it when the callback for platform 4 arrives, whether
        // that load succeeded or failed, so the flag may be set twice.
        int count4 = InterstitialManager.getTotalWeight(this, new AdLoadListener() {
            @Override
            public void onAdLoaded(int platform) {
                if (platform == 4)
                    ServerListLiveData.getInstanceWithValue().setPrimaryFlag(true);
            }

            @Override
            public void onAdFailed(int platform, @NonNull String error) {
                if (platform == 4)
                    ServerListLiveData.getInstanceWithValue().setPrimaryFlag(true);
            }
        });
        if (count4 >= 4) {
            ServerListLiveData.getInstanceWithValue().setPrimaryFlag(true);
        }
        // The null listener means reward loading has no follow-up here.
        RewardManager.getTotalWeight(this, null);
        // Any mode other than 1 selects SplashLoadingFragment.
        showFragment(2);
    }

    public void showFragment(int mode) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Mode 1 places StartFragment and every other value places SplashLoadingFragment; replace
        // removes whatever fragment was in fl_container. commit schedules the change instead of
        // running it right away.
        transaction.replace(R.id.fl_container, mode == 1 ? new StartFragment() : new SplashLoadingFragment());
        transaction.commit();
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        // The base class handling runs first; event types other than 3, 4 and 10 get nothing more
        // here.
        super.onReceiveEvent(event);
        if (event.getType() == 3) {
            if (!AgreementPrefs.isAgreed()) {
                showFirstFragment();
            } else {
                showSplashAd();
            }
        } else if (event.getType() == 4) {
            finish();
        } else if (event.getType() == 10) {
            // The static flag is set before the interstitial shows, so it is already true by the
            // time goToMain opens that screen.
            HareMainActivity.mainActivityFlag = true;
            showSplashCpAd();
        }
    }

    private void showSplashAd() {
        // The scenario id comes from mapping "splash", and VpnState.reconnecting is the third
        // argument. An error goes to main at once, while a close waits 100 ms on the UI thread
        // first.
        SplashAdFacade.showSplashAdIfOpen(this,
                AdScenarioIds.mapScenarioId("splash"),
                VpnState.reconnecting, new FullscreenAdListener() {

                    @Override
                    public void onError(String message) {
                        goToMain();
                    }

                    @Override
                    public void onClose() {
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {

                            @Override
                            public void run() {
                                goToMain();
                            }

                        }, 100);
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onShow() {


                    }
                });
    }

    private void showSplashCpAd() {
        // Unlike the splash flow, a close goes to main with no delay.
        InterstitialManager.showInterstitial(this,
                AdScenarioIds.mapScenarioId("splash_cp"),
                true, new FullscreenAdListener() {

                    @Override
                    public void onError(String message) {
                        goToMain();
                    }

                    @Override
                    public void onClose() {
                        goToMain();
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
