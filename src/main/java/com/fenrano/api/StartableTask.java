/*
 * Declares a startable task with idle and running state codes, low and high priority codes, and
 * start, status and error hooks.
 */
package com.fenrano.api;

import java.io.IOException;

public interface StartableTask {
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_HIGH = 1;

    int getStatus() throws JsonException, IOException;

    void onError(Throwable t) throws Throwable;

    int onStart() throws JsonException, IOException;
}
