/*
 * Groups the callback contracts for asynchronous tasks: a Cancellable handle, an unchecked
 * TaskException, and TaskListener with finish, error, success and exception hooks. TypedCallback,
 * ProgressListener, PreparedTask and FilterCallback each extend TaskListener with one capability,
 * and CheckedTask builds on FilterCallback. ItemTaskListener reports per-item events and extends
 * TaskCallbacks directly, so it is not a TaskListener. Cancellable and ResultCallback stand alone.
 */
package com.fenrano.api;

import java.lang.reflect.Type;

public interface TaskCallbacks {

    public interface Cancellable {
        void cancel();

        boolean isCancelled();
    }

    /**
     * Unchecked, so it can be thrown through callbacks without being declared; it carries only a
     * message.
     */
    public static class TaskException extends RuntimeException {
        public TaskException(String detailMessage) {
            super(detailMessage);
        }
    }

    public interface TaskListener<ResultType> extends TaskCallbacks {
        void onFinished();

        void onError(Throwable error, boolean flag);

        void onSuccess(ResultType result);

        void onException(TaskCallbacks.TaskException exception);
    }

    public interface TypedCallback<ResultType> extends TaskCallbacks.TaskListener<ResultType> {
        Type getResultType();
    }

    public interface ProgressListener<ResultType> extends TaskCallbacks.TaskListener<ResultType> {
        void onPrepare();

        /**
         * Progress arrives as a total and a current count, both longs.
         */
        void onProgress(long total, long current, boolean flag);

        void onCancel();
    }

    public interface ResultCallback<ResultType> {
        void call(ResultType result);
    }

    public interface PreparedTask<PrepareType, ResultType> extends TaskCallbacks.TaskListener<ResultType> {
        ResultType execute(PrepareType prepared);
    }

    /**
     * Adds a readiness check on top of result filtering and the full TaskListener set.
     */
    public interface CheckedTask<ResultType> extends TaskCallbacks.FilterCallback<ResultType> {
        boolean isReady();
    }

    public interface FilterCallback<ResultType> extends TaskCallbacks.TaskListener<ResultType> {
        boolean filter(ResultType result);
    }

    /**
     * Extends TaskCallbacks itself rather than TaskListener, so implementers get item-level hooks
     * but no onFinished or onError.
     */
    public interface ItemTaskListener<ItemType> extends TaskCallbacks {
        void onStart();

        void onItemStarted(ItemType item);

        void onItemError(ItemType item, TaskCallbacks.TaskException exception);

        void onSuccess(ItemType item);

        void onItemFailed(ItemType item, Throwable error, boolean flag);
    }
}
