package ads.tradplus;

/**
 * Interstitial wrapper for the "trad2" network: the trad1 wrapper on a TPInterstitial created with the
 * reward key (the one key no other wrapper uses), with a weight of 2.
 */
public class TradInterstitialLastAd extends TradInterstitialFbAd {
    @Override
    protected String getUnitKey() {
        return AdSdk.options.getRewardKey();
    }

    @Override
    public int getWeight() {
        return 2;
    }

    @Override
    public String getNetworkName() {
        return "trad2";
    }
}
