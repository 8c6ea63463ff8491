package ad.wrap.network;

import android.app.Activity;

/**
 * Same contract as AbstractInterstitialAd, but show takes a RewardedAdListener so onReward can be
 * delivered.
 */
public abstract class AbstractRewardAd {

    public abstract boolean isLoaded();

    public abstract boolean isReady(Activity activity, AdLoadListener loadListener);

    public abstract void show(Activity activity,String tag,boolean isForeground,RewardedAdListener adListener);

    public abstract String getNetworkName();

    public abstract int getWeight();
}
