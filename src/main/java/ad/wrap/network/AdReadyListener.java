/*
 * Single callback that InterstitialManager stores so it can run a deferred interstitial show.
 */
package ad.wrap.network;

public interface AdReadyListener {
    void onComplete();
}
