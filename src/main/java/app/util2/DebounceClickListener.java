/*
 * Click listener that passes a click to its delegate only when at least intervalMillis (1000 ms)
 * has passed since the last click it passed on.
 */
package app.util2;

import android.view.View;

/**
 * 点击事件防抖
 * Listener带有点击事件防抖的OnClickListener
 */
public class DebounceClickListener implements View.OnClickListener {

    public long lastClickTime = 0;
    public long intervalMillis = 1000L;
    public View.OnClickListener delegate;

    public DebounceClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        if ((System.currentTimeMillis() - lastClickTime) >= intervalMillis) {
            delegate.onClick(v);
            // Stamped after the delegate returns, so the gap counts from the end of its work: a
            // click at 0 whose handler takes 50 ms blocks further clicks until 1050.
            lastClickTime = System.currentTimeMillis();
        }
    }

    public DebounceClickListener() {
    }
}
