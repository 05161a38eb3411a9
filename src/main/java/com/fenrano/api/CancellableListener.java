package com.fenrano.api;

import com.google.android.gms.tasks.Task;

/**
 * A callback that a TaskCompletionSource2 holds until its task completes. cancel() stops the
 * callback from being made.
 */
public interface CancellableListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
