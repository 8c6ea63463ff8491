package ads.tradplus;

import com.tradplus.ads.open.TradPlusSdk;

/**
 * TradPlus entry: holds the key config the trad wrappers read and starts the SDK with the app key.
 */
public class AdSdk {
    public static AdConfig options;

    /**
     * Must succeed before any load; the wrappers read their unit keys from options.
     */
    public static void init(final AdConfig options) {
        if (options == null || options.isApplicationMissing()) {
            throw new IllegalArgumentException(
                    "ad init failed cause :options is null");
        }
        AdSdk.options = options;

        TradPlusSdk.initSdk(options.getApplication(), options.getAppKey());
    }
}
