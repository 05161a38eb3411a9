/*
 * Singleton that merges several location sources into one stream of fixes for registered
 * callbacks. The first addListener starts either the fused provider or the raw satellite provider,
 * chosen by useFlp. In raw mode, Bluetooth-received fixes are also accepted unless a recent
 * satellite fix makes them unnecessary. Removing the last listener stops everything, and
 * switchProvider swaps providers while running. Every fix that is accepted is stamped with a
 * receipt tick and signal extras, stored in currentFix and passed to notifyFix. init must supply
 * the context before the first listener is added, because start hands it to the providers.
 */
package com.fenrano.api;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

import java.util.concurrent.CopyOnWriteArraySet;

public class LocationController {
    private Context mContext;
    /**
     * Copy-on-write sets let notifyListeners iterate from provider callbacks while callbacks are
     * added or removed, and they ignore duplicate registrations.
     */
    private CopyOnWriteArraySet<LocationCallback2> mListeners = new CopyOnWriteArraySet<>();
    /**
     * These callbacks receive every fix too, but adding or removing them never starts or stops a
     * provider.
     */
    private CopyOnWriteArraySet<LocationCallback2> bluetoothListeners = new CopyOnWriteArraySet<>();
    /**
     * Read once when the singleton is created; when it is false, every fix from the Bluetooth
     * transfer is dropped.
     */
    private boolean allowBluetoothAbsoluteLoc = ApolloLocConfig.getInstance().requestAllowBluetoothAbsoluteLoc();
    private GpsManager gpsProvider;
    private FlpLocationManager fusedProvider;
    private BluetoothLocationTransfer bluetoothProvider;
    /**
     * Counts null checks in isLocationValid made while the raw satellite manager's last fix is
     * under 3 s old. It goes back to 0 on reaching 3 and in stop.
     */
    private int zeroFixCount = 0;
    /**
     * A Bluetooth fix is dropped if it is less than this many milliseconds newer than the current
     * satellite-sourced fix.
     */
    private static final long BLUETOOTH_STALE_MS = 1200;

    /**
     * Initialized from config when the singleton is built. start reads both fields again;
     * switchProvider and onPowerModeChanged change them while running.
     */
    private boolean useFlp = LocationConfig.isForceHighAccuracy();
    private LocationConfig.AccuracyMode powerMode = LocationConfig.getEffectiveAccuracy();

    /**
     * Latest fix from whichever source delivered last. It is written from provider callbacks
     * without locking, and stop leaves it in place.
     */
    private LocationHolder currentFix = null;

    /**
     * The satellite count and SNR sum always come from the raw satellite manager, even when the
     * fix came from the fused or Bluetooth path.
     */
    private void addSignalExtras(DidiLocation location) {
        if (location != null) {
            location.getExtra().putInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", GpsManager.getInstance().getRecentUsedSatelliteCount());
            location.getExtra().putFloat("EXTRA_KEY_GPS_SIGNAL_LEVEL", GpsManager.getInstance().getRecentUsedSnrSum());
        }
    }

    /**
     * Listeners always get 0 as the second argument. At every call site the Bluetooth transfer's
     * getLastLocation() is the fix just delivered, because currentFix is set right before
     * notifyFix.
     */
    private void notifyListeners(DidiLocation location) {
        for (LocationCallback2 listener : mListeners) {
            listener.onLocationUpdate(location, 0);
        }
        if (bluetoothProvider != null) {
            bluetoothProvider.onLocation(getLastLocation());
        }
    }

    private void notifyBluetoothListeners(DidiLocation location) {
        for (LocationCallback2 listener : bluetoothListeners) {
            listener.onLocationUpdate(location, 0);
        }
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE once, on the first getInstance call, without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final LocationController INSTANCE = new LocationController();
    }

