/*
 * Settings screen that sends each tapped row to another screen, a mail composer, a browser page or
 * a share sheet, and fills binding.adLayout with a native ad. initData inflates the layout and
 * assigns binding, which initView then uses to register the click handler and load the ad, so
 * initData has to run first. The static isFirstOpen flag is shared by every instance: onResume
 * clears it after the first resume, and showNativeAd passes its current value to NativeManager. A
 * type-5 event whose data starts with "SUB" shows an interstitial, and closing or failing it
 * reloads the native ad.
 */
package com.fj.hzx.hare.hpui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.InterstitialManager;
import ad.wrap.network.NativeManager;
import app.common.proxy.lib.event.MessageEvent;
import app.hare.databinding.SetBinding;
import f.h.a.b.k.constant.AdScenarioIds;
import app.report.EventBean;
import app.report.ReportManager;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Screen with rows for faq, aboutUs, help, privacy_policy, share, quit, close and block. It shows
 * a native ad in binding.adLayout.
 */
public class HareSetListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it outlives the activity being finished and reopened within one process; onResume
     * uses it to choose which view event to report.
     */
    public static boolean isFirstOpen = true;

    public SetBinding binding;
    /**
     * Static map of scenario ids already offered an interstitial; only whether a key is present is
     * read, never the stored false.
     */
    public static HashMap<String, Boolean> subscriptionFlags = new HashMap<String, Boolean>();

    private void applyGradientText(TextView tv) {
        // The gradient runs from x 0 to text size times character count, e.g. 20 px and 5
        // characters give 100 px; text past that end keeps the last color because of CLAMP.
        Shader shader = new LinearGradient(0, 0, tv.getPaint().getTextSize() * tv.getText().length(), 0,
            Color.parseColor("#FFFF68FF"), Color.parseColor("#FFFED732"), Shader.TileMode.CLAMP);
        tv.getPaint().setShader(shader);
        tv.invalidate();
    }

    private void showSubscribeAd(String scenarioId) {
        // Ids that are empty or lack the "SUB" prefix do nothing, so an event carrying
        // "MAIN_FUN_TYPE_SET" is ignored here.
        if (!TextUtils.isEmpty(scenarioId) && scenarioId.startsWith("SUB")) {
            boolean canShow = false;
            // canShow is true only the first time an id is seen in the process: "SUB_X" passes
            // true once, and every later request for it passes false.
            if (subscriptionFlags.isEmpty() || subscriptionFlags.get(scenarioId) == null) {
                canShow = true;
                subscriptionFlags.put(scenarioId, false);
            }
            InterstitialManager.showInterstitial(this, AdScenarioIds.mapScenarioId(scenarioId), canShow, new FullscreenAdListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onClose() {
                    // Closing and failing both lead back to showNativeAd, so the native slot is
                    // refilled either way.
                    showNativeAd();
                }

                @Override
                public void onError(String error) {
                    showNativeAd();
                }
            });
        }
    }


    public void sendEmail(Context context, String emailTo) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail; the chooser
        // title comes from the Email_Us string.
        Uri uri = Uri.parse("mailto:" + emailTo);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_EMAIL, emailTo);
        context.startActivity(Intent.createChooser(it, context.getResources().getString(R.string.Email_Us)));
    }

    public void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "share"));
    }

    public void showNativeAd() {

        String scenarioId = AdScenarioIds.mapScenarioId("set_native");
        // isFirstOpen is read at the moment of the call, so any call made after the first onResume
        // passes false.
        NativeManager.showNativeAdWithFlag(this, binding.adLayout, scenarioId, isFirstOpen, new FullscreenAdListener() {

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts event type 5 tagged with this screen, then finishes; the close row reaches the
        // same path through onBackPressed.
        EventBus.getDefault().post(new MessageEvent(5, "MAIN_FUN_TYPE_SET"));
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.faq) {
            openActivity(HareFaqActivity.class);
        } else if (view.getId() == R.id.aboutUs) {
            openActivity(HareSetAboutActivity.class);
        } else if (view.getId() == R.id.help) {
            sendEmail(this, "support@mail.example");
        } else if (view.getId() == R.id.privacy_policy) {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing")));
        } else if (view.getId() == R.id.share) {
            shareText("https://play.google.com/store/apps/details?id=com.fj.hzx.hare");
        } else if (view.getId() == R.id.quit) {
            openActivity(HareExitActivity.class);
        } else if (view.getId() == R.id.close) {
            onBackPressed();
        } else if (view.getId() == R.id.block) {
            openActivity(HareBlacklistActivity.class);
        }

    }

    @Override
    public void onReceiveEvent(MessageEvent messageEvent) {
        // The event data is cast to String, so a type-5 event must carry a String or null.
        if (messageEvent.getType() == 5) {
            String scenarioId = (String) messageEvent.getData();
            showSubscribeAd(scenarioId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume in the process reports the init event and clears the static flag; every
        // later resume, in this or a new instance, reports the repeat event.
        if (isFirstOpen) {
            isFirstOpen = false;
            ReportManager.reportEvent(EventBean.INIT_SET_VIEW);
        } else {
            ReportManager.reportEvent(EventBean.REPEAT_SET_VIEW);
        }
    }

    @Override
    public void initView() {
        binding.setClickHandler(this);
        showNativeAd();
    }

    @Override
    public void initData() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_hare;
    }

}
