/*
 * Checks that the options exist and name an application, stores them in a static field that the ad
 * managers read for their unit ids, and then starts the ads initializer.
 */
package app.ads.admob;

public class AdSdk {
    public static AdConfig config;

    public static void init(final AdConfig options) {
        if (options == null || options.hasNoApplication()) {
            throw new IllegalArgumentException(
                    "ad init failed cause :options is null");
        }
        AdSdk.config = options;

        AdsInitializer.initialize(options);
    }

}
