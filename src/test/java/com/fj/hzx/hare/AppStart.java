package com.fj.hzx.hare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Pattern;

/**
 * Starts the app in its host, Robolectric, as the launcher does: follows each activity it starts
 * (and returns to the one below when one finishes) and prints each screen's activity and visible
 * texts; a request outside the app (a system dialog) is answered OK, a permission request granted. -Dclicks="Agree,Close" taps, in turn, the views with those texts or id names once the
 * screen has settled. The tests drive the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.Installed.class)
public class AppStart {
    /** The platform's dangerous permissions, which a device grants only when the user answers a request. */
    private static final Pattern RUNTIME_PERMISSION = Pattern.compile(
            "LOCATION|CAMERA|CONTACTS|ACCOUNTS|CALENDAR|SMS|PHONE|CALL|RECORD_AUDIO|STORAGE|MEDIA|SENSORS|ACTIVITY_RECOGNITION|NOTIFICATIONS|NEARBY|BLUETOOTH_(SCAN|CONNECT|ADVERTISE)|UWB");

    /** The app as installed: before it starts, it holds the manifest's normal permissions; the runtime ones wait for the user. */
    public static class Installed extends HareApplication {
        @Override
        public void onCreate() {
            try {
                for (String name : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                    if (!RUNTIME_PERMISSION.matcher(name).find()) {
                        shadowOf(this).grantPermissions(name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String shown = "";
    private long realMillisPerStep = 0;

    @Test
    public void start() {
        realMillisPerStep = 50; // the app's own threads (WorkManager, HTTP) run in real time
        launch();
        String clicks = System.getProperty("clicks", "");
        for (String label : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            settle(15);
            click(label.trim());
        }
        settle(30);
    }

    /**
     * The app keeps its parts in statics, as one process would; a test class with several tests
     * calls this after each, so that the next start registers on a fresh EventBus.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for up to the given seconds, following the screens it opens and closes. */
    public Activity settle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(realMillisPerStep));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (int j = stack.size() - 2; j >= 0; j--) { // one that finished below another is destroyed too
                if (stack.get(j).get().isFinishing()) {
                    stack.remove(j).destroy();
                }
            }
            if (next != null) {
                open(next);
            } else if (!stack.isEmpty() && current().isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
            print();
        }
        return current();
    }

    /** Taps the view whose text or id name is label (through its clickable parent). */
    public void click(String label) {
        View view = find(current().getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no view '" + label + "' on " + current().getClass().getSimpleName() + ": " + texts());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public String texts() {
        StringBuilder sb = new StringBuilder();
        collect(current().getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("[outside the app, answered OK] " + intent);
            ShadowVpnService.setPrepareResult(null); // VPN consent, once given, is not asked again
            Intent answer = new Intent();
            String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            if (asked != null) { // a runtime permission request: each name asked is granted
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                answer.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]); // 0 is PERMISSION_GRANTED
            }
            ActivityController<? extends Activity> asker = stack.get(stack.size() - 1);
            asker.pause(); // the system dialog covers the screen that asked; it resumes with the answer
            try {
                shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, answer);
            } catch (RuntimeException notForResult) {
                // started without waiting for a result
            }
            asker.resume();
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void print() {
        if (current() == null) {
            return;
        }
        String screen = current().getClass().getSimpleName() + ": " + texts();
        if (!screen.equals(shown)) {
            System.out.println("[screen] " + screen);
            shown = screen;
        }
    }

    private static View find(View view, String label) {
        if (view.isShown() && (view instanceof TextView && label.contentEquals(((TextView) view).getText())
                || view.getId() > 0 && label.equals(name(view)))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
