/*
 * Implements a GMS Task whose outcome is set from outside by setResult, setException or
 * setCanceled (or the try variants), each of which marks it complete under one lock and then calls
 * the waiting listeners. Getters read the stored outcome under the same lock and refuse to answer
 * before completion or after cancellation. Listeners go through addListener, which queues them
 * while the task is open or calls them at once once it is complete. After completion,
 * notifyListeners drains the queue, so a queued listener is called a single time.
 */
package com.fenrano.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task that is completed from outside: once with a result, an exception or a cancellation.
 * Listeners added before that wait in a list; listeners added after it are called at once.
 */
public final class TaskCompletionSource2<TResult> extends Task<TResult> {
    /**
     * Guards complete, result, exception and listeners; every completion and every getter except
     * isCanceled takes it.
     */
    public final Object lock = new Object();
    public final List<CancellableListener<TResult>> listeners = new ArrayList<>();
    public boolean complete;
    /**
     * Volatile so isCanceled can read it without the lock; it is only written while the lock is
     * held, together with complete.
     */
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A completed task with a null result still counts as successful; a canceled or failed
            // one does not.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // Throws IllegalStateException before completion and CancellationException after
            // cancellation, so result and exception are only read once final.
            checkReadable();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final <X extends Throwable> TResult getResult(@NonNull Class<X> type) throws X {
        synchronized (lock) {
            checkReadable();
            // A stored exception of the asked type is rethrown as is: getResult(IOException.class)
            // on a task failed with an IOException throws that IOException, while any other
            // exception comes wrapped in RuntimeExecutionException. isInstance(null) is false, so
            // a successful task falls through to its result.
            if (type.isInstance(exception)) {
                throw type.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        return addListener(new CancellableOnSuccessListener<TResult>(executor, (OnSuccessListener<TResult>) listener));
    }

    /**
     * The listener runs on the main thread; it is not removed when the activity stops.
     */
    @NonNull
    @Override
    public final Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        return addListener(new ExecutorFailureListener<TResult>(executor, listener));
    }

    /**
     * The listener runs on the main thread; it is not removed when the activity stops.
     */
    @NonNull
    @Override
    public final Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @NonNull
    @Override
    public final Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
        return addListener(new CompletionCanceller<TResult>(executor, listener));
    }

    public final void setResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                // A second completion by setResult or setException throws
                // DuplicateTaskCompletionException; the try variants and setCanceled return false
                // instead and leave the first outcome in place.
                throw DuplicateTaskCompletionException.of(this);
            }
            complete = true;
            result = value;
        }
        // Listeners are called after the lock is released, so their code does not run while other
        // threads wait on it.
        notifyListeners();
    }

    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    public final void setException(@NonNull Exception e) {
        // A null exception is rejected before the lock is taken, so the task stays incomplete and
        // can still be completed.
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                throw DuplicateTaskCompletionException.of(this);
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public final boolean trySetException(@NonNull Exception e) {
        Preconditions.checkNotNull(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        notifyListeners();
        return true;
    }

    /**
     * Returns false when the task had already completed.
     */
    public final boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    private void checkReadable() {
        Preconditions.checkState(complete, "Task is not yet complete");
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private Task<TResult> addListener(CancellableListener<TResult> listener) {
        synchronized (lock) {
            // The check and the add happen under one lock: a listener is either queued before
            // notifyListeners takes its snapshot, or sees complete as true and is called below, so
            // none is missed.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // Called on the adding thread after the lock is released; any executor handling is left to
        // the listener object.
        listener.onComplete(this);
        return this;
    }

    private void notifyListeners() {
        List<CancellableListener<TResult>> pending;
        synchronized (lock) {
            // Copying and clearing under the lock lets the listeners run outside it and removes
            // them from the list, so a queued listener is not called twice.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CancellableListener<TResult> listener : pending) {
            listener.onComplete(this);
        }
    }
}
