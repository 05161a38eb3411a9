package com.fenrano.api;

/**
 * 在 owner 的锁内把结果回调给 owner 的回调
 */
public final class SuccessNotifier implements Runnable {
    final ResultHolder owner;
    final Task2 result;

    SuccessNotifier(ResultHolder owner, Task2 result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        Object lock = ResultHolder.getLock(owner);
        // The callback null check and the call both happen while holding the owner's lock.
        synchronized (lock) {
            if (ResultHolder.getCallback(owner) != null) {
                ResultHolder.getCallback(owner).onSuccess(result.getResult());
            }
        }
    }
}
