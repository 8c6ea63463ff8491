/*
 * Holds four ad unit identifier strings as public constants, named only by number.
 */
package f.h.a.b.k.constant;

/**
 * 常量值, 广告单元 ID
 */
public class AdUnitIds {
    public static final String AD_UNIT_1 = "<AD_UNIT_ID_1>";
    public static final String AD_UNIT_2 = "<AD_UNIT_ID_2>";
    public static final String AD_UNIT_3 = "<AD_UNIT_ID_3>";
    public static final String AD_UNIT_4 = "<AD_UNIT_ID_4>";
}
