// Stand-in for the DiDi map SDK's error log (absent from the repository): writes to android.util.Log.
package com.fenrano.api;

import android.util.Log;

public final class Logger4 {
    private static final String TAG = "MapSdk";

    private Logger4() {
    }

    public static void log(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
