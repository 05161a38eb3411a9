/*
 * Routes location fixes to a normal and a direct track channel, each backed by its own
 * LocationCache subscription at that channel's interval. setNormal and setDirect store the channel
 * and call updateSchedule to start or adjust the matching subscription. resetNormal and
 * resetDirect clear the channel, so updateSchedule stops its subscription. Each listener posts its
 * fix to TaskExecutor, where notifyNormal or notifyDirect turns it into a sequence number counted
 * in seconds and calls the channel callback.
 */
package com.fenrano.api;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.fenrano.api.TrackLocationChannel.ChannelCallback;
import com.fenrano.api.TrackLocationChannel.ChannelConfig;
import com.fenrano.api.TrackLocationChannel.TrackChannelController;

public class TrackLocationDispatcher implements TrackChannelController {

    public ChannelConfig normalChannel;

    public ChannelConfig directChannel;

    /**
     * -1 until the first fix after a reset. After that it is a multiple of the interval in force
     * when it was last advanced.
     */
    public long normalSeq = -1;

    public long directSeq = -1;

    public TrackLocationDispatcher() {

    }

    /**
     * An error is forwarded as a null fix, which advances normalSeq without delivering, so the
     * failed slot is skipped.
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
     * Works the same way for the direct subscription. notifyDirect also reports the sequence
     * change, but only for real fixes.
     */
    public LocationListener2 directListener = new LocationListener2() {
        @Override
        public void onLocationChanged(final TrackLocationInfo location) {
            DebugLog.info("TrackLoc", "onDirectNotifyLocChanged loc=" + LocationFormatter.format(location));
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    notifyDirect(location);
                }
            });
        }

        @Override
        public void onLocationError(int errCode, String errMsg) {
            DebugLog.info("TrackLoc", "onDirectNotifyLocError errCode=" + errCode + " errMsg=" + errMsg);
            TaskExecutor.post(new Runnable() {
                @Override
                public void run() {
                    notifyDirect(null);
                }
            });
        }
    };

    /**
     * Each channel is handled on its own. An unset channel yields -1000 ms and stops its
     * subscription. A set channel restarts its subscription only when the cache's current interval
     * differs, so repeated set calls with equal values leave it running.
     */
    private void updateSchedule() {
        int normalIntervalMs = getNormalInterval() * 1000;
        int directIntervalMs = getDirectInterval() * 1000;
        if (normalIntervalMs > 0) {
            if (normalIntervalMs != LocationCache.getInstance().getNormalInterval()) {
                LocationCache.getInstance().startNormal(normalListener, normalIntervalMs);
            }
        } else {
            LocationCache.getInstance().stopNormal();
        }
        if (directIntervalMs > 0) {
            if (directIntervalMs != LocationCache.getInstance().getDirectInterval()) {
                LocationCache.getInstance().startDirect(directListener, directIntervalMs);
            }
        } else {
            LocationCache.getInstance().stopDirect();
        }
    }


    @Override
    public int getNormalInterval() {
        return (this.normalChannel != null) ? this.normalChannel.intervalSecond : -1;
    }

    /**
     * Resetting normalSeq makes the first fix after a new setNormal report sequence 0.
     */
    @Override
    public void resetNormal() {
        this.normalChannel = null;
        this.normalSeq = -1;
        updateSchedule();
    }

    @Override
    public int getDirectInterval() {
        return (this.directChannel != null) ? this.directChannel.intervalSecond : -1;
    }

    @Override
    public void resetDirect() {
        this.directChannel = null;
        this.directSeq = -1;
        updateSchedule();
        notifyDirect(LocationCache.getInstance().getLastLocation());
    }

    /**
     * A null callback or an interval of 0 or less is ignored. A replacement keeps normalSeq, and
     * the next step rounds it up to a multiple of the new interval: 20 under a new interval of 15
     * becomes 30.
     */
    @Override
    public void setNormal(ChannelCallback callback, int intervalSecond) {
        if (callback != null && intervalSecond > 0) {
            this.normalChannel = new ChannelConfig(callback, intervalSecond);
            updateSchedule();
        }
    }

    @Override
    public void setDirect(ChannelCallback callback, int intervalSecond) {
        if (callback != null && intervalSecond > 0) {
            this.directChannel = new ChannelConfig(callback, intervalSecond);
            updateSchedule();
        }
    }

    /**
     * Each fix or error moves normalSeq to the next multiple of the interval: with 5 s the values
     * run 0, 5, 10. The step always lands on a multiple of the current interval, so the modulo
     * check passes whenever a fix is present, and delivery depends only on the fix being non-null.
     * With fixes at 0, an error, then a fix, 0 and 10 are delivered and 5 is skipped.
     */
    private void notifyNormal(TrackLocationInfo trackLocationInfo) {
        long normalIntervalSecond = getNormalInterval();
        if (normalIntervalSecond > 0) {
            // advance the sequence to the next multiple of the interval
            if (this.normalSeq == -1) {
                this.normalSeq = 0;
            } else {
                this.normalSeq = ((this.normalSeq / normalIntervalSecond) + 1) * normalIntervalSecond;
            }
            if (trackLocationInfo != null && this.normalChannel != null && this.normalSeq % this.normalChannel.intervalSecond == 0) {
                this.normalChannel.callback.onLocation(this.normalSeq, trackLocationInfo);
            }
        }
    }

    /**
     * Follows notifyNormal. The sequence is copied to a local, so onLocation and onSequenceChanged
     * receive the same number. Unlike the timer-driven dispatcher, a sequence change is reported
     * only when a fix is present and never on errors.
     */
    private void notifyDirect(TrackLocationInfo trackLocationInfo) {
        long directIntervalSecond = getDirectInterval();
        if (directIntervalSecond > 0) {
            // advance the sequence to the next multiple of the interval
            if (this.directSeq == -1) {
                this.directSeq = 0;
            } else {
                this.directSeq = ((this.directSeq / directIntervalSecond) + 1) * directIntervalSecond;
            }
            long directSeq = this.directSeq;
            if (trackLocationInfo != null && this.directChannel != null && directSeq % this.directChannel.intervalSecond == 0) {
                this.directChannel.callback.onLocation(directSeq, trackLocationInfo);
            }

            if (trackLocationInfo != null && this.directChannel != null) {
                this.directChannel.callback.onSequenceChanged(directSeq);
            }
        }
    }

}
