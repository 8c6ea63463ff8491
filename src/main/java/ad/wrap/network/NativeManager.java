/*
 * Chooses one native adapter from the four registered by initAds, following the order of the
 * waterfall list, and renders it into the caller's ViewGroup. Both show methods share the same
 * steps: check the tag's open percent, give the first entry a percent-weighted chance, then take
 * the first later entry that is ready and allowed, or else report onError. They differ only in the
 * final call, showAtPosition with a position or showNative with a foreground flag, and in their
 * error texts. Unlike the interstitial path, there is no reminder step.
 */
package ad.wrap.network;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.ads.admob.NativeAdManager;
import ad.wrap.network.selfad.SelfBannerAd;
import ads.tradplus.TradNativeBannerAd;
import ads.tradplus.TradNativeBannerManager;
import app.util.Logger;
import app.ads.restrict.AdConfigHelper;

public class NativeManager {

   public static final String TAG = "TAG_WrapNativeManager";
   //广告集合
   public static HashMap<String, AbstractNativeAd> adWaterfallMap = new HashMap<>();
   /**
    * Registers the "self" adapter alongside the network adapters, and clearing first makes each
    * call install fresh instances.
    */
   public static void initAds() {
       adWaterfallMap.clear();
       adWaterfallMap.put("trad1", new TradNativeBannerManager());
       adWaterfallMap.put("admob", new NativeAdManager());
       adWaterfallMap.put("trad2", new TradNativeBannerAd());
       adWaterfallMap.put("self", new SelfBannerAd());
   }
   /**
    * Returns the sum of weights of listed, ready adapters, matched by getNetworkName, or 0 when
    * the waterfall list is null or empty. Example: listed ready weights of 40 and 10 give 50.
    */
   public static int getTotalWeight(Activity activity, AdLoadListener loadListener) {
       Collection<AbstractNativeAd> values = adWaterfallMap.values();
       List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
       int totalWeight = 0;
       for (AbstractNativeAd adNetwork : values) {
           if (adWaterfall == null || adWaterfall.isEmpty() || !adWaterfall.contains(adNetwork.getNetworkName()) || !adNetwork.isReady(activity,loadListener)) {
               continue;
           }
           totalWeight += adNetwork.getWeight();
       }
       return totalWeight;
   }

