package com.fenrano.api;

/**
 * Passes the task's exception to the failure listener while holding its lock.
 */
public final class FailureDispatcher implements Runnable{
    public final FailureCompletionListener owner;


    public final Task2 result;
    /**
     * @param owner
     * @param result
     */
    public FailureDispatcher(FailureCompletionListener owner,Task2 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The listener is read and called while holding the owner's lock. Code that takes the same
        // lock cannot swap the listener between the null check and onFailure.
        synchronized (FailureCompletionListener.getLock(owner)) {
            if (FailureCompletionListener.getListener(owner) != null) {
                // The exception passes through Preconditions.checkNotNull, so this expects the
                // task to have ended with an exception.
                FailureCompletionListener.getListener(owner).onFailure(Preconditions.checkNotNull(result.getException()));
            }
        }
    }
}
