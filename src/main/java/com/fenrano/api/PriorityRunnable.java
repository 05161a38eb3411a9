package com.fenrano.api;

/**
 * Runs the wrapped task after resetting the current thread to default priority.
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int i) {
        delegate = runnable;
    }

    @Override
    public final void run() {
        // Applies to the calling thread and stays in effect after the delegate returns.
        android.os.Process.setThreadPriority(0);
        delegate.run();
    }
}
