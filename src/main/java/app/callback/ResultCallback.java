/*
 * Callback that receives a result object paired with a string key.
 */
package app.callback;

public interface ResultCallback {

    void onResult(String key, Object obj);
}
