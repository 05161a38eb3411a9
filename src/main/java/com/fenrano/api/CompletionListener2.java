package com.fenrano.api;

public interface CompletionListener2<TResult> {
    /**
     * Called with the task once it has finished.
     */
    void onComplete(Task3<TResult> task);
}
