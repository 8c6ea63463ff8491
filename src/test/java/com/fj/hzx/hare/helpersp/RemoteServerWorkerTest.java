/*
 * Robolectric test of the remote server list worker, started through RemoteServerScheduler against
 * the mock HTTP server of the LocalServices rule, whose answer field sets the next response. A
 * successful fetch fills the free, VIP and busy lists from stubs/server/servers.json. Two later
 * fetches follow, one dropped at connect and one answering with success false. After each of them
 * the busy list must again come back with New York first. fetch clears the busy list before every
 * run so that each wait sees a new value, not one left by the previous fetch.
 */
package com.fj.hzx.hare.helpersp;

import static org.junit.Assert.assertEquals;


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
import java.util.concurrent.TimeUnit;

import app.vpn.RemoteServerScheduler;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

/** The remote server list worker, as RemoteServerScheduler starts it, against a server on R.string.remote_server_base_url. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServerWorkerTest {
    @Rule
    public final LocalServices services = new LocalServices();

    @After
    public void tearDown() {
        AppStart.reset();
    }

    @Test
    public void failedFetchFallsBackToTheLastGoodList() throws Exception {
        // The stub file's array is wrapped as result inside a success envelope; with this body the
        // worker must produce the list sizes checked below.
        services.answer = new MockResponse().setBody("{\"success\":true,\"result\":" + new String(Files.readAllBytes(Paths.get("stubs/server/servers.json"))) + "}");
        fetch();
        // The counts, 5 free and 3 VIP, follow from the stub file's contents; editing that file
        // changes them.
        assertEquals(5, FreeServerListLiveData.getInstance().getValue().size());
        assertEquals(3, VipServerListLiveData.getInstance().getValue().size());
        // the call fails
        services.answer = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        fetch();
        // the server answers, but not with success
        services.answer = new MockResponse().setBody("{\"success\":false,\"message\":\"busy\"}");
        fetch();
    }

    /** Runs the worker on an emptied busy list; it must come back with the list's first server. */
    private void fetch() {
        // Nulling the busy list lets the loop below see the worker's new value; without it the
        // loop would exit at once on the previous fetch's list.
        BusyServerListLiveData.getInstance().setValue(null);
        RemoteServerScheduler.enqueue();
        // At most 250 rounds, each idling the main looper for 20 ms and sleeping 20 ms of real
        // time, about 5 s in all for the worker's threads; if the list is still null afterwards,
        // get(0) below throws instead of asserting.
        for (int i = 0; i < 250 && BusyServerListLiveData.getInstance().getValue() == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Each fetch must produce this result, whether or not its own call succeeded.
        assertEquals("New York", BusyServerListLiveData.getInstance().getValue().get(0).city);
    }
}
