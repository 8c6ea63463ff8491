package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for RewardItem of the Google Mobile Ads SDK: the reward of one watched ad.
 */
public class RewardItem {
}
