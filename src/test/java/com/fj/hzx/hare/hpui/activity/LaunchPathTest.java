package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fj.hzx.hare.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vpn.AgreementPrefs;
import stub.ads.PlaceholderAdActivity;

/** The launcher's path to the home screen: the privacy agreement on the first run only, then a splash ad. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {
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
        assertTrue(AgreementPrefs.isAgreed());
        assertTrue(app.settle(1) instanceof PlaceholderAdActivity);
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
    }

    @Test
    public void laterRunSkipsTheAgreementAndReachesHomeThroughTheSplashAd() {
        AgreementPrefs.setAgreed();
        app.launch();
        String seen = "";
        for (int i = 0; i < 15 && !(app.current() instanceof PlaceholderAdActivity); i++) {
            seen += app.settle(1) instanceof HareFirstActivity ? app.texts() : "";
        }
        assertFalse(seen, seen.contains("Agree"));
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
    }
}
