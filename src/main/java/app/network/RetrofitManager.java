package app.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import k.f0;
import k.k0;

import n.m_2;

public class RetrofitManager {

    public static final int FLAG_NONE = 0;
    public static final int FLAG_DEFAULT = 0;

    /**
     * There is one entry per exact base URL string, and every entry is built with the same
     * settings.
     */
    public static Map<String, m_2> retrofitCache = new HashMap<>();

    public static m_2 getDefaultRetrofit() {

        return getRetrofit(getBaseUrl());
    }

    public static m_2 getRetrofit(String baseUrl) {

        if (!retrofitCache.containsKey(baseUrl)) {

            synchronized (RetrofitManager.class) {

                // This check runs again inside the lock, so that an entry another thread added
                // while this one waited is not rebuilt.
                if (!retrofitCache.containsKey(baseUrl)) {

                    // The Z in the pattern writes a numeric zone offset, such as +0800.
                    f.j.f.e_2 gson = new f.j.f.f_2()
                            .r("yyyy-MM-dd'T'HH:mm:ssZ")
                            .n()
                            .d();

                    // Each new base URL gets its own client, but all of them share one cache
                    // directory.
                    HttpClientFactory factory = new HttpClientFactory();
                    f0 client = factory.buildClient();

                    m_2 retrofit = new m_2.b()
                            .i(client)
                            .b(n.q.a.a.a())
                            .a(n.p.a.g_2.d())
                            .c(baseUrl)
                            .e();

                    retrofitCache.put(baseUrl, retrofit);
                }
            }
        }
        return retrofitCache.get(baseUrl);
    }

    /**
     * getDefaultRetrofit always keys the cache by this exact string.
     */
    public static String getBaseUrl() {

        return "https://api.server.example/mobile-server/";
    }

    public static class NullOnEmptyConverterFactory extends n.e_2.a {

        @Override
        public n.e_2<k0, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                      m_2 retrofit) {

            n.e_2<k0, ?> delegate = retrofit.m(this, type, annotations);
            return new n.e_2<k0, Object>() {
                @Override public Object convert(k0 value) throws IOException {
                    // When value.o() is 0, null is returned without calling the delegate.
                    if (value.o() == 0) return null;
                    return delegate.convert(value);
                }
            };
        }
    }
}
