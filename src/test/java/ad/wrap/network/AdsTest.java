/*
 * Drives the whole app through AppStart (launch, settle, click) and checks which screen comes next
 * and what the ad managers hold. Several tests first rewrite the bundled default_ad_config.json
 * and apply it through AdManager.updateOverAllConfig, so the ad screens run under that config.
 * Each shown ad appears as PlaceholderAdActivity and is dismissed by its Close text. tearDown
 * clears the static state the tests change, so every test starts alike.
 */
package ad.wrap.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ad.adwraplib.comm.activity.RemindActivity;
import com.blankj.utilcode.util.ResourceUtils;
import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.activity.HareConnectSuccessActivity;
import com.fj.hzx.hare.hpui.activity.HareExitActivity;
import com.fj.hzx.hare.hpui.activity.HareMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.admob.SplashAdManager;
import app.ads.remote.AdManager;
import app.ads.restrict.AdConfigHelper;
import app.vpn.AgreementPrefs;
import stub.ads.PlaceholderAdActivity;

/** Ads as the screens show them: each kind from its screen to what its listener does next. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver with an empty
     * screen stack.
     */
    private final AppStart app = new AppStart();

    @After
    public void tearDown() {
        // Drops the default EventBus so the next test's activities register on a fresh one; the
        // next three lines return ad statics the tests change to their starting state.
        AppStart.reset();
        AdManager.remoteConfigActive = false;
        AdConfigHelper.intClickBeans.clear();
        AdManager.selfAdItems.clear();
    }

    /** Runs the app until the screen shows, for up to 30 s. */
    private Activity until(Class<? extends Activity> screen) {
        // Each settle(1) is four 250 ms looper steps, so the loop waits at most 30 s; if the
        // screen never comes, the assert fails naming the class actually shown.
        for (int i = 0; i < 30 && !screen.isInstance(app.current()); i++) {
            app.settle(1);
        }
        assertEquals(screen, app.current().getClass());
        return app.current();
    }

    /** First run: up to the privacy agreement. */
    private void toAgreement() {
        app.launch();
        // Stops as soon as a visible text reads Agree; unlike until it never fails itself, so a
        // missing agreement screen shows up as the next click's "no view" error.
        for (int i = 0; i < 30 && !app.texts().contains("Agree"); i++) {
            app.settle(1);
        }
    }

    /** The shipped ad config with one text replaced, applied as a remote config would be. */
    private static void applyConfig(String from, String to) {
        // The assertTrue catches a config whose text no longer matches: otherwise replace would
        // change nothing and the test would quietly run on the shipped config.
        String json = ResourceUtils.readAssets2String("default_ad_config.json");
        assertTrue(json.contains(from));
        AdManager.updateOverAllConfig(json.replace(from, to), true);
    }

    private static String nextStarted() {
        // peek leaves the intent queued, so a later settle still opens it; null means nothing has
        // been started since the queue was last read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashAdClosesIntoHome() {
        // With the agreement already accepted the privacy screen is skipped, so the first ad after
        // launch is the splash one.
        AgreementPrefs.setAgreed();
        app.launch();
        until(PlaceholderAdActivity.class);
        app.click("Close");
        until(HareMainActivity.class);
    }

    @Test
    public void agreeShowsInterstitialThenHome() {
        toAgreement();
        app.click("Agree");
        until(PlaceholderAdActivity.class);
        // admob's entry in the interstitial waterfall reports a loaded ad.
        assertTrue(InterstitialManager.adWaterfallMap.get("admob").isLoaded());
        app.click("Close");
        until(HareMainActivity.class);
    }

    /** First run with the splash_int scene set as given: up to the privacy agreement, then Agree. */
    private void agreeWithSplashInt(String scene) {
        // Swaps the shipped splash_int entry for one with the given fields; for example the scene
        // "open":0 gives {"name":"splash_int","open":0}.
        applyConfig("{\"name\":\"splash_int\",\"open\":100}", "{\"name\":\"splash_int\"," + scene + "}");
        toAgreement();
        app.click("Agree");
    }

    @Test
    public void networkOffForSceneFallsBackToNext() {
        // admob, first in the waterfall, is switched off for the scene; trad1 comes next.
        agreeWithSplashInt("\"open\":100,\"useAdm\":0");
        until(PlaceholderAdActivity.class);
        assertFalse(InterstitialManager.adWaterfallMap.get("admob").isLoaded());
        assertTrue(InterstitialManager.adWaterfallMap.get("trad1").isLoaded());
        app.click("Close");
        until(HareMainActivity.class);
    }

    @Test
    public void noNetworkLeftShowsNoAdAndMovesOn() {
        agreeWithSplashInt("\"open\":100,\"useAdm\":0,\"useTrad1\":0,\"useTrad2\":0");
        // With every network of the scene switched off no ad screen opens: the first activity
        // started after Agree is home.
        assertEquals(HareMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void sceneOpenZeroShowsNoAdAndMovesOn() {
        agreeWithSplashInt("\"open\":0");
        // With open at 0 the scene is off while its networks stay as shipped, and the result
        // matches the case above.
        assertEquals(HareMainActivity.class.getName(), nextStarted());
    }

    @Test
    public void clickLimitShowsRemindBeforeInterstitial() {
        toAgreement();
        app.click("Agree");
        until(PlaceholderAdActivity.class);
        // The limit is read from the region config for admob; tapping Ad that many times on the
        // first interstitial uses up today's clicks.
        int limit = AdConfigHelper.overAllAdConfig.getRegionConfigInfo().getIntAdClickLimitValue("admob");
        for (int i = 0; i < limit; i++) {
            app.click("Ad");
        }
        app.click("Close");
        until(HareMainActivity.class);
        // Back from the exit screen asks home for its interstitial: today's admob clicks are used up.
        app.click("iv_exit");
        until(HareExitActivity.class).onBackPressed();
        // The remind screen is started before any ad screen; until then follows it on to the
        // interstitial.
        assertEquals(RemindActivity.class.getName(), nextStarted());
        until(PlaceholderAdActivity.class);
        app.click("Close");
        until(HareMainActivity.class);
    }

    @Test
    public void connectedPageShowsNativeAndAddTimeEarnsReward() {
        AgreementPrefs.setAgreed();
        app.launch();
        until(PlaceholderAdActivity.class);
        app.click("Close");
        until(HareMainActivity.class);
        app.click("btn_connect_view");
        Activity page = until(HareConnectSuccessActivity.class);
        until(PlaceholderAdActivity.class);
        app.click("Close");
        until(HareConnectSuccessActivity.class);
        // The message lists the visible texts, so a missing native ad shows what the page held
        // instead.
        assertTrue(app.texts(), app.texts().contains("Placeholder ad"));

        // Five seconds of running moves the shown time away from 01:00:00 before the reward is
        // earned.
        app.settle(5);
        TextView time = page.findViewById(R.id.tv_time);
        assertFalse("01:00:00".contentEquals(time.getText()));
        app.click("Add time");
        until(PlaceholderAdActivity.class);
        app.click("Close");
        // Runs the work queued on Close before the time is read.
        ShadowLooper.idleMainLooper();
        assertEquals("01:00:00", time.getText().toString());
    }

    @Test
    public void houseBannerShowsAndOpensStore() {
        // Narrows the waterfall from four entries to admob and the house ad, so the house ad comes
        // straight after admob.
        applyConfig("\"adWaterfall\": [\"admob\",\"trad1\",\"trad2\",\"self\"]", "\"adWaterfall\": [\"admob\",\"self\"]");
        AdManager.updateSelfAdInfo("[{\"adType\":\"native_banner\",\"deeplinkList\":[{\"deepLinkUrl\":"
                + "\"market://details?id=com.example.house\",\"imageInfoList\":[{\"url\":\"\",\"description\":\"house\"}]}]}]");
        // admob has nothing loaded yet on a first screen, so the waterfall falls to the house ad.
        Activity exit = Robolectric.buildActivity(HareExitActivity.class).setup().get();
        assertNotNull(exit.findViewById(R.id.iv_self_ad));
        ((android.view.View) exit.findViewById(R.id.iv_self_ad).getParent()).performClick();
        // get, not peek, takes the intent off the queue; the market link for com.example.house
        // opens as the Play Store https address for the same id.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.house", store.getDataString());

        // An image entry without a url, or a null one, shows the default image; a malformed list keeps the last.
        for (String images : new String[] {"{\"description\":\"house\"}", "null"}) {
            AdManager.updateSelfAdInfo("[{\"adType\":\"native_banner\",\"deeplinkList\":[{\"deepLinkUrl\":"
                    + "\"market://details?id=com.example.house\",\"imageInfoList\":[" + images + "]}]}]");
            // The images text is the assert message, naming the case that failed.
            assertNotNull(images, Robolectric.buildActivity(HareExitActivity.class).setup().get().findViewById(R.id.iv_self_ad));
        }
        AdManager.updateSelfAdInfo("[{\"adType\":");
        assertNotNull(Robolectric.buildActivity(HareExitActivity.class).setup().get().findViewById(R.id.iv_self_ad));
    }

    /** A caller may use the ad in its load callback, as one that shows it there does. */
    @Test
    public void loadedAdIsReadyInItsLoadCallback() {
        // A plain Activity is enough as the screen; ready has one slot per ad kind, each set
        // inside that ad's load callback.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ready = new boolean[3];
        AbstractInterstitialAd interstitial = InterstitialManager.adWaterfallMap.get("admob");
        // The callback asks again with a null listener, so ready[0] is true only if the ad already
        // counts as ready when onAdLoaded runs.
        interstitial.isReady(screen, onLoaded(() -> ready[0] = interstitial.isReady(screen, null)));
        AbstractNativeAd nativeAd = NativeManager.adWaterfallMap.get("admob");
        nativeAd.isReady(screen, onLoaded(() -> ready[1] = nativeAd.isReady(screen, null)));
        // The splash ad is not available before loadAd, so a true in ready[2] can only come from
        // this load.
        assertFalse(SplashAdManager.isAdAvailable());
        SplashAdManager.loadAd(screen, onLoaded(() -> ready[2] = SplashAdManager.isAdAvailable()));
        // One second of main-looper time lets the three loads call back; a slot left false means
        // its callback did not run or saw no ready ad.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertArrayEquals(new boolean[] {true, true, true}, ready);
    }

    /**
     * onAdFailed does nothing, so a failed load leaves its slot false and the final assert shows
     * which one.
     */
    private static AdLoadListener onLoaded(Runnable then) {
        return new AdLoadListener() {
            @Override
            public void onAdLoaded(int platform) {
                then.run();
            }

            @Override
            public void onAdFailed(int platform, String error) {
            }
        };
    }
}
