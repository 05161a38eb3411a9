package com.fenrano.api;

import java.util.concurrent.Executor;

import org.xutils.common.task.Priority;

/**
 * A cancellable background task that keeps track of its state and result.
 *
 * @param <ResultType> The type of the result of the task.
 */
public abstract class CancellableTask<ResultType> implements TaskCallbacks.Cancellable {

    /**
     * The possible states of a task.
     */
    public enum TaskState {

        /**
         * isFinished compares these values, so every terminal state must have a value above
         * STARTED's 2.
         */
        IDLE(0),

        WAITING(1),

        STARTED(2),

        SUCCESS(3),

        CANCELLED(4),

        ERROR(5);

        // the value for this state
        public final int value;

        /**
         * @param val The desired value
         */
        TaskState(final int val) {
            this.value = val;
        }

        /**
         * Returns the integer value for this state
         * @return The value
         */
        public int value() {
            return value;
        }
    }

    /** Cancelled together with this task; may be null. */
    public final TaskCallbacks.Cancellable delegate;

    /**
     * Receives progress updates and cancellation callbacks in place of this task when set.
     */
    public TaskProxy progressNotifier = null;

    /**
     * Set to true if cancel() is called.
     */
    public volatile boolean cancelled = false;

    /**
     * The current state.
     */
    public volatile TaskState state = TaskState.IDLE;

    /**
     * The result of the task.
     */
    public ResultType result;

    /**
     * Does the work of the task and returns its result.
     *
     * @return The result of this task
     */
    public abstract ResultType doInBackground() throws Throwable;

    /**
     * @return The callback policy to use, null by default.
     */
    public Priority getCallbackPolicy() {
        return null;
    }

    /**
     * @return The Executor to use, null by default.
     */
    public Executor getExecutor() {
        return null;
    }

    /**
     * Returns {@code true} if a task in the started state should also receive the
     * cancellation callbacks when cancelled.
     *
     * @return {@code false} by default
     */
    public boolean shouldCancelWhenStarted() {
        return false;
    }

    public void onPrepare() {
    }

    public void onPreExecute() {
    }

    /**
     * Called when the task is cancelled for the first time.
     */
    public void onCancelHook() {
    }

    /**
     * Called for a progress update.
     *
     * @param progressCode The code of the progress update.
     * @param args         Any additional arguments for this update
     */
    public void onProgress(final int progressCode, final Object... args) {
    }

    /**
     * Called when the task has completed successfully.
     *
     * @param result The successful result.
     */
    public abstract void onSuccess2(ResultType result);

    /**
     * Called when the task has failed.
     *
     * @param error      The error which caused the task to fail
     * @param unexpected Is it an unexpected exception
     */
    public abstract void onError(Throwable error, boolean unexpected);

    /**
     * Called when the task is cancelled.
     *
     * @param e The reason for the cancellation
     */
    public void onCancelled(final TaskCallbacks.TaskException e) {
    }

    /**
     * Called after a cancellation has been delivered.
     */
    public void onCleanup() {
    }

    /**
     * Constructor without a cancellation delegate.
     */
    public CancellableTask() {
        this(null);
    }

    /**
     * @param delegate Can be null for no delegate, otherwise it is cancelled
     *                 together with this task.
     */
    public CancellableTask(final TaskCallbacks.Cancellable delegate) {
        this.delegate = delegate;
    }

    /**
     * Cancels the task and its delegate. A waiting task, or a started one that
     * allows it, receives the cancellation callbacks.
     */
    @Override
    public final synchronized void cancel() {

        // Only the first call does anything; later calls return at once.
        if (!cancelled) {

            // Set before onCancelHook so the hook already sees isCancelled() as true.
            cancelled = true;

            onCancelHook();

            // Propagate the cancellation to the delegate
            if ((null != delegate) && !delegate.isCancelled()) {
                delegate.cancel();
            }

            // Callbacks go out only for a WAITING task or a STARTED one whose
            // shouldCancelWhenStarted returns true; IDLE and finished tasks get none. They run
            // while this task's lock is held.
            if ((state == TaskState.WAITING)
                    || ((state == TaskState.STARTED) && (shouldCancelWhenStarted()))) {

                // A set notifier receives onCancelled then onCleanup in place of this task;
                // without one, only a task that is itself a TaskProxy calls its own methods.
                if (null != progressNotifier) {
                    progressNotifier.onCancelled(
                            new TaskCallbacks.TaskException(
                                    "cancelled by user"));

                    progressNotifier.onCleanup();
                } else if (this instanceof TaskProxy) {
                    onCancelled(new TaskCallbacks.TaskException("cancelled by user"));
                    onCleanup();
                }
            }
        }
    }

    /**
     * @return The result of the task
     */
    public final ResultType getResult() {
        return result;
    }

    /**
     * @return The state of the task
     */
    public final TaskState getState() {
        return state;
    }

    /**
     * @param state The new task state
     */
    public void setState(final TaskState state) {
        // No transition checks: any state may follow any other.
        this.state = state;
    }

    /**
     * @return true if the state is past {@link TaskState#STARTED}
     */
    public final boolean isFinished() {
        // True for SUCCESS (3), CANCELLED (4) and ERROR (5); IDLE, WAITING and STARTED are not
        // finished.
        return (state.value() > TaskState.STARTED.value());
    }

    /**
     * @param notifier The progress notifier object set for this instance
     */
    public final void setProgressNotifier(final TaskProxy notifier) {
        this.progressNotifier = notifier;
    }

    /**
     * @param result The result to set
     */
    public final void setResult(final ResultType result) {
        this.result = result;
    }

    /**
     * Updates the progress using the progress notifier
     */
    public final void update(final int status, final Object... args) {
        // Without a progress notifier, updates are dropped.
        if (null != progressNotifier) {
            progressNotifier.onProgress(status, args);
        }
    }

    /**
     * Returns true if this task was cancelled, is in the cancelled state or its
     * delegate is cancelled.
     *
     * @return true if isCancelled
     */
    @Override
    public final boolean isCancelled() {
        // A cancelled delegate makes this task report cancelled even if cancel() was never called
        // on it.
        if (cancelled || (state == TaskState.CANCELLED)
                || (((null != delegate) && delegate.isCancelled()))) {
            return true;
        } else {
            return false;
        }
    }


}
