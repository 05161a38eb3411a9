package com.fenrano.api;

/**
 * Base of the object wrappers, with the shared default wrapper.
 */
public abstract class Resource implements BaseResolver {
    public static Resource defaultInstance;

    /**
     * The default wrapper, created on first use: an EnumerationSource.
     */
    public static synchronized Resource getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new EnumerationSource();
        }
        return defaultInstance;
    }
}
