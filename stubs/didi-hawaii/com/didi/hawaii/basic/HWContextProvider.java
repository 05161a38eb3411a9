// Stand-in for the DiDi Hawaii SDK's application context holder (not served by any registry).
package com.didi.hawaii.basic;

import android.content.Context;

public final class HWContextProvider {
    private static Context context;

    private HWContextProvider() {
    }

    public static synchronized void setContextIfNecessary(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext();
        }
    }

    public static synchronized Context getContext() {
        return context;
    }
}
