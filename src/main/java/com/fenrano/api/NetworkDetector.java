package com.fenrano.api;

import android.content.Context;

/**
 * Entry point MapSdk starts with the SDK. Nothing reads a network type from it, so it keeps none;
 * NetworkUtils3.getNetworkType2 answers on demand.
 */
public class NetworkDetector {

    public static final NetworkDetector INSTANCE = new NetworkDetector();

    public static NetworkDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Registers nothing and reads nothing: no caller asks for the network type.
     */
    public void init(Context context) {
    }
}
