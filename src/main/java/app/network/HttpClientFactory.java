/*
 * Builds the OkHttpClient that RetrofitManager gives each Retrofit instance. The client has
 * 7-second connect and read timeouts, a logging interceptor and a 100 MiB HTTP disk cache in the
 * app's cache directory. Each buildClient call creates a new client, and the client field keeps
 * only the latest one.
 */
package app.network;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    public static final int CONNECT_TIMEOUT_MILLIS = 7 * 1000;
    public static final int READ_TIMEOUT_MILLIS  = 7 * 1000;

    public OkHttpClient client;

    public OkHttpClient buildClient() {

        // log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Cache
        File httpCacheDirectory = new File(Utils.getApp().getCacheDir(), "cache");
        // 100 × 1024 × 1024 = 104,857,600 bytes, which still fits in an int.
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        client = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT_MILLIS,TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();

        return client;
    }
}
