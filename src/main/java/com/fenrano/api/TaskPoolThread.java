/*
 * Background worker that takes tasks one at a time from a shared blocking queue and plays each
 * through start, execute and complete hooks. Stale tasks are finished and skipped without being
 * played. quit sets a volatile flag and interrupts the thread, which ends the loop at the next
 * check or by breaking a blocked take.
 */
package com.fenrano.api;

import android.os.Process;

import com.fenrano.api.nav.tts.Task;
import com.fenrano.api.nav.utils.MR2Log;

import java.util.concurrent.BlockingQueue;

public final class TaskPoolThread extends Thread {

    public volatile boolean quitRequested = false;
    public volatile boolean mIsRunning = false;
    public final BlockingQueue<Task<?, ?>> taskQueue;
    public Task<?, ?> mCurrentTask;

    public TaskPoolThread(final BlockingQueue<Task<?, ?>> taskQueue) {
        this.taskQueue = taskQueue;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public Task<?, ?> getCurrentTask() {
        return mCurrentTask;
    }

    public void quit() {
        quitRequested = true;
        this.interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        Task task;
        while (!quitRequested) {
            try {
                task = takeNextTask();
                if (task != null) {
                    mCurrentTask = task;
                    beginTaskPlay();
                    executeCurrentTask();
                    finishCurrentTask();
                }
            } catch (final InterruptedException e) {
                // executeCurrentTask catches every Throwable, so this interrupt comes from the
                // blocking take, and finishCurrentTask only clears an already null task. Without a
                // quit request the loop keeps taking tasks.
                finishCurrentTask();
                mIsRunning = false;
                if (quitRequested) {
                    return;
                }
            }
        }
        mIsRunning = false;
    }

    @Override
    public synchronized void start() {
        super.start();
        // Set after super.start, so isRunning can briefly read false while the thread is already
        // running.
        mIsRunning = true;
    }

    private Task<?, ?> takeNextTask() throws InterruptedException {
        Task<?, ?> task = taskQueue.take();
        MR2Log.i("TaskPool", "Dispatcher: current size:" + taskQueue.size());
        // A task that is canceled, timed out, already delivered or expired is finished here and
        // returned as null, so run skips its play hooks.
        if (task.isCanceled() || task.isTimeout() || task.hasHadResultDelivered() || task.isExpire()) {
            MR2Log.i("TaskPool", "Dispatcher：cancel or timeout " + task.isCanceled() + "," + task.isTimeout());
            task.finish();
            task = null;
        }
        return task;
    }

    private void beginTaskPlay() {
        if (mCurrentTask != null) {
            mCurrentTask.postPlayStart();
            if (!StringUtils2.isEmpty(mCurrentTask.mEventId)) {
                MR2Log.i("TaskPool", "Dispatcher: queueTime" + mCurrentTask.calculateQueueTime());
            }
        }
    }

    private void executeCurrentTask() {
        try {
            MR2Log.i("TaskPool", "Dispatcher：start play " + mCurrentTask);
            mCurrentTask.execute();
            MR2Log.i("TaskPool", "Dispatcher：end play");
        } catch (Throwable throwable) {
            MR2Log.i("TaskPool", "Dispatcher：end play error, " + throwable.getMessage());
        }
    }

    private void finishCurrentTask() {
        if (mCurrentTask != null) {
            // Runs for each dispatched task, whether execute returned normally or threw.
            mCurrentTask.postPlayComplete();
        }
        mCurrentTask = null;
    }
}
