/*
 * Drives a per-light traffic-signal countdown from timing data keyed to the seconds of the day.
 * Events enter through onLightEvent, which shows, updates or hides data. startCycle picks the
 * phase for the current time and starts a LightCycleTask. That task posts one-second ticks back
 * into notifyLight, which dispatches show or update actions through ShowStateHolder, and it
 * re-enters startCycle when a red countdown ends. Controller and task share redShown,
 * pendingGreen, lastUpdateTime and currentLight, and each start first stops the previous task.
 * Hides and shows are reported through HawaiiNavTracker.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HandlerTimerAccurate;
import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.common.utils.TimeTips;
import com.didi.map.outer.model.LatLng;

public class TrafficLightController extends ShowStateHolder {
    /**
     * Bound to the main looper; only the delayed restart posted by updateLightData uses it, and
     * hide and destroy clear it.
     */
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Prefixed to every log line and set on each dispatched ShowAction.
     */
    public int lightIdx = 0;

    public TrafficLightController(int lightIdx) {
        this.lightIdx = lightIdx;
    }

    /**
     * Set by restartCycle and cleared after the next successful dispatch, so only the first action
     * after a restart carries the flag.
     */
    public boolean restarted = false;


    /**
     * 红黄绿灯周期倒计时
     */
    public class LightCycleTask {
        /**
         * Tick period passed to the timer; countdowns move in these one-second steps.
         */
        public static final int INTERVAL_MS = 1000;   //倒计时间隔

        /**
         * Chooses runCycle, which counts within a repeating cycle using currentTime, or
         * runNonCycle, which counts toward the wall-clock endTime before the phase's first cycle
         * begins.
         */
        public final boolean isCycleMode;
        public final boolean yellowEnabled;
        public final boolean greenAllowed;
        /**
         * Only logged by runCycle.
         */
        public final int cycleStartTime;
        @NonNull
        public final LightData.LightPhase lightPhase;
        /**
         * Seconds of the day at which the first cycle starts; set only by the non-cycle
         * constructor.
         */
        public int endTime;

        public HandlerTimerAccurate timer;
        /**
         * Seconds left in the shown phase; each tick shows it and then decrements it.
         */
        public int countdown;
        /**
         * Offset in seconds into the current cycle; scheduleTimer advances it by the finished
         * countdown before next re-runs runCycle.
         */
        public int currentTime;
        /**
         * Created with the no-argument constructor, so it posts to the looper of the thread that
         * builds the task; ticks and waitRed both run on it.
         */
        @NonNull
        public final Handler handler = new Handler();

        /**
         * 0 until a phase is chosen, then 1 green, 2 yellow or 3 red, the light values notifyLight
         * accepts.
         */
        public int phaseType = 0;

        /**
         * Cycle-mode task; startCycle passes yellowEnabled as the inverse of greenAllowed, so
         * yellow is counted only when that flag is off.
         */
        public LightCycleTask(boolean yellowEnabled,
                              @NonNull LightData.LightPhase lightPhase, int cycleStartTime, int currentTime, boolean greenAllowed) {
            this.isCycleMode = true;
            this.yellowEnabled = yellowEnabled;
            this.lightPhase = lightPhase;
            this.cycleStartTime = cycleStartTime;
            this.currentTime = currentTime;
            this.greenAllowed = greenAllowed;
        }

        /**
         * Non-cycle task for the time before the phase's first cycle start, passed as endTime;
         * yellow is never counted.
         */
        public LightCycleTask(@NonNull LightData.LightPhase lightPhase, int cycleStartTime, int endTime, boolean greenAllowed) {
            this.isCycleMode = false;
            this.yellowEnabled = false;
            this.cycleStartTime = cycleStartTime;
            this.endTime = endTime;
            this.lightPhase = lightPhase;
            this.greenAllowed = greenAllowed;
        }

        private void runCycle() {
            // Offsets outside the cycle leave the task idle; after a red ending at the cycle
            // length, next restarts through startCycle instead.
            if (this.currentTime < 0 || this.currentTime >= this.lightPhase.cycle) {
                return;
            }
            //          绿灯(=>黄灯)-停车倒数-红灯
            final int greenStart = 0;
            int greenTime = this.lightPhase.greenTime;
            int yellowStart = greenTime;
            int yellowTime = this.lightPhase.yellowTime;
            int yellowEnd = yellowStart + yellowTime;
            // Red sits at the end of the cycle, so the span between yellowEnd and redStart shows
            // nothing. Example: cycle 60, green 20, yellow 3, red 30 gives yellow 20 to 23 and red
            // 30 to 60.
            int redStart = this.lightPhase.cycle - this.lightPhase.redTime;
            int redEnd = this.lightPhase.cycle;


            // isCanShowGreen ends up true when greenAllowed is false or this controller has
            // already shown a red, and false otherwise.
            boolean isCanShowGreen = greenAllowed;
            boolean redShown = isRedShown(TrafficLightController.this);
            if (!isCanShowGreen || redShown) {
                isCanShowGreen = true;
            } else {
                isCanShowGreen = false;
            }

            logFor(TrafficLightController.this, "greenStart:" + greenStart + " " + greenTime
                + " yellow:" + yellowStart + " " + yellowEnd + " red:" + redStart + " " + redEnd
                + " cycleStartTime:" + this.cycleStartTime
                + " isCanShowGreen:" + isCanShowGreen
            );
            int scheduleTimerTime;
            // With the example timings, currentTime 10 counts green for 10 s, 21 counts yellow for
            // 2 s when enabled, and 45 counts red for 15 s; a green offset that may not be shown
            // falls to the later branches.
            if (isCanShowGreen && 0 <= this.currentTime && this.currentTime < greenTime) {
                //可显示绿灯时，放开一次绿灯
                this.phaseType = 1; //绿灯
                scheduleTimerTime = greenTime - this.currentTime;
            } else if (this.yellowEnabled && greenTime <= this.currentTime && this.currentTime < yellowEnd) {
                this.phaseType = 2; //黄灯
                scheduleTimerTime = yellowEnd - this.currentTime;
            } else if (redStart <= this.currentTime && this.currentTime < redEnd) {
                this.phaseType = 3; //红灯
                scheduleTimerTime = redEnd - this.currentTime;
            } else {
                // Gap case, e.g. currentTime 25: the last status is hidden and red starts after 5
                // s with a full 30 s countdown.
                hidePhaseStatus(TrafficLightController.this);

                int redWaitTime = redStart - this.currentTime;
                logFor(TrafficLightController.this, "RedYellowGreenCycle-waitRed:" + redWaitTime);

                waitRed(redWaitTime, lightPhase.redTime);
                return;
            }


            logFor(TrafficLightController.this, "RedYellowGreenCycle-start:"
                + lightPhase.greenTime + " " + lightPhase.yellowTime + " " + lightPhase.redTime
                + " " + this.currentTime + " " + this.phaseType + " " + scheduleTimerTime
            );

            if (scheduleTimerTime >= 0) {
                scheduleTimer(scheduleTimerTime);
            }
        }

        /**
         * Clears anything pending on the handler, including queued ticks, then after delay seconds
         * starts a red countdown of pendingCountdown seconds.
         */
        private void waitRed(int delay, final int pendingCountdown) {
            logFor(TrafficLightController.this, "RedYellowGreenCycle-waitRed:" + delay + " " + pendingCountdown);
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    phaseType = 3;
                    // Resetting lastUpdateTime keeps notifyLight from reading the wait itself as a
                    // stall longer than TIMEOUT_MS and restarting the cycle.
                    lastUpdateTime = 0;
                    scheduleTimer(pendingCountdown);
                }
            }, delay * 1000);
        }


        private void runNonCycle() {
            //          绿灯(=>黄灯)-停车倒数-红灯
            TimeTips timeTips = new TimeTips();
            final int secondsOfDay = timeTips.getSecondsOfDay();
            // endTime is the first cycle start, which startCycle routes here only when it lies
            // after now.
            int redStart = endTime - lightPhase.redTime;
            // Example: endTime 36000 and red 40 give redStart 35960; at 35980 red shows at once
            // counting 20, at 35900 the light hides and red starts after 60 s counting 40.
            int redWaitTime = secondsOfDay - redStart;
            if (redWaitTime >= 0) {
                waitRed(0, endTime - secondsOfDay);
            } else {
                hidePhaseStatus(TrafficLightController.this);
                waitRed(Math.abs(redWaitTime), lightPhase.redTime);
            }
        }

        private void cancelTimer() {
            // Stops the repeating timer, then drops queued ticks and any pending waitRed start.
            if (timer != null) {
                timer.cancel();
            }
            handler.removeCallbacksAndMessages(null);
        }

        //红灯结束后按当前时段重新计算，绿灯/黄灯结束后继续本周期
        private void next() {
            // After red, pendingGreen marks the coming green as animated and startCycle recomputes
            // from the clock; after green or yellow the advanced currentTime is re-evaluated in
            // the same cycle; phaseType 0 does nothing.
            if (phaseType == 3) {
                setPendingGreen(TrafficLightController.this, true);
                triggerStartCycle(TrafficLightController.this);
            } else if (1 == phaseType || 2 == phaseType) {
                start();
            }
        }

        public void start() {
            if (isCycleMode) {
                runCycle();
            } else {
                runNonCycle();
            }
        }

        public void stop() {
            cancelTimer();
        }


        private void scheduleTimer(int delay) {
            // Each tick is posted to handler, shows countdown and decrements it; the tick that
            // finds zero stops the timer, adds delay to currentTime and calls next. For delay 3
            // the ticks show 3, 2, 1, then advance; delay 0 advances on the first tick.
            countdown = delay;
            // Cancelling first keeps a single timer feeding this task.
            cancelTimer();
            timer = new HandlerTimerAccurate();
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (countdown <= 0) { //倒计时结束
                                cancelTimer();
                                currentTime += delay;
                                next();
                            } else {
                                // Passed as showLightOf's isCanShowGreen argument, which
                                // notifyLight sets as the action's allowed flag.
                                boolean isPhaseAllowed = isPhaseAllowed(phaseType);
                                showLightOf(
                                    TrafficLightController.this,
                                    phaseType,
                                    getCurrentLight(TrafficLightController.this).type,
                                    countdown,
                                    isPhaseAllowed,
                                    getPendingGreen(TrafficLightController.this),
                                    isGreenAllowed()
                                );
                                countdown--;
                            }
                        }
                    });
                }
            }, 0, INTERVAL_MS);
        }

        //没有绿闪
        private boolean isPhaseAllowed(int phaseType) {
            // Returns false only for green while greenAllowed is set.
            if (greenAllowed && 1 == phaseType) {
                return false;
            }
            return true;
        }

        public int getCountdown() {
            return countdown;
        }

        @NonNull
        public LightData.LightPhase getLightPhase() {
            return lightPhase;
        }

        public int getPhaseType() {
            return phaseType;
        }

        private boolean isGreenAllowed() {
            return greenAllowed;
        }
    }

    private int mapHideReason(LightData.HideReason reason) {
        // Maps Pass to 1, Offline and PhaseUpdate to 2, and every other reason, including null, to
        // 3.
        int hideReason = 3;
        if (LightData.HideReason.TrafficLightHideReason_Pass == reason) {
            hideReason = 1;
        } else if (LightData.HideReason.TrafficLightHideReason_Offline == reason
            || LightData.HideReason.TrafficLightHideReason_PhaseUpdate == reason
        ) {
            hideReason = 2;
        }
        return hideReason;
    }

    public static void showLightOf(TrafficLightController context, int result, int type, int second, boolean isCanShowGreen, boolean fromTimer, boolean isGreenAllowed) {
        // Static helpers take the controller explicitly; LightCycleTask reaches controller state
        // and methods through them.
        context.notifyLight(result, type, second, isCanShowGreen, fromTimer, isGreenAllowed);
    }

    public static boolean isRedShown(TrafficLightController context) {
        return context.redShown;
    }

    public static boolean getPendingGreen(TrafficLightController context) {
        return context.pendingGreen;
    }

    public static void logFor(TrafficLightController context, String message) {
        HWLog.i("RouteTrafficLight", context.lightIdx + " " + message);
    }

    public static boolean setPendingGreen(TrafficLightController context, boolean pendingGreen) {
        return context.pendingGreen = pendingGreen;
    }

    public static void triggerStartCycle(TrafficLightController context) {
        context.startCycle();
    }

    public static void hidePhaseStatus(TrafficLightController context) {
        context.hideLastPhaseStatus();
    }

    public static LightData getCurrentLight(TrafficLightController context) {
        return context.currentLight;
    }

    /////////////////////////////////////////////////
    public static final long TIMEOUT_MS = 2000L;

    /**
     * Set when a red is notified and read by runCycle to unlock the green count; cleared by hide,
     * destroy and showData.
     */
    public boolean redShown = false;
    /**
     * Set when a red countdown ends; passed to notifyLight as fromTimer so the next green
     * animates, then cleared once that green is shown.
     */
    public boolean pendingGreen = false;

    /**
     * Elapsed-realtime millis of the last light notification; 0 means no reference, which disables
     * the stall check.
     */
    public long lastUpdateTime;
    public LightData currentLight;
    public LightCycleTask cycleTask;
    /**
     * False after a notification found no resource path; the next successful notification is then
     * dispatched as a fresh show.
     */
    public boolean resReady = false;

    /**
     * 更新灯状态
     */
    public void onLightEvent(LightEvent newEvent) {
        // Status 1 shows new data, 2 merges an update, 3 reports and hides; any other status is
        // ignored.
        if (null == newEvent) {
            logFor(this, "update-newEvent=null");
            return;
        }
        if (1 == newEvent.status) {
            showData(newEvent.data);
        } else if (3 == newEvent.status) {
            // Reported before hide because hide stops and clears cycleTask, whose phase and
            // countdown the report reads.
            hideToOmega(newEvent.getHideReason());
            hide();
        } else if (2 == newEvent.status) {
            updateLightData(newEvent.data);
        }
    }

    public static final int STATUS_HIDDEN = 3;//隐藏
    private void hide() {
        logFor(this, "hide");
        // Clearing mainHandler cancels a pending delayed restart from updateLightData; state
        // becomes hidden last, after handleNoFitPhase has dispatched the hide.
        mainHandler.removeCallbacksAndMessages(null);
        redShown = false;
        pendingGreen = false;
        stopCycle();
        handleNoFitPhase();
        state = STATUS_HIDDEN;
    }

    public void destroy() {
        // Unlike hide, dispatches nothing and resets state to 0, which notifyLight treats like
        // hidden on its next show.
        mainHandler.removeCallbacksAndMessages(null);
        stopCycle();
        state = 0;
        redShown = false;
        pendingGreen = false;
    }

    private void showData(LightData lightData) {
        if (null == lightData) {
            return;
        }
        logFor(this, "show:" + lightData.toString());
        // Empty phase lists are logged and ignored, leaving the current display and task running.
        if (CollectionUtils.isEmpty(lightData.phaseList)) {
            logFor(this, "show-empty");
            return;
        }
        // Hidden while currentLight still holds the previous data, since the hide action reads its
        // specialType.
        hideLastPhaseStatus();
        if (cycleTask != null) {
            cycleTask.stop();
            cycleTask = null;
        }

        redShown = false;
        pendingGreen = false;
        currentLight = lightData;
        startCycle();
    }

    //    隐藏最后一个状态
    private void hideLastPhaseStatus() {
        // Dispatches a hide only while the holder reports showing; currentLight must then be
        // non-null.
        if (isShowing()) {
            logFor(this, "hideLastPhaseStatus:" + state);
            ShowAction showAction = new ShowAction.Builder()
                .setLightIndex(lightIdx)
                .setSpecialType(currentLight.specialType)
                .build();
            super.dispatch(STATUS_HIDDEN, showAction);
            state = STATUS_HIDDEN;
        }
    }

    private void updateLightData(LightData lightData) {
        if (null == lightData) {
            return;
        }
        // Whether startCycle runs at the end; each branch below decides it.
        boolean isRestartCycle = true;

        if (null == currentLight) {
            currentLight = lightData;
        } else if (needsUpdate(this.currentLight, lightData)) {
            hideToOmega(LightData.HideReason.TrafficLightHideReason_PhaseUpdate);
            hide();
            currentLight = lightData;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    triggerStartCycle(TrafficLightController.this);
                }
            }, 1000);
            //手动重启一次
            logFor(this, "update rest imm=" + lightData.toString());
            isRestartCycle = false;
        } else if (!currentLight.equals(lightData)) {
            logFor(this, "update data: "
                + lightData.toString()
                + " " + this.currentLight.isLightShrink
                + " " + lightData.isLightShrink
            );

            if (this.currentLight.isLightShrink == lightData.isLightShrink) {
                isRestartCycle = false;
            }
            currentLight = lightData;
        } else {
            // Equal data only refreshes extraInfo and the shrink flag on the held object; here and
            // in the branch above, a changed shrink flag restarts the cycle.
            logFor(this, "update Shrink:"
                + this.currentLight.isLightShrink
                + " " + lightData.isLightShrink
            );

            if (this.currentLight.isLightShrink == lightData.isLightShrink) {
                isRestartCycle = false;
            }
            currentLight.extraInfo = lightData.extraInfo;
            currentLight.isLightShrink = lightData.isLightShrink;
        }
        if (isRestartCycle) {
            startCycle();
        }
    }

    private boolean needsUpdate(@NonNull LightData current, @NonNull LightData lightData) {
        /*
          check if show phase updated,if updated, need show immediately
          return true if needs reset
         */
        TimeTips timeTips = new TimeTips();
        // Returns false when the old data has no phase now, true when the new has none, when type,
        // version or any phase timing differs, or when cycle starts drift more than 3 s.
        final int secondsOfDay = timeTips.getSecondsOfDay();

        LightData.LightPhase oldPhase = current.findPhaseAt(secondsOfDay);
        LightData.LightPhase newPhase = lightData.findPhaseAt(secondsOfDay);

        if (null == oldPhase) {
            return false;
        } else if (null == newPhase) {
            logFor(this, "new phase not fit");
            return true;
        }

        //1.信号机变了
        //2.周期历程变了
        //3.黄灯变了
        if (!( //同一阶段
            lightData.type == current.type && TextUtils.equals(lightData.version, current.version)
                && oldPhase.cycle == newPhase.cycle
                && oldPhase.redTime == newPhase.redTime
                && oldPhase.greenTime == newPhase.greenTime
                && oldPhase.yellowTime == newPhase.yellowTime
        )) {
            logFor(this, "light phase update");
            return true;
        }
        // calcOffset's -1 never exceeds 3, so it never forces a reset, while Integer.MAX_VALUE
        // always does.
        int offset = calcOffset(secondsOfDay, oldPhase, newPhase);
        if (offset > 3) {
            logFor(this, "offset over=:" + offset);
        }
        return offset > 3;
    }


    /**
     * 相比前一阶段
     * a.如果在同一个时间段内,推送数据时,计算数据包推送延迟的误差(相同周期特性下的数据)
     * b.如果时间段不同,
     * 但通过推送的时间点,推算出下一个时间段的过渡周期的开始时间,计算两个时间段下次,与当前时间的误差(相同周期特性下的数据)
     */
    private int calcOffset(int secondsOfDay
        , @NonNull LightData.LightPhase oldPhase
        , @NonNull LightData.LightPhase newPhase) {
        // Integer.MAX_VALUE marks offsets that cannot be measured.
        int offset = Integer.MAX_VALUE;

        int oldCycle = oldPhase.cycle;
        int newCycle = newPhase.cycle;

        if (oldCycle != newCycle) {
            return offset;
        }

        //确保是不同的两个时段
        if (!(oldPhase.startMinute <= newPhase.startMinute && oldPhase.endMinute <= newPhase.endMinute)) {
            logFor(this, "old =" + oldPhase + "==" + "new==" + newPhase);
            // -1 when the new phase does not start and end at or after the old one.
            return -1;
        }


        // Latest cycle start of each phase at the current time; while either has not started, time
        // steps forward one old cycle until both have, giving up past the new phase's end.
        int curCycleStartTime = calcNearbyStart(oldPhase, secondsOfDay);
        int nextCycleStartTime = calcNearbyStart(newPhase, secondsOfDay);

        int advanceTime = secondsOfDay;
        while (!(curCycleStartTime >= 0 && nextCycleStartTime >= 0)) {
            advanceTime += oldCycle;
            curCycleStartTime = calcNearbyStart(oldPhase, advanceTime);
            nextCycleStartTime = calcNearbyStart(newPhase, advanceTime);
            if (advanceTime > newPhase.endMinute * 60) {
                break;
            }
        }
        if (!(curCycleStartTime >= 0 && nextCycleStartTime >= 0)) {
            logFor(this, "offset nearby start error=" + curCycleStartTime + "=" + nextCycleStartTime);
            return offset;
        }

        // Compares the starts as they are and with the new start shifted one cycle either way, so
        // starts a cycle apart count as aligned. Example: cycle 100, starts 1000 and 1095 give 95,
        // 5 and 195, so the offset is 5.
        int curDiff = Math.abs(curCycleStartTime - nextCycleStartTime);
        int forwardDiff = Math.abs(curCycleStartTime - (nextCycleStartTime - newCycle));
        int backDiff = Math.abs(curCycleStartTime - (nextCycleStartTime + newCycle));

        return Math.min(Math.min(forwardDiff, curDiff), backDiff);
    }

    /**
     * 不晚于给定时间的最近一次周期开始时间，尚未开始时返回 -1
     */
    private int calcNearbyStart(LightData.LightPhase lightPhase, int secondsOfDay) {
        // Java integer division truncates toward zero, so with first start 1000 and cycle 100 the
        // time 950 gives index 0 and returns 1000, while 850 gives index -1 and returns -1.
        int firstStartTime = lightPhase.getFirstStart();
        int cycleIndex = calcCycleIndex(secondsOfDay, firstStartTime, lightPhase);
        if (cycleIndex < 0) {
            return -1;
        }
        return firstStartTime + cycleIndex * lightPhase.cycle;
    }

    private int calcCycleIndex(int secondsOfDay, int firstStartTime, @NonNull LightData.LightPhase phase) {
        // Whole cycles since firstStartTime; phase.cycle must be non-zero.
        return (secondsOfDay - firstStartTime) / phase.cycle;
    }

    static public int toDirection(int type) {
        // Maps 0 to 1; 1, 2 and 3 to 3; 5, 6 and 7 to 2; 4 and 14 to 4; any other type to 0.
        int direction = 0;
        if (0 == type) {
            direction = 1;
        } else if (1 == type || 2 == type || 3 == type) {
            direction = 3;
        } else if (5 == type || 6 == type || 7 == type) {
            direction = 2;
        } else if (4 == type || 14 == type) {
            direction = 4;
        }
        return direction;
    }

    private void startCycle() {
        // currentLight must be non-null; when no phase covers the current time the last status is
        // hidden and no task runs.
        TimeTips timeTips = new TimeTips();
        final int secondsOfDay = timeTips.getSecondsOfDay();
        LightData.LightPhase currentLightPhase = currentLight.findPhaseAt(timeTips.getSecondsOfDay());
        if (null == currentLightPhase) {
            logFor(this, "null == currentLightPhase");
            handleNoFitPhase();
            return;
        }


        boolean canShowGreen = currentLight.canShowGreen();
        //first red to green time
        int firstRedToGreen = currentLightPhase.getFirstStart();

        //启动定时器
        if (firstRedToGreen <= secondsOfDay) {
            // Inside the cycled span the task gets the offset into the current cycle. Example:
            // first start 3600, cycle 90, now 3800 give index 2, offset 20 and cycle start 3780.
            int cycleIndex = calcCycleIndex(secondsOfDay, firstRedToGreen, currentLightPhase);
            int cycleSize = currentLightPhase.cycle;
            int cycleMod = (secondsOfDay - firstRedToGreen) % cycleSize;
            int nearbyCycleStartTime = firstRedToGreen + cycleIndex * cycleSize;//计算新的周期

            logFor(this, "firstRedToGreen:" + firstRedToGreen
                + " secondsOfDay:" + secondsOfDay
                + " cycleIndex:" + cycleIndex
                + " tail:" + cycleMod
                + " nearbyCycleStartTime:" + nearbyCycleStartTime);

            // Only logs; the task starts either way.
            if (currentLightPhase.containsTime(nearbyCycleStartTime + cycleMod)) {
                logFor(this, "overPhase:" + (currentLightPhase.endMinute * 60 - secondsOfDay));
            }
            stopCycle();
            cycleTask = new LightCycleTask(!canShowGreen,
                currentLightPhase, nearbyCycleStartTime, cycleMod, canShowGreen);
            cycleTask.start();
        } else {
            stopCycle();
            // Before the first cycle start, a non-cycle task counts toward it.
            cycleTask = new LightCycleTask(currentLightPhase, currentLightPhase.startMinute * 60, firstRedToGreen, canShowGreen);
            cycleTask.start();
        }
    }

    private void stopCycle() {
        if (null != cycleTask) {
            cycleTask.stop();
            cycleTask = null;
        }
        // Resetting lastUpdateTime keeps the stall check from comparing against a tick of the
        // stopped task.
        lastUpdateTime = 0;
    }

    private void handleNoFitPhase() {
        logFor(this, "noFitPhase");
        hideLastPhaseStatus();
        pendingGreen = false;
    }

    private void restartCycle() {
        stopCycle();
        startCycle();
        // The flag is read and cleared by the next successful notifyLight dispatch.
        restarted = true;
    }

    private void notifyLight(int light, int lightType, int second, boolean isLightAllowed, boolean fromTimer, boolean isGreenAllowed) {

        // 1 dispatches a fresh show when nothing is displayed (state 0 or hidden); otherwise 2
        // updates the shown light.
        int notifyAction = 2;
        if (0 == state || STATUS_HIDDEN == state) {
            notifyAction = 1;
        }

        if (3 == light || 1 == light || 2 == light) {
            if (3 == light) {
                redShown = true;
            }
            // A gap over TIMEOUT_MS since the last notification means ticks were delayed, so the
            // cycle is rebuilt from the clock instead of showing a stale countdown.
            if (0 != lastUpdateTime && SystemClock.elapsedRealtime() - lastUpdateTime > TIMEOUT_MS) {
                logFor(this, " sleep long restart");
                restartCycle();
                return;
            }
            lastUpdateTime = SystemClock.elapsedRealtime();
            boolean isAnim = false;

            // Only green animates, and only when fromTimer carries pendingGreen.
            if (3 != light && 2 != light) {
                isAnim = fromTimer;
            }

            int direction = toDirection(lightType);
            String resPath = (NotingConfig.useNoting ? TrafficLightResManager.getInstanceV2() : TrafficLightResManager.getInstance()).getResPath();
            ShowAction action = new ShowAction.Builder()
                .setLight(light)
                .setDirection(direction)
                .setCountDown(second)
                .setExtraInfo(currentLight.extraInfo)
                .setAllowed(isLightAllowed)
                .setAnim(isAnim)
                .setForce(isGreenAllowed)
                .setPosition(currentLight.position)
                .setResPath(resPath)
                .setRestarted(restarted)
                .setLightIndex(lightIdx)
                .setLightShrink(currentLight.isLightShrink)
                .setSpecialType(currentLight.specialType)
                .build();

            // Countdowns of 999 or more are dropped after redShown and lastUpdateTime have already
            // been updated.
            if (second >= 999) {
                logFor(this, "light second invalid");
                return;
            }

            if (1 == light && isAnim) {
                onRedWillGreen();
                pendingGreen = false;
            }

            // Without a resource path nothing is dispatched and state stays as it was.
            if (TextUtils.isEmpty(resPath)) {
                logFor(this, "traffic res invalid");
                resReady = false;
                return;
            }
            // The first dispatch after a missing resource is promoted from update to show.
            if (!resReady && 2 == notifyAction) {
                logFor(this, "res ready reset show");
                notifyAction = 1;
            }
            resReady = true;
            restarted = false;
            super.dispatch(notifyAction, action);
            if (notifyAction == 1
                && !TextUtils.isEmpty(resPath)
            ) {
                // diff is the system clock minus the time built from elapsedRealtime and TimeTips'
                // NTP fields, in seconds; it is reported only on a show action when the sampling
                // config allows.
                long curTime = SystemClock.elapsedRealtime() - TimeTips.NTP_BOOST_TIME + TimeTips.NTP_TIME;
                long systemTime = System.currentTimeMillis();
                double diff = (double) (systemTime - curTime) / 1000;

                if (ConfigManager.getConfig("map_trafficlight_sample").allow()) {
                    HawaiiNavTracker.reportTrafficLightCountdown(currentLight.position, currentLight.version, toDirection(lightType), currentLight.naviType,
                        light, second, diff + "", TimeTips.isNtpAvailable(),
                        currentLight.getTripId(), currentLight.specialType);

                }

            }
            logFor(this, String.format("update light notify = %1$s, light= %2$s, dir = %3$s, count = %4$s", notifyAction, light, direction, second));
        } else {
            logFor(this, "Unknow light");
        }
        // Early returns above leave state unchanged.
        state = notifyAction; //状态更新
    }

    private void onRedWillGreen() {
        logFor(TrafficLightController.this, "redLightWillGreen:");
    }

    private void hideToOmega(LightData.HideReason reason) {
        // Reports only while showing; phase, countdown and red time come from the current task, or
        // 0 without one.
        logFor(this, "hideToOmega:" + isShowing() + " " + reason);
        if (isShowing()) {
            int phaseType = cycleTask == null ? 0 : cycleTask.getPhaseType();
            int redTime = cycleTask == null ? 0 : (cycleTask.getLightPhase() == null ? 0 : cycleTask.getLightPhase().redTime);
            int countdown = cycleTask != null ? cycleTask.getCountdown() : 0;
            int hideReason = mapHideReason(reason);
            LatLng position = currentLight.position;
            String version = currentLight.version;
            // The report carries the mapped direction, not the raw type.
            int type = TrafficLightController.toDirection(currentLight.type);
            int i = currentLight.naviType;
            long tripId = currentLight.getTripId();
            HawaiiNavTracker.reportTrafficLightCountdownPass(position, version, type, i, tripId, phaseType, countdown, redTime, currentLight.specialType, hideReason);
        }

    }

}
