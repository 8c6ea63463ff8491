/*
 * Picks and shows one interstitial from the adapters registered by initAds, in the order given by
 * AdConfigHelper.getAdWaterfall. showInterstitial first checks the tag's open percent. It then
 * gives the first waterfall entry a percent-weighted chance and otherwise falls through to the
 * first later entry that is ready and allowed. For networks that need a reminder, the show is
 * parked in the static readyListener and RemindActivity is started. Whoever later calls onComplete
 * performs the show and clears the slot.
 */
package ad.wrap.network;

import android.app.Activity;
import android.content.Intent;

import com.ad.adwraplib.comm.activity.RemindActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.ads.admob.InterstitialAdManager;
import ads.tradplus.TradInterstitialFbAd;
import ads.tradplus.TradInterstitialLastAd;
import app.util.Logger;
import app.ads.restrict.AdConfigHelper;

public class InterstitialManager {

   public static final String TAG = "TAG_WrapIntManager";

   /**
    * Holds at most one pending deferred show; a second reminder before onComplete replaces the
    * earlier callback.
    */
   public static AdReadyListener readyListener;
   public static AdReadyListener getReadyListener() {
      return readyListener;
   }
   public static void setReadyListener(AdReadyListener listener) {
      readyListener = listener;
   }
    public static void showRemindActivity(Activity activity) {
        // With a null activity nothing is started, but a callback already stored by
        // showInterstitial stays pending.
        if(activity==null) {
            return;
        }
        Intent intent = new Intent(activity, RemindActivity.class);
        activity.startActivity(intent);
    }

   //广告集合
   public static HashMap<String, AbstractInterstitialAd> adWaterfallMap = new HashMap<>();
   /**
    * The keys are the names that the waterfall list refers to, and clearing first means each call
    * installs fresh adapter instances.
    */
   public static void initAds(){
       adWaterfallMap.clear();
       adWaterfallMap.put("trad1", new TradInterstitialFbAd());
       adWaterfallMap.put("admob", new InterstitialAdManager());
       adWaterfallMap.put("trad2", new TradInterstitialLastAd());
   }

   /**
    * Returns true if any registered adapter reports a loaded ad, and false for an empty map, for
    * example before initAds has run.
    */
   public static boolean hasLoadedAd() {
       for (AbstractInterstitialAd ad : adWaterfallMap.values()) {
           if (ad.isLoaded()) {
               return true;
           }
       }
       return false;
   }

   /**
    * Sums getWeight over adapters whose getNetworkName appears in the waterfall list and that pass
    * isReady with the given listener. A null or empty list gives 0. Example: ready weights 30 and
    * 50 plus an unready 20 give 80.
    */
   public static int getTotalWeight(Activity activity, AdLoadListener loadListener) {
       Collection<AbstractInterstitialAd> values = adWaterfallMap.values();
       List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
       int totalWeight = 0;
       for (AbstractInterstitialAd adNetwork : values) {
           if (adWaterfall == null || adWaterfall.isEmpty() || !adWaterfall.contains(adNetwork.getNetworkName()) || !adNetwork.isReady(activity,loadListener)) {
               continue;
           }
           totalWeight += adNetwork.getWeight();
       }
       return totalWeight;
   }

   /**
    * If no candidate is ready, the listener gets onError.
    */
   public static void showInterstitial(Activity activity, String tag, boolean isForeground,FullscreenAdListener adListener) {
       // open acts as the percent chance of trying the first waterfall entry; a value of 0 or
       // below disables this tag entirely.
       int open = AdConfigHelper.getOpenPercent(tag);
       Logger.logDebug(TAG, "showIntAd open "+tag+" = " + open);
       if (open <= 0) {
           if (adListener != null) {
               adListener.onError("open is close");
           }
           Logger.logDebug(TAG, "open is 0");
           return;
       }
       if (adWaterfallMap.isEmpty()) {
           if (adListener != null) {
               adListener.onError("waterfall is empty");
           }
           Logger.logDebug(TAG, "sAdWaterfallMap is empty");
           return;
       }
       List<String> adWaterfall = AdConfigHelper.getAdWaterfall();
       if (adWaterfall == null || adWaterfall.isEmpty()) {
           if (adListener != null) {
               adListener.onError("waterfall is empty");
           }
           Logger.logDebug(TAG, "waterfall is empty");
           return;
       }
       Random random = new Random();
       // randomValue runs from 1 to 100. With open 70, a roll of 45 tries the first entry and a
       // roll of 80 skips it. Open 100 always tries it, and any open above 100 never does.
       int randomValue = random.nextInt(100) + 1;
       // The waterfall entry is used as a map key here, while the allowed check uses the adapter's
       // own getNetworkName.
       AbstractInterstitialAd firstAd = adWaterfallMap.get(adWaterfall.get(0));
       Logger.logDebug(TAG, "showIntAd randomValue "+tag+" = " + randomValue+",firstAd = "+(firstAd != null ? firstAd.getNetworkName() : null));
       if (firstAd != null && AdConfigHelper.isAdNetworkAllowed(firstAd.getNetworkName(),tag)) {
           //检查可展示代码
           if (open <= 100 && randomValue <= open && firstAd.isReady(activity, null)) {
               // On the deferred path the show runs only when something calls onComplete on the
               // stored listener, and this method returns without any listener callback in the
               // meantime.
               if (AdConfigHelper.isNeedRemindIntAd(firstAd.getNetworkName())) {
                   setReadyListener(new AdReadyListener() {
                       @Override
                       public void onComplete() {
                           Logger.logDebug(TAG, "showIntAd networkName = " + firstAd.getNetworkName());
                           firstAd.show(activity,tag, isForeground,adListener);
                           setReadyListener(null);
                       }
                   });

                   showRemindActivity(activity);
               }else {
                   Logger.logDebug(TAG, "showIntAd networkName = " + firstAd.getNetworkName());
                   firstAd.show(activity,tag, isForeground,adListener);
               }
               return;
           }
       }
       // Index 0 is not retried here even when only the roll skipped it; the later entries have no
       // percent gate, and the first ready, allowed one is shown.
       for (int i = 1; i < adWaterfall.size(); i++) {
           AbstractInterstitialAd adNetwork = adWaterfallMap.get(adWaterfall.get(i));
           if (adNetwork != null && AdConfigHelper.isAdNetworkAllowed(adNetwork.getNetworkName(),tag)) {
               if (adNetwork.isReady(activity, null)) {
                   if (AdConfigHelper.isNeedRemindIntAd(adNetwork.getNetworkName())) {
                       setReadyListener(new AdReadyListener() {
                           @Override
                           public void onComplete() {
                               Logger.logDebug(TAG, "showIntAd networkName = " + adNetwork.getNetworkName());
                               adNetwork.show(activity,tag, isForeground,adListener);
                               setReadyListener(null);
                           }
                       });

                       showRemindActivity(activity);
                   }else {
                       Logger.logDebug(TAG, "showIntAd networkName = " + adNetwork.getNetworkName());
                       adNetwork.show(activity,tag, isForeground,adListener);
                   }
                   return;
               }
           }
       }
       //结束查找
       if (adListener != null) {
           // Reached when every later entry is unregistered, not allowed for this tag, or not
           // ready.
           adListener.onError("no ad is ready");
       }
   }



}
