/*
 * Decides whether each incoming GPS fix is drift by comparing it with the last stable location
 * from LocationHistory and testing the speed and distance the jump implies. For a suspected jump
 * it checks a cached Wi-Fi or cell fix, or, without one, the time since the last stable fix and
 * the last drift fix. It then gives a verdict through FilterResultCallback. The drifting flag, its
 * timestamp and lastDriftLocation carry state from one fix to the next. start and stop register
 * and remove the slope and trace listeners. Suspect cases are collected as JammerLocation records,
 * and one is reported when the list reaches a configured size.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.flp.v3.VDRLocationPlugin;
import com.didi.vdr.TraceSensorData.VDRTraceManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class JammerLocationDetector {
    @SuppressLint("StaticFieldLeak")
    public static volatile JammerLocationDetector instance;

    /**
     * Tags stored in JammerLocation.jammerLocationTag; processLocation assigns MODE_NONE,
     * MODE_DRIFT or MODE_CACHE.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_GPS = 1;
    public static final int MODE_WIFI = 2;
    public static final int MODE_DRIFT = 3;
    public static final int MODE_CACHE = 4;
    /**
     * Application context, so the singleton does not keep a shorter-lived context alive.
     */
    public final Context mContext;

    /**
     * Shared between fixes and cleared once its size reaches config.jammerLocationsSizeThreshold;
     * see trackJammerLocation.
     */
    public final CopyOnWriteArrayList<JammerLocation> jammerLocations;
    public VDRLocationPlugin.SlopeStatusEnum slopeStatus;
    /**
     * True when strategyName is "0"; then callers get results only through filterResultCallback,
     * after processing, instead of the raw fix first.
     */
    public final boolean noFilter;
    /**
     * True when strategyName is "-1"; start and stop do nothing and onLocation passes every fix
     * straight through.
     */
    public final boolean disabled;
    public boolean drifting = false;
    /**
     * Zero means setDrifting has never run, which isDrifting treats as not drifting.
     */
    public long lastDriftTime = 0;
    /**
     * Last GPS fix intercepted in the cached-Wi-Fi branches; the Level-2 check compares new fixes
     * against it.
     */
    public DidiLocation lastDriftLocation;
    public final ApolloLocConfig.JammerParams config;

    public LocationCallback callback;

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static JammerLocationDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (JammerLocationDetector.class) {
                if (instance == null) {
                    instance = new JammerLocationDetector(context);
                }
            }
        }
        return instance;
    }

    public JammerLocationDetector(Context context) {
        mContext = context.getApplicationContext();
        jammerLocations = new CopyOnWriteArrayList<>();
        config = ApolloLocConfig.getJammerLocParams();
        noFilter = "0".equals(config.strategyName);
        disabled = "-1".equals(config.strategyName);
    }

    /**
     * Every call refreshes the timestamp, so a drift verdict expires a fixed time after the last
     * decision.
     */
    private void setDrifting(boolean val) {
        drifting = val;
        lastDriftTime = SystemClock.elapsedRealtime();
    }

    /**
     * True only when the feature is open, a decision has been recorded, and it was a drift verdict
     * within driftStatusOverTimeThreshold. Example with a threshold of 10000: set at 50000 and
     * queried at 58000 gives true; queried at 61000 gives false.
     */
    public boolean isDrifting() {
        if (!config.isOpen) {
            return false;
        }
        if (lastDriftTime == 0) {
            return false;
        } else {
            long curr = SystemClock.elapsedRealtime();
            return drifting && (curr - lastDriftTime < config.driftStatusOverTimeThreshold);
        }
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void start() {
        if (disabled) {
            return;
        }
        VDRLocationPlugin.Companion.getInstance().setSlopeStatusCallBack(slopeStatusCallBack);
        // stop uses the same condition to remove the listener, and config is final, so the add and
        // remove calls always match.
        if (config.maxTraceTimeThreshold > 0) {
            VDRTraceManager.getInstance(mContext).addTraceStatusListener(traceStatusListener);
        }
    }

    public void stop() {
        if (disabled) {
            return;
        }
        VDRLocationPlugin.Companion.getInstance().removeSlopeStatusCallBack(slopeStatusCallBack);
        if (config.maxTraceTimeThreshold > 0) {
            VDRTraceManager.getInstance(mContext).removeTraceStatusListener(traceStatusListener);
        }
    }

    /**
     * When tracing starts, raw fixes buffered in LocationHistory are replayed into the trace
     * manager. They are then cleared so they are not replayed on the next start.
     */
    public final VDRTraceManager.TraceStatusListener traceStatusListener = new VDRTraceManager.TraceStatusListener() {
        @Override
        public void onTraceStart() {
            // inject local gps
            for (Location location : LocationHistory.getInstance().getRawLocations()) {
                VDRTraceManager.getInstance(mContext).updateGPS(location);
            }
            LocationHistory.getInstance().clearRawLocations();
        }

        @Override
        public void onTraceStop() {

        }
    };

    public final VDRLocationPlugin.SlopeStatusCallBack slopeStatusCallBack = new VDRLocationPlugin.SlopeStatusCallBack() {
        @Override
        public void onSlope(@NonNull VDRLocationPlugin.SlopeStatusEnum slopeStatusEnum) {
            // The first report only records the status. A later change to a different value clears
            // all history, so later drift checks have no stable fix from before the change.
            if (getSlopeStatus() != null && slopeStatusEnum != getSlopeStatus()) {
                LocationLogger.forceLogBamai("[FJLSI] => onSlope = " + slopeStatusEnum.name());
                LocationHistory.getInstance().clearAll();
            }
            setSlopeStatus(slopeStatusEnum);
        }
    };

    public interface FilterResultCallback {
        void onFiltered(TimedLocation location, boolean isHack);
    }

    /**
     * Acts only in noFilter mode: a fix judged as a hack is delivered as null, any other fix is
     * delivered unchanged.
     */
    public FilterResultCallback filterResultCallback = new FilterResultCallback() {
        @Override
        public void onFiltered(TimedLocation location, boolean isHack) {
            if (!noFilter) {
                return;
            }
            if (isHack) {
                if (callback != null) {
                    callback.onLocationResult(null);
                }
            } else {
                if (callback != null) {
                    callback.onLocationResult(location);
                }
            }
        }
    };

    private void reportJammerLocation(JammerLocation jammerLocation) {
        JammerLocationReporter.report(jammerLocation);
    }

    private VDRLocationPlugin.SlopeStatusEnum getSlopeStatus() {
        return slopeStatus;
    }

    private VDRLocationPlugin.SlopeStatusEnum setSlopeStatus(VDRLocationPlugin.SlopeStatusEnum slopeStatus) {
        this.slopeStatus = slopeStatus;
        return this.slopeStatus;
    }

    public final LocationEngine2.LocationCallback wifiLocationListener = new LocationEngine2.LocationCallback() {
        @Override
        public void onLocation(DidiLocation location) {
            LocationLogger.forceLogBamai("[FJLSI] acmeWifiLocation=>" + location.toString());
            FlpLocationManager.getInstance().updateWifiLocation(location);
        }

        @Override
        public void onError(LocationError locationError) {
            LocationLogger.forceLogBamai("[FJLSI] => get acme-wifi failed:" + locationError.getErrMessage());
        }
    };

    private void registerWifiListener() {
        LocationEngine2.obtain(mContext).scheduleDelayed(wifiLocationListener);
    }

    /**
     * Nothing is done without a callback. Invalid GPS fixes are always delivered as null, whatever
     * the strategy.
     */
    public void onLocation(TimedLocation location) {
        if (callback == null) {
            return;
        }
        if (disabled) {
            callback.onLocationResult(location);
            return;
        }
        Location gpsLocation = location.getLocation();
        if (LocationUtils2.isValidGpsLocation(gpsLocation)) {
            // Outside noFilter mode the fix is passed on at once. processLocation still runs, to
            // update the drift state, feed the trace and track jammer cases.
            if (!noFilter) {
                callback.onLocationResult(location);
            }
            processLocation(location, filterResultCallback);
        } else {
            callback.onLocationResult(null);
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    private void processLocation(TimedLocation timedLocation, FilterResultCallback callback) {
        boolean isDriftByGps = false;
        Location location = timedLocation.getLocation();
        int locationTag = MODE_NONE;
        // While a trace is active, every valid fix is also recorded by the trace manager, whatever
        // the drift verdict.
        if (mContext != null) {
            if (VDRTraceManager.getInstance(mContext).isTracing()) {
                VDRTraceManager.getInstance(mContext).updateGPS(location);
            }
        }

        DidiLocation gpsLocation;
        DidiLocation lastValidLocation = LocationHistory.getInstance().getStableLocation();
        // With no stable fix to compare against, the fix is accepted and no drift state changes.
        if (lastValidLocation == null) {
            callback.onFiltered(timedLocation, false);
            return;
        }

        long curTime = System.currentTimeMillis();
        gpsLocation = DidiLocation.fromLocation(location, "gps", 1, curTime);
        try {
            // May throw IllegalStateException when the fix's time is earlier than the stable fix's
            // time. The catch at the end treats that as a hack.
            isDriftByGps = isDriftLocation(lastValidLocation, gpsLocation, config.speedDriftThreshold, config.distDriftThreshold);
            if (isDriftByGps) {
                boolean interceptByCacheWifi = false;
                // Asks for a fresh Wi-Fi fix in the background for FlpLocationManager; the
                // decision below uses only the cached fix.
                registerWifiListener();
                LocationLogger.forceLogBamai("[FJLSI] => isDriftByGps = " + gpsLocation);

                DidiLocation cachedLocation = LocationEngine2.obtain(mContext).getCachedLocation();
                // With a recent, accurate Wi-Fi or cell fix, the GPS fix is intercepted only if it
                // is also a jump from that fix under the Wi-Fi thresholds. If it is not, GPS
                // agrees with Wi-Fi, so history is cleared and the fix is later accepted.
                if (isValidWifiLocation(cachedLocation)) {
                    interceptByCacheWifi = isDriftLocation(cachedLocation, gpsLocation, config.wifiSpeedDriftThreshold, config.wifiDistDriftThreshold);
                    if (!interceptByCacheWifi) {
                        LocationHistory.getInstance().clearAll();
                    }
                } else {
                    long gpsCurr = SystemClock.elapsedRealtime();
                    long intervalWithValidGps = (gpsCurr - lastValidLocation.getElapsedRealtime());
                    // Level-1: 与上一可信点做对比
                    if (config.lastValidGpsOverTimeThreshold > 0 && intervalWithValidGps < config.lastValidGpsOverTimeThreshold) {
                        callback.onFiltered(timedLocation, true);
                        setDrifting(true);
                        LocationLogger.forceLogBamai("[FJLSI] => isDriftByLastValidGps = " + gpsLocation);
                        return;
                    }

                    // Level-2: 与上一漂移点做对比
                    if (config.lastDriftGpsOverTimeThreshold > 0) {
                        if (lastDriftLocation != null) {
                            long intervalWithLastDriftGps = (gpsCurr - lastDriftLocation.getElapsedRealtime());
                            if (intervalWithLastDriftGps < config.lastDriftGpsOverTimeThreshold) {
                                double lastDriftGpsDist = CoordinateUtils2.calcdistance(lastDriftLocation.getLongitude(), lastDriftLocation.getLatitude(),
                                        gpsLocation.getLongitude(), gpsLocation.getLatitude());
                                isDriftByGps = lastDriftGpsDist < config.lastDriftGpsDistThreshold;
                                if (isDriftByGps) {
                                    callback.onFiltered(timedLocation, true);
                                    setDrifting(true);
                                    LocationLogger.forceLogBamai("[FJLSI] => isDriftByLastDriftGps = " + gpsLocation);
                                    return;
                                }
                            }
                        }
                    }
                }

                // Reached with interceptByCacheWifi false when Level-1 and Level-2 do not reject,
                // so the fix is accepted below.
                if (interceptByCacheWifi) {
                    if (config.lastValidGpsToValidWifiDistThreshold > 0) {
                        double lastGpsAndCurrWifiDist = CoordinateUtils2.calcdistance(lastValidLocation.getLongitude(), lastValidLocation.getLatitude(), cachedLocation.getLongitude(), cachedLocation.getLatitude());
                        // Wi-Fi still near the last stable GPS fix supports a GPS jump, giving
                        // MODE_CACHE. If Wi-Fi has moved too, the fix is accepted.
                        if (lastGpsAndCurrWifiDist < config.lastValidGpsToValidWifiDistThreshold) {
                            locationTag = MODE_CACHE;
                            lastDriftLocation = gpsLocation;
                            callback.onFiltered(timedLocation, true);
                            setDrifting(true);
                            LocationLogger.forceLogBamai("[FJLSI] => interceptor currentLocation by cacheWifi and lastValidGpsToValidWifiDist = " + gpsLocation);
                        } else {
                            setDrifting(false);
                            callback.onFiltered(timedLocation, false);
                        }
                    } else {
                        // With a distance threshold of zero or less, disagreement with Wi-Fi is
                        // enough to intercept, giving MODE_DRIFT.
                        locationTag = MODE_DRIFT;
                        lastDriftLocation = gpsLocation;
                        callback.onFiltered(timedLocation, true);
                        setDrifting(true);
                        LocationLogger.forceLogBamai("[FJLSI] => interceptor currentLocation by cacheWifi = " + gpsLocation);
                    }
                } else {
                    setDrifting(false);
                    callback.onFiltered(timedLocation, false);
                }
                // Every suspected jump that reaches here is tracked, including accepted ones
                // tagged MODE_NONE. The stable fix goes in the gpsWifiLocation slot, which is
                // logged with the "l=" prefix.
                trackJammerLocation(cachedLocation, lastValidLocation, gpsLocation, locationTag);
            } else {
                setDrifting(false);
                callback.onFiltered(timedLocation, false);
            }
        } catch (IllegalStateException e) {
            LocationLogger.forceLogBamai("[FJLSI] => isJammerLocation IllegalStateException:" + e.getMessage());
            callback.onFiltered(timedLocation, true);
        }
    }

    /**
     * Returns false if either fix is null. The time gap is whole seconds from integer division,
     * raised to 1 when zero to avoid dividing by zero. Example: 500 apart over 2500 ms gives 2 s
     * and a speed of 250. Against thresholds of 50 and 200, both limits are exceeded, so the fix
     * is drift.
     */
    private boolean isDriftLocation(DidiLocation lastValid, DidiLocation current, float speedThreshold, int distThreshold) throws IllegalStateException {
        if (lastValid == null || current == null) {
            return false;
        }
        double dist = CoordinateUtils2.calcdistance(lastValid.getLongitude(), lastValid.getLatitude(),
                current.getLongitude(), current.getLatitude());
        long realTimeDiff = (current.getTime() - lastValid.getTime()) / 1000;
        if (realTimeDiff < 0) {
            throw new IllegalStateException("[FJLSI] => location time back=" + realTimeDiff);
        }
        if (realTimeDiff == 0) {
            realTimeDiff = 1;
        }
        double speed = dist / realTimeDiff;

        return speed > speedThreshold && dist > distThreshold;
    }

    /**
     * Adds the record, then under the lock reports only the newest record once the list reaches
     * the size threshold and empties the list. Example with a threshold of 5: the fifth add
     * reports that fifth record, and the other four are dropped.
     */
    private void trackJammerLocation(DidiLocation cachedWifiLocation, DidiLocation gpsWifiLocation, DidiLocation currentLocation, int locationTag) {
        JammerLocation jammerLocation = new JammerLocation(
                buildLocationLog(currentLocation, cachedWifiLocation, gpsWifiLocation),
                locationTag,
                ContextUtils.getUid(mContext),
                FlpLocationManager.getOrderId(),
                System.currentTimeMillis(),
                "",
                FlpLocationManager.getDriverStateString(),
                LocationConfig.provider != null);

        jammerLocations.add(jammerLocation);
        LocationLogger.forceLogBamai("[FJLSI] => trackJammerLocation:" + jammerLocation.toString());
        // control the size of LOCATIONS
        synchronized (this) {
            int size = jammerLocations.size();
            if (size < config.jammerLocationsSizeThreshold) {
                return;
            }

            // report the last jammerLocation
            size--;
            if (size >= 0) {
                JammerLocation toReportJamLoc = jammerLocations.get(size);
                jammerLocations.clear();
                reportJammerLocation(toReportJamLoc);
            }
        }
    }

    /**
     * Writes the current fix as longitude, latitude, bearing, speed, accuracy and time,
     * comma-separated. The segments "w=" for a valid Wi-Fi fix and "l=" for the stable fix follow
     * with no separator before them.
     */
    @NonNull
    private String buildLocationLog(DidiLocation currentLocation, DidiLocation cachedWifiLocation, DidiLocation gpsWifiLocation) {
        StringBuilder stringBuilder = new StringBuilder();
        if (currentLocation != null) {
            stringBuilder
                    .append(currentLocation.getLongitude())
                    .append(",")
                    .append(currentLocation.getLatitude())
                    .append(",")
                    .append(currentLocation.getBearing())
                    .append(",")
                    .append(currentLocation.getSpeed())
                    .append(",")
                    .append(currentLocation.getAccuracy())
                    .append(",")
                    .append(currentLocation.getTime());
        }
        if (isValidWifiLocation(cachedWifiLocation)) {
            stringBuilder.append("w=").append(cachedWifiLocation.getLongitude())
                    .append(",")
                    .append(cachedWifiLocation.getLatitude())
                    .append(",")
                    .append(cachedWifiLocation.getAccuracy())
                    .append(",")
                    .append(cachedWifiLocation.getTime());
        }
        if (gpsWifiLocation != null) {
            stringBuilder.append("l=").append(gpsWifiLocation.getLongitude())
                    .append(",")
                    .append(gpsWifiLocation.getLatitude())
                    .append(",")
                    .append(gpsWifiLocation.getAccuracy())
                    .append(",")
                    .append(gpsWifiLocation.getTime());
        }

        return stringBuilder.toString();
    }

    /**
     * Valid means non-null, younger than wifiValidThreshold by elapsed realtime, accuracy below
     * wifiAccThreshold, and a source of cell or Wi-Fi.
     */
    private boolean isValidWifiLocation(DidiLocation location) {
        long curr = SystemClock.elapsedRealtime();
        return (location != null
                && (curr - location.getElapsedRealtime() < config.wifiValidThreshold)
                && location.getAccuracy() < config.wifiAccThreshold
                && (location.getSource().equals(DidiLocation.DIDI_CELL_SOURCE)
                || location.getSource().equals(DidiLocation.DIDI_WIFI_SOURCE)));
    }

    /**
     * A null result means the fix was invalid or judged a hack.
     */
    public interface LocationCallback {
        void onLocationResult(@Nullable TimedLocation location);
    }

    /**
     * One immutable record per suspected jump. This class always passes an empty city name, and
     * navStatus is true when LocationConfig.provider is set.
     */
    public static class JammerLocation {

        public final String jammerLocationsStr;
        public final int jammerLocationTag;
        public final String uid;
        public final String orderId;
        public final long phoneTimeMillis;
        public final String driftCityName;
        public final String orderStatus;
        public final boolean navStatus;

        public JammerLocation(String jammerLocationsStr, int jammerLocationTag, String uid, String orderId, long phoneTimeMillis, String driftCityName, String orderStatus, boolean navStatus) {
            this.jammerLocationsStr = jammerLocationsStr;
            this.jammerLocationTag = jammerLocationTag;
            this.uid = uid;
            this.orderId = orderId;
            this.phoneTimeMillis = phoneTimeMillis;
            this.driftCityName = driftCityName;
            this.orderStatus = orderStatus;
            this.navStatus = navStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getJammerLocationsStr() {
            return jammerLocationsStr;
        }

        public int getJammerLocationTag() {
            return jammerLocationTag;
        }

        public long getPhoneTimeMillis() {
            return phoneTimeMillis;
        }

        public String getDriftCityName() {
            return driftCityName;
        }

        public boolean isNavStatus() {
            return navStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUid() {
            return uid;
        }

        @Override
        public String toString() {
            return "OmegaJammerLocations{" +
                    "jammerLocationsStr='" + jammerLocationsStr + '\'' +
                    "jammerLocationTag='" + jammerLocationTag + '\'' +
                    ", uid='" + uid + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", phoneTimeMills=" + phoneTimeMillis +
                    ", driftLocCityName='" + driftCityName + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", isNavStatus=" + navStatus +
                    '}';
        }
    }
}
