package com.google.android.gms.ads;

/**
 * Stand-in for LoadAdError of the Google Mobile Ads SDK.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
