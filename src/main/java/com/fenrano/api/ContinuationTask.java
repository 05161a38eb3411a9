/*
 * Bridges a task's completion to a continuation: onComplete only schedules a TaskRunnable, built
 * from this listener and the finished task, on the given executor, so the work runs there and not
 * on the completing thread. The static getters expose the continuation and its completion source
 * by instance. cancel is not supported and always throws UnsupportedOperationException.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements CancellableListener<TResult> {

    public final Executor executor;
    public final Continuation2<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource2<TContinuationResult> completionSource;


    public ContinuationTask(@NonNull Executor executor, @NonNull Continuation2<TResult, TContinuationResult> continuation, @NonNull TaskCompletionSource2<TContinuationResult> completionSource2) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource2;
    }

    @Override
    public final void onComplete(@NonNull final Task<TResult> task) {
        executor.execute(new TaskRunnable(this, task));

    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    public static TaskCompletionSource2 getCompletionSource(ContinuationTask task) {
        return task.completionSource;
    }

    public static Continuation2 getContinuation(ContinuationTask task) {
        return task.continuation;
    }
}
