/*
 * Robolectric tests of the server list screen against the mock server, which setUp loads with
 * stubs/server/servers.json. open builds the screen and waits for the first busy row; text reads
 * only the recycler's rows, and click finds a row by its label. The class registers itself on the
 * default EventBus, and events records every MessageEvent code in order, so tests can check when
 * code 102 is posted. tearDown nulls the three list singletons so each test fetches afresh.
 * waitFor is shared with LocationTest.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.LocalServices;
import com.fj.hzx.hare.R;
import com.fj.hzx.hare.helpersp.HareGetServerDelayTimeWorker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.wrap.network.RewardManager;
import app.common.proxy.lib.event.MessageEvent;
import app.vpn.VpnInfoManager;
import de.blinkt.openvpn.bean.ServerInfo;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import okhttp3.mockwebserver.MockResponse;
import stub.ads.PlaceholderAdActivity;

/** The server list screen: rows from the remote list (R.string.remote_server_base_url), delays, connecting to a row. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    @Rule
    public final LocalServices services = new LocalServices();
    /**
     * Codes of every MessageEvent delivered to onEvent, in the order they were posted.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the replacement server's data file, whose servers are on loopback addresses
        String servers = new String(Files.readAllBytes(Paths.get("stubs/server/servers.json")));
        services.answer = new MockResponse().setBody("{\"success\":true,\"result\":" + servers + "}");
        // A null prepare result makes VpnService.prepare report consent as already given, so
        // connecting needs no system dialog.
        ShadowVpnService.setPrepareResult(null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Nulling the list singletons makes the next test's screen start from empty lists and
        // fetch again.
        BusyServerListLiveData.instance = null;
        FreeServerListLiveData.instance = null;
        VipServerListLiveData.instance = null;
        AppStart.reset();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getCode());
    }

    @Test
    public void listScreenFetchesTheListsAndShowsTheRows() {
        HareNoteListActivity a = open();
        // 3 busy, 5 free and 3 VIP servers, as the stub file holds.
        assertEquals(3, BusyServerListLiveData.getInstance().getValue().size());
        assertEquals(5, FreeServerListLiveData.getInstance().getValue().size());
        assertEquals(3, VipServerListLiveData.getInstance().getValue().size());
        // The default tab shows busy rows followed by free ones.
        assertTrue(text(a), text(a).contains("US New York") && text(a).contains("JP Tokyo")); // busy, then free
        // t2 switches to the VIP tab, whose rows replace the normal ones.
        a.findViewById(R.id.t2).performClick();
        waitFor(() -> text(a).contains("US Los Angeles"));
        assertTrue(text(a), text(a).contains("US Los Angeles") && !text(a).contains("US New York"));
    }

    @Test
    public void delayWorkerSetsSpeedsAndTheListRefreshes() {
        HareNoteListActivity a = open();
        // A one-element array lets the anonymous observer change the count.
        int[] refreshed = {0};
        a.normalAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });
        List<ServerInfo> busy = BusyServerListLiveData.getInstance().getValue();
        for (ServerInfo s : busy) {
            // Zeroing every speed means any positive speed afterwards was set by the worker.
            s.speed = 0;
        }
        // The delay worker is enqueued directly, apart from any scheduler.
        WorkManager.getInstance(a).enqueue(OneTimeWorkRequest.from(HareGetServerDelayTimeWorker.class));
        waitFor(() -> refreshed[0] > 0 && busy.stream().allMatch(s -> s.speed > 0));
        assertTrue(refreshed[0] > 0);
        for (ServerInfo s : busy) {
            // Each measured delay must be above 0 and below 350 ms.
            assertTrue(s.city + " " + s.speed, s.speed > 0 && s.speed < 350);
        }
        // Lets the adapter's redraw run before the row text is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The first busy row shows its measured speed followed by "ms".
        assertTrue(text(a), text(a).contains("US New York " + busy.get(0).speed + "ms"));
    }

    @Test
    public void normalRowConnectsAfterConfirming() {
        HareNoteListActivity a = open();
        tapRow(a, "GB London");
        // tv_sure is the confirm button of the dialog the row tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("London", VpnInfoManager.getInstance().getCurrentServer().city);
        // Code 102 is what the list posts once a server is chosen; the list then finishes.
        assertTrue(events.contains(102));
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipRowConnectsAfterTheRewardedAd() {
        HareNoteListActivity a = open();
        a.findViewById(R.id.t2).performClick();
        waitFor(() -> text(a).contains("KR Seoul"));
        RewardManager.getTotalWeight(a, null); // the rewarded ads load, as after an earlier use
        // The 500 ms idle lets that load finish before the row is tapped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        tapRow(a, "KR Seoul"); // while an ad is ready the first tap only asks to try again
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
        tapRow(a, "KR Seoul");
        // The second tap must start the rewarded ad, and no connection is posted until the ad is
        // closed.
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaceholderAdActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(events.toString(), !events.contains(102));
        PlaceholderAdActivity page = Robolectric.buildActivity(PlaceholderAdActivity.class, ad).setup().get();
        click((ViewGroup) page.getWindow().getDecorView(), "Close");
        // Gives the ad's close callback 200 ms to connect to the VIP server and post 102.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Seoul", VpnInfoManager.getInstance().getCurrentServer().city);
        assertTrue(events.contains(102));
        assertTrue(a.isFinishing());
    }

    private HareNoteListActivity open() {
        HareNoteListActivity a = Robolectric.buildActivity(HareNoteListActivity.class).setup().get();
        waitFor(() -> text(a).contains("US New York"));
        return a;
    }

    private static String text(HareNoteListActivity a) {
        // Reads only the recycler's text, so labels elsewhere on the screen never match.
        return shadowOf(a.binding.recyclerServers).innerText();
    }

    private static void tapRow(HareNoteListActivity a, String label) {
        click(a.binding.recyclerServers, label);
        // The 100 ms idle lets the dialog, toast or ad that the tap opens appear.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the first clickable view under parent whose text holds label. */
    private static void click(ViewGroup parent, String label) {
        // Depth first: the first child whose text holds the label is tapped if clickable,
        // otherwise it is searched as a ViewGroup, and the search stops there, so later siblings
        // are never tried.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (shadowOf(child).innerText().contains(label)) {
                if (child.isClickable()) {
                    child.performClick();
                } else {
                    click((ViewGroup) child, label);
                }
                return;
            }
        }
        // Reached only when no child's text holds the label; the message lists what the parent
        // shows.
        throw new AssertionError("no '" + label + "' in " + shadowOf(parent).innerText());
    }

    /** Lets the main looper and the network threads run until done holds (at most 5 s). */
    static void waitFor(BooleanSupplier done) {
        // 250 rounds of a 20 ms looper idle plus a 20 ms sleep give about 5 s; on timeout the
        // method returns quietly, and the caller's next assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
