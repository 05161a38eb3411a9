/*
 * Feeds two track channels: a normal channel that receives real location fixes from a
 * LocationCache subscription, and a direct channel driven by a one-second Timer that reports tick
 * counts with a null location. Setting either channel starts the timer and subscribes at the
 * shorter of the two channel intervals. Resetting a channel clears it, stops the timer once both
 * channels are gone, and recomputes the subscription. Timer ticks and location callbacks are both
 * posted to TaskExecutor, so onTick and notifyNormal run there and not on the timer or listener
 * thread.
 */
package com.fenrano.api;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.fenrano.api.TrackLocationChannel.ChannelCallback;
import com.fenrano.api.TrackLocationChannel.ChannelConfig;
import com.fenrano.api.TrackLocationChannel.TrackChannelController;

import java.util.Timer;
import java.util.TimerTask;

public class TimerTrackLocationDispatcher implements TrackChannelController {

    /**
     * Null while the normal channel is not set; its intervalSecond is the delivery period in
     * seconds.
     */
    public ChannelConfig normalChannel;

    public ChannelConfig directChannel;

    /**
     * Seconds counted by onTick since the timer started; set to 0 whenever the timer is created or
     * cancelled.
     */
    public long tickCount = 0;

    /**
     * -1 means no fix has arrived since the last reset; the next fix sets it to 0.
     */
    public long normalSeq = -1;

    public static final int PERIOD_MS = 1 * 1000;

    public Timer timer;

    public TickTask tickTask;

    public TimerTrackLocationDispatcher() {

    }

    /**
     * Runs on the Timer's own thread and only reposts the work, so onTick runs on TaskExecutor
     * like the location handlers.
     */
    public class TickTask extends TimerTask {
        private TickTask() {
        }

        @Override
        public void run() {
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    onTick();
                }
            });
        }
    }

    /**
     * Receives fixes at the shared interval chosen in updateSchedule. An error is forwarded as a
     * null fix, so the sequence still advances but nothing is delivered.
     */
    public LocationListener2 normalListener = new LocationListener2() {
        @Override
        public void onLocationChanged(final TrackLocationInfo location) {
            DebugLog.info("TrackLoc", "onNormalLocChanged loc=" + LocationFormatter.format(location));
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    notifyNormal(location);
                }
            });
        }

        @Override
        public void onLocationError(int errCode, String errMsg) {
            DebugLog.info("TrackLoc", "onNormalLocError errCode=" + errCode + " errMsg=" + errMsg);
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    notifyNormal(null);
                }
            });
        }
    };

    /**
     * Unset channels give -1000 and fail the > 0 checks. With normal 10 s and direct 3 s,
     * intervalMs is 3000. With only direct at 5 s it is 5000, although notifyNormal then returns
     * early. With neither set, the subscription is stopped.
     */
    private void updateSchedule() {
        int normalIntervalMs = getNormalInterval() * 1000;
        int directIntervalMs = getDirectInterval() * 1000;
        int intervalMs = Integer.MAX_VALUE;
        if (normalIntervalMs > 0) {
            intervalMs = Math.min(intervalMs, normalIntervalMs);
        }
        if (directIntervalMs > 0) {
            intervalMs = Math.min(intervalMs, directIntervalMs);
        }
        if (intervalMs == Integer.MAX_VALUE) {
            LocationCache.getInstance().stopNormal();
        } else {
            // The subscription is restarted only when the interval changed, so repeated set calls
            // with the same values leave it running.
            if (intervalMs != LocationCache.getInstance().getNormalInterval()) {
                LocationCache.getInstance().startNormal(normalListener, intervalMs);
            }
        }
    }

    /**
     * The null checks keep a second set call from creating another Timer. The delay of 0 makes the
     * first tick run at once.
     */
    private void startTimer() {
        if (this.normalChannel != null
                || this.directChannel != null) {
            if (timer == null && tickTask == null) {
                this.tickCount = 0;
                timer = new Timer();
                tickTask = new TickTask();
                timer.schedule(tickTask, 0, PERIOD_MS);
            }
        }
    }

    /**
     * The timer is cancelled only when both channels are cleared, so resetting one channel while
     * the other is set keeps it ticking.
     */
    private void stopTimer() {
        if (this.normalChannel == null
                && this.directChannel == null) {
            if (timer != null && tickTask != null) {
                tickTask.cancel();
                timer.cancel();
                this.tickCount = 0;
                tickTask = null;
                timer = null;
            }
        }
    }

    /**
     * With direct interval 3, the first tick makes tickCount 1, and onLocation fires with a null
     * location on ticks 3, 6 and 9, while onSequenceChanged fires on every tick. When only the
     * normal channel is set, a tick changes nothing but the counter.
     */
    private void onTick() {
        this.tickCount += 1;

        if (this.directChannel != null && this.tickCount % this.directChannel.intervalSecond == 0) {
            this.directChannel.callback.onLocation(this.tickCount, null);
        }
        if (this.directChannel != null) {
            this.directChannel.callback.onSequenceChanged(this.tickCount);
        }
    }

    @Override
    public int getNormalInterval() {
        return (this.normalChannel != null) ? this.normalChannel.intervalSecond : -1;
    }

    /**
     * Clearing normalSeq makes the first fix after a later setNormal report 0. updateSchedule then
     * moves the subscription to the direct interval or stops it.
     */
    @Override
    public void resetNormal() {
        this.normalChannel = null;
        this.normalSeq = -1;
        stopTimer();
        updateSchedule();
    }

    @Override
    public int getDirectInterval() {
        return (this.directChannel != null) ? this.directChannel.intervalSecond : -1;
    }

    @Override
    public void resetDirect() {
        this.directChannel = null;
        stopTimer();
        updateSchedule();
    }

    /**
     * A null callback or a non-positive interval is ignored and the current channel stays.
     * Replacing the channel keeps tickCount running.
     */
    @Override
    public void setDirect(ChannelCallback callback, int intervalSecond) {
        if (callback != null && intervalSecond > 0) {
            this.directChannel = new ChannelConfig(callback, intervalSecond);
            startTimer();
            updateSchedule();
        }
    }

    /**
     * A replacement keeps normalSeq, so the sequence continues from its last value under the new
     * interval.
     */
    @Override
    public void setNormal(ChannelCallback callback, int intervalSecond) {
        if (callback != null && intervalSecond > 0) {
            this.normalChannel = new ChannelConfig(callback, intervalSecond);
            startTimer();
            updateSchedule();
        }
    }

    /**
     * A null fix from onLocationError still advances normalSeq, so that slot is skipped and not
     * retried.
     */
    private void notifyNormal(TrackLocationInfo trackLocationInfo) {
        long normalIntervalSecond = getNormalInterval();
        if (normalIntervalSecond > 0) {
            // advance the sequence by the subscribed location interval
            long stepSecond = LocationCache.getInstance().getNormalInterval() / 1000;
            if (this.normalSeq == -1) {
                this.normalSeq = 0;
            } else {
                // Location fixes can arrive at the shorter, direct interval. With normal 10 s and
                // direct 3 s, each 3-second fix moves the sequence 0, 3, 6, 9, 12.
                this.normalSeq += stepSecond;
            }
            // The first fix at or past each multiple of the interval is delivered: 0, 12, 21, 30.
            if (trackLocationInfo != null && this.normalChannel != null && this.normalSeq % this.normalChannel.intervalSecond < stepSecond) {
                this.normalChannel.callback.onLocation(this.normalSeq, trackLocationInfo);
            }
        }
    }

}
