package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

/**
 * Stand-in for LoadAdEveryLayerListener of the TradPlus SDK: the steps of one load through the
 * waterfall layers (the stand-in has one layer and no bidding).
 */
public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean success);

    void onAdStartLoad(String unitId);

    void onBiddingEnd(TPAdInfo info, TPAdError error);

    void onBiddingStart(TPAdInfo info);

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void oneLayerLoadStart(TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);
}
