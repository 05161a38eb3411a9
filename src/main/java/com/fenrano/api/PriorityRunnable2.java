package com.fenrano.api;

import org.xutils.common.task.Priority;

/**
 * Stands in for xUtils' package-private PriorityRunnable: a runnable with the priority and the
 * submission sequence that PriorityThreadPool orders its queue by.
 */
public class PriorityRunnable2 implements Runnable {
    public long sequence;
    public final Priority priority;
    public final Runnable runnable;

    public PriorityRunnable2(Priority priority, Runnable runnable) {
        this.priority = priority == null ? Priority.DEFAULT : priority;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}