    public static LocationController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Both callbacks convert the input to the common location type and drop any input the
     * conversion turns into null. Plain Location objects are marked with the gps source. Errors
     * are ignored.
     */
    private final FlpLocationManager.LocationCallback fusedListener = new FlpLocationManager.LocationCallback() {

        @Override
        public void onDLocationChanged(DLocation location) {
            DidiLocation d = DidiLocation.fromDLocation(location);
            if (d == null)
                return;
            // elapsedRealtime is monotonic, so this receipt tick is not affected by wall-clock
            // changes.
            d.getExtra().putLong("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_RECV_GPS_TICK", SystemClock.elapsedRealtime());
            addSignalExtras(d);
            currentFix = new LocationHolder(d);
            notifyFix(currentFix);
        }

        @Override
        public void onLocationChanged(Location location) {
            DidiLocation d = DidiLocation.fromLocationWithSource(location, LocationSource2.gps, 1);
            if (d == null)
                return;
            d.getExtra().putLong("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_RECV_GPS_TICK", SystemClock.elapsedRealtime());
            addSignalExtras(d);
            currentFix = new LocationHolder(d);
            notifyFix(currentFix);
        }

        @Override
        public void onLocationError2(int error) {
            //do nothing
        }
    };

    /**
     * Receives raw satellite fixes and handles them like the fused path: convert, stamp, attach
     * extras, store and notify.
     */
    private GpsManager.LocationCallback gpsListener = new GpsManager.LocationCallback() {
        @Override
        public void onLocation(TimedLocation location) {
            DidiLocation d = DidiLocation.fromRawLocation(location);
            if (d == null)
                return;
            d.getExtra().putLong("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_RECV_GPS_TICK", SystemClock.elapsedRealtime());
            addSignalExtras(d);
            currentFix = new LocationHolder(d);
            notifyFix(currentFix);
        }
    };

    private BluetoothLocationTransfer.LocationListener2 bluetoothListener = new BluetoothLocationTransfer.LocationListener2() {
        @Override
        public void onLocationReceived(BluetoothLocation location) {
            if (!allowBluetoothAbsoluteLoc) {
                return;
            }
            if (location == null) {
                return;
            }

            // A Bluetooth fix is dropped when the current fix has the GPS source and the gap is
            // under 1200 ms. With the satellite fix at 10000 and Bluetooth at 10800, it is
            // dropped; at 11300 it is used. A Bluetooth fix older than the satellite one gives a
            // negative gap and is also dropped.
            if (currentFix != null) {
                DidiLocation curLoc = currentFix.getLocation();
                if (curLoc != null) {
                    String source = curLoc.getSource();
                    if(DidiLocation.GPS_SOURCE.equals(source)) {
                        if(location.getLocalElapsedRealtime() - curLoc.getElapsedRealtime() < BLUETOOTH_STALE_MS) {
                            LocationLogger.forceLogBamai("[Bluetooth] dont need bluetooth location");
                            return ;
                        }
                    }
                }
            }

            DidiLocation d = DidiLocation.fromCacheLocation(location);
            if (d == null)
                return;
            d.getExtra().putLong("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_RECV_GPS_TICK", SystemClock.elapsedRealtime());
            addSignalExtras(d);
            currentFix = new LocationHolder(d);
            notifyFix(currentFix);
        }
    };

