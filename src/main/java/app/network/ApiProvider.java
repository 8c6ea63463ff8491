/*
 * Creates Retrofit service proxies for API interfaces and keeps them in a static map keyed by the
 * interface's simple class name. Each interface is built once, and later calls return the same
 * object. getLocationApi and getService(clazz) build from the default Retrofit; the two-argument
 * getService uses the Retrofit for the given base URL.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;

public class ApiProvider {

    public static Map<String, Object> serviceCache = new HashMap<>();

    public static LocationApi getLocationApi() {
        if (serviceCache.containsKey(LocationApi.class.getSimpleName())) {
            return (LocationApi)serviceCache.get(LocationApi.class.getSimpleName());
        } else {
            LocationApi service = RetrofitManager.getDefaultRetrofit().create(LocationApi.class);
            serviceCache.put(LocationApi.class.getSimpleName(), service);
            return service;
        }
    }

    public static <T> T getService(Class<T> clazz) {
        if (serviceCache.containsKey(clazz.getSimpleName())) {
            return (T)serviceCache.get(clazz.getSimpleName());
        } else {
            T service = RetrofitManager.getDefaultRetrofit().create(clazz);
            serviceCache.put(clazz.getSimpleName(), service);
            return service;
        }
    }

    /**
     * A service already cached under this class's simple name is returned as is, so baseUrl only
     * takes effect on the first call for that interface.
     */
    public static <T> T getService(Class<T> clazz, String baseUrl) {
        if (serviceCache.containsKey(clazz.getSimpleName())) {
            return (T)serviceCache.get(clazz.getSimpleName());
        } else {
            T service = RetrofitManager.getRetrofit(baseUrl).create(clazz);
            serviceCache.put(clazz.getSimpleName(), service);
            return service;
        }
    }

}
