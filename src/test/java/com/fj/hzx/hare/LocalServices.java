package com.fj.hzx.hare;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * For the tests of the background jobs: WorkManager runs each job at once (unless told to keep the
 * app's own), and the two outside
 * services are a MockWebServer where R.string.remote_server_base_url and ip_location_url point
 * (127.0.0.1:8089), answering every request with answer.
 */
public class LocalServices extends ExternalResource {
    public final MockWebServer server = new MockWebServer();
    public MockResponse answer;
    private final boolean testWorkManager;

    public LocalServices() {
        this(true);
    }

    /** With false, the app keeps its own WorkManager, with the configuration that HareApplication supplies. */
    public LocalServices(boolean testWorkManager) {
        this.testWorkManager = testWorkManager;
    }

    @Override
    protected void before() throws Throwable {
        if (testWorkManager) {
            WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
