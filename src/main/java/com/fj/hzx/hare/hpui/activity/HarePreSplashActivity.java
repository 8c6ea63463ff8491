/*
 * Acts as a launch trampoline: on create and on each new intent it calls
 * NativeManager.getTotalWeight, starts HareFirstActivity with FLAG_ACTIVITY_NEW_TASK and no
 * transition, then moves its own task to the back. It keeps no state.
 */
package com.fj.hzx.hare.hpui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fj.hzx.hare.R;

import ad.wrap.network.NativeManager;

public class HarePreSplashActivity extends AppCompatActivity {

    public void prepareAds() {
        // The returned weight is discarded; only the call itself matters here.
        NativeManager.getTotalWeight(this, null);
    }

    public void openFirstActivity() {
        Intent intent = new Intent(this, HareFirstActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_splash);
        prepareAds();
        openFirstActivity();
        // With false, the task only moves back when this activity is the root of its task.
        moveTaskToBack(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Runs when this instance is reused, and repeats the onCreate steps.
        super.onNewIntent(intent);
        prepareAds();
        openFirstActivity();
        moveTaskToBack(false);
    }
}
