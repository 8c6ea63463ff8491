package app.network;

import f.j.f.s;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import k.d0;
import k.i0;
import k.k0;

import n.m_2;

/**
 * One gson instance is shared by every converter this factory creates.
 */
public class JsonConverterFactory extends n.e_2.a {

    public final f.j.f.e_2 gson;

    public JsonConverterFactory(f.j.f.e_2 gson) {
        // A null gson fails here at construction rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static JsonConverterFactory createDefault() {
        return create(new f.j.f.e_2());
    }

    public static JsonConverterFactory create(f.j.f.e_2 gson) {
        return new JsonConverterFactory(gson);
    }

    @Override
    public n.e_2<?, i0> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, m_2 retrofit) {

        // The adapter is obtained once per converter and then reused for every body it converts.
        s<?> adapter = gson.p(f.j.f.w.a.c(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public n.e_2<k0, ?> responseBodyConverter(Type type, Annotation[] annotations, m_2 retrofit) {

        s<?> adapter = gson.p(f.j.f.w.a.c(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * This is an inner, non-static class, so each converter holds a reference to its factory.
     */
    public class JsonResponseBodyConverter<T> implements n.e_2<k0, T> {
        public final f.j.f.e_2 gson;
        public final s<T> adapter;

        public JsonResponseBodyConverter(f.j.f.e_2 gson, s<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(k0 value) throws IOException {

            f.j.f.x.a jsonReader = gson.v(value.l());
            jsonReader.z0(true);
            // The response body is closed in finally, even when reading throws.
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    public class JsonRequestBodyConverter<T> implements n.e_2<T, i0> {
        public final d0 MEDIA_TYPE =
                d0.d("application/json; charset=UTF-8");

        public final Charset CHARSET = Charset.forName("UTF-8");

        public final f.j.f.e_2 gson;
        public final s<T> adapter;

        public JsonRequestBodyConverter(f.j.f.e_2 gson, s<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public i0 convert(T value) throws IOException {

            l.c_2 buffer = new l.c_2();
            // The writer encodes as UTF-8, matching the charset declared in MEDIA_TYPE.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.e1(), CHARSET );
            f.j.f.x.c_2 jsonWriter = gson.w(writer);
            jsonWriter.e0(true);
            adapter.write(jsonWriter, value);
            // OutputStreamWriter holds encoded bytes until it is flushed, so the close must come
            // before buffer's contents are taken.
            jsonWriter.close();

            return i0.e(MEDIA_TYPE, buffer.t0());
        }
    }
}
