/*
 * Robolectric tests of the launcher's path to home, driven by an AppStart that launches the app,
 * settles it and clicks controls by label while the app's background jobs run. The first run must
 * show the agreement on HareFirstActivity, then a splash ad, then home. A run with the agreement
 * already stored must not show the agreement. One test checks that two splash flags set together
 * both survive on ServerListLiveData. The last checks that a server list served by the mock server
 * reaches the server list page.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.LocalServices;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.vpn.AgreementPrefs;
import f.h.a.b.livedata.ServerListLiveData;
import okhttp3.mockwebserver.MockResponse;
import stub.ads.PlaceholderAdActivity;

/**
 * The launcher's path to the home screen: the privacy agreement on the first run only, then a splash ad;
 * the app's background jobs run as they do on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {
    @Rule
    public final LocalServices services = new LocalServices(false);
    /**
     * JUnit creates a new test instance for each test, so each test drives its own AppStart.
     */
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void firstRunShowsTheAgreementAndAgreeingOpensHome() {
        app.launch();
        app.settle(3);
        assertTrue(app.texts(), app.current() instanceof HareFirstActivity && app.texts().contains("Agree"));
        app.click("Agree");
        // Agreeing stores the flag in AgreementPrefs, which the later-run test sets directly to
        // skip this screen.
        assertTrue(AgreementPrefs.isAgreed());
        assertTrue(app.settle(1) instanceof PlaceholderAdActivity);
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
        // Further settling on home must bring up the placeholder ad text inside home's own window.
        assertTrue(app.texts(), app.settle(3) instanceof HareMainActivity && app.texts().contains("Placeholder ad"));
    }

    @Test
    public void laterRunSkipsTheAgreementAndReachesHomeThroughTheSplashAd() {
        AgreementPrefs.setAgreed();
        app.launch();
        String seen = "";
        // Up to 15 settles until the splash ad is on screen, collecting the text of any
        // HareFirstActivity seen so the failure message can show it.
        for (int i = 0; i < 15 && !(app.current() instanceof PlaceholderAdActivity); i++) {
            seen += app.settle(1) instanceof HareFirstActivity ? app.texts() : "";
        }
        assertFalse(seen, seen.contains("Agree"));
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
    }

    @Test
    public void splashResultsReportedTogetherBothReachTheLoadingScreen() {
        // as when the splash ad and the interstitial are both held already as the splash screen starts
        ServerListLiveData.instance = null;
        ServerListLiveData flags = ServerListLiveData.getInstanceWithValue();
        // Both flags are set back to back before the looper runs, so both results are reported
        // together; afterwards vipFlag and autoFlag must both be true.
        flags.setDefaultFlag(true);
        flags.setPrimaryFlag(true);
        ShadowLooper.idleMainLooper();
        assertTrue(flags.getValue().vipFlag && flags.getValue().autoFlag);
    }

    @Test
    public void startRunsTheBackgroundJobsSoTheServedServersReachTheListPage() throws Exception {
        // Renaming Tokyo to Reykjavik makes the row text unique to this response, so finding "JP
        // Reykjavik" shows the rows came from the fetch.
        String servers = new String(Files.readAllBytes(Paths.get("stubs/server/servers.json"))).replace("Tokyo", "Reykjavik");
        services.answer = new MockResponse().setBody("{\"success\":true,\"result\":" + servers + "}");
        AgreementPrefs.setAgreed();
        app.launch();
        app.settle(15);
        app.click("Close");
        app.settle(1);
        app.click("ll_select_server");
        // Up to 40 rounds of a 100 ms sleep plus one settle; any interstitial that appears
        // meanwhile is closed so the list screen can come to the front.
        for (int i = 0; i < 40 && !app.texts().contains("JP Reykjavik"); i++) {
            Thread.sleep(100); // the app's WorkManager runs its jobs on its own threads
            if (app.settle(1) instanceof PlaceholderAdActivity) {
                app.click("Close");
            }
        }
        assertTrue(app.texts(), app.current() instanceof HareNoteListActivity && app.texts().contains("JP Reykjavik"));
    }
}
