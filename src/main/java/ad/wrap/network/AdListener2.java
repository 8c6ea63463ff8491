package ad.wrap.network;

import androidx.annotation.NonNull;

/**
 * Load outcome callback, passed to isReady and to loadRewardAd.
 */
public interface AdListener2 {
    void onAdLoaded(int arg1);

    void onAdFailed(int arg1, @NonNull String arg2);
}