    /**
     * Reached only from addListener under its lock. Re-reads the mode and provider choice and
     * starts the Bluetooth transfer in both modes. It then wires either the fused provider with
     * the low-confidence monitor, or the raw provider with the Bluetooth listener. The jammer
     * detector starts in both cases.
     */
    private  void start() {
        powerMode = LocationConfig.getEffectiveAccuracy();
        useFlp = LocationConfig.isForceHighAccuracy();

        LocationLogger.forceLogBamai("use flp ab,config:" + ApolloLocConfig.getInstance().isLocSdkUseFlp() + "," + useFlp);
        LocationLogger.forceLogBamai("use old coordinator transformation,config:" + ApolloLocConfig.getInstance().isUseOldCoordinateTransform());
        LocationLogger.logConditional("[Bluetooth] apollo : use bluetooth absolute loc = " + allowBluetoothAbsoluteLoc, true);
        LocationLogger.forceLogBamai("[apollo] locsdk_allow_trace_ap : " + ApolloLocConfig.getInstance().isAllowTraceAp());

        bluetoothProvider = BluetoothLocationTransfer.getInstance();
        bluetoothProvider.start(mContext);

        if (useFlp) {
            fusedProvider = FlpLocationManager.getInstance();
            fusedProvider.init(mContext);
            fusedProvider.addListener(fusedListener);
            LowConfidenceMonitor.getInstance().start();
        } else {
            gpsProvider = GpsManager.getInstance();
            gpsProvider.init(mContext);
            gpsProvider.addLocationListener(gpsListener);
            bluetoothProvider.addListener(bluetoothListener);
        }
        JammerLocationDetector.getInstance(mContext).start();
    }

    /**
     * Undoes whichever branch of start matches the current useFlp, and skips any provider field
     * that is null. zeroFixCount is reset, but currentFix is kept.
     */
    private void stop() {
        if (useFlp) {
            if (fusedProvider != null) {
                fusedProvider.removeListener(fusedListener);
                fusedProvider = null;
                LowConfidenceMonitor.getInstance().stop();
            }
        } else {
            if (gpsProvider != null) {
                gpsProvider.removeLocationListener(gpsListener);
                gpsProvider = null;
            }
        }
        JammerLocationDetector.getInstance(mContext).stop();
        if (bluetoothProvider != null) {
            if (!useFlp) {
                bluetoothProvider.removeListener(bluetoothListener);
            }
            bluetoothProvider.stop();
            bluetoothProvider = null;
        }
        zeroFixCount = 0;
    }

    /**
     * For null it always returns false, and it counts a miss when the raw manager delivered within
     * the last 3 s; every third miss reports a gap with -1 as the fix time. Otherwise a fix is
     * valid while its local time is under 30 s old: 29999 ms passes and 30000 ms fails. A gap
     * report is also sent when the raw manager's last fix is more than 3 s newer than this one,
     * but that does not change the result.
     */
    public boolean isLocationValid(DidiLocation location) {
        TimedLocation lastGpsLoc = GpsManager.getInstance().getLastLocation();
        if (location == null) {
            if (lastGpsLoc != null) {
                long lastGpsLocalTime = lastGpsLoc.getLocalTime();
                long localTime = System.currentTimeMillis();
                if (localTime - lastGpsLocalTime < 3000) {
                    zeroFixCount++;
                    if (zeroFixCount == 3) {
                        ErrorReporter.reportGpsTimeGap(lastGpsLocalTime, -1);
                        zeroFixCount = 0;
                    }
                }
            }
            return false;
        }

        if (lastGpsLoc != null) {
            long lastGpsLocalTime = lastGpsLoc.getLocalTime();
            long localTime = location.getLocalTime();
            if (lastGpsLocalTime - localTime > 3000) {
                ErrorReporter.reportGpsTimeGap(lastGpsLocalTime, localTime);
            }
        }

        return System.currentTimeMillis() - location.getLocalTime() < 30000;
    }

    /**
     * Does nothing unless a provider is running. It resets the raw satellite manager, in fused
     * mode too, when its last callback and its start are both over 120 s ago, airplane mode is off
     * and the monitor reports GPS enabled.
     */
    public void checkGpsRestart() {
        if (gpsProvider == null && fusedProvider == null) {
            return;
        }

        GpsManager gpsManager = GpsManager.getInstance();
        final long nowMs = LocationUtils2.getTimeMillis();
        if (nowMs - gpsManager.getLastCallbackTime() > 120 * 1000 &&
                nowMs - gpsManager.getStartTime() > 120 * 1000 &&
                !LocationUtils2.isAirplaneModeOn(mContext) &&
                WifiStateMonitor.getInstance(mContext).isGpsEnabled()) {
            LocationLogger.logBamai("restart gps");
            gpsManager.reset();
        }
    }

