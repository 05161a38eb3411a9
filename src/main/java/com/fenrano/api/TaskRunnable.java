package com.fenrano.api;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

/**
 * Runs a ContinuationTask's continuation on the finished task and completes its source with the
 * outcome. A canceled task cancels the source without running the continuation.
 */
public final class TaskRunnable implements Runnable {
    public final ContinuationTask owner;
    public final Task task;

    public TaskRunnable(ContinuationTask owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskCompletionSource2 completionSource = ContinuationTask.getCompletionSource(owner);
        if (task.isCanceled()) {
            completionSource.setCanceled();
            return;
        }
        Object result;
        try {
            result = ContinuationTask.getContinuation(owner).then(task);
        } catch (RuntimeExecutionException e) {
            // The continuation read the result of a failed task: pass on the original exception.
            if (e.getCause() instanceof Exception) {
                completionSource.setException((Exception) e.getCause());
            } else {
                completionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            completionSource.setException(e);
            return;
        }
        completionSource.setResult(result);
    }
}