    /**
     * Selection matches showNativeAdWithFlag but ends in showAtPosition. If nothing is ready, the
     * listener gets onError.
     */
    public static void showNativeAd(@NonNull  Activity activity, @NonNull ViewGroup nativeView, String tag,int position,FullscreenAdListener fullscreenAdListener) {
        int open = AdConfigHelper.getOpenPercent(tag);
        Logger.logDebug(TAG, "showNativeAd open "+tag+" = " + open);
        // A value of 0 or below disables this tag before any adapter is touched.
        if (open <= 0) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("open is close");
            }
            return;
        }
        if (adWaterfallMap.isEmpty()) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("waterfall is empty");
            }
            return;
        }
        List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
        if (adWaterfall == null || adWaterfall.isEmpty()) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("waterfall is empty");
            }
            Logger.logDebug(TAG, "waterfall is empty");
            return;
        }
        Random random = new Random();
        // Compares a roll of 1 to 100 with open: with open 25, a roll of 20 tries the first entry
        // and a roll of 26 skips to the loop. An open above 100 always skips it.
        int randomValue = random.nextInt(100) + 1;
        // Looked up by waterfall name as a key; a name with no registered adapter leaves firstAd
        // null, so control goes straight to the loop.
        AbstractNativeAd firstAd = adWaterfallMap.get(adWaterfall.get(0));
        Logger.logDebug(TAG, "showNativeAd randomValue "+tag+" = " + randomValue+",firstAd = "+(firstAd != null ? firstAd.getNetworkName() : null));
        if (firstAd != null && AdConfigHelper.isAdNetworkAllowed(firstAd.getNetworkName(),tag)) {
            if (open <= 100 && randomValue <= open && firstAd.isReady(activity, null)) {
                Logger.logDebug(TAG, "showNativeAd networkName = " + firstAd.getNetworkName());
                firstAd.showAtPosition(activity, nativeView,tag,position,fullscreenAdListener);
                return;
            }
        }
        // Starts at index 1, so the first entry is not retried even when only the roll skipped it;
        // later entries are shown on readiness alone.
        for (int i = 1; i < adWaterfall.size(); i++) {
            AbstractNativeAd adNetwork = adWaterfallMap.get(adWaterfall.get(i));
            if (adNetwork != null && AdConfigHelper.isAdNetworkAllowed(adNetwork.getNetworkName(),tag)) {
                if (adNetwork.isReady(activity, null)) {
                    Logger.logDebug(TAG, "showNativeAd networkName = " + adNetwork.getNetworkName());
                    adNetwork.showAtPosition(activity, nativeView,tag,position,fullscreenAdListener);
                    return ;
                }
            }
        }
        // Reached when no later entry is registered, allowed and ready at once.
        if (fullscreenAdListener != null) {
            fullscreenAdListener.onError("no ad is ready");
        }
   }

    /**
     * Differs from showNativeAd by passing isforeground to showNative instead of a position, and
     * its error texts distinguish an empty adapter map from an empty waterfall list.
     */
    public static void showNativeAdWithFlag(@NonNull  Activity activity, @NonNull ViewGroup nativeView, String tag,boolean isforeground,FullscreenAdListener fullscreenAdListener) {
        int open = AdConfigHelper.getOpenPercent(tag);
        Logger.logDebug(TAG, "showNativeAd open "+tag+" = " + open);
        if (open <= 0) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("open is close");
            }
            return;
        }
        if (adWaterfallMap.isEmpty()) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("ad list waterfall is empty");
            }
            return;
        }
        List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
        if (adWaterfall == null || adWaterfall.isEmpty()) {
            if (fullscreenAdListener != null) {
                fullscreenAdListener.onError("ad config waterfall is empty");
            }
            Logger.logDebug(TAG, "waterfall is empty");
            return;
        }
        Random random = new Random();
        // Uses the same 1 to 100 roll; with open 60, a roll of 60 still tries the first entry
        // because the test is inclusive.
        int randomValue = random.nextInt(100) + 1;
        AbstractNativeAd firstAd = adWaterfallMap.get(adWaterfall.get(0));
        Logger.logDebug(TAG, "showNativeAd randomValue "+tag+" = " + randomValue+",firstAd = "+(firstAd != null ? firstAd.getNetworkName() : null));
        if (firstAd != null && AdConfigHelper.isAdNetworkAllowed(firstAd.getNetworkName(),tag)) {
            if (open <= 100 && randomValue <= open && firstAd.isReady(activity, null)) {
                Logger.logDebug(TAG, "showNativeAd networkName = " + firstAd.getNetworkName());
                firstAd.showNative(activity, nativeView,tag,isforeground, fullscreenAdListener);
                return;
            }
        }
        // Same fallback over the later entries, each checked with isReady and a null load
        // listener.
        for (int i = 1; i < adWaterfall.size(); i++) {
            AbstractNativeAd adNetwork = adWaterfallMap.get(adWaterfall.get(i));
            if (adNetwork != null && AdConfigHelper.isAdNetworkAllowed(adNetwork.getNetworkName(),tag)) {
                if (adNetwork.isReady(activity, null)) {
                    Logger.logDebug(TAG, "showNativeAd networkName = " + adNetwork.getNetworkName());
                    adNetwork.showNative(activity, nativeView,tag,isforeground, fullscreenAdListener);
                    return ;
                }
            }
        }
        if (fullscreenAdListener != null) {
            fullscreenAdListener.onError("no ad is ready");
        }
    }
}
