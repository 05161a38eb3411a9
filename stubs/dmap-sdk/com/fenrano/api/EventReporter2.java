// Stand-in for the DMap SDK's event reporter (not in the repository): no analytics service here; events are written
// to android.util.Log.
package com.fenrano.api;

import android.util.Log;

public final class EventReporter2 {
    private EventReporter2() {
    }

    public static void report(String event, String detail) {
        Log.i("EventReporter", event + ": " + detail);
    }
}
