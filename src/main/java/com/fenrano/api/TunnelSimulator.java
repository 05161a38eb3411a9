/*
 * Watches whether accurate GPS fixes keep arriving, and reports extrapolated fix times to a
 * listener while they do not. TunnelSimulator holds one GpsSignalWatcher thread at a time. start()
 * creates the watcher after a location-permission check, and stop() shuts it down. onGpsFix and
 * setListener forward to the current watcher and do nothing before the first start. The watcher's
 * polling loop and onGpsFix share lastGpsTime, gpsTimes and status under the watcher's monitor,
 * and an accepted fix wakes the loop through notifyAll.
 */
package com.fenrano.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class TunnelSimulator
{
    public static final String TAG = "TunnelSimulator";
    public final Context context;
    @Nullable
    public GpsSignalWatcher watcher;
    public volatile boolean started;

    public TunnelSimulator(@NonNull final Context context) {
        this.started = false;
        // Keeps the application context, so the simulator does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
    }

    public static void log(final String msg) {
        HWLog.b(1, "TunnelSimulator", msg);
    }

    /**
     * Applies only to the current watcher. A later start() builds a new watcher that has no
     * listener, so the listener has to be set again after each start.
     */
    public void setListener(final GpsListener listener) {
        final GpsSignalWatcher watcher = this.watcher;
        if (watcher != null) {
            watcher.setListener(listener);
        }
    }

    /**
     * Fixes are dropped when no watcher exists. The watcher itself ignores fixes once its thread
     * has ended.
     */
    public void onGpsFix(final GpsFix gpsFix) {
        final GpsSignalWatcher watcher = this.watcher;
        if (watcher != null) {
            watcher.onGpsFix(gpsFix);
        }
    }

    public synchronized boolean isStart() {
        return this.started;
    }

    /**
     * Either location permission is enough; checkSelfPermission returns 0, PERMISSION_GRANTED,
     * when a permission is granted. A check that throws counts as denied, and start then returns
     * without changing any state.
     */
    public synchronized void start() {
        boolean hasPermission = false;
        try {
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                HWLog.d(1, "TunnelSimulator", this + "Failed to get ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
            } else {
                hasPermission = true;
            }
        } catch (Exception ex) {
        }
        if (!hasPermission) {
            return;
        }
        try {
            // A running watcher is shut down before its replacement is created, so restarting
            // replaces the polling loop rather than adding a second one.
            if (this.watcher != null && this.watcher.isAlive()) {
                this.watcher.shutdown();
            }
            (this.watcher = new GpsSignalWatcher(this)).start();
            log(this + " started.");
            // started becomes true only after the new thread has started without throwing.
            this.started = true;
        } catch (Exception e2) {
            log(this + "Failed requestLocation of GPS " + e2.getMessage());
            e2.printStackTrace();
        }
    }

    /**
     * Keeps the watcher reference. Later forwarded fixes therefore reach a thread that is ending,
     * and once it has ended its isAlive check drops them.
     */
    public synchronized void stop() {
        this.started = false;
        if (this.watcher != null && this.watcher.isAlive()) {
            this.watcher.shutdown();
        }
    }

    /**
     * Callbacks run on the watcher thread. The long arguments are extrapolated fix times, and
     * onStatusChanged receives STATUS_GPS_OK or STATUS_GPS_NOT_VALID.
     */
    public interface GpsListener
    {
        public static final int STATUS_GPS_OK = 1;
        public static final int STATUS_GPS_NOT_VALID = 2;

        void onLocationEstimated(final long p0);

        void onLocationLost(final long p0);

        void onStatusChanged(final int p0);
    }

    public static final class GpsSignalWatcher extends Thread
    {
        /**
         * Numbers the thread names across the process, giving GPSSignalWatcher0, GPSSignalWatcher1
         * and so on.
         */
        public static final AtomicInteger threadCount;
        /**
         * The owner is held weakly and is used only in the shutdown log line, which prints null
         * once the simulator has been collected.
         */
        public final WeakReference<TunnelSimulator> owner;
        public static final int NO_FIX_TIMEOUT_MS = 5000;
        public static final int STATUS_GPS_OK = 1;
        public static final int STATUS_NONE = 0;
        public static final int POLL_INTERVAL_MS = 1000;
        public static final int STALE_FIX_MS = 1100;
        public static final long NO_TIME = -1L;
        /**
         * Fixes with accuracy above this value are rejected. It is set once at class load in the
         * static block.
         */
        public static final int ACCURACY_LIMIT;
        public volatile boolean isRun;
        public GpsListener listener;
        public boolean locationReported;
        public int status;
        public volatile long lastGpsTime;
        /**
         * Index 0 holds the local time at which an accepted fix arrived, and index 1 holds that
         * fix's own timestamp. Both are 0 until the first accepted fix.
         */
        public final long[] gpsTimes;
        
        public GpsSignalWatcher(final TunnelSimulator owner) {
            super("GPSSignalWatcher" + GpsSignalWatcher.threadCount.getAndIncrement());
            this.isRun = true;
            this.locationReported = false;
            this.status = STATUS_NONE;
            this.lastGpsTime = NO_TIME;
            this.gpsTimes = new long[2];
            this.owner = new WeakReference<TunnelSimulator>(owner);
        }
        
        /**
         * Accepts only 1 or 2. On a real change it logs, calls the listener and wakes the polling
         * loop. Because status starts as STATUS_NONE, the first call from run always counts as a
         * change.
         */
        private void setStatus(final int status, final String from) {
            if (status < STATUS_GPS_OK || status > GpsListener.STATUS_GPS_NOT_VALID) {
                throw new IllegalArgumentException("Status should be greater or equal to STATUS_GPS_OK and less or equal to STATUS_GPS_NOT_VALID");
            }
            if (this.status != status) {
                HWLog.i("TunnelSimulator", "MoveStatus to " + ((status == STATUS_GPS_OK) ? "STATUS_GPS_OK" : "STATUS_GPS_NOT_VALID") + " because of " + from);
                this.status = status;
                final GpsListener listener = this.listener;
                if (listener != null) {
                    listener.onStatusChanged(status);
                }
                synchronized (this) {
                    this.notifyAll();
                }
            }
        }
        
        public synchronized void setListener(final GpsListener listener) {
            this.listener = listener;
        }
        
        public void shutdown() {
            TunnelSimulator.log(this.owner.get() + "Shutdown");
            this.isRun = false;
            this.interrupt();
        }
        
        public void onGpsFix(final GpsFix fix) {
            // Holding the watcher's monitor keeps a fix from interleaving with a loop pass. The
            // inner synchronized block is re-entrant and takes no further lock.
            synchronized (this) {
                if (this.isAlive()) {
                    // A fix above the accuracy limit records no fix times and clears lastGpsTime,
                    // so it does not count as received.
                    if (fix.accuracy > GpsSignalWatcher.ACCURACY_LIMIT) {
                        this.lastGpsTime = NO_TIME;
                        this.setStatus(GpsListener.STATUS_GPS_NOT_VALID, "GPS accuracy > " + GpsSignalWatcher.ACCURACY_LIMIT + ".");
                        return;
                    }
                    // Every accepted fix sets lastGpsTime, which the loop uses to move to
                    // STATUS_GPS_OK.
                    this.lastGpsTime = HWSystem.currentTime();
                    this.gpsTimes[0] = HWSystem.currentTime();
                    this.gpsTimes[1] = fix.timestamp;
                    synchronized (this) {
                        this.notifyAll();
                    }
                }
            }
        }
        
        /**
         * True when the last accepted fix arrived more than 1100 ms ago. Before any fix,
         * gpsTimes[0] is 0, so this returns true.
         */
        public boolean isFixStale() {
            return HWSystem.currentTime() - this.gpsTimes[0] > STALE_FIX_MS;
        }
        
        @Override
        public void run() {
            this.setStatus(GpsListener.STATUS_GPS_NOT_VALID, "Initial Status as STATUS_GPS_NOT_VALID");
            try {
                synchronized (this) {
                    // Waits up to 5000 ms for a first fix. An accepted fix's notifyAll ends the
                    // wait early.
                    this.wait(NO_FIX_TIMEOUT_MS);
                }
            }
            catch (InterruptedException e) {
                e.printStackTrace();
                // Restoring the interrupt flag makes the first wait inside the loop throw at once,
                // so run returns.
                Thread.currentThread().interrupt();
            }
            while (this.isRun) {
                synchronized (this) {
                    this.locationReported = false;
                    try {
                        switch (this.status) {
                            case GpsListener.STATUS_GPS_NOT_VALID: {
                                // A fix has arrived since the last timeout, so the status switches
                                // to OK. continue leaves the monitor and re-runs the switch
                                // without waiting.
                                if (this.lastGpsTime != NO_TIME) {
                                    this.setStatus(STATUS_GPS_OK, "Received GPS Location.");
                                    continue;
                                }
                                if (this.listener != null) {
                                    this.locationReported = true;
                                    // The estimate is the fix timestamp plus the time since that
                                    // fix arrived. A timestamp of 1,000,000 received at local time
                                    // 5,000, with the clock now at 8,000, reports 1,003,000.
                                    // Setting locationReported suppresses onLocationLost for this
                                    // pass.
                                    this.listener.onLocationEstimated(this.gpsTimes[1] + (HWSystem.currentTime() - this.gpsTimes[0]));
                                    break;
                                }
                                break;
                            }
                            case STATUS_GPS_OK: {
                                // No accepted fix has arrived for over 5000 ms, so the status goes
                                // back to NOT_VALID. Clearing lastGpsTime means only a new fix can
                                // restore OK.
                                if (HWSystem.currentTime() - this.lastGpsTime > NO_FIX_TIMEOUT_MS) {
                                    this.setStatus(GpsListener.STATUS_GPS_NOT_VALID, "GPS Location timeout");
                                    this.lastGpsTime = NO_TIME;
                                    continue;
                                }
                                break;
                            }
                        }
                        // Fires only when no estimate went out in this pass and the last fix is
                        // older than 1100 ms. In NOT_VALID a listener always produces an estimate
                        // instead, so this reaches the listener only in STATUS_GPS_OK, with the
                        // last fix between 1.1 and 5 seconds old.
                        if (!this.locationReported) {
                            if (this.isFixStale()) {
                                if (this.listener != null) {
                                    this.listener.onLocationLost(this.gpsTimes[1] + (HWSystem.currentTime() - this.gpsTimes[0]));
                                }
                            }
                        }
                        // Polls every 1000 ms, or sooner when setStatus or onGpsFix calls
                        // notifyAll. An interrupt from shutdown ends the thread here.
                        this.wait(POLL_INTERVAL_MS);
                    }
                    catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
        
        static {
            threadCount = new AtomicInteger(0);
            // The limit is fetched from a configuration call, with 70 passed to it.
            ACCURACY_LIMIT = NaviApolloConfig.simulatedAccLimit(70);
        }
    }
}
