/*
 * Tests of the my-location screen against the mock lookup service of LocalServices. A successful
 * JSON answer must fill the screen with address, place and coordinates. A dropped connection must
 * post exactly one null position and leave only the labels. Waiting reuses ServerListTest.waitFor,
 * which alternates main looper idling with real sleeps while the worker runs on its own thread.
 */
package com.fj.hzx.hare.hpui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.fj.hzx.hare.AppStart;
import com.fj.hzx.hare.LocalServices;
import com.fj.hzx.hare.bean.HarePositionInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import f.h.a.b.livedata.PositionLiveData;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

/** My location: the screen starts the location worker, which asks the service at R.string.ip_location_url. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Rule
    public final LocalServices services = new LocalServices();

    @After
    public void tearDown() {
        // PositionLiveData is a static singleton; nulling it stops a value or the forever observer
        // added in one test from reaching the next.
        PositionLiveData.instance = null;
        AppStart.reset();
    }

    @Test
    public void screenShowsTheLookedUpPosition() throws Exception {
        services.answer = new MockResponse().setBody("{\"status\":\"success\",\"query\":\"127.0.0.1\",\"country\":\"Germany\","
                + "\"regionName\":\"Hesse\",\"city\":\"Frankfurt am Main\",\"lat\":50.1109,\"lon\":8.6821}");
        HareMyLocalActivity a = Robolectric.buildActivity(HareMyLocalActivity.class).setup().get();
        ServerListTest.waitFor(() -> text(a).contains("Germany"));
        // takeRequest returns the first request the mock server received, which must have asked
        // for the /json/ path.
        assertEquals("/json/", services.server.takeRequest().getPath());
        // The expected run follows the screen's order: address, then country, region, city,
        // latitude and longitude, each after its label.
        assertTrue(text(a), text(a).contains("127.0.0.1 Country Germany Region Hesse City Frankfurt am Main Latitude 50.1109 Longitude 8.6821"));
    }

    @Test
    public void failedLookupShowsNoPosition() {
        services.answer = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        List<HarePositionInfo> seen = new ArrayList<>();
        // observeForever records every value posted, null included, so the size check below counts
        // posts exactly.
        PositionLiveData.getInstance().observeForever(seen::add);
        HareMyLocalActivity a = Robolectric.buildActivity(HareMyLocalActivity.class).setup().get();
        ServerListTest.waitFor(() -> !seen.isEmpty());
        // Exactly one post, and it is null; the failed lookup must not leave an older position
        // behind.
        assertEquals(1, seen.size());
        assertNull(seen.get(0));
        // Only the labels remain, with no values between them.
        assertTrue(text(a), text(a).contains("My location Country Region City Latitude Longitude"));
    }

    private static String text(HareMyLocalActivity a) {
        return shadowOf(a.getWindow().getDecorView()).innerText();
    }
}
