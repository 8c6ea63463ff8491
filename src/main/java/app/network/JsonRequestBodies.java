/*
 * Wraps a JSON string, or a Map serialized with a default Gson, in an application/json request
 * body; null input gives null rather than a body.
 */
package app.network;

import java.util.Map;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonRequestBodies {

    public static RequestBody toJsonBody(String json) {

        if (json == null) return null;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * For example, a map with key a and Integer 1 becomes the body {"a":1}.
     */
    public static RequestBody mapToJsonBody(Map map) {

        if (map == null) return null;
        String json = new Gson().toJson(map);
        return toJsonBody(json);
    }
}
