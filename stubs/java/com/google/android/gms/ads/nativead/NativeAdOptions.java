package com.google.android.gms.ads.nativead;

/**
 * Stand-in for NativeAdOptions of the Google Mobile Ads SDK: the default options.
 */
public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
