/*
 * A process-wide singleton holding the one LogListener that LogDispatcher forwards to. Setting a
 * new listener replaces the old one, and null turns forwarding off.
 */
package com.fenrano.api;

public class LogBridge {
    public LogListener listener;

    public static final LogBridge getInstance() {
        return Holder.get();
    }

    public LogListener getListener() {
        return listener;
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    private LogBridge() {
    }

    /**
     * The JVM initializes this nested class on the first getInstance call, creating the instance
     * lazily and exactly once without locking.
     */
    public static class Holder {
        public static final LogBridge INSTANCE = new LogBridge();

        public static LogBridge get() {
            return INSTANCE;
        }
    }
}
