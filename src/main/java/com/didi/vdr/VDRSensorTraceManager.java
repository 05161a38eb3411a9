/*
 * Records a VDR trace of GPS fixes, NMEA sentences, GNSS measurements and status, and sensor
 * samples by forwarding platform callbacks into a VDRTraceManager. Calls must follow this order:
 * init (which reads the enable flags from VDRApolloProxy), setMaxTraceTime, then start, which
 * creates the trace manager, starts the trace and registers NMEA and GNSS listeners; stop undoes
 * this. Every update method drops its data while no trace manager exists. updateGPS also arms a 9
 * s watchdog: if no fix follows, mHandleLostGps registers the GNSS measurement callback and tags
 * measurements as lost-GPS until the next fix.
 */
package com.didi.vdr;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.didi.vdr.TraceSensorData.VDRTraceManager;

public class VDRSensorTraceManager {
    /**
     * Gap between location fixes after which GPS counts as lost.
     */
    public static final long LOST_GPS_GAP_TIME_MS = 9000;

    public Context mContext;
    public LocationManager mLocationManager;
    public volatile boolean mIsRunning = false;
    /**
     * Trace length in seconds; 0 makes start do nothing.
     */
    public long mSensorSampleTimeS = 0;
    public volatile Handler mWorkHandler = null;
    public boolean isGnssEnable = false;
    public boolean isNmeaEnable = false;
    public boolean isGnssStatusEnable = false;

    public VDRTraceManager mVDRTraceManager;

    public Object mNmeaMessageListener;
    public GnssMeasurementsEvent.Callback mGnssMeasurementsCallback;
    public boolean isLostGPSEnable = false;
    /**
     * Read in the GNSS measurement callback and written by updateGPS and mHandleLostGps, which may
     * run on different threads.
     */
    public volatile boolean isLostGPS = false;
    public boolean isV3 = false;

    /**
     * Static values kept even while no trace manager exists.
     */
    public static String mOrderId = "";
    public static int mDriverState = -1;

    /**
     * Holder idiom: the singleton is created when the JVM first initializes this nested class,
     * which happens on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final VDRSensorTraceManager sInstance = new VDRSensorTraceManager();
    }

    public static VDRSensorTraceManager getInstance() {
        return VDRSensorTraceManager.InstanceHolder.sInstance;
    }

    private VDRSensorTraceManager() {
    }

    /**
     * The values are stored even before start, but only an existing trace manager receives the
     * order id now.
     */
    public void setOrderId(int driverState, String orderId) {
        mDriverState = driverState;
        mOrderId = orderId;
        if (mVDRTraceManager != null) {
            mVDRTraceManager.setOrderId(mOrderId);
        }
    }

    public void setUID(String uid) {
        if (mVDRTraceManager != null) {
            mVDRTraceManager.setUID(uid);
        }
    }

    /**
     * Reads the three enable flags once. A config exception leaves them false, so NMEA, GNSS and
     * status tracing stay off.
     */
    public void init(Context context, Handler inHandler) {
        mContext = context;
        mWorkHandler = inHandler;
        try{
            isGnssEnable = VDRApolloProxy.isVDRNewTraceGnssEnable();
            isNmeaEnable = VDRApolloProxy.isVDRNewTraceNmeaEnable();
            isGnssStatusEnable = VDRApolloProxy.isVDRNewTraceGnssStatusEnable();
        }catch (Exception e){
            LogHelper.INSTANCE.forceLogBamai(Log.getStackTraceString(e));
        }
    }

    public void setMaxTraceTime(long traceTimeS) {
        mSensorSampleTimeS = traceTimeS;
    }

    public void setTunnelFlag(int isInTunnel) {
        if (mVDRTraceManager != null) {
            mVDRTraceManager.insertTunnelFlag(isInTunnel);
        }
    }

    public void setSlopeStatus(int slopStatus){
        if (mVDRTraceManager != null) {
            mVDRTraceManager.insertSlopeStatus(slopStatus);
        }
    }

    public void start() {
        // Without setMaxTraceTime the trace length is 0 and nothing starts.
        if (mSensorSampleTimeS == 0) {
            return;
        }

        if (mIsRunning) {
            return;
        }
        try {
            mVDRTraceManager = VDRTraceManager.getInstance(mContext);
            // Seconds become milliseconds here, e.g. 7200 becomes 7,200,000.
            mVDRTraceManager.setTraceTimeOneDay(mSensorSampleTimeS * 1000);


            mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            mVDRTraceManager.startTrace();

            if (isNmeaEnable) {
                addNmeaInfoListener();
            }
            if (isGnssEnable) {
                addGnssMeasurementsCallback();
            }
            // Set last, so a failure anywhere above leaves the manager not running.
            mIsRunning = true;
        } catch (Throwable e) {
            // Any Throwable rolls back the start: the NMEA listener is removed and an already
            // started trace is stopped, so a later start call can try again.
            try {
                removeNmeaInfoListener();
                mGnssMeasurementsCallback = null;
                if (mVDRTraceManager != null && mVDRTraceManager.isTracing()) {
                    mVDRTraceManager.stopTrace();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            mIsRunning = false;
        }
    }

    private void addNmeaInfoListener() {
        try{
            // OnNmeaMessageListener requires API 24, so older devices get no NMEA tracing; any
            // registration error is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mNmeaMessageListener = new OnNmeaMessageListener() {

                    @Override
                    public void onNmeaMessage(String s, long l) {
                        updateNmeaInfo(s, l);
                    }
                };
                mLocationManager.addNmeaListener((OnNmeaMessageListener) mNmeaMessageListener,
                        mWorkHandler);
            }
        }catch(Exception e){
        }
    }

