/*
 * Contract each interstitial network adapter implements, so that InterstitialManager can check its
 * readiness, show it, and match and weigh it by name.
 */
package ad.wrap.network;

import android.app.Activity;

public abstract class AbstractInterstitialAd {

    public abstract boolean isLoaded();

    public abstract boolean isReady(Activity activity, AdLoadListener loadListener);

    public abstract void show(Activity activity,String tag,boolean isForeground, FullscreenAdListener adListener);

    public abstract String getNetworkName();

    public abstract int getWeight();
}
