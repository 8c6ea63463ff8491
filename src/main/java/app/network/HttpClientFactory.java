package app.network;

import f.d.a.e.k1;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f0;
import k.h_2;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    /**
     * Both timeouts are 7 s in milliseconds, matching the TimeUnit used in buildClient.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = 7 * 1000;
    public static final int READ_TIMEOUT_MILLIS  = 7 * 1000;

    public f0 client;

    /**
     * Each call builds a new client, replaces the client field, and uses the shared "cache"
     * directory.
     */
    public f0 buildClient() {

        // log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Cache
        File httpCacheDirectory = new File(k1.a().getCacheDir(), "cache");
        // The cache is 100 MiB: 100 × 1024 × 1024 = 104,857,600 bytes, which fits in an int.
        int cacheSize = 100 * 1024 * 1024;
        h_2 cache = new h_2(httpCacheDirectory, cacheSize);

        client = new f0.b()
                .C(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .i(READ_TIMEOUT_MILLIS,TimeUnit.MILLISECONDS)
                .a(loggingInterceptor)
                .e(cache)
                .d();

        return client;
    }
}
