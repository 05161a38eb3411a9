// Stand-in for the Pangle (CSJ) ads SDK (not served here): why a splash ad failed.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int mCode;
    private final String mMsg;

    public CSJAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    @Override
    public String toString() {
        return mCode + ": " + mMsg;
    }
}
