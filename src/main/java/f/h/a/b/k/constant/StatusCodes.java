/*
 * Three integer state codes, numbered one to three in order.
 */
package f.h.a.b.k.constant;

/**
 * 常量值, 状态码
 */
public class StatusCodes {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;
}
