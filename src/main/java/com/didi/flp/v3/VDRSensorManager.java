/*
 * Receives accelerometer, gyroscope, magnetometer and pressure readings from the Android sensor
 * service and hands throttled samples to every registered VDRSensorListener. init must run before
 * the first requestListenSensor, since start returns without registering anything while no Context
 * is set. Adding the first listener registers the sensors; removing the last one unregisters them
 * and resets the per-sensor timestamps. Accelerometer and gyroscope samples first pass through
 * VDRSensorDownSampling, and the values delivered are read from its acc_ and gyro_ arrays rather
 * than from the event. Callbacks run on the handler given to init.
 */
package com.didi.flp.v3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.didi.vdr.VDRApolloProxy;
import com.didi.vdr.VDRSensorDownSampling;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class VDRSensorManager {

    // in US
    public int mSensorDelay = 10000;

    /**
     * Acceleration,Gyroscope,Pressure,Magnetic
     */
    public static final int ACC = 0;
    /**
     * Type codes used only to select the callback in notifySensorChangedListeners.
     */
    public static final int GYRO = 1;
    public static final int PRES = 2;
    public static final int MAG = 3;
    public SensorManager mSensorManager;
    /**
     * Copy-on-write so the sensor thread can iterate while listeners are added or removed under
     * the monitor; adding a listener already present has no effect.
     */
    public CopyOnWriteArraySet<VDRSensorListener> mListeners = new CopyOnWriteArraySet<>();
    /**
     * Used as the delivery handler in registerListener, so sensor callbacks run on its thread.
     */
    public volatile Handler mWorkHandler = null;
    public Context mContext;
    /**
     * Timestamp of the last delivered sample per sensor, in microseconds; 0 means no baseline yet,
     * so the first sample only sets it and is not delivered.
     */
    public long mLastAccelerationTimeUS = 0L;
    public long mLastGyroscopeTimeUs = 0L;
    public long mLastPressureTimeUs = 0L;
    public long mLastMagneticTimeUs = 0L;
    /**
     * A sample is delivered only when its gap from the last delivered one is strictly greater than
     * this; zero or negative disables throttling. Example: baseline 1000 us, a sample at 8500 (gap
     * 7500) is dropped without moving the baseline, one at 8600 (gap 7600) is delivered and
     * becomes the new baseline.
     */
    public long mSensorFrequencyMinUs = 7500L; // 最小回调间隔(us)


    /**
     * Acc and gyro callbacks get timestampMs as event.timestamp divided by 1,000,000; pressure
     * gets the reading in the first float and zeros in the other two.
     */
    public interface VDRSensorListener {

        void onSensorAccChanged(float x, float y, float z, long vdrTimeMs, long timestampMs);

        void onSensorGyroChanged(float x, float y, float z, long vdrTimeMs, long timestampMs);

        void onSensorPresChanged(float pressure, float a, float b, long vdrTimeMs);

        void onSensorMagChanged(float x, float y, float z, long vdrTimeMs);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that thread-safe.
     */
    public static class InstanceHolder {

        public final static VDRSensorManager sInstance = new VDRSensorManager();

    }

    public static VDRSensorManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private VDRSensorManager() {

    }

    /**
     * The minimum interval from config replaces the 7500 us default only when positive; the sensor
     * delay is taken from config as is.
     */
    public void init(Context context, Handler workHandler) {
        mContext = context;
        mWorkHandler = workHandler;
        mSensorDelay = VDRApolloProxy.getVDRTraceIMUSensorDelay();
        LogHelper.INSTANCE.forceLogBamai("mSensorDelay:" + mSensorDelay);
        final long interval = VDRApolloProxy.getSensorMinFrequencyUS();
        if (interval > 0) {
            mSensorFrequencyMinUs = interval;
            LogHelper.INSTANCE.forceLogBamai("mSensorFrequencyMinUs:" + mSensorFrequencyMinUs);
        }
    }

    /**
     * Sensors are started only when the set is empty, and before the listener is added, so the
     * first sample can reach it only after this call returns.
     */
    public synchronized void requestListenSensor(VDRSensorListener sensorListener) {
        if (mListeners.isEmpty()) {
            start();
            mListeners.add(sensorListener);
        } else {
            try {
                mListeners.add(sensorListener);
                new StringBuilder().append("listener size ").append(mListeners.size());
            } catch (Throwable e) {

            }
        }
    }


    /**
     * Removing the last listener unregisters the sensors via stop.
     */
    public synchronized void removeListenSensor(VDRSensorListener sensorListener) {

        mListeners.remove(sensorListener);

        if (mListeners.isEmpty()) {
            // stop
            stop();
        }
    }


    /**
     * Obtains the SensorManager and registers sensors; it returns quietly when no Context or
     * sensor service is available.
     */
    private void start() {
        if (mContext == null) {
            return;
        }
        try {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager == null) {
                return;
            }
        } catch (Throwable e) {
            return;
        }

        boolean isEnable = enableVDRSensor();

        new StringBuilder().append("start at :").append(System.currentTimeMillis()).append(" is enable : ").append(isEnable);
    }


    /**
     * Besides unregistering, clears every listener and zeroes the timestamps so the next start
     * treats each sensor's first sample as a fresh baseline.
     */
    private void stop() {
        if (mContext == null) {
            return;
        }
        if (mSensorManager != null) {
            disableAllSensor();
            mSensorManager = null;
        }

        mListeners.clear();

        mLastAccelerationTimeUS = 0L;
        mLastGyroscopeTimeUs = 0L;
        mLastPressureTimeUs = 0L;
        mLastMagneticTimeUs = 0L;


        new StringBuilder().append("stop at :").append(System.currentTimeMillis());
    }

    /**
     * 侦听sensor
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {


        // Converts the event time to wall-clock milliseconds, then routes by sensor type through
        // down-sampling and the minimum-interval throttle before notifying.
        @Override
        public void onSensorChanged(SensorEvent event) {

            if (event == null || event.values == null) {
                return;
            }

            // Holds wall-clock time despite its name; the next step shifts it back by the event's
            // age, treating event.timestamp as on the elapsedRealtimeNanos clock. Example: an
            // event 30 ms old gives an offset of -30,000,000 ns, so -30 ms.
            long uptimeMillis = System.currentTimeMillis();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 修正数据时戳
                uptimeMillis += (event.timestamp - SystemClock.elapsedRealtimeNanos()) / 1000000L;
            }

            // Copied so the down-sampler works on its own array rather than the event's.
            float[] values = event.values.clone();

            int type = event.sensor.getType();


            if (type == Sensor.TYPE_ACCELEROMETER || type == Sensor.TYPE_ACCELEROMETER_UNCALIBRATED) {

                // A false result drops the sample entirely, leaving the throttle baseline
                // unchanged.
                if (!VDRSensorDownSampling.accDownSampling(values, uptimeMillis)) return;
                // 降频
                if (mLastAccelerationTimeUS == 0) {

                    mLastAccelerationTimeUS = event.timestamp / 1000;

                } else {
                    // Both terms are microseconds, matching mSensorFrequencyMinUs.
                    long diff = (event.timestamp / 1000) - mLastAccelerationTimeUS;
                    if (mSensorFrequencyMinUs <= 0 || diff > mSensorFrequencyMinUs) {


                        notifySensorChangedListeners(VDRSensorDownSampling.acc_[0], VDRSensorDownSampling.acc_[1], VDRSensorDownSampling.acc_[2], ACC, uptimeMillis, event.timestamp);


                        mLastAccelerationTimeUS = event.timestamp / 1000;
                    }
                }

            } else if (type == Sensor.TYPE_GYROSCOPE || type == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {

                // Same flow as the accelerometer, using the gyroscope down-sampler and its gyro_
                // output.
                if (!VDRSensorDownSampling.gyroDownSampling(values, uptimeMillis)) return;
                if (mLastGyroscopeTimeUs == 0) {

                    mLastGyroscopeTimeUs = event.timestamp / 1000;

                } else {

                    long diff = (event.timestamp / 1000) - mLastGyroscopeTimeUs;
                    if (mSensorFrequencyMinUs <= 0 || diff > mSensorFrequencyMinUs) {


                        notifySensorChangedListeners(VDRSensorDownSampling.gyro_[0], VDRSensorDownSampling.gyro_[1], VDRSensorDownSampling.gyro_[2], GYRO, uptimeMillis, event.timestamp);


                        mLastGyroscopeTimeUs = event.timestamp / 1000;
                    }
                }
            } else if (type == Sensor.TYPE_PRESSURE) {
                // Pressure skips down-sampling and forwards the raw first value.
                if (mLastPressureTimeUs == 0) {

                    mLastPressureTimeUs = event.timestamp / 1000;

                } else {
                    long diff = (event.timestamp / 1000) - mLastPressureTimeUs;
                    if (mSensorFrequencyMinUs <= 0 || diff > mSensorFrequencyMinUs) {

                        notifySensorChangedListeners(values[0], 0f, 0f, PRES, uptimeMillis, event.timestamp);

                        mLastPressureTimeUs = event.timestamp / 1000;
                    }
                }
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Magnetic field skips down-sampling and forwards the raw three axes.
                if (mLastMagneticTimeUs == 0) {

                    mLastMagneticTimeUs = event.timestamp / 1000;

                } else {
                    long diff = (event.timestamp / 1000) - mLastMagneticTimeUs;
                    if (mSensorFrequencyMinUs <= 0 || diff > mSensorFrequencyMinUs) {

                        notifySensorChangedListeners(values[0], values[1], values[2], MAG, uptimeMillis, event.timestamp);

                        mLastMagneticTimeUs = event.timestamp / 1000;
                    }
                }
            }


        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };


    /**
     * The last argument carries event.timestamp in nanoseconds despite its name; dividing by
     * 1,000,000 gives milliseconds for the acc and gyro callbacks. Unknown type codes notify
     * nobody.
     */
    private void notifySensorChangedListeners(float x, float y, float z, int type, long vdrTimeMs, long timestampUs) {
        for (VDRSensorListener listener : mListeners) {
            switch (type) {
                case ACC:
                    listener.onSensorAccChanged(x, y, z, vdrTimeMs, timestampUs / 1000000);
                    break;
                case GYRO:
                    listener.onSensorGyroChanged(x, y, z, vdrTimeMs, timestampUs / 1000000);
                    break;
                case PRES:
                    listener.onSensorPresChanged(x, y, z, vdrTimeMs);
                    break;
                case MAG:
                    listener.onSensorMagChanged(x, y, z, vdrTimeMs);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * enable sensors.
     *
     * @return true if acceleration and at least one of magnetic field or gyroscope are enabled, else false.
     */
    private boolean enableVDRSensor() {

        // Registration order: accelerometer (calibrated, then uncalibrated) is required; then
        // magnetometer; then gyroscope unless the virtual-gyroscope config is on; at least one of
        // those two is needed. A false return does not unregister sensors already registered;
        // stop's unregisterListener removes them all. Any throwable yields false.
        try {

            boolean hasAcc = false;
            boolean hasGyro = false;
            boolean hasMag = false;
            if (hasSensor(Sensor.TYPE_ACCELEROMETER)) {
                // 加速度
                hasAcc = mSensorManager.registerListener(sensorListener,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), mSensorDelay, mWorkHandler);
            }
            if (!hasAcc && hasSensor(Sensor.TYPE_ACCELEROMETER_UNCALIBRATED)) {
                hasAcc = mSensorManager.registerListener(sensorListener,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER_UNCALIBRATED), mSensorDelay, mWorkHandler);
            }
            if (!hasAcc) {
                return false;
            }

            if (hasSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                hasMag = mSensorManager.registerListener(sensorListener,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), mSensorDelay, mWorkHandler);
            }

            // 若是魔术手的eskf算法开启，算法内会采用虚拟陀螺仪。陀螺仪不需要再进行算法上的补偿。不进行注册
            if (!VDRApolloProxy.isVirtualGyroscopeForEskf()) {
                // Calibrated gyroscope is preferred; the uncalibrated one is used only on API 18
                // or later.
                if (hasSensor(Sensor.TYPE_GYROSCOPE)) {
                    hasGyro = mSensorManager.registerListener(sensorListener,
                            mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), mSensorDelay, mWorkHandler);
                } else if (hasSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    hasGyro = mSensorManager.registerListener(sensorListener,
                            mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED), mSensorDelay, mWorkHandler);
                }
            }

            if (!hasMag && !hasGyro) {
                return false;
            }
            if (hasSensor(Sensor.TYPE_PRESSURE)) {
                // Pressure is optional, requested at a 1,000,000 us (1 s) period, and its
                // registration result is ignored.
                mSensorManager.registerListener(sensorListener,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), (int) (1000L * 1000L), mWorkHandler);
            }

            return true;
        } catch (Throwable t) {
            new StringBuilder().append("enableVDRSensor Exception ").append(t.toString());
        }
        return false;
    }


    /**
     * True only when the service lists at least one sensor of the type.
     */
    private boolean hasSensor(int type) {
        List<Sensor> localList = mSensorManager.getSensorList(type);
        return localList != null && !localList.isEmpty();
    }

    private void disableAllSensor() {
        // Unregisters this listener from every sensor in one call.
        mSensorManager.unregisterListener(sensorListener);
    }


}
