/*
 * Robolectric tests of settings and the screens it opens, plus two helpers the package's other
 * tests share. home walks a fresh launch past the agreement and the splash ad to the home screen.
 * started drains Robolectric's record of started activities and returns the last one whose class
 * name or action matches. Walk-through tests click by label through AppStart and check which
 * screen settles. Others build one screen, tap a row and check the intent the tap sent.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ads.PlaceholderAdActivity;

/** Settings and the screens it opens: its rows, FAQ, about, and the return interstitials on back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    /** Starts the app from the launcher, past the privacy agreement and the splash ad, to home. */
    static AppStart home() {
        AppStart app = new AppStart();
        app.launch();
        // The settle counts give the agreement, the splash ad and home time to appear; the
        // sequence expects a first run, with the agreement screen showing.
        app.settle(10);
        app.click("Agree");
        app.settle(10);
        app.click("Close");
        app.settle(2);
        assertTrue(app.current() instanceof HareMainActivity);
        return app;
    }

    /** The last activity started since the last call whose screen class (or, outside the app, action) is what. */
    static Intent started(String what) {
        Intent found = null;
        // Each getNextStartedActivity call removes one intent, so the loop empties the record; a
        // later call sees only later starts, and a later match replaces an earlier one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents with a component match by class name, others by action; a chooser has no
            // component and matches Intent.ACTION_CHOOSER. With no match the result is null.
            if (what.equals(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void closeReturnsHomeWithItsInterstitial() {
        AppStart app = home();
        app.click("iv_set");
        assertTrue(app.settle(1) instanceof HareSetListActivity);
        app.click("close");
        assertTrue(app.settle(1) instanceof PlaceholderAdActivity);
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareMainActivity);
    }

    @Test
    public void backFromFaqShowsTheSettingsInterstitial() {
        AppStart app = home();
        app.click("iv_set");
        app.settle(1);
        app.click("faq");
        assertTrue(app.settle(1) instanceof HareFaqActivity);
        app.click("iv_left");
        assertTrue(app.settle(1) instanceof PlaceholderAdActivity);
        app.click("Close");
        assertTrue(app.settle(1) instanceof HareSetListActivity);
    }

    @Test
    public void rowsOpenFaqAboutExitAndBlacklist() {
        HareSetListActivity set = Robolectric.buildActivity(HareSetListActivity.class).setup().get();
        // Parallel arrays: the i-th row must start the i-th screen.
        int[] rows = {R.id.faq, R.id.aboutUs, R.id.quit, R.id.block};
        Class<?>[] screens = {HareFaqActivity.class, HareSetAboutActivity.class, HareExitActivity.class, HareBlacklistActivity.class};
        for (int i = 0; i < rows.length; i++) {
            set.findViewById(rows[i]).performClick();
            // started drains the record on each round, so each row is checked only against what
            // its own tap started.
            assertNotNull(screens[i].getSimpleName(), started(screens[i].getName()));
        }
    }

    @Test
    public void helpPrivacyAndShareHandOffToOtherApps() {
        HareSetListActivity set = Robolectric.buildActivity(HareSetListActivity.class).setup().get();
        set.findViewById(R.id.help).performClick();
        // The help row's mail intent is wrapped in a chooser and read back from its EXTRA_INTENT.
        Intent mail = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        set.findViewById(R.id.privacy_policy).performClick();
        assertTrue(started(Intent.ACTION_VIEW).getDataString().startsWith("https://docs.google.com/document/"));
        set.findViewById(R.id.share).performClick();
        Intent share = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fj.hzx.hare", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void faqRowsOpenAndCloseTheirAnswersAndTurnTheirArrows() {
        HareFaqActivity faq = Robolectric.buildActivity(HareFaqActivity.class).setup().get();
        // Without this, the closing tap straight after each opening tap would fall inside the
        // debounce and be ignored.
        faq.binding.getClickHandler().intervalMillis = 0; // the rows share one tap debounce on the wall clock
        int[] rows = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};
        int[] answers = {R.id.tv_answer_1, R.id.tv_answer_2, R.id.tv_answer_3, R.id.tv_answer_4};
        int[] questions = {R.id.tv_question_1, R.id.tv_question_2, R.id.tv_question_3, R.id.tv_question_4};
        for (int i = 0; i < rows.length; i++) {
            // Each row is tapped twice: the first tap shows its answer and turns the arrow down,
            // the second sets it to GONE and turns it right.
            for (boolean open : new boolean[] {true, false}) {
                faq.findViewById(rows[i]).performClick();
                assertEquals("answer " + (i + 1), open ? View.VISIBLE : View.GONE, faq.findViewById(answers[i]).getVisibility());
                int arrow = open ? R.drawable.hp_ic_array_bottom : R.drawable.hp_ic_array_right;
                // Drawables are compared by constant state because getDrawable returns a new
                // object each time; index 2 of getCompoundDrawables is the right-hand drawable.
                assertEquals("arrow " + (i + 1), faq.getDrawable(arrow).getConstantState(),
                        ((TextView) faq.findViewById(questions[i])).getCompoundDrawables()[2].getConstantState());
            }
        }
    }

    @Test
    public void aboutShowsTheAppVersionAndContactMail() throws Exception {
        HareSetAboutActivity about = Robolectric.buildActivity(HareSetAboutActivity.class).setup().get();
        // The version name comes from the package manager, so the check does not fix a value.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(version != null && !version.isEmpty());
        // Expected text: the version string resource, a colon and a space, then the version name.
        assertEquals(about.getString(R.string.version) + ": " + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("contact@mail.example", ((TextView) about.findViewById(R.id.tv_email)).getText().toString());
    }
}
