package com.google.android.gms.ads.initialization;

/**
 * Stand-in for InitializationStatus of the Google Mobile Ads SDK: the stand-in has no mediation
 * adapters to report on.
 */
public interface InitializationStatus {
}
