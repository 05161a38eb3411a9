// Stand-in for the DiDi map SDK's system helper (not served by any registry).
package com.didi.map.common.utils;

import android.os.Looper;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
