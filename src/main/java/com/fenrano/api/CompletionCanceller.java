/*
 * Forwards a task's cancelled outcome to an OnCanceledListener, run on the given executor, and
 * lets the caller detach that listener with cancel(). Both paths lock on the same object, so once
 * cancel() returns, a queued callback that has not yet taken the lock finds listener null and does
 * nothing.
 */
package com.fenrano.api;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CompletionCanceller<TResult> implements CancellableListener<TResult> {
    public final Object lock = new Object();
    public Executor executor;
    public OnCanceledListener listener;

    public CompletionCanceller(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful or failed tasks are ignored, so the executor receives work only on
        // cancellation.
        if (task.isCanceled()) {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (CompletionCanceller.this.lock) {
                        if (CompletionCanceller.this.listener != null) {
                            CompletionCanceller.this.listener.onCanceled();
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
}
