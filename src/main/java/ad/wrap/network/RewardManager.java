/*
 * Selects and shows one rewarded ad from three registered adapters, using the same open-percent
 * check, first-entry roll and fallback order as the interstitial manager but without its reminder
 * step. Rewards reach the caller through the RewardedAdListener passed to the chosen adapter's
 * show.
 */
package ad.wrap.network;

import android.app.Activity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.ads.admob.RewardedAdManager;
import ads.tradplus.TradRewardFbManager;
import ads.tradplus.TradRewardLastManager;
import app.util.Logger;
import app.ads.restrict.AdConfigHelper;

public class RewardManager {

   public static final String TAG = "TAG_WrapRewardManager";
   //广告集合
   public static HashMap<String, AbstractRewardAd> adWaterfallMap = new HashMap<>();

   public static void initAds() {
       adWaterfallMap.clear();
       adWaterfallMap.put("trad1", new TradRewardFbManager());
       adWaterfallMap.put("admob", new RewardedAdManager());
       adWaterfallMap.put("trad2", new TradRewardLastManager());
   }

   /**
    * Returns true if any adapter reports a loaded ad, and false when the map is empty.
    */
   public static boolean hasLoadedAd() {
       for (AbstractRewardAd ad : adWaterfallMap.values()) {
           if (ad.isLoaded()) {
               return true;
           }
       }
       return false;
   }

   /**
    * Sums the weights of adapters that are listed by getNetworkName and ready; for example, listed
    * ready weights of 20 and 30 with an unlisted 50 give 50. A null or empty waterfall list
    * returns 0.
    */
   public static int getTotalWeight(Activity activity, AdLoadListener loadListener) {
       Collection<AbstractRewardAd> values = adWaterfallMap.values();
       List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
       int totalWeight = 0;
       for (AbstractRewardAd adNetwork : values) {
           if (adWaterfall == null || adWaterfall.isEmpty() || !adWaterfall.contains(adNetwork.getNetworkName()) || !adNetwork.isReady(activity,loadListener)) {
               continue;
           }
           totalWeight += adNetwork.getWeight();
       }
       return totalWeight;
   }

    /**
     * If nothing is ready, the listener gets onError.
     */
    public static void showRewardAd(Activity activity,String tag, boolean isForeground,RewardedAdListener adListener) {
        int open = AdConfigHelper.getOpenPercent(tag);
        Logger.logDebug(TAG, "showRewardAd open "+tag+" = " + open);
        // An open value of 0 or less disables this tag; with a null listener the call just
        // returns.
        if (open <= 0) {
            if (adListener != null) {
                adListener.onError("open is close");
            }
            return;
        }
        if (adWaterfallMap.isEmpty()) {
            if (adListener != null) {
                adListener.onError("waterfall is empty");
            }
            return;
        }
        List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
        if (adWaterfall == null || adWaterfall.isEmpty()) {
            if (adListener != null) {
                adListener.onError("waterfall is empty");
            }
            return;
        }
        Random random = new Random();
        // With open 40, a roll of 1 to 40 tries the first entry and a roll of 41 to 100 falls to
        // the loop; an open above 100 never tries it.
        int randomValue = random.nextInt(100) + 1;
        AbstractRewardAd firstAd = adWaterfallMap.get(adWaterfall.get(0));
        Logger.logDebug(TAG, "showRewardAd randomValue "+tag+" = " + randomValue+",firstAd = "+(firstAd != null ? firstAd.getNetworkName() : null));
        if (firstAd != null && AdConfigHelper.isAdNetworkAllowed(firstAd.getNetworkName(),tag)) {
            if (open <= 100 && randomValue <= open && firstAd.isReady(activity, null)) {
                Logger.logDebug(TAG, "showRewardAd networkName = " + firstAd.getNetworkName());
                firstAd.show(activity,tag, isForeground,adListener);
                return;
            }
        }
        // Later entries are taken in list order on readiness alone, skipping names that have no
        // adapter or are not allowed for the tag.
        for (int i = 1; i < adWaterfall.size(); i++) {
            AbstractRewardAd adNetwork = adWaterfallMap.get(adWaterfall.get(i));
            if (adNetwork != null && AdConfigHelper.isAdNetworkAllowed(adNetwork.getNetworkName(),tag)) {
                if (adNetwork.isReady(activity, null)) {
                    Logger.logDebug(TAG, "showRewardAd networkName = " + adNetwork.getNetworkName());
                    adNetwork.show(activity,tag, isForeground,adListener);
                    return ;
                }
            }
        }
        // When no entry after the first is registered, allowed and ready, the caller gets onError
        // instead of any reward.
        if (adListener != null) {
            adListener.onError("no ad is ready");
        }
    }
}
