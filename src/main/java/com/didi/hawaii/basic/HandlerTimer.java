/*
 * Runs a Runnable on a main-Looper Handler, either once or repeatedly. schedule stores the task
 * and period, then runs it at once or after the delay. postResult runs it and, while isRun holds
 * and the period is positive, posts itself again one period later, so each gap is counted from the
 * end of the previous run. cancel removes all pending posts and clears isRun, which lets schedule
 * accept a new task.
 */
package com.didi.hawaii.basic;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.TimerTask;

@Keep
public class HandlerTimer {

    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable timerTask;
    public long currentPeriod;
    public boolean isRun = false;


    private void first() {
        postResult();
    }

    private void postResult() {
        timerTask.run();
        // A positive period queues the next run until cancel is called; otherwise the task runs
        // once.
        if (isRun && currentPeriod > 0) {
            startPeriodCycle();
        } else {
            isRun = false;
        }
    }

    private void startPeriodCycle() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postResult();
            }
        }, currentPeriod);
    }

    public void cancel() {
        mainHandler.removeCallbacksAndMessages(null);
        isRun = false;
    }

	public void schedule(TimerTask task, long delay) {
        schedule(task, delay, 0);
    }

	public void schedule(final Runnable timerTask, long delay, long period) {
        // The call is ignored while a schedule is active, for a null task, or for a negative
        // period; period 0, which the TimerTask overload passes, means a single run.
        if (!isRun && timerTask != null && period >= 0) {
            this.timerTask = timerTask;
            isRun = true;
            currentPeriod = period;
            if (delay > 0) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        first();
                    }
                }, delay);
            } else {
                // A delay of 0 or less runs the task synchronously on the calling thread; only the
                // later repeats are posted to the main thread.
                first();
            }
        }
    }
}
