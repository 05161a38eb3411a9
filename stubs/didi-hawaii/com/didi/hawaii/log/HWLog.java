// Stand-in for the DiDi Hawaii SDK's logger (not served by any registry): writes to android.util.Log, and hands
// each info line to the navigation logger an app sets.
package com.didi.hawaii.log;

import android.util.Log;

import com.fenrano.api.NavigationLogger;

public final class HWLog {
    private static NavigationLogger logger;

    private HWLog() {
    }

    public static void setLogger(NavigationLogger navigationLogger) {
        logger = navigationLogger;
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
        NavigationLogger l = logger;
        if (l != null) {
            l.log(tag, message);
        }
    }

    public static void d(int level, String tag, String message) {
        Log.d(tag, message);
    }
}
