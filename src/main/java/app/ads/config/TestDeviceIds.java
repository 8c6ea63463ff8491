/*
 * Holds nine fixed device identifiers as public constants, each a 32-character uppercase
 * hexadecimal string. The class has no logic of its own, so adding or removing a device means
 * editing a field here and every place that field is referenced.
 */
package app.ads.config;

public class TestDeviceIds {

    public static final String TEST_DEVICE_ID_1 = "5BB386674F178CE1A2C0FC156149F26A";

    public static final String TEST_DEVICE_ID_2 = "A157B664B61E38F053C3C8E161604C95";

    public static final String TEST_DEVICE_ID_3 = "74852A405F01BF66A578C4BCAC5101CC";

    public static final String TEST_DEVICE_ID_4 = "95C3A772D35BE3462B60F49F58602DE7";

    public static final String TEST_DEVICE_ID_5 = "C124573328FC6FC13E5FE0700FF71289";

    public static final String TEST_DEVICE_ID_6 = "7D1C407CB1A8B8182DB33EC9D25E0E7B";

    public static final String TEST_DEVICE_ID_7 = "B0D2ECB40D4E1283C83A413CF367D2EB";

    public static final String TEST_DEVICE_ID_8 = "7C29D36B8CC4BC393A50E49D41818D10";

    public static final String TEST_DEVICE_ID_9 = "2D0972931D0D6F27BEA9032B1E8AAD55";

}
