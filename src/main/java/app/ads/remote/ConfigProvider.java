/*
 * Supplies the built-in overall ad config JSON that AdManager.loadCachedConfig uses when nothing
 * is cached.
 */
package app.ads.remote;

public interface ConfigProvider {
    String getDefaultConfigJson();
}
