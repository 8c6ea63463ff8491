/*
 * Robolectric tests that every manifest activity in HareMainActivity's package builds and shows
 * its layout. When a screen class declares a binding field, the test checks two things: the
 * binding's root is the content view, and every view or nested binding field in the binding class
 * hierarchy is attached to that screen's window. A second test taps the home server row and the
 * free VIP button, each of which must start the server list.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Each screen's layout reaches it through its data binding, and the home screen's list entries take their taps. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void everyScreenShowsItsBindingWithAllItsBoundViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int screens = 0;
        // GET_ACTIVITIES makes the package info carry the manifest's activity entries.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Only the app's own screen package is checked; activities from other packages are
            // skipped and not counted.
            if (!info.name.startsWith(HareMainActivity.class.getPackage().getName())) {
                continue;
            }
            screens++;
            Activity screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            // android.R.id.content holds the layout the activity set, so its first child is that
            // layout's root.
            View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(info.name, content.isShown());
            Field field;
            try {
                // getDeclaredField looks only at the class itself, so a binding field inherited
                // from a superclass is not found and that screen is skipped like a plain layout.
                field = screen.getClass().getDeclaredField("binding");
            } catch (NoSuchFieldException plainLayout) {
                continue; // the pre-splash screen sets its layout without a binding
            }
            field.setAccessible(true);
            ViewDataBinding binding = (ViewDataBinding) field.get(screen);
            assertSame(info.name, content, binding.getRoot());
            // Walks from the generated binding class up to ViewDataBinding without reading that
            // class's own fields.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    f.setAccessible(true);
                    Object view = f.get(binding);
                    // A nested binding is judged by its root view.
                    view = view instanceof ViewDataBinding ? ((ViewDataBinding) view).getRoot() : view;
                    // Only fields typed as a view or a binding are asserted; other fields are read
                    // but ignored.
                    if (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) {
                        // A root view equal to the decor view shows the view is attached to this
                        // screen's window, not just inflated.
                        assertTrue(info.name + " " + f.getName(), view != null && ((View) view).getRootView() == screen.getWindow().getDecorView());
                    }
                }
            }
        }
        // The count of screens in the package; adding or removing an activity there changes this
        // number.
        assertEquals(14, screens);
    }

    @Test
    public void homeLocationRowAndFreeVipButtonOpenTheServerList() {
        HareMainActivity home = Robolectric.buildActivity(HareMainActivity.class).setup().get();
        // With the interval at zero, the second control's tap is not swallowed by the debounce
        // that the first tap set.
        home.binding.getClick().intervalMillis = 0; // the controls share one tap debounce on the wall clock
        for (int id : new int[] {R.id.ll_select_server, R.id.btn_free_vip}) {
            View control = home.findViewById(id);
            // performClick returns true only when a click listener handled the tap.
            assertTrue(control.isShown() && control.performClick());
            assertNotNull(SettingsTest.started(HareNoteListActivity.class.getName()));
        }
    }
}