    // for gnss measurements call back
    private void addGnssMeasurementsCallback() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Prevents double registration when both start and the lost-GPS runnable add the
            // callback.
            if (mGnssMeasurementsCallback != null) {
                return;
            }
            mGnssMeasurementsCallback = new GnssMeasurementsEvent.Callback() {
                @Override
                public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                    // Passes the lost-GPS flag as read at delivery time, so each measurement batch
                    // is tagged.
                    updateGnssMeasurements(event, isLostGPS);
                }
            };
            mLocationManager.registerGnssMeasurementsCallback(mGnssMeasurementsCallback);
        }
    }

    private void removeNmeaInfoListener() {
        try{
            // Skips removal when start never created a location manager or listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mLocationManager != null
                    && mNmeaMessageListener != null) {
                mLocationManager
                        .removeNmeaListener((OnNmeaMessageListener) mNmeaMessageListener);
            }
        }catch (Exception e){

        }

    }

    private void removeGnssMeasurementsCallback() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mLocationManager.unregisterGnssMeasurementsCallback(mGnssMeasurementsCallback);
            mGnssMeasurementsCallback = null;
        }
    }

    private void resetNmeaInfo() {
        if (null != mVDRTraceManager) {
            mVDRTraceManager.resetNmeaInfo();
        }
    }


    public synchronized void stop() {
        if (!mIsRunning) {
            return;
        }

        try {
            if (isNmeaEnable) {
                removeNmeaInfoListener();
                resetNmeaInfo();
            }
            // The callback check also covers a registration made by the lost-GPS runnable when
            // GNSS tracing was not enabled.
            if (isGnssEnable || mGnssMeasurementsCallback != null) {
                removeGnssMeasurementsCallback();
            }

            if (mVDRTraceManager != null && mVDRTraceManager.isTracing()) {
                mVDRTraceManager.stopTrace();
                // The manager reference is dropped only if it was still tracing.
                mVDRTraceManager = null;
            }
            if (isLostGPSEnable) {
                // Cancels a pending lost-GPS watchdog.
                mWorkHandler.removeCallbacks(mHandleLostGps);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mIsRunning = false;
    }

    public void updateGPS(Location loc) {
        if (!mIsRunning) {
            return;
        }
        if (mVDRTraceManager != null) {
            mVDRTraceManager.updateGPS(loc);
        }
        // A fresh fix clears the lost state. Removing and re-posting restarts the window, so the
        // runnable fires only after 9000 ms with no new fix.
        isLostGPS = false;
        if (!isLostGPSEnable || mWorkHandler == null) {
            return;
        }
        mWorkHandler.removeCallbacks(mHandleLostGps);
        mWorkHandler.postDelayed(mHandleLostGps, LOST_GPS_GAP_TIME_MS);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void updateGnssStatus(GnssStatus status) {
        // Status updates are forwarded only when gnss_status_enable was on at init.
        if (status != null && isGnssStatusEnable && mVDRTraceManager != null) {
            mVDRTraceManager.updateGnssStatus(status);
        }
    }

    public void updateGpsStatus(GpsStatus status) {
        if(status != null && isGnssStatusEnable && mVDRTraceManager != null){
            mVDRTraceManager.updateGpsStatus(status);
        }
    }

    public void updateSensorDataV3(float d1, float d2, float d3, int type, long timestamp) {
        // V3 sensor samples are forwarded only when isV3 is set.
        if (mVDRTraceManager != null && isV3) {
            mVDRTraceManager.insertSensorDataV3(d1, d2, d3, type, timestamp);
        }
    }

    // Runs when no GPS location arrived within LOST_GPS_GAP_TIME_MS
    public Runnable mHandleLostGps = new Runnable() {
        @Override
        public void run() {
            // Locks the same monitor as stop and rechecks mIsRunning, so a runnable that fires
            // after stop has finished does not re-register the callback.
            synchronized (VDRSensorTraceManager.this) {
                if (mIsRunning) {
                    addGnssMeasurementsCallback();
                    isLostGPS = true;
                }
            }
        }
    };

    private void updateNmeaInfo(String nmea, long timestamp) {
        if (mVDRTraceManager != null) {
            mVDRTraceManager.updateNmeaInfo(nmea, timestamp);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateGnssMeasurements(GnssMeasurementsEvent event, boolean isLostGPS) {
        if (mVDRTraceManager != null) {
            mVDRTraceManager.insertGnssMeasurements(event, isLostGPS);
        }
    }
}
