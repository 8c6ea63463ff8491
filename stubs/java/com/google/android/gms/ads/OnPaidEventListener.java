package com.google.android.gms.ads;

/**
 * Stand-in for OnPaidEventListener of the Google Mobile Ads SDK.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
