/*
 * Eight fixed 32-character hexadecimal strings held as the constants HASH_1 through HASH_8.
 */
package f.h.a.b.k.constant;

/**
 * 常量值, 签名哈希
 */
public class SignatureHashes {
    // 签名哈希表
    public static final String HASH_1 = "03282467A799109DB4705C54714A1F9D";
    public static final String HASH_2 = "C7AFFAA8D60A290832C85AB3D085E3F0";
    public static final String HASH_3 = "6BF49202333313582008B7BD0AF13948";
    public static final String HASH_4 = "46AEB3D196280A09603E6EF800F8BE74";
    public static final String HASH_5 = "A498A48021D346482F880FC89A84F25E";
    public static final String HASH_6 = "E826500238C1535C2741EB50AA71CCD7";
    public static final String HASH_7 = "A4EE7A316D3481693F4CC2634C25C0E4";
    public static final String HASH_8 = "3E45E0D39476E642E756E34177720987";
}
