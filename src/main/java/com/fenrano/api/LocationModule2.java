/*
 * Lifecycle and configuration contract for a location module: init/destroy, start/stop, sampling
 * settings, callbacks and a text dump.
 */
package com.fenrano.api;

public interface LocationModule2 {
    void init();

    void destroy();

    void start();

    void stop();

    void setSampleIntervalMs(long interval);

    void addListener(LocationCallback2 callback);

    void dump(StringBuilder builder);

    void addCallback(LocationCallback callback);

    void setSampleTimeoutMs(long timeout);
}
