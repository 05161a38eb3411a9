/*
 * Forwards a failed task's exception to an OnFailureListener on a chosen Executor, unless cancel
 * runs first. onComplete ignores successful and cancelled tasks. For any other task it queues a
 * Runnable that takes the lock and calls the listener only if cancel has not cleared it, so a
 * cancel that gets the lock first suppresses the callback.
 */
package com.fenrano.api;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Failure listener which is invoked using a specific {@link Executor}.
 *
 */
public final class ExecutorFailureListener<TResult> implements CancellableListener<TResult> {

  public final Object lock = new Object();

  public Executor executor;

  public OnFailureListener listener;

  public ExecutorFailureListener(Executor executor, OnFailureListener listener) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final void cancel() {
    synchronized (lock) {
      listener = null;
    }
  }

  public static Object getLock(ExecutorFailureListener listener){
    return listener.lock;
  }

  public static OnFailureListener getListener(ExecutorFailureListener listener){
    return listener.listener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    if (!task.isSuccessful() && !task.isCanceled()) {
      final Runnable command = new Runnable() {
        @Override
        public void run() {
          // This is the same lock cancel uses, so the listener cannot be cleared between the null
          // check and the onFailure call.
          synchronized (lock) {
            if (listener != null) {
              listener.onFailure(task.getException());
            }
          }
        }
      };
      executor.execute(command);
    }
  }
}
