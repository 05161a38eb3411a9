/*
 * Wraps an OnSuccessListener so that a finished Task's result is posted to the given Executor, but
 * only for tasks that succeeded and were not cancelled; failed tasks post nothing. The queued
 * runnable and cancel take the same lock. Once cancel returns, onSuccess is not started again,
 * even by runnables already queued, and a call already running finishes before cancel can clear
 * the listener. getLock and getCallback give outside access to both fields.
 */
package com.fenrano.api;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancellableOnSuccessListener<TResult> implements CancellableListener<TResult> {
    public final Object lock = new Object();
    public OnSuccessListener<TResult> listener;
    public Executor executor;

    public CancellableOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    public static Object getLock(CancellableOnSuccessListener listener) {
        return listener.lock;
    }

    public static OnSuccessListener getCallback(CancellableOnSuccessListener listener) {
        return listener.listener;
    }
}
