/*
 * Retrofit converter factory that turns request objects into JSON bodies, and JSON response bodies
 * into objects, through the Gson TypeAdapter for the declared type. Retrofit asks the factory once
 * per parameter or return type, and each converter reuses that adapter on every call. Both
 * directions run Gson in lenient mode. The response converter closes the body it reads.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        // Fails at construction rather than on the first request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Uses a Gson with default settings, unlike the configured one RetrofitManager builds.
     */
    public static JsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Annotations are ignored, so this factory accepts every body type; Retrofit takes the
        // first factory that answers, so factories registered after this one are not consulted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * Inner, non-static class, so each converter also holds a reference to the enclosing factory.
     */
    public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            // Lenient parsing accepts input that strict JSON rejects, such as unquoted names or a
            // bare top-level value.
            jsonReader.setLenient(true);
            try {
                return adapter.read(jsonReader);
            } finally {
                // Closing in finally releases the body even when adapter.read throws on malformed
                // JSON.
                value.close();
            }
        }
    }

    public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final MediaType MEDIA_TYPE =
                MediaType.parse("application/json; charset=UTF-8");

        public final Charset CHARSET = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {

            Buffer buffer = new Buffer();
            // Encodes characters as UTF-8 bytes into the in-memory okio Buffer.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), CHARSET );
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter; without it, characters still held in the
            // writer's buffer would be missing from the body.
            jsonWriter.close();

            // readByteString drains the whole buffer into the request body.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
