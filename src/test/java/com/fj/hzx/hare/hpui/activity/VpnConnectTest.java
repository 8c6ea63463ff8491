/*
 * End-to-end Robolectric tests that launch the whole app through AppStart, get past the splash ad
 * and drive the home screen by view ids and labels. Each test begins with startHome, and
 * app.settle moves app time forward and returns an activity. backHome and page close placeholder
 * ads and pages until the wanted screen is on top, so checks run against the right activity.
 * tearDown stops the VPN, finishes every remaining activity and swaps in a new VpnInfoManager so
 * no connection state carries into the next test.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.ads.remote.AdManager;
import app.vpn.AgreementPrefs;
import app.vpn.VpnInfoManager;
import de.blinkt.openvpn.bean.IpInfo;
import de.blinkt.openvpn.bean.ServerInfo;
import stub.ads.PlaceholderAdActivity;

/** The home screen's VPN jobs: connect, disconnect, failing servers, add time. */
@RunWith(RobolectricTestRunner.class)
public class VpnConnectTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own AppStart.
     */
    private final AppStart app = new AppStart();
    /**
     * Set by startHome; backHome stops once this instance is on top again.
     */
    private HareMainActivity home;

    /** Starts the app (agreement already given) and closes the splash ad, leaving the home screen. */
    private void startHome() {
        AgreementPrefs.setAgreed();
        app.launch();
        // Fifteen seconds of app time pass before the splash ad's Close button is tapped.
        app.settle(15);
        app.click("Close");
        home = (HareMainActivity) app.settle(2);
    }

    /** Closes ads and pages above the home screen. */
    private void backHome() {
        // Each pass closes one ad or page, then lets a second pass so the next one is on top
        // before the check.
        while (app.current() != home) {
            if (app.current() instanceof PlaceholderAdActivity) {
                app.click("Close");
            } else {
                app.current().onBackPressed();
            }
            app.settle(1);
        }
    }

    /** The page on top once its full-screen ads are closed. */
    private Activity page() {
        // Full-screen ads can cover the page that opened, so they are closed one by one until a
        // real page is on top.
        while (app.current() instanceof PlaceholderAdActivity) {
            app.click("Close");
            app.settle(1);
        }
        return app.current();
    }

    /** Taps a view of the home screen, which drops taps within a second (real time) of its last one. */
    private void tap(String id) throws InterruptedException {
        Thread.sleep(1000);
        app.click(id);
    }

    private String time(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
    }

    @After
    public void tearDown() {
        VpnInfoManager.getInstance().stopVpn();
        // One activity is finished per pass, with a settle so the finish takes effect before
        // current() is read again; the loop ends when none is left.
        while (app.current() != null) {
            app.current().finish();
            app.settle(1);
        }
        VpnInfoManager.VpnInfoHolder.instance = new VpnInfoManager(); // the next start has a fresh one
        AppStart.reset();
    }

    @Test
    public void connectShowsStatusTimerAndSuccessPage() throws Exception {
        startHome();
        tap("btn_connect_view");
        // A tenth of a second is enough for the status to change but not for the connect to
        // finish, so Connecting is still shown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Connecting", home.binding.tvStatus.getText().toString());

        app.settle(2);
        // Two more seconds complete the connect; page then closes any ad shown over the success
        // page.
        Activity success = page();
        assertTrue(success instanceof HareConnectSuccessActivity);
        assertTrue(VpnInfoManager.getInstance().isConnected());
        assertEquals(View.GONE, home.binding.tvStatus.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llConnected.getVisibility());
        String before = time(success);
        app.settle(3);
        // The fixed-width hh:mm:ss text sorts in time order, so a later reading compares lower,
        // for example 00:59:55 against 00:59:58.
        assertTrue(before + " then " + time(success), time(success).compareTo(before) < 0);
    }

    @Test
    public void disconnectOpensDisconnectedPage() throws Exception {
        startHome();
        tap("btn_connect_view");
        app.settle(2);
        backHome();
        tap("btn_connect_view");
        // Tapping connect while connected opens a confirm dialog; tv_sure confirms the disconnect.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        app.settle(1);
        assertTrue(page() instanceof HareDisconnectedActivity);
        assertFalse(VpnInfoManager.getInstance().isConnected());
        assertEquals("Tap to connect", home.binding.tvStatus.getText().toString());
    }

    @Test
    public void failingServersOpenNodeUnavailable() throws Exception {
        startHome();
        // every remote line malformed: one RECONNECTING per line
        VpnInfoManager.getInstance().setCurrentServer(new ServerInfo("XX", "Bad", Arrays.asList(
                new IpInfo("remote 203.0.113.9"), new IpInfo("remote host port"))));
        tap("btn_connect_view");
        app.settle(2);
        assertTrue(page() instanceof HareNodeUnavailableActivity);
        backHome();
        // no remote line at all: nothing after WAIT, the 20 s limit ends the attempt
        VpnInfoManager.getInstance().setCurrentServer(new ServerInfo("XX", "Mute", Arrays.asList(new IpInfo(""))));
        tap("btn_connect_view");
        // At 19 seconds the attempt is still running; two more seconds pass the 20 second limit.
        app.settle(19);
        assertEquals("Connecting", home.binding.tvStatus.getText().toString());
        app.settle(2);
        assertTrue(page() instanceof HareNodeUnavailableActivity);
        assertFalse(VpnInfoManager.getInstance().isConnected());
    }

    /** Taps "Add time" and closes its rewarded ad: the countdown goes up. */
    private void addTime() throws Exception {
        String before = time(home);
        tap("ll_add_hour");
        app.settle(1);
        // Add time must open its rewarded ad within one second.
        assertTrue(app.current() instanceof PlaceholderAdActivity);
        app.click("Close");
        app.settle(1);
        // The countdown text is fixed width, so a higher string means more time left.
        assertTrue(before + " then " + time(home), time(home).compareTo(before) > 0);
    }

    @Test
    public void addTimeRestartsCountdownOnEveryTapAndAfterZero() throws Exception {
        String config = ResourceUtils.readAssets2String("default_ad_config.json"); // admob the only rewarded network
        // String.replace only changes the config if the list matches the asset text exactly; it is
        // applied before startHome so the launch uses it.
        AdManager.updateOverAllConfig(config.replace("[\"admob\",\"trad1\",\"trad2\",\"self\"]", "[\"admob\"]"), true);
        startHome();
        tap("btn_connect_view");
        app.settle(2);
        backHome();
        // Five seconds of app time let the countdown drop, so each add time is seen to raise it
        // again.
        app.settle(5);
        addTime();
        app.settle(5);
        addTime();
        // Sixty-one minutes outlast the hour the last add time gave, so the countdown runs down to
        // zero and stays there.
        ShadowLooper.idleMainLooper(61, TimeUnit.MINUTES);
        assertEquals("00:00:00", time(home));
        addTime();
    }
}
