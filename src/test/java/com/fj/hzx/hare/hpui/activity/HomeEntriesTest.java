/*
 * Robolectric tests of the home screen entries: exit, my location, VIP, and the location
 * permission request home raises at start. Some tests walk the app through AppStart via
 * SettingsTest.home and click controls by label. Others build one activity directly, tap a view
 * and read the intent it sent through SettingsTest.started, which drains the shadow application's
 * record of started activities. The permission tests answer home's request by feeding a result
 * intent back to the activity, then read its flags.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;
import com.fj.hzx.hare.bean.HarePositionInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import f.h.a.b.livedata.PositionLiveData;
import stub.ads.PlaceholderAdActivity;

/** The home screen's exit, my-location and VIP entries, and its location permission request. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    /**
     * setup runs the activity through create, start and resume, so home opens directly with no
     * agreement or splash ad before it.
     */
    private static HareMainActivity home() {
        return Robolectric.buildActivity(HareMainActivity.class).setup().get();
    }

    @Test
    public void exitOpensFromHomeAndBackShowsTheHomeInterstitial() {
        AppStart app = SettingsTest.home();
        app.click("iv_exit");
        // Back from the exit screen passes through an interstitial, shown by
        // PlaceholderAdActivity, before home returns.
        assertTrue(app.settle(1) instanceof HareExitActivity);
        app.click("iv_left");
        assertTrue(app.settle(1) instanceof PlaceholderAdActivity);
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
    }

    @Test
    public void exitRightIconLeavesForTheLauncher() {
        // The right icon starts a main intent with the home category; a launcher entry is
        // registered for that intent first so it has a target to resolve to.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "launcher";
        info.activityInfo.name = "launcher.Home";
        HareExitActivity exit = Robolectric.buildActivity(HareExitActivity.class).setup().get();
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(launcher, info); // the device's home screen
        exit.findViewById(R.id.iv_right).performClick();
        // started matches intents that have no component by their action, so this reads the last
        // main-action start and checks its category.
        assertTrue(SettingsTest.started(Intent.ACTION_MAIN).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void positionOpensFromHomeWithTheHeldLocation() {
        // The position is put into PositionLiveData before the tap; the screen built from the
        // started intent must show these values.
        HarePositionInfo held = new HarePositionInfo();
        held.country = "Japan";
        held.regionName = "Tokyo";
        held.city = "Chiyoda";
        held.query = "198.51.100.7";
        PositionLiveData.getInstance().setValue(held);
        home().findViewById(R.id.iv_position).performClick();
        Intent next = SettingsTest.started(HareMyLocalActivity.class.getName());
        // Robolectric only records the start, so the location screen is built by hand from the
        // captured intent.
        HareMyLocalActivity local = Robolectric.buildActivity(HareMyLocalActivity.class, next).setup().get();
        // innerText joins the text of every view in the window, which is why labels and values
        // read as one run of words.
        String shown = shadowOf(local.getWindow().getDecorView()).innerText();
        assertTrue(shown, shown.contains("Country Japan Region Tokyo City Chiyoda"));
        assertEquals("198.51.100.7", ((TextView) local.findViewById(R.id.tv_left)).getText().toString());
    }

    @Test
    public void vipIconOpensTheVipList() {
        home().findViewById(R.id.iv_vip).performClick();
        assertNotNull(SettingsTest.started(HareVipServerActivity.class.getName()));
    }

    /** Opens home and answers its location permission request with result for every permission asked. */
    private static HareMainActivity answerLocation(int result) {
        HareMainActivity home = home();
        // The flag is still false straight after setup, which shows the request is pending when
        // the answer arrives.
        assertFalse(home.permissionGranted);
        // Robolectric records the system permission request as a started activity with this
        // action; its names extra lists what the app asked for.
        Intent ask = SettingsTest.started(PackageManager.ACTION_REQUEST_PERMISSIONS);
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // One answer per requested name, all equal to result; for example, two names with
        // PERMISSION_DENIED give two denied entries.
        int[] answers = new int[names.length];
        Arrays.fill(answers, result);
        // Passing the request intent back with the result lets the activity's permission callback
        // run as if the system dialog had closed.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        // Runs anything the callback posted to the main looper before the flags are read.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void locationPermissionGrantedReachesHome() {
        HareMainActivity home = answerLocation(PackageManager.PERMISSION_GRANTED);
        assertTrue(home.permissionGranted && home.needPermissionReport);
    }

    @Test
    public void locationPermissionDeniedReachesHomeToo() {
        HareMainActivity home = answerLocation(PackageManager.PERMISSION_DENIED);
        // A denial must leave the same two flags set as a grant.
        assertTrue(home.permissionGranted && home.needPermissionReport);
    }
}
