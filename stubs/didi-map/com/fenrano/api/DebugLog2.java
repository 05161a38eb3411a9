// Stand-in for the DiDi map SDK's debug log (absent from the repository): writes to android.util.Log.
package com.fenrano.api;

import android.util.Log;

public final class DebugLog2 {
    private DebugLog2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
