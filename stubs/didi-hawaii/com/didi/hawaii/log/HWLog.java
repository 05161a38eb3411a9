// Stand-in for the DiDi Hawaii SDK's logger (not served by any registry): writes to android.util.Log.
package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {
    private HWLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(int level, String tag, String message) {
        Log.d(tag, message);
    }
}
