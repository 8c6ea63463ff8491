/*
 * Starts the Mobile Ads SDK with the application taken from an AdConfig and records, in a static
 * flag, when the SDK reports that initialization has finished. configureTestDevices separately
 * installs a request configuration holding a fixed list of test device ids.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class AdsInitializer {
    /**
     * Stays false from the initialize call until the SDK runs the completion callback, so
     * isInitialized reads false while initialization is still in progress.
     */
    private static boolean initialized = false;


    public static void initialize(AdConfig config) {
        // A null config returns without starting the SDK.
        if (config == null || config.getApplication() == null) {
            return;
        }
        MobileAds.initialize(config.getApplication(), new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                initialized = true;
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void configureTestDevices() {
        // Arrays.asList gives a fixed-size list holding this one entry.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applies to ad requests made after this call.
        MobileAds.setRequestConfiguration(configuration);
    }
}
