package com.fenrano.api;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the given executor and forwards the outcome of the
 * task it returns to the completion source.
 *
 * @param <TResult> The result type.
 * @param <TContinuationResult> The continuation result type.
 */
public final class TaskContinuation<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>,
        OnFailureListener, OnCanceledListener, CancellableListener {

    /** The executor for this continuation.  */
    public final Executor executor;

    /** The continuation for this continuation.  */
    public final Continuation2<TResult, Task<TContinuationResult>> continuation;

    /** The completion source for this continuation.  */
    public final TaskCompletionSource2<TContinuationResult> completionSource;

    /**
     * Constructor
     * @param executor The executor
     * @param continuation  The continuation
     * @param completionSource The completion source
     */
    public TaskContinuation(@NonNull final Executor executor,
                     @NonNull final Continuation2<TResult,
                             Task<TContinuationResult>> continuation,
                     @NonNull final TaskCompletionSource2<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onCanceled() {
        // onCanceled, onFailure and onSuccess pass the outcome of the task returned by the
        // continuation straight to completionSource.
        this.completionSource.setCanceled();
    }

    @Override
    public final void onComplete(@NonNull final Task task) {
        // The continuation runs on the executor, not on the thread that completed the task.
        this.executor.execute(new ContinuationRunnable(this, task));
    }


    @Override
    public final void onFailure(@NonNull final Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void onSuccess(final TContinuationResult result) {
        this.completionSource.setResult(result);
    }

    /**
     * Not supported by this continuation.
     *
     * @throws java.lang.UnsupportedOperationException always
     */
    @Override
    public final void cancel() {
        // Throws on every call; this listener cannot be released.
        throw new UnsupportedOperationException();
    }
}
