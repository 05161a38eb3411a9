/*
 * Runnable that hands a task's result to the owner's success callback. The callback is checked and
 * invoked while holding the owner's lock, so a callback cleared under that lock is not called
 * afterwards.
 */
package com.fenrano.api;

import com.google.android.gms.tasks.Task;

/**
 * 在 owner 的锁内把结果回调给 owner 的回调
 */
public final class SuccessNotifier implements Runnable {
    final CancellableOnSuccessListener owner;
    final Task result;

    SuccessNotifier(CancellableOnSuccessListener owner, Task result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        Object lock = CancellableOnSuccessListener.getLock(owner);
        synchronized (lock) {
            if (CancellableOnSuccessListener.getCallback(owner) != null) {
                CancellableOnSuccessListener.getCallback(owner).onSuccess(result.getResult());
            }
        }
    }
}
