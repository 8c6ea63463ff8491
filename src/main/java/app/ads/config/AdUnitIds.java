/*
 * Holds seven ad unit ID strings as public constants, all sharing the same part before the slash;
 * AD_UNIT_ID_4 and AD_UNIT_ID_5 carry the identical string, so either one names the same unit.
 */
package app.ads.config;

public class AdUnitIds {
  public static final String AD_UNIT_ID_1 = "ca-app-pub-3940256099942544/3419835294";
  public static final String AD_UNIT_ID_2 = "ca-app-pub-3940256099942544/2247696110";
  public static final String AD_UNIT_ID_3 = "ca-app-pub-3940256099942544/1044960115";
  public static final String AD_UNIT_ID_4 = "ca-app-pub-3940256099942544/1033173712";
  public static final String AD_UNIT_ID_5 = "ca-app-pub-3940256099942544/1033173712";
  public static final String AD_UNIT_ID_6 = "ca-app-pub-3940256099942544/5224354917";
  public static final String AD_UNIT_ID_7 = "ca-app-pub-3940256099942544/5354046379";
}
