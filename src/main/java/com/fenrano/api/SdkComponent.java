package com.fenrano.api;

import android.content.Context;

/**
 * One-time set-up of the SDK's shared parts when the engine first starts: remote config and the
 * location store.
 */
public class SdkComponent {
    private static final SdkComponent INSTANCE = new SdkComponent();
    private boolean initialized;

    public static SdkComponent getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        ConfigManager.init(context.getApplicationContext());
        LocationStorage.getInstance().init(context);
        initialized = true;
    }
}
