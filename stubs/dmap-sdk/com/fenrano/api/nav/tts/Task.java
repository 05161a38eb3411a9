// Stand-in for the DMap navigation SDK's TTS task base (not in the repository): a queued unit of speech with a priority,
// a sequence number, a timeout and cancellation. execute() runs onExecute and, for tasks whose result comes back
// asynchronously, waits for that result, the timeout or a cancel.
package com.fenrano.api.nav.tts;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class Task<I, O> implements Comparable<Task<?, ?>> {
    public Priority mPriority = Priority.INVALID;
    public String mEventId;
    public String mBusinessType;
    public String mExtInfo;
    public String mVoiceId;
    public volatile boolean mIsCanceled;
    public TaskPool mTaskPool;
    private int sequence;
    private long addedAt;
    private long timeoutMillis;
    private volatile boolean executing;
    private volatile boolean resultDelivered;
    private volatile boolean finished;
    private volatile CountDownLatch resultLatch;

    /** Where onExecute's asynchronous result arrives: it ends the wait in execute(). */
    public final Result.Listener<O> mCatchResultListener = result -> {
        resultDelivered = true;
        CountDownLatch latch = resultLatch;
        if (latch != null) {
            latch.countDown();
        }
    };

    public abstract O onExecute(Result.Listener<O> listener) throws Exception;

    public abstract void postPlayStart();

    public abstract void postPlayComplete();

    public abstract void postPlayBeThrow();

    public abstract boolean isFilterPlayData(I data);

    public Priority getPriority() {
        return mPriority;
    }

    public void setTaskPool(TaskPool pool) {
        this.mTaskPool = pool;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
        this.addedAt = System.currentTimeMillis();
    }

    public void setTimeout(long timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public long calculateQueueTime() {
        return System.currentTimeMillis() - addedAt;
    }

    public boolean isCanceled() {
        return mIsCanceled;
    }

    /** True once a task with a timeout has waited in the queue longer than it. */
    public boolean isTimeout() {
        return timeoutMillis > 0 && !executing && calculateQueueTime() > timeoutMillis;
    }

    public boolean isExpire() {
        return finished;
    }

    public boolean hasHadResultDelivered() {
        return resultDelivered;
    }

    public boolean isExecuting() {
        return executing;
    }

    public boolean isInnerAsyncCall() {
        return false;
    }

    public boolean ifNotifyThreadOnCancel() {
        return true;
    }

    public String getText() {
        return "";
    }

    public String getExtInfo() {
        return mExtInfo;
    }

    public O execute() throws Exception {
        executing = true;
        CountDownLatch latch = new CountDownLatch(1);
        resultLatch = latch;
        try {
            O out = onExecute(mCatchResultListener);
            if (isInnerAsyncCall() && !mIsCanceled && !resultDelivered) {
                latch.await(timeoutMillis > 0 ? timeoutMillis : TaskPool.MAX_WAIT_TIME, TimeUnit.MILLISECONDS);
            }
            return out;
        } finally {
            resultDelivered = true;
            executing = false;
        }
    }

    public void cancel() {
        mIsCanceled = true;
        if (ifNotifyThreadOnCancel()) {
            CountDownLatch latch = resultLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
    }

    public void cancelByOther(int priority, String text, String mccId) {
        cancel();
    }

    public void finish() {
        finished = true;
        mTaskPool = null;
    }

    /** Higher priority first, then the order the tasks were added in. */
    @Override
    public int compareTo(Task<?, ?> other) {
        if (mPriority.getValue() != other.mPriority.getValue()) {
            return other.mPriority.getValue() - mPriority.getValue();
        }
        return Integer.compare(sequence, other.sequence);
    }
}
