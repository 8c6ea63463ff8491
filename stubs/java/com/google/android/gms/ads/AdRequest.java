package com.google.android.gms.ads;

/**
 * Stand-in for AdRequest of the Google Mobile Ads SDK: a request without targeting.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