    /**
     * Returns currentFix only while isLocationValid accepts its location; a holder with a null
     * location also goes through the miss counting there.
     */
    public LocationHolder getValidFix() {
        if (currentFix != null && isLocationValid(currentFix.getLocation())) {
            return currentFix;
        }
        return null;
    }

    public DidiLocation getLastLocation() {
        if (currentFix != null) {
            return currentFix.getLocation();
        }
        return null;
    }

    /**
     * Providers start only on the change from zero to one listener. It shares the instance lock
     * with removeListener, so start and stop cannot interleave.
     */
    public synchronized void addListener(LocationCallback2 callback) {
        if (mListeners.size() == 0) {
            start();
        }
        mListeners.add(callback);
    }

    public void addBluetoothListener(LocationCallback2 callback){
        bluetoothListeners.add(callback);
    }

    public void removeBluetoothListener(LocationCallback2 callback){
        bluetoothListeners.remove(callback);
    }

    /**
     * stop runs whenever the set is empty after removal, even if the callback was never
     * registered.
     */
    public synchronized void removeListener(LocationCallback2 callback) {
        mListeners.remove(callback);
        if (mListeners.size() == 0) {
            stop();
        }
    }

    /**
     * With no listeners nothing is running, so only the flag changes.
     */
    public void switchProvider(boolean useFlp) {
        if (this.useFlp != useFlp) {
            if (mListeners.isEmpty()) {
                this.useFlp = useFlp;
                return;
            }
            // The new provider is attached before the old one is detached. The Bluetooth listener
            // is added together with the raw satellite provider and removed together with it.
            if (useFlp) {
                fusedProvider = FlpLocationManager.getInstance();
                fusedProvider.init(mContext);
                fusedProvider.addListener(fusedListener);
                LowConfidenceMonitor.getInstance().start();

                if (gpsProvider != null) {
                    gpsProvider.removeLocationListener(gpsListener);
                    gpsProvider = null;
                }
                if (bluetoothProvider != null) {
                    bluetoothProvider.removeListener(bluetoothListener);
                }

            } else {
                gpsProvider = GpsManager.getInstance();
                gpsProvider.init(mContext);
                gpsProvider.addLocationListener(gpsListener);
                if (bluetoothProvider != null) {
                    bluetoothProvider.addListener(bluetoothListener);
                }
                if (fusedProvider != null) {
                    fusedProvider.removeListener(fusedListener);
                    fusedProvider = null;
                    LowConfidenceMonitor.getInstance().stop();
                }
            }
            this.useFlp = useFlp;
        }
    }

    /**
     * Ignored in fused mode. A mode change resets the raw provider. In SAVE_GPS_POWER every call
     * passes sampleInterval to scheduleSingleUpdate, even when the mode did not change.
     */
    public void onPowerModeChanged(LocationConfig.AccuracyMode mode, long sampleInterval) {
        if (useFlp) {
            return;
        }

        if (powerMode != mode) {
            if (gpsProvider != null) {
                gpsProvider.reset();
            }
            powerMode = mode;
        }

        if (powerMode == LocationConfig.AccuracyMode.SAVE_GPS_POWER) {
            if (gpsProvider != null) {
                gpsProvider.scheduleSingleUpdate(sampleInterval);
            }
        }
    }

    private LocationController() {
    }

    private void notifyFix(LocationHolder fix) {
        if (fix == null) {
            return;
        }
        notifyListeners(fix.getLocation());
        notifyBluetoothListeners(fix.getLocation());
    }

    /**
     * The context is stored exactly as passed in, without switching to the application context.
     */
    public void init(Context context) {
        mContext = context;
    }
}
