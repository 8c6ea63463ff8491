package com.oversea.proxy.commlib.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.proxy.lib.event.MessageEvent;

/**
 * Base of the app's screens. Subclasses set their own content view in initData or initView.
 * The screen stays on EventBus from onCreate to onDestroy, so it gets events while stopped.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityAndFinish(Class<?> cls) {
        openActivity(cls);
        finish();
    }
}
