// Stand-in for Tencent push (TPNS/XG, com.tencent.android.tpush, not served here): registration and
// account binding always fail with "not registered" (on the main thread), so no message is ever
// delivered; the clearing calls have nothing to clear.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {
    private static final int NOT_REGISTERED = 10000;

    private XGPushManager() {
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void clearAndAppendAccount(Context context, String account, int accountType, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void cancelAllNotifaction(Context context) {
    }

    public static void delTag(Context context, String tagName) {
    }

    public static void delAccount(Context context, String account) {
    }

    public static void clearAccounts(Context context) {
    }

    public static void clearTags(Context context, String operateName) {
    }

    private static void fail(XGIOperateCallback callback) {
        if (callback != null) main().post(() -> callback.onFail(null, NOT_REGISTERED, "not registered"));
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
