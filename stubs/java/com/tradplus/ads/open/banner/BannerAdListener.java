package com.tradplus.ads.open.banner;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Stand-in for BannerAdListener of the TradPlus SDK.
 */
public class BannerAdListener {
    public void onAdClicked(TPAdInfo info) {
    }

    public void onAdClosed(TPAdInfo info) {
    }

    public void onAdImpression(TPAdInfo info) {
    }

    public void onAdLoaded(TPAdInfo info) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }
}
