/*
 * Reads and writes one private SharedPreferences file, PREFS_NAME, through static helpers that
 * fetch it from AdInitializer.application on every call, so that field must be set before any use.
 * The typed getters return the caller's default when a key is absent, and each writer opens its
 * own editor and finishes with apply. Maps are stored as one JSON string: putObjectMap serializes
 * them with Gson, and getObjectMap parses that string back and rebuilds each value as a given
 * class.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ad.wrap.AdInitializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PrefsStore {
    /**
     * sp名称
     */
    public static final String PREFS_NAME = "trad_ad_sp";

    /**
     * 清空所有当前sp
     */
    public static void clearPrefs() {
        // apply changes the in-memory copy at once and writes to disk in the background, so later
        // reads in this process see the change before the file is written.
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 根据key判断当前sp中是否有这个值
     *
     * @param key 指定key
     * @return true -> 存在该值; false -> 不存在该值
     */
    public static boolean hasPref(String key) {
        return AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * 获取float类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的float类型数据
     */
    public static float getFloatPref(String key, float defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // As with the other typed getters, a key stored under a different type makes
        // SharedPreferences throw ClassCastException rather than return the default.
        return prefs.getFloat(key, defValue);
    }

    /**
     * 获取int类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的int类型数据
     */
    public static int getIntPref(String key, int defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defValue);
    }

    /**
     * 获取long类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的long类型数据
     */
    public static long getLongPref(String key, long defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, defValue);
    }

    /**
     * 获取String类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的String类型数据
     */
    public static String getStringPref(String key, String defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, defValue);
    }

    /**
     * 获取boolean类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的boolean类型数据
     */
    public static boolean getBooleanPref(String key, boolean defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 获取当前sp中所有内容
     *
     * @return 当前sp中所有内容
     */
    public static Map<String, ?> getAllPrefs() {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * 获取map
     *
     * @param key key
     * @return map数据
     */
    public static Map getObjectMap(String key, Class<?> clazz) {
        // A new HashMap comes back on every non-throwing path, so callers get an empty map, not
        // null, for a missing or emptied key.
        Map map = new HashMap();

        String strJson = getStringPref(key, "");
        // The full stored JSON is logged under a fixed tag, and only while test mode is on.
        Logger.logDebug("TrackingManager", "getMap key:"+ key  + ",strJson = " + strJson);

        // Empty covers both a missing key, through the "" default above, and the empty string
        // putObjectMap writes for a null or empty map.
        if (TextUtils.isEmpty(strJson)) {
            return map;
        } else {
            Gson gson = new Gson();
            // Text that is not a JSON object makes parsing or getAsJsonObject throw, and nothing
            // here catches it.
            JsonObject jsonObject = JsonParser.parseString(strJson).getAsJsonObject();

            if (jsonObject == null) {
                return map;
            }

            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();

            if (entries != null && !entries.isEmpty()) {
                Iterator<Map.Entry<String, JsonElement>> iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, JsonElement> entry = iterator.next();
                    String entryKey = entry.getKey();
                    // Each property value must itself be an object. For {"a":{"x":1}}, entry a
                    // becomes gson.fromJson of {"x":1} as clazz, while {"a":1} throws at
                    // getAsJsonObject.
                    String value = entry.getValue().getAsJsonObject().toString();
                    // The map is raw, so its keys are always the JSON property names as Strings,
                    // whatever key type was written.
                    map.put(entryKey, gson.fromJson(value, clazz));
                }
            }
        }

        return map;
    }

    /**
     * 获取StringSet类型数据
     *
     * @param key      指定key
     * @param defValue 默认值
     * @return 获取的StringSet类型数据
     */
    public static Set<String> getStringSetPref(String key, Set<String> defValue) {
        SharedPreferences prefs = AdInitializer.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The returned set belongs to SharedPreferences and should not be modified; copy it before
        // changing it.
        return prefs.getStringSet(key, defValue);
    }

    /**
     * 设置float类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putFloatPref(String key, float value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 设置int类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putIntPref(String key, int value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 设置long类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putLongPref(String key, long value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 设置String类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 设置boolean类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 设置Map类型数据
     */
    public static <K, T> void putObjectMap(String key, Map<K, T> map) {
        // A null or empty map is stored as an empty string instead of being removed, and
        // getObjectMap reads that back as an empty map.
        if (map == null || map.isEmpty() || map.size() < 1) {
            putStringPref(key, "");
            return;
        }
        Gson gson = new Gson();
        // Gson writes map keys in their string form, so non-String keys come back from
        // getObjectMap as Strings, and values must serialize to JSON objects for getObjectMap to
        // read them back.
        String value = gson.toJson(map);
        Logger.logDebug("TrackingManager", "putMap key:"+ key  + ",strJson = " + value);
        putStringPref(key, value);
    }

    /**
     * 设置StringSet类型数据
     *
     * @param key   指定key
     * @param value 保存的值
     */
    public static void putStringSetPref(String key, Set<String> value) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * 移除指定key
     *
     * @param key 指定的key
     */
    public static void removePref(String key) {
        SharedPreferences.Editor editor = AdInitializer.application.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }
}
