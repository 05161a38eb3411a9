/*
 * Returns the same shared NoOpLogger instance for every logger name requested.
 */
package com.fenrano.api;

public class SharedLoaderFactory implements LoggerFactory2 {
    public static final Logger5 sharedLoader = new NoOpLogger();

    @Override
    public Logger5 getLogger(String name) {
        return sharedLoader;
    }
}
