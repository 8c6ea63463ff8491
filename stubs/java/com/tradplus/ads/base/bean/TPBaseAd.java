package com.tradplus.ads.base.bean;

/**
 * Stand-in for TPBaseAd of the TradPlus SDK: the loaded ad object, opaque to the app.
 */
public class TPBaseAd {
}
