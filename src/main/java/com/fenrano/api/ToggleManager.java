/*
 * Holds one process-wide instance; the provider field is volatile, so a provider set on one thread
 * is seen by other threads.
 */
package com.fenrano.api;

/**
 * Holds the process's ToggleProvider.
 */
public class ToggleManager {
    private static final ToggleManager INSTANCE = new ToggleManager();
    private volatile ToggleProvider toggleProvider;

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public void setToggleProvider(ToggleProvider provider) {
        toggleProvider = provider;
    }
}
