package com.fenrano.api;

import android.content.Context;

/**
 * Runs the network location engine alongside the GPS one: started when the location service
 * starts, stopped with it.
 */
public class FusionLocator {
    private static final FusionLocator INSTANCE = new FusionLocator();
    private LocationEngine2 engine;

    public static FusionLocator getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (engine == null && context != null) {
            engine = LocationEngine2.obtain(context.getApplicationContext());
            engine.start();
        }
    }

    public synchronized void destroy() {
        if (engine != null) {
            engine.stop();
            engine = null;
        }
    }
}
