package app.network;

import java.util.Map;

import k.d0;
import k.i0;

public class JsonRequestBodies {

    public static i0 toJsonBody(String json) {

        // A null input gives a null body, not an empty one.
        if (json == null) return null;
        return i0.d(d0.d("application/json; charset=utf-8"), json);
    }

    public static i0 mapToJsonBody(Map map) {

        if (map == null) return null;
        // Each map call uses a new instance with default settings.
        String json = new f.j.f.e_2().z(map);
        return toJsonBody(json);
    }
}
