package com.fenrano.api;

/**
 * The track SDK's process-wide state: the parameters the SDK was initialized with (written from
 * its caller FileLogger2; the SDK's own class is not in the repository).
 */
public class AppContext {

    public static final AppContext INSTANCE = new AppContext();

    /**
     * Set when the SDK is initialized.
     */
    public volatile TrackInitParams config;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * The initialization parameters, or null before initialization.
     */
    public TrackInitParams getConfig() {
        return config;
    }
}
