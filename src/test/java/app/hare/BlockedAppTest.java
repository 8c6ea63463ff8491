/*
 * Before each test two launchable apps are registered with the shadow package manager and
 * BlockedAppManager.load builds appList and fills BlackList.packages from them. The tests then tap
 * row checks and the select-all icon on HareBlacklistActivity and check BlackList membership, each
 * row's selected flag and which drawable the select-all icon shows, including after a reload.
 */
package app.hare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fj.hzx.hare.R;
import com.fj.hzx.hare.hpui.activity.HareBlacklistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import com.fj.hzx.hare.AppStart;

import vpnlib.core.api.filter.BlackList;

/** The per-app list: the installed launchable apps, unchecked ones kept off the engine's BlackList. */
@RunWith(RobolectricTestRunner.class)
public class BlockedAppTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() throws Exception {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        for (String pkg : new String[]{"com.example.maps", "com.example.notes"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            // The MAIN and LAUNCHER filter makes each package launchable; the first test asserts
            // appList holds exactly these two.
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        // Loaded only after both packages exist, so appList and BlackList include them.
        BlockedAppManager.load(context);
    }

    @After
    public void tearDown() {
        // Drops the default EventBus so the next test's activities register on a fresh one.
        AppStart.reset();
    }

    private static Activity open() {
        Activity activity = Robolectric.buildActivity(HareBlacklistActivity.class).setup().get();
        // Runs pending main-looper work so the list binds its rows;
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void tapCheck(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_app_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_check).performClick();
    }

    private static int icon(Activity activity, int id) {
        // Gives the resource id the icon's drawable was created from, so tests compare it with
        // R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void uncheckedAppLeavesBlackListAcrossRestart() {
        assertEquals(2, BlockedAppManager.appList.size());
        String unchecked = BlockedAppManager.appList.get(0).packageName;
        String kept = BlockedAppManager.appList.get(1).packageName;
        // Every app starts on BlackList, so unchecking row 0 must take it off.
        assertTrue(BlackList.packages.contains(unchecked));
        tapCheck(open(), 0);
        assertFalse(BlackList.packages.contains(unchecked));

        BlackList.packages.clear(); // a restart: the engine's list is built anew from the stored set
        BlockedAppManager.load(context);
        assertFalse(BlackList.packages.contains(unchecked));
        assertTrue(BlackList.packages.contains(kept));
        // The selected flag is rebuilt from the stored set, so row 0 stays unchecked after the
        // reload.
        assertFalse(BlockedAppManager.appList.get(0).selected);
        // With one app unchecked, a freshly opened screen shows the unselect icon for select-all.
        assertEquals(R.drawable.hp_server_list_unselect, icon(open(), R.id.iv_all_app));
    }

    @Test
    public void selectAllIconFollowsRowsAndChecksEveryApp() {
        Activity activity = open();
        // All rows start checked, so select-all shows the select icon; unchecking row 1 switches
        // it to unselect.
        assertEquals(R.drawable.hp_server_list_select, icon(activity, R.id.iv_all_app));
        tapCheck(activity, 1);
        assertEquals(R.drawable.hp_server_list_unselect, icon(activity, R.id.iv_all_app));

        // Tapping the icon checks every row again: row 1's package is back on BlackList and
        // allAppsAllowed reports true.
        activity.findViewById(R.id.iv_all_app).performClick();
        assertEquals(R.drawable.hp_server_list_select, icon(activity, R.id.iv_all_app));
        assertTrue(BlackList.packages.contains(BlockedAppManager.appList.get(1).packageName));
        assertTrue(BlockedAppManager.allAppsAllowed());
    }
}
