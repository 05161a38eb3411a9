/*
 * Runs a Runnable on the main thread at fixed uptime slots, startTime + times × period, so a slow
 * run doesn't shift later runs. schedule fixes startTime and posts the first run at it. postResult
 * runs the task, counts it, and posts the next run at the slot from getNextTime. cancel clears
 * isRun before removing posts, so a run already under way returns without executing.
 */
package com.didi.hawaii.basic;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * HandlerTimer 的精确版本
 */
@Keep
public class HandlerTimerAccurate {

    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable timerTask;
    public long currentPeriod;
    public boolean isRun = false;
    // 开始时间(安装Linux计算的系统启动的毫秒 )
    public long startTime = 0;
    // 执行次数
    public int times = 0;

    /**
     * Skips slots already in the past. For example, with start 1000, period 100 and times 3 the
     * slot is 1300; at uptime 1550, diff is 250 and leave is 2 with remainder 50, so times becomes
     * 6 and 1600 is returned.
     */
    private long getNextTime() {
        long nextTime = startTime + times * currentPeriod;
        long curTime = SystemClock.uptimeMillis();
        if (curTime > nextTime) {
            long diffTime = curTime - nextTime;
            long leave = diffTime / currentPeriod;
            if (0 == diffTime % currentPeriod) {
                times += leave;
            } else {
                times = (int) (times + (leave + 1));
            }
            nextTime = startTime + times * currentPeriod;
        }
        return nextTime;
    }

    private void postResult() {
        if (!isRun) {
            return;
        }
        timerTask.run();
        this.times++;
        startNextCycle(getNextTime());
    }

    private void startNextCycle(long nextTime) {
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                postResult();
            }
        }, nextTime);
    }

    public void cancel() {
        isRun = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void schedule(final Runnable timerTask, long delay, long period) {
        // Period must be positive, since getNextTime divides by it.
        if (!isRun && timerTask != null && period > 0) {
            startTime = SystemClock.uptimeMillis() + delay;
            this.timerTask = timerTask;
            isRun = true;
            currentPeriod = period;
            // The first run happens after the delay, on the main thread.
            startNextCycle(startTime);
        }
    }
}
