/*
 * Receives a tag with its string arguments from LogDispatcher.
 */
package com.fenrano.api;

public interface LogListener {
    void log(String tag, String... args);
}
