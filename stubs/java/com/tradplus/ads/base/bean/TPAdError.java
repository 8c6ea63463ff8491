package com.tradplus.ads.base.bean;

/**
 * Stand-in for TPAdError of the TradPlus SDK.
 */
public class TPAdError {
    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "TPAdError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
