/*
 * Builds and caches one Retrofit instance per base URL. Each instance gets its own OkHttpClient
 * from HttpClientFactory, a Gson converter, an RxJava2 call adapter and a main-thread callback
 * executor. getDefaultRetrofit goes through the same cache with the fixed default base URL.
 * NullOnEmptyConverterFactory wraps the next converter so that empty bodies become null.
 */
package app.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_DEFAULT = 0;

    /**
     * A concurrent map, so the unlocked first containsKey check and the final get can run while
     * another thread is putting.
     */
    public static Map<String, Retrofit> retrofitCache = new ConcurrentHashMap<>();

    public static Retrofit getDefaultRetrofit() {

        return getRetrofit(getBaseUrl());
    }

    public static Retrofit getRetrofit(String baseUrl) {

        if (!retrofitCache.containsKey(baseUrl)) {

            // Double-checked: the second check inside the lock stops two threads that both missed
            // the first check from building two clients for the same URL.
            synchronized (RetrofitManager.class) {

                if (!retrofitCache.containsKey(baseUrl)) {

                    // The date pattern ends in a numeric zone offset (pattern letter Z, such as
                    // +0000); serializeNulls writes null fields as explicit JSON nulls instead of
                    // leaving them out.
                    Gson gson = new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                            .serializeNulls()
                            .create();

                    HttpClientFactory factory = new HttpClientFactory();
                    OkHttpClient client = factory.buildClient();

                    Retrofit retrofit = new Retrofit.Builder()
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(baseUrl)
                            // Main-thread callbacks; Retrofit picks them by itself only on Dalvik
                            .callbackExecutor(ThreadUtils::runOnUiThread)
                            .build();

                    // Put only after the instance is fully built, so readers outside the lock
                    // never see a partial one.
                    retrofitCache.put(baseUrl, retrofit);
                }
            }
        }
        // Not null once the put above has run; a base URL that Retrofit.Builder rejects, such as
        // one without a trailing slash, throws from build() and caches nothing.
        return retrofitCache.get(baseUrl);
    }

    public static String getBaseUrl() {

        return "https://api.server.example/mobile-server/";
    }

    public static class NullOnEmptyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                      Retrofit retrofit) {

            // nextResponseBodyConverter skips this factory and returns the converter after it in
            // Retrofit's list, so the wrapper only has effect when registered ahead of the Gson
            // converter.
            Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override public Object convert(ResponseBody value) throws IOException {
                    // When value.contentLength() is 0, null is returned without calling the delegate.
                    if (value.contentLength() == 0) return null;
                    // contentLength() is -1 when the length is unknown, so those bodies still
                    // reach the delegate.
                    return delegate.convert(value);
                }
            };
        }
    }
}
