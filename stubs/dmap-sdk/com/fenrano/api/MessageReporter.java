// Stand-in for the DMap SDK's tracking reporter (not in the repository): no analytics service here; events are
// written to android.util.Log with the user they belong to.
package com.fenrano.api;

import android.util.Log;

import java.util.Map;

public final class MessageReporter {
    private static String userId;

    private MessageReporter() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void trackEvent(String eventName, Map<String, Object> values) {
        Log.i("MessageReporter", eventName + " user=" + userId + " " + values);
    }
}
