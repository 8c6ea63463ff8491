package com.tradplus.ads.base.bean;

/**
 * Stand-in for TPAdInfo of the TradPlus SDK: the source and eCPM (USD per thousand impressions) of
 * a placeholder ad.
 */
public class TPAdInfo {
    public String adSourceName = "placeholder";
    public String ecpm = "1.0";

    @Override
    public String toString() {
        return "TPAdInfo{adSourceName=" + adSourceName + ", ecpm=" + ecpm + "}";
    }
}
