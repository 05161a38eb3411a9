package com.fenrano.api;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Runs a TaskContinuation's continuation on the finished task, then lets the continuation hear how
 * the task it returned ends.
 */
public final class ContinuationRunnable implements Runnable {
    public final TaskContinuation owner;
    public final Task task;

    public ContinuationRunnable(TaskContinuation owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task next;
        try {
            next = (Task) owner.continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // The continuation read the result of a failed task: pass on the original exception.
            if (e.getCause() instanceof Exception) {
                owner.completionSource.setException((Exception) e.getCause());
            } else {
                owner.completionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            owner.completionSource.setException(e);
            return;
        }
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The outcome is passed on in the thread that completes the returned task.
        Executor direct = Runnable::run;
        next.addOnSuccessListener(direct, owner);
        next.addOnFailureListener(direct, owner);
        next.addOnCanceledListener(direct, owner);
    }
}
