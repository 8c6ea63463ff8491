/*
 * Robolectric tests that build each tips page on its own, tap its buttons and check which activity
 * it starts next and whether it finishes itself. Before every test the first-connect flag is
 * cleared and the usage timer is restarted, so the connected page always counts down from a fresh
 * start. Pages a tips screen launches are followed by taking the intent SettingsTest.started
 * returns for that activity name and building the activity from it. Time moves only where a test
 * idles the main looper, so each countdown check follows from the seconds idled just before it.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.util.concurrent.TimeUnit;

import ad.wrap.network.RewardManager;
import app.hare.UsageTimer;
import app.vpn.VpnInfoManager;
import app.vpn.VpnState;
import stub.ads.PlaceholderAdActivity;

/** The connected, disconnected and node-unavailable pages the home screen opens after a connect or stop. */
@RunWith(RobolectricTestRunner.class)
public class TipsScreensTest {
    /**
     * Runs before every test, so no countdown or first-connect state carries over from an earlier
     * test.
     */
    @Before
    public void connected() {
        VpnState.clearFirstConnect(); // the first connect's rating dialog is RatingDialogTest's
        UsageTimer.stopTimer();
        UsageTimer.startTimer(); // as on CONNECTED
    }

    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * Reads the success page's countdown text, which is shown as hh:mm:ss.
     */
    private static String time(HareConnectSuccessActivity tips) {
        return ((TextView) tips.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void connectedTipsShowTheServerAndTheTimeLeft() {
        HareConnectSuccessActivity tips = Robolectric.buildActivity(HareConnectSuccessActivity.class).setup().get();
        // One second of looper time takes the countdown from 01:00:00 to the 00:59:59 checked
        // below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // innerText joins the text of every view in the window, so the country check passes
        // wherever the page shows it.
        String shown = shadowOf(tips.getWindow().getDecorView()).innerText();
        assertTrue(shown, shown.contains(VpnInfoManager.getInstance().getCurrentServer().getCountry()));
        assertEquals("00:59:59", time(tips));
    }

    @Test
    public void addTimeRestartsTheCountdownWhenTheRewardAdCloses() {
        HareConnectSuccessActivity tips = Robolectric.buildActivity(HareConnectSuccessActivity.class).setup().get();
        RewardManager.getTotalWeight(tips, null); // the reward ads load as the splash screen has them load
        // Ten seconds bring the countdown to 00:59:50, so the tap below can be seen to change it.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("00:59:50", time(tips));
        tips.findViewById(R.id.ll_add_hour).performClick();
        // The reward ad only appears once its activity is built from the started intent; back then
        // closes it, which ends the ad.
        Intent ad = SettingsTest.started(PlaceholderAdActivity.class.getName());
        Robolectric.buildActivity(PlaceholderAdActivity.class, ad).setup().get().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The countdown restarts at the full hour instead of adding one: 00:59:50 goes to
        // 01:00:00, not 01:59:50.
        assertEquals("01:00:00", time(tips));
    }

    @Test
    public void freeVipOpensTheServerListOnItsVipNote() {
        HareConnectSuccessActivity tips = Robolectric.buildActivity(HareConnectSuccessActivity.class).setup().get();
        tips.findViewById(R.id.btn_free_vip).performClick();
        // The tips page closes itself as it starts the server list.
        assertTrue(tips.isFinishing());
        Intent next = SettingsTest.started(HareNoteListActivity.class.getName());
        HareNoteListActivity list = Robolectric.buildActivity(HareNoteListActivity.class, next).setup().get();
        assertTrue(((RadioButton) list.findViewById(R.id.t2)).isChecked());
        assertSame(list.vipAdapter, list.binding.recyclerServers.getAdapter());
    }

    @Test
    public void disconnectedTipsTapOpensTheServerList() {
        HareDisconnectedActivity tips = Robolectric.buildActivity(HareDisconnectedActivity.class).setup().get();
        tips.findViewById(R.id.fl_ad_top).performClick();
        assertNotNull(SettingsTest.started(HareNoteListActivity.class.getName()));
        assertTrue(tips.isFinishing());
    }

    @Test
    public void nodeUnavailableServerListOpensTheList() {
        HareNodeUnavailableActivity page = Robolectric.buildActivity(HareNodeUnavailableActivity.class).setup().get();
        page.findViewById(R.id.tv_Server_list).performClick();
        assertNotNull(SettingsTest.started(HareNoteListActivity.class.getName()));
        assertTrue(page.isFinishing());
    }

    @Test
    public void nodeUnavailableTryAgainConnectsAndCloses() {
        ShadowVpnService.setPrepareResult(null); // VPN consent was given at the first connect
        VpnInfoManager.getInstance().setConnectionState(0);
        HareNodeUnavailableActivity page = Robolectric.buildActivity(HareNodeUnavailableActivity.class).setup().get();
        page.findViewById(R.id.tv_try_again).performClick();
        assertTrue(page.isFinishing());
        // Three seconds of looper time let the connect started by try again reach the connected
        // state.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(VpnInfoManager.getInstance().isConnected());
    }
}
