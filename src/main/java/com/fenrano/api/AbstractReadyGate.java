package com.fenrano.api;

/**
 * A gate that runs tasks once it is ready.
 */
public abstract class AbstractReadyGate {
    public abstract boolean isReady();

    /**
     * Runs r now if the gate is ready, or later when it becomes ready.
     */
    public abstract AbstractReadyGate whenReady(Runnable r);
}
