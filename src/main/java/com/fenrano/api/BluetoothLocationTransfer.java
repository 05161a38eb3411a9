/*
 * Links location and order-state events to a BluetoothClient in both directions. Outgoing,
 * onLocation (registered with LocationDispatcher in start) throttles fixes on the ThreadHelper
 * handler, and processLocation filters a DidiLocation and flattens it into a string map sent as
 * data type 1. Incoming, onDataChanged parses type-1 maps back into a BluetoothLocation, drops
 * implausible values and posts it to each LocationListener2. Order events become integer status
 * codes forwarded through the client. bluetoothClient is set by start and cleared by stop, and
 * processLocation and the onOrderEvent runnable return early while it is null.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothLocationTransfer implements OrderEventListener, BluetoothDataCallback {
    /**
     * processLocation writes and onDataChanged reads these same nine keys, so a renamed key must
     * be changed on both paths.
     */
    public static final String KEY_LNG = "lng";
    public static final String KEY_LAT = "lat";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_ACCURACY = "accuracy";
    public static final String KEY_BEARING = "bearing";
    public static final String KEY_SPEED = "speed";
    public static final String KEY_ALTITUDE = "altitude";
    public static final String KEY_TIMESTAMP_LOC = "timestamp_loc";
    public static final String KEY_TIMESTAMP_MOBILE = "timestamp_mobile";
    /**
     * Read once at class load; it decides which singleton BluetoothHolder builds for the whole
     * process.
     */
    public static final boolean ENABLED = ApolloLocConfig.getInstance().isStartBluetoothTransfer();
    /**
     * onLocation needs strictly more than 830 ms since lastSendTime: with a last send at 10,000, a
     * fix handled at 10,830 is skipped and one at 10,831 goes through.
     */
    public static final long MIN_INTERVAL_MS = 830L;
    /**
     * elapsedRealtime of the last sendData call; processLocation updates it only after a send, so
     * filtered-out fixes do not push back the next one.
     */
    public long lastSendTime;
    /**
     * Copy-on-write lets the handler loop in onDataChanged iterate a snapshot while listeners are
     * added or removed on other threads.
     */
    public CopyOnWriteArrayList<LocationListener2> listeners;
    public Context mContext;
    /**
     * Written by start and stop and read from handler runnables; each reader copies it to a local
     * once, so a concurrent stop cannot null it halfway through.
     */
    public volatile BluetoothClient bluetoothClient;
    public static final boolean START_AT_USER_OFF = ApolloLocConfig.getInstance().isForceStartBluetoothAtUserOff();
    /**
     * Resolved once at class load; onOrderEvent checks it for null before use.
     */
    public static final DriverRecorderService driverRecorderService = ServiceLocator.load(DriverRecorderService.class).get();

    public static DriverRecorderService getDriverRecorderService() {
        return driverRecorderService;
    }

    public static boolean isStartAtUserOff() {
        return START_AT_USER_OFF;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, with class initialisation
     * making that thread-safe.
     */
    public static class BluetoothHolder {
        public static final BluetoothLocationTransfer INSTANCE = isEnabled() ? new BluetoothLocationTransfer() : new DisabledTransfer();
    }

    /**
     * Codes 0 to 6 are the values given to client.onStatusChanged; any other event, such as
     * INVAILD, gives Integer.MIN_VALUE, which onOrderEvent treats as nothing to forward.
     */
    private int toStatusCode(OrderEvent state) {
        switch (state) {
            case USER_DRIVER_START_OFF:
                return 0;
            case USER_DRIVER_END_OFF:
                return 1;
            case ORDER_PICKUP:
                return 2;
            case ORDER_WAIT:
                return 3;
            case ORDER_ONTRIP:
                return 4;
            case ORDER_COMPLETE:
                return 5;
            case ORDER_CANCEL:
                return 6;
            default:
                return Integer.MIN_VALUE;
        }
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static BluetoothLocationTransfer getInstance() {
        // Logs the flag on every call, not only on first creation.
        LocationLogger.logConditional("[Bluetooth] apollo : START_BLUETOOTH_TRANSFER = " + ENABLED, true);
        return BluetoothHolder.INSTANCE;
    }

    public interface LocationListener2 {
        void onLocationReceived(BluetoothLocation location);
    }

    /**
     * No-op variant used when the flag is off: listener registration, outgoing fixes, start and
     * stop do nothing, so getInstance callers need no separate enabled check for these calls.
     */
    public static class DisabledTransfer extends BluetoothLocationTransfer {
        private DisabledTransfer() {
        }

        @Override
        public synchronized void addListener(BluetoothLocationTransfer.LocationListener2 listener) {
        }

        @Override
        public void onLocation(DidiLocation location) {
        }

        @Override
        public void start(Context context) {
        }

        @Override
        public void stop() {
        }

        @Override
        public synchronized void removeListener(BluetoothLocationTransfer.LocationListener2 listener) {
        }
    }

    public BluetoothLocationTransfer() {
        this.lastSendTime = 0L;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Filters run in order and any failure drops the fix silently: no client, null fix, invalid
     * fix, coordinate type other than 1, then unknown source. Longitude, latitude and altitude are
     * narrowed through LocationUtils2.doubleToFloat, and every value travels as its String.valueOf
     * text.
     */
    private void processLocation(DidiLocation location) {
        final BluetoothClient client = this.bluetoothClient;
        if (client == null) {
            return;
        }
        if (location == null) {
            return;
        }
        if (!LocationUtils2.isValidLocation(location)) {
            return;
        }
        if (location.getCoordinateType() != 1) {
            return;
        }
        // Unknown sources are never sent, so a receiver only sees source codes 0 to 4 from this
        // path.
        byte sc = BluetoothLocation.sourceCodeOf(location);
        if (sc == BluetoothLocation.SOURCE_UNDEFINED) {
            return;
        }

        HashMap<String, String> data = new HashMap<String, String>();
        data.put(KEY_LNG, String.valueOf(LocationUtils2.doubleToFloat(location.getLongitude())));
        data.put(KEY_LAT, String.valueOf(LocationUtils2.doubleToFloat(location.getLatitude())));
        data.put(KEY_SOURCE, String.valueOf(sc));
        data.put(KEY_ACCURACY, String.valueOf(location.getAccuracy()));
        data.put(KEY_BEARING, String.valueOf(location.getBearing()));
        data.put(KEY_SPEED, String.valueOf(location.getSpeed()));
        data.put(KEY_ALTITUDE, String.valueOf(LocationUtils2.doubleToFloat(location.getAltitude())));
        data.put(KEY_TIMESTAMP_LOC, String.valueOf(location.getTime()));
        data.put(KEY_TIMESTAMP_MOBILE, String.valueOf(location.getLocalTime()));
        // Data type 1 is the same type onDataChanged parses.
        client.sendData(1, data);
        lastSendTime = SystemClock.elapsedRealtime();
    }

    /**
     * Synchronized check-then-add keeps one entry per listener even when two threads add the same
     * one.
     */
    public synchronized void addListener(LocationListener2 listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * The throttle is tested on the handler thread when the runnable runs, where lastSendTime is
     * also written, so the caller's thread never touches it.
     */
    public void onLocation(final DidiLocation location) {
        ThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                long now = SystemClock.elapsedRealtime();
                if (now - lastSendTime > MIN_INTERVAL_MS) {
                    BluetoothLocationTransfer.this.processLocation(location);
                }
            }
        });
    }

    @Override
    public void onOrderEvent(OrderEvent state, String phone, String orderId) {
        // The code is computed on the caller's thread and captured, so the runnable only needs the
        // int.
        final int status = this.toStatusCode(state);

        ThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                final BluetoothClient client = bluetoothClient;
                // MIN_VALUE marks an event with no status code.
                if (client == null || status == Integer.MIN_VALUE) {
                    return;
                }

                // Gate: when both the recorder service and a context exist and the service reports
                // false, the status is forwarded only if START_AT_USER_OFF is set; if either is
                // null, the status is always forwarded.
                if(getDriverRecorderService() != null && mContext != null){
                    boolean mUseDriverRecorderService = getDriverRecorderService().useDriverRecorderService(mContext);
                    if (mUseDriverRecorderService) {
                        LocationLogger.forceLogBamai("useDriverRecorderService: true");
                    } else {
                        LocationLogger.forceLogBamai("useDriverRecorderService: false");
                        if (!isStartAtUserOff()) {
                            LocationLogger.forceLogBamai("START_BLUETOOTH_TRANSFER_AT_USER_OFF:" + isStartAtUserOff());
                            return;
                        }
                    }
                }

                client.onStatusChanged(status);
            }
        });
    }

    @Override
    public void onDataChanged(int i, Map<String, String> map) {
        LocationLogger.forceLogBamai("[Bluetooth] onReceivedDataChanged:" + i + " " + map.toString());
        // Only data type 1 carries a location; other types are logged above and ignored.
        if (i == 1) {
            // A missing key makes valueOf receive null and throw, and malformed text throws
            // NumberFormatException; the catch below logs either and drops the message.
            try {
                final BluetoothLocation location = new BluetoothLocation();
                location.setLng(Float.valueOf(map.get(KEY_LNG)));
                location.setLat(Float.valueOf(map.get(KEY_LAT)));
                location.setAccuracy(Float.valueOf(map.get(KEY_ACCURACY)));
                location.setBearing(Float.valueOf(map.get(KEY_BEARING)));
                location.setSpeed(Float.valueOf(map.get(KEY_SPEED)));
                location.setAltitude(Float.valueOf(map.get(KEY_ALTITUDE)));
                location.setTimestampLoc(Long.valueOf(map.get(KEY_TIMESTAMP_LOC)));
                location.setTimestampMobile(Long.valueOf(map.get(KEY_TIMESTAMP_MOBILE)));
                location.setSource(Byte.valueOf(map.get(KEY_SOURCE)));
                // Arrival times on this device, later used by toLocation.
                location.setLocalElapsedRealtime(SystemClock.elapsedRealtime());
                location.setLocalTime(System.currentTimeMillis());
                // Keeps only strictly positive lat and lng, a source code 0..4 and a bearing from
                // 0 to 360 inclusive: bearing 360.0 passes, while 360.5 or -1 is logged and
                // dropped.
                if (location.getLat() <= 0 || location.getLng() <= 0 || !location.isSourceValid()
                        || location.getBearing() < 0.0F || location.getBearing() > 360.0F) {
                    LocationLogger.logConditional("[Bluetooth] onReceivedDataChanged: location error", true);
                    return;
                }
                // Listeners are called on the handler thread, not on the client's callback thread.
                ThreadHelper.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (LocationListener2 listener : listeners) {
                            listener.onLocationReceived(location);
                        }
                    }
                });
            } catch (Exception e) {
                LocationLogger.logConditional("[Bluetooth] onReceivedDataChanged exception:" + e.getMessage(), true);
            }
        }
    }

    public synchronized void removeListener(LocationListener2 listener) {
        this.listeners.remove(listener);
    }

    /**
     * The data callback and log callback are attached before client.start(), so data arriving
     * right after start already reaches onDataChanged; dispatcher registration comes last, once
     * the client exists for processLocation.
     */
    public void start(Context context) {
        mContext = context;
        bluetoothClient = BluetoothClient.getInstance();
        bluetoothClient.addDataCallback(this);
        bluetoothClient.setLogCallback(new TransferLogCallback() {
            @Override
            public void log(String msg) {
                LocationLogger.logBamai(msg);
            }

            @Override
            public void forceLog(String msg) {
                LocationLogger.forceLogBamai(msg);
            }
        });
        bluetoothClient.start();
        LocationDispatcher.getInstance().register(this);
    }

    /**
     * Must follow start, since bluetoothClient is dereferenced without a null check. Unregistering
     * from the dispatcher first stops new fixes; runnables already queued then see the null client
     * and return.
     */
    public void stop() {
        LocationDispatcher.getInstance().unregister(this);
        bluetoothClient.removeDataCallback(this);
        bluetoothClient.stop();
        bluetoothClient = null;
        mContext = null;
    }
}
