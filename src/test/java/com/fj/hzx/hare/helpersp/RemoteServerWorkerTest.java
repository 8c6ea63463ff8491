package com.fj.hzx.hare.helpersp;

import static org.junit.Assert.assertEquals;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fj.hzx.hare.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.vpn.RemoteServerScheduler;
import f.h.a.b.livedata.BusyServerListLiveData;
import f.h.a.b.livedata.FreeServerListLiveData;
import f.h.a.b.livedata.VipServerListLiveData;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The remote server list worker, as RemoteServerScheduler starts it, against a server on R.string.remote_server_base_url. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServerWorkerTest {
    private final MockWebServer server = new MockWebServer();
    private MockResponse answer;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        AppStart.reset();
    }

    @Test
    public void failedFetchFallsBackToTheLastGoodList() throws Exception {
        answer = new MockResponse().setBody("{\"success\":true,\"result\":" + new String(Files.readAllBytes(Paths.get("stubs/server/servers.json"))) + "}");
        fetch();
        assertEquals(5, FreeServerListLiveData.getInstance().getValue().size());
        assertEquals(3, VipServerListLiveData.getInstance().getValue().size());
        // the call fails
        answer = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        fetch();
        // the server answers, but not with success
        answer = new MockResponse().setBody("{\"success\":false,\"message\":\"busy\"}");
        fetch();
    }

    /** Runs the worker on an emptied busy list; it must come back with the list's first server. */
    private void fetch() {
        BusyServerListLiveData.getInstance().setValue(null);
        RemoteServerScheduler.enqueue();
        for (int i = 0; i < 250 && BusyServerListLiveData.getInstance().getValue() == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("New York", BusyServerListLiveData.getInstance().getValue().get(0).city);
    }
}
