package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for xUtils' package-private TaskProxy: wraps a CancellableTask, becomes its progress
 * notifier and hands the task's callbacks to the main thread.
 */
public class TaskProxy<ResultType> extends CancellableTask<ResultType> {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public final CancellableTask<ResultType> task;

    public TaskProxy(CancellableTask<ResultType> task) {
        super(task);
        this.task = task;
        task.setProgressNotifier(this);
    }

    @Override
    public ResultType doInBackground() throws Throwable {
        return task.doInBackground();
    }

    @Override
    public void onSuccess2(final ResultType result) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                task.onSuccess2(result);
            }
        });
    }

    @Override
    public void onError(final Throwable error, final boolean unexpected) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                task.onError(error, unexpected);
            }
        });
    }

    @Override
    public void onProgress(final int progressCode, final Object... args) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                task.onProgress(progressCode, args);
            }
        });
    }

    @Override
    public void onCancelled(final TaskCallbacks.TaskException e) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                task.onCancelled(e);
            }
        });
    }

    @Override
    public void onCleanup() {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                task.onCleanup();
            }
        });
    }
}
