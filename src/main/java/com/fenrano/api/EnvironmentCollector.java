/*
 * Samples device environment state every 20 seconds on a Handler and hands each sample, encoded as
 * an EnvInfo protobuf, to EnvDataUploader. Listener objects write shared fields as events arrive:
 * a broadcast receiver tracks Wi-Fi association, a location listener measures the time between
 * successive location callbacks, and a sensor listener records light and pressure readings with
 * their arrival times. The periodic loop polls the Wi-Fi and GPS provider flags itself and reads
 * the other fields. start creates the Handler on the calling thread, so that thread needs a
 * Looper, and registers the receiver and location listener; stop unregisters both and ends the
 * rescheduling.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ddtaxi.common.tracesdk.LocInfoProtoBuf.EnvInfo;

public class EnvironmentCollector {


    /**
     * Period, in milliseconds, between sample runs; the loop reuses it as the age limit for
     * timestamped readings.
     */
    public static final long LOOP_INTERVAL_MS = 20000;

    /**
     * Checked at the end of each loop run; the loop posts itself again only while this is true.
     */
    public boolean running;

    /**
     * One sample run: it refreshes the polled flags, builds and queues a record, then reschedules
     * itself. start posts the first run and each later run is posted by the one before it.
     */
    public Runnable envLoop = new Runnable() {

        @Override
        public void run() {

            Logger3.log(" Env regular loop running. ");

            // Cleared before the polling below so that if polling throws, for instance while
            // wifiManager or mLocationManager is still null, Wi-Fi and Bluetooth are reported as
            // off rather than keeping older values. gpsEnabled is not cleared, so in that case it
            // keeps its previous value.
            setWifiEnabled(false);
            setBluetoothEnabled(false);

            try {
                setWifiEnabled(getWifiManager().isWifiEnabled());
                setGpsEnabled(getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER));
                setBluetoothEnabled(false);
            } catch (Exception e) {
            }

            long now = System.currentTimeMillis();

            // readings older than one loop interval are reported as 0
            EnvInfo.Builder b = new EnvInfo.Builder();
            b.time(now);
            b.wifi_enabled((isWifiEnabled() ? 1 : 0));
            b.wifi_connected((isWifiConnected() ? 1 : 0));
            b.gps_enabled((isGpsEnabled() ? 1 : 0));
            // Example: if the last interval was recorded at now − 25000 ms, the age is 25000 >
            // 20000 and 0 is sent; at now − 5000 ms the stored interval is sent. Until a second
            // location callback arrives gpsFixTime is 0, so the age is huge and 0 is sent.
            b.gps_fix_interv((now - getGpsFixTime() > LOOP_INTERVAL_MS ? 0 : getGpsFixInterval()));
            b.light((now - getLightTime() > LOOP_INTERVAL_MS ? 0 : (int) getLightValue()));
            // Pressure is scaled by 100 and then truncated to int, so a reading of 1013.25 becomes
            // 101325; light is truncated with no scaling.
            b.air_pressure((now - getPressureTime() > LOOP_INTERVAL_MS ? 0 : (int) (getPressureValue() * 100)));
            b.bluetooth_enabled((isBluetoothEnabled() ? 1 : 0));

            // Encoding and upload failures are swallowed so the reschedule below still runs.
            try {
                byte[] envInfo = b.build().toByteArray();
                EnvDataUploader.getInstance(getContext()).addEnvInfo(envInfo);
            } catch (Throwable e) {
            }

            // stop clears running and removes pending callbacks; this check keeps a run that is
            // already executing from posting itself again after that.
            if (running && null != getHandler()) {
                getHandler().postDelayed(getEnvLoop(), LOOP_INTERVAL_MS);
            }
        }
    };

    /**
     * Assigned by start; while it is null the loop cannot reschedule itself.
     */
    public Handler mHandler;

    // WIFI
    public boolean wifiEnabled;
    /**
     * Written by wifiStateReceiver; true only while the last supplicant state seen was COMPLETED.
     */
    public boolean wifiConnected;
    public WifiManager wifiManager;

    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || !intent.getAction().equals(
                    WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                return;
            }
            // A missing state extra or any state other than COMPLETED counts as not connected.
            SupplicantState state = intent
                    .getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            if (null != state && state.equals(SupplicantState.COMPLETED)) {
                setWifiConnected(true);
            } else {
                setWifiConnected(false);
            }
        }
    };

    // GPS
    public boolean gpsEnabled;
    /**
     * Wall-clock time of the previous location callback; 0 means none has arrived yet.
     */
    public long lastLocationTime;
    public long gpsFixInterval;
    /**
     * Time at which gpsFixInterval was last updated; the loop compares it against the current time
     * to decide whether the interval is fresh.
     */
    public long gpsFixTime;
    public LocationManager mLocationManager;
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            if (null != location) {
                long t = System.currentTimeMillis();
                // The first callback only records its time, because an interval needs two
                // callbacks. Example: callbacks at 1000 and 4000 ms give gpsFixInterval 3000 and
                // gpsFixTime 4000. Times come from the system clock when the callback runs, not
                // from the Location object.
                if (getLastLocationTime() != 0) {
                    setGpsFixInterval(t - getLastLocationTime());
                    setGpsFixTime(t);
                }
                setLastLocationTime(t);
            }
        }
    };

    // BLUETOOTH
    public boolean bluetoothEnabled;

    // LIGHT AND PRESSURE
    public SensorManager mSensorManager;
    public Sensor lightSensor;
    public Sensor pressureSensor;
    /**
     * Each reading is stored together with the wall-clock time it arrived, and the loop uses that
     * pair to decide whether the reading is fresh.
     */
    public long lightTime;
    public float lightValue;
    public long pressureTime;
    public float pressureValue;

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            long now = System.currentTimeMillis();

            // One listener serves both sensors, so the event's sensor type selects which pair to
            // update; values[0] holds the reading itself.
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                setLightTime(now);
                setLightValue(event.values[0]);
            }

            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                setPressureTime(now);
                setPressureValue(event.values[0]);
            }

        }
    };


    @SuppressLint("StaticFieldLeak")
    public static volatile EnvironmentCollector sInstance = null;
    public Context mContext;

    /**
     * A null context returns early and leaves mContext and mLocationManager null. Only the
     * application context is kept.
     */
    public EnvironmentCollector(Context context) {
        if (null == context) {
            return;
        }
        mContext = context.getApplicationContext();

        running = false;
        wifiConnected = false;
        wifiEnabled = false;
        gpsEnabled = false;
        bluetoothEnabled = false;
        lastLocationTime = 0;
        gpsFixInterval = 0;
        gpsFixTime = 0;
        lightTime = 0;
        pressureTime = 0;
        lightValue = 0;
        pressureValue = 0;

        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The context is used only when the instance is first created; later calls return the same
     * object and ignore their argument.
     */
    public static EnvironmentCollector getInstance(Context ctx) {

        if (null == sInstance) {
            synchronized (EnvironmentCollector.class) {
                if (null == sInstance) {
                    sInstance = new EnvironmentCollector(ctx);
                }
            }
        }
        return sInstance;
    }

    public void start() {

        mHandler = new Handler();
        running = true;
        // post only queues the run, so it executes after start returns, on this thread, by which
        // time wifiManager below has been assigned.
        mHandler.post(envLoop);

        wifiManager = (WifiManager) mContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        try {
            // RECEIVER_EXPORTED is passed only on SDK levels above TIRAMISU; registration failures
            // are swallowed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                mContext.registerReceiver(wifiStateReceiver, filter, Context.RECEIVER_EXPORTED);
            else
                mContext.registerReceiver(wifiStateReceiver, filter);
        } catch (Exception e) {
        }

        // Location updates arrive through LocationSource3. mLocationManager is only polled for the
        // GPS provider flag.
        LocationSource3.getInstance(mContext).registerLocationListener(locationListener);


        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
    }

    public void stop() {

        // All steps run in order inside one try, so an exception from an earlier step skips the
        // later ones, including clearing running.
        try {
            LocationSource3.getInstance(mContext).unregisterLocationListener(locationListener);
            mContext.unregisterReceiver(wifiStateReceiver);
            running = false;
            if (null != mHandler)
                mHandler.removeCallbacks(envLoop);
        } catch (Exception e) {
        }
    }

    private boolean isWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Each setter stores its argument and returns it unchanged.
     */
    private boolean setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
        return wifiEnabled;
    }

    private boolean isWifiConnected() {
        return wifiConnected;
    }

    private boolean setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
        return wifiConnected;
    }

    private boolean isGpsEnabled() {
        return gpsEnabled;
    }

    private boolean setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
        return gpsEnabled;
    }


    private boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    private boolean setBluetoothEnabled(boolean bluetoothEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
        return bluetoothEnabled;
    }

    private Context getContext() {
        return mContext;
    }

    private Handler getHandler() {
        return mHandler;
    }

    private Runnable getEnvLoop() {
        return envLoop;
    }

    private WifiManager getWifiManager() {
        return wifiManager;
    }

    private LocationManager getLocationManager() {
        return mLocationManager;
    }

    private long getLastLocationTime() {
        return lastLocationTime;
    }

    private long setLastLocationTime(long lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
        return lastLocationTime;
    }

    private long getGpsFixInterval() {
        return gpsFixInterval;
    }

    private long setGpsFixInterval(long gpsFixInterval) {
        this.gpsFixInterval = gpsFixInterval;
        return gpsFixInterval;
    }

    private long getGpsFixTime() {
        return gpsFixTime;
    }

    private long setGpsFixTime(long gpsFixTime) {
        this.gpsFixTime = gpsFixTime;
        return gpsFixTime;
    }

    private long getLightTime() {
        return lightTime;
    }

    private long setLightTime(long lightTime) {
        this.lightTime = lightTime;
        return lightTime;
    }

    private float getLightValue() {
        return lightValue;
    }

    private float setLightValue(float lightValue) {
        this.lightValue = lightValue;
        return lightValue;
    }

    private long getPressureTime() {
        return pressureTime;
    }

    private long setPressureTime(long pressureTime) {
        this.pressureTime = pressureTime;
        return pressureTime;
    }

    private float getPressureValue() {
        return pressureValue;
    }

    private float setPressureValue(float pressureValue) {
        this.pressureValue = pressureValue;
        return pressureValue;
    }
}
