package com.fenrano.api;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

/**
 * Passes the task's exception to the failure listener while holding its lock.
 */
public final class FailureDispatcher implements Runnable{
    public final ExecutorFailureListener owner;


    public final Task result;
    /**
     * @param owner
     * @param result
     */
    public FailureDispatcher(ExecutorFailureListener owner,Task result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The listener is read and called while holding the owner's lock. Code that takes the same
        // lock cannot swap the listener between the null check and onFailure.
        synchronized (ExecutorFailureListener.getLock(owner)) {
            if (ExecutorFailureListener.getListener(owner) != null) {
                // The exception passes through Preconditions.checkNotNull, so this expects the
                // task to have ended with an exception.
                ExecutorFailureListener.getListener(owner).onFailure(Preconditions.checkNotNull(result.getException()));
            }
        }
    }
}
