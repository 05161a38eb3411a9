/*
 * Forwards a tag and its arguments to LogBridge's current listener, or drops them when none is
 * set.
 */
package com.fenrano.api;

public class LogDispatcher {
    public static void dispatch(String tag, String... args) {
        // Read once into a local so the null check and the call see the same listener.
        LogListener listener = LogBridge.getInstance().getListener();
        if (listener != null) {
            listener.log(tag, args);
        }
    }
}
