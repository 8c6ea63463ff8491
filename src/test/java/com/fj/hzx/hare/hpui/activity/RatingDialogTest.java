/*
 * Robolectric tests of the rating dialog on the connect success screen and its two outcomes. rate
 * builds that screen, takes the latest dialog, and taps the chosen star with a synthetic touch;
 * the dialog must close on that touch. Each test then reads the intent the choice started. Five
 * stars open the store page, and a later success screen must not show a new rating dialog. Four
 * stars open a mail chooser.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.hare.main.core.ui.dialog.RatingDialog;

/** The rating dialog that the connected tips page shows on the first connect, and its two outcomes. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    /** Opens the connected tips page on the first connect and taps the given star of its rating dialog. */
    private static Dialog rate(int star) {
        Robolectric.buildActivity(HareConnectSuccessActivity.class).setup();
        // Lets work posted during setup run before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        View stars = dialog.findViewById(R.id.rb_test);
        // x is the centre of the chosen star in a bar of five equal stars; for width 500 and star
        // 4, x = 100 × 3.5 = 350.
        float x = stars.getWidth() / 5f * (star - 0.5f);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at half height is dispatched; the dialog must already be closed
        // after it.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, stars.getHeight() / 2f, 0));
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStorePageOnce() {
        Dialog dialog = rate(5);
        Intent store = SettingsTest.started(Intent.ACTION_VIEW);
        assertEquals("market://details?id=com.fj.hzx.hare", store.getDataString());
        // A second success screen stands for a later connect; the latest dialog must still be the
        // first one or not a rating dialog, so the rating is asked once.
        Robolectric.buildActivity(HareConnectSuccessActivity.class).setup(); // a later connect
        ShadowLooper.idleMainLooper();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == dialog || !(latest instanceof RatingDialog));
    }

    @Test
    public void fewerStarsOpenTheSupportMail() {
        rate(4);
        // The mail intent is wrapped in a chooser and is read back from its EXTRA_INTENT.
        Intent mail = SettingsTest.started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
    }
}
