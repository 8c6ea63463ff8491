/*
 * Shows a full-screen wait screen with a spinning circle, then closes itself about one second
 * later and tells the interstitial ready listener that the wait is complete. onCreate sets the
 * layout, starts the spin and schedules the close, in that order. The back key does nothing in the
 * meantime.
 */
package com.ad.adwraplib.comm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fj.hzx.hare.R;
import ad.wrap.network.InterstitialManager;

public class RemindActivity extends AppCompatActivity {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onBackPressed() {
        // 等待 期间 屏蔽 返回键
    }

    // 关闭 页面
    public void finishDelayed() {
        // Runs on the shared main-thread handler after 1000 ms. The activity finishes first, and
        // then the listener, if one is set, gets onComplete.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RemindActivity.this.finish();
                if (InterstitialManager.getReadyListener() != null) {
                    InterstitialManager.getReadyListener().onComplete();
                }
            }
        }, 1000);
    }

    // 开始 等待圈圈 动画
    public void startWaitAnimation() {
        // Needs the layout set in onCreate first, or this lookup finds no view.
        ImageView iv_wait_circle = findViewById(R.id.iv_wait_circle);
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.remind_anim_circle_repeat);
        rotateAnim.setInterpolator(new LinearInterpolator());
        iv_wait_circle.setAnimation(rotateAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_int_remind);
        startWaitAnimation();
        finishDelayed();
    }
}
