package ad.wrap.network;

import e.b.l0;

/**
 * Load outcome callback, passed to isReady and to loadRewardAd.
 */
public interface AdListener2 {
    void onAdLoaded(int arg1);

    void onAdFailed(int arg1, @l0 String arg2);
}
