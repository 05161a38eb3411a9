/*
 * Lets a thread block until a task ends: success, failure and cancellation each release a latch
 * with a count of one, and await or awaitTimeout waits on that latch.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchCallback implements TaskCompletionListener {

    public final CountDownLatch latch = new CountDownLatch(1);

    public final void onSuccess(Object result) {
        latch.countDown();
    }

    public final void onFailure(@NonNull Exception e) {
        latch.countDown();
    }

    public final void onCanceled() {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    /**
     * Returns false if the timeout passes before any completion callback has run.
     */
    public final boolean awaitTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        return latch.await(timeout, unit);
    }
}
