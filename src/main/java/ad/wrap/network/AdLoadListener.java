package ad.wrap.network;

import androidx.annotation.NonNull;

/**
 * Load outcome callback, passed to isReady and to loadSplashAd.
 */
public interface AdLoadListener {
    void onAdLoaded(int platform);

    void onAdFailed(int platform, @NonNull String error);
}
