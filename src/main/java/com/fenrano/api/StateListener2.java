/*
 * Callback with a single no-argument method that signals some state changed.
 */
package com.fenrano.api;

public interface StateListener2 {
    void onStateChanged();
}
