// Stand-in for the Meizu push SDK's logger com.meizu.cloud.pushsdk.b.g (obfuscated names kept; the
// SDK is not served here). It writes to android.util.Log under the caller's tag; debug lines only
// while debug output is on.
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.util.Log;

public final class g {
    private static final g INSTANCE = new g();
    private volatile boolean debug = true;

    public static g b() {
        return INSTANCE;
    }

    /** Debug output on or off. */
    public void a(boolean debug) {
        this.debug = debug;
    }

    /** The log needs no set-up here. */
    public void a(Context context) {
    }

    /** Info. */
    public void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Debug. */
    public void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    /** Warning. */
    public void a(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Error, with the message first as the callers pass it. */
    public void a(String msg, String tag, Throwable e) {
        Log.e(tag, msg, e);
    }
}
