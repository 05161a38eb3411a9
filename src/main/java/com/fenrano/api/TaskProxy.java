/*
 * Wraps a CancellableTask and forwards to it: doInBackground runs the wrapped task's work directly
 * on the calling thread, while every callback (success, error, progress, cancellation, cleanup) is
 * posted to the main thread before reaching the wrapped task. The constructor registers the proxy
 * as the task's progress notifier.
 */
package com.fenrano.api;

/**
 * Stands in for xUtils' package-private TaskProxy: wraps a CancellableTask, becomes its progress
 * notifier and hands the task's callbacks to the main thread.
 */
public class TaskProxy<ResultType> extends CancellableTask<ResultType> {
    public final CancellableTask<ResultType> task;

    public TaskProxy(CancellableTask<ResultType> task) {
        super(task);
        this.task = task;
        task.setProgressNotifier(this);
    }

    @Override
    public ResultType doInBackground() throws Throwable {
        // Not posted: the work runs on whichever thread calls this.
        return task.doInBackground();
    }

    @Override
    public void onSuccess2(final ResultType result) {
        // Returns as soon as the callback is posted; the wrapped task's handler runs later on the
        // main thread.
        MainThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                task.onSuccess2(result);
            }
        });
    }

    @Override
    public void onError(final Throwable error, final boolean unexpected) {
        MainThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                task.onError(error, unexpected);
            }
        });
    }

    @Override
    public void onProgress(final int progressCode, final Object... args) {
        MainThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The varargs array is captured by reference, not copied, so changes made to it
                // before the post runs are seen.
                task.onProgress(progressCode, args);
            }
        });
    }

    @Override
    public void onCancelled(final TaskCallbacks.TaskException e) {
        MainThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                task.onCancelled(e);
            }
        });
    }

    @Override
    public void onCleanup() {
        MainThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                task.onCleanup();
            }
        });
    }
}
