/*
 * Records location, raw GNSS, motion-sensor, slope, tunnel and NMEA data while a trace session is
 * active, turning each sample into a protobuf-style message and passing its bytes to DBHandler.
 * One shared instance from getInstance holds the session: startTrace creates a HandlerThread and
 * Handler and hands that Handler to DBHandler and UploadManager, and stopTrace quits the thread
 * and clears the Handler. The producer methods check the session flag and
 * TraceTimeManger.canTrace(), stop the session once canTrace() fails, and post their work to the
 * trace Handler. As a result, the shared mNewestGPS record, the cached NMEA sentences and the
 * sensor batch are changed only on the trace thread. Status and NMEA updates only refresh cached
 * state, and updateGPS combines that state with each fix into one stored GPS record.
 */
package com.didi.vdr.TraceSensorData;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didi.vdr.TraceInfoProtoBuf.GPSTraceInfo;
import com.didi.vdr.TraceInfoProtoBuf.GnssClockInfo;
import com.didi.vdr.TraceInfoProtoBuf.GnssMeasurementInfo;
import com.didi.vdr.TraceInfoProtoBuf.GnssMeasurementsInfo;
import com.didi.vdr.TraceInfoProtoBuf.NmeaInfo;
import com.didi.vdr.TraceInfoProtoBuf.SensorDataInfo;
import com.didi.vdr.TraceInfoProtoBuf.SlopeDataInfo;
import com.didi.vdr.TraceInfoProtoBuf.TunnelDataInfo;
import com.didi.vdr.entity.GPSData;
import com.fenrano.api.SdkExtensions;
import com.fenrano.api.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds all trace state for the process, and most producers may be called from any thread because
 * they only post work to the trace Handler.
 */
public class VDRTraceManager {

    /**
     * Sensor kind codes; insertSensorDataV3 writes its sensorType argument into each sample as
     * given, without checking it against these values.
     */
    public static final int ACC = 0;
    public static final int GYRO = 1;
    public static final int PRES = 2;
    public static final int MAG = 3;
    public static final int GYRO_UNCAL = 4;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    public static volatile VDRTraceManager mInstance;
    public static final String TRACE_THREAD_NAME = "collect_vdr_sensor";
    /**
     * Starting value for mDataCountThreshold; this class only stores and returns it through the
     * getter and setter.
     */
    public static final long DATA_COUNT_THRESHOLD_DEFAULT = 1000;

    /**
     * Volatile because stopTrace nulls it while other threads read it; each producer copies it to
     * a local before the null check so the value it checks is the same one it posts to.
     */
    public volatile Handler mTraceHandler;
    /**
     * Pending sensor samples, guarded by synchronizing on the list itself; written to the database
     * in batches of mSensorListMaxSize and emptied without being written when a trace stops.
     */
    public ArrayList<SensorDataInfo.SensorData> mSensorDataList;
    /**
     * Working record filled on the trace thread: status updates set its satellite counters and
     * text, and updateGPS sets the fix fields. Each stored GPS record therefore carries the
     * satellite summary from the most recent status update.
     */
    public final GPSData mNewestGPS = new GPSData();
    public final GPSData mNewestWIFI = new GPSData();

    /**
     * NMEA
     */
    public NmeaInfo mGGANmeaInfo;
    /**
     * Latest sentence of each of the four NMEA kinds, replaced by updateNmeaInfo, nulled by
     * resetNmeaInfo, and attached to every GPS record by getAllNmeaInfo.
     */
    public NmeaInfo mGSANmeaInfo;
    public NmeaInfo mRMCNmeaInfo;
    public NmeaInfo mVTGNmeaInfo;

    public long mDataCountThreshold = DATA_COUNT_THRESHOLD_DEFAULT;
    public HandlerThread mTraceThread;
    public int versionCode = -1;
    /**
     * Read without a lock by every producer and written only inside synchronized(this) in
     * startTrace and stopTrace.
     */
    public volatile boolean mIsTracing = false;
    /**
     * Batch size for the sensor buffer: a batch is written when a new sample arrives and the list
     * already holds this many.
     */
    public int mSensorListMaxSize = 500;
    /**
     * Wall-clock time when the current sensor batch began; stored as the timestamp of the whole
     * batch.
     */
    public long mTraceSensorStartTimeStamp = 0;
    public long mLastAccUpdateTimeStamp = 0;
    public long mLastGyroUpdateTimeStamp = 0;
    public long mLastPresUpdateTimeStamp = 0;
    public long mLastMagUpdateTimeStamp = 0;

    /**
     * SharedPreferences file that holds the order id, uid, upload counters and timestamps read and
     * written below.
     */
    public final static String PREFERENCE_NAME = "vdr_trace_sdk_pref";

    /**
     * Event name used when the trace thread reports an uncaught exception.
     */
    public final static String OG_LOC_CRASH_MONITOR = "pub_loc_crash_monitor_bt";
    public Context mContext;
    public final TraceTimeManger mTimeManger;

    /**
     * Keeps the application context so the long-lived instance does not hold on to an Activity,
     * then creates and initialises the time manager before any trace can start.
     */
    public VDRTraceManager(Context context) {
        mContext = context.getApplicationContext();
        mSensorDataList = new ArrayList<>();
        mTimeManger = TraceTimeManger.getInstance(mContext);
        mTimeManger.init();
    }

    /**
     * Double-checked locking; only the context from the first call is used, and later arguments
     * are ignored.
     */
    public static VDRTraceManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (VDRTraceManager.class) {
                if (mInstance == null) {
                    mInstance = new VDRTraceManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Copies a platform Location into mNewestGPS; it runs only on the trace thread from updateGPS,
     * so it does not race with the status updates that also write mNewestGPS.
     */
    private void transOSGPS2GPSData(@NonNull Location location) {
        mNewestGPS.mLon = location.getLongitude();
        mNewestGPS.mLat = location.getLatitude();
        mNewestGPS.mAltitude = location.getAltitude();
        mNewestGPS.mAccuracy = location.getAccuracy();
        long utcTime = location.getTime();
        long validTime;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Converts the fix's age, measured on the monotonic elapsed clock, into wall time. For
            // example, if the fix was taken 500,000,000 ns before now, the difference divided by
            // 1,000,000 is -500, so the timestamp is the current wall clock minus 500 ms.
            validTime = System.currentTimeMillis() + (location.getElapsedRealtimeNanos() - SystemClock.elapsedRealtimeNanos()) / 1000000;
        } else {
            validTime = utcTime;
        }

        mNewestGPS.mTimestamps = validTime;
        if (location.hasBearing()) {
            mNewestGPS.mBearing = location.getBearing();
            // Maps a bearing of exactly 360 or more to 0 so the stored bearing stays in the range
            // 0 to below 360.
            if (mNewestGPS.mBearing >= 360) {
                mNewestGPS.mBearing = 0;
            }
        }else{
            // Records -1 for a missing bearing or speed, so an absent value is not mistaken for a
            // real 0.
            mNewestGPS.mBearing = -1;
        }
        if (location.hasSpeed()) {
            mNewestGPS.mSpeed = location.getSpeed();
        }else{
            mNewestGPS.mSpeed =-1;
        }
        // With no extras, mGpsSource keeps whatever value the previous fix left in it.
        if (location.getExtras() != null) {
            mNewestGPS.mGpsSource = location.getExtras().getInt("didi_gps_source", 0);
        }
        // These accuracy fields exist only from API 26; on older releases they keep their previous
        // values in mNewestGPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNewestGPS.mBearingAccuracyDegrees = location.getBearingAccuracyDegrees();
            mNewestGPS.mSpeedAccuracyMetersPerSecond = location.getSpeedAccuracyMetersPerSecond();
            mNewestGPS.mVerticalAccuracyMeters = location.getVerticalAccuracyMeters();
        }

    }
    /**
     * The copy-on-write set ignores a listener that is already registered.
     */
    public void addTraceStatusListener(TraceStatusListener listener){
        mTraceStatusListeners.add(listener);
    }
    public long getCollectedTime(){
        return mTimeManger.getCollectedTime();
    }

    public long getDataCountThreshold() {
        return mDataCountThreshold;
    }

    /**
     * Returns 0 when no time has been stored yet.
     */
    public long getEarliestInsertTime() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        return preferences.getLong("earliest_insert_time", 0);
    }
    /**
     * Builds an identifier from the build fingerprint, putting the device model in front only when
     * the fingerprint does not already contain it. For example, model "X1" with fingerprint
     * "brand/X1/..." is returned unchanged, while any other fingerprint becomes "X1" followed by
     * the fingerprint.
     */
    public String getHardwareVersion() {
        String Build_INFO = Build.FINGERPRINT;
        String deviceModelName = DeviceInfo.loadDeviceModel(mContext);
        if (!Build_INFO.contains(deviceModelName)) {
            Build_INFO = deviceModelName + Build_INFO;
        }
        return Build_INFO;
    }

    public long getLastUploadFailTs() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        return preferences.getLong("last_upload_fail_ts", 0);
    }
    public String getOrderId() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        return preferences.getString("order_id", "");
    }
    /**
     * Brand and SDK level joined by a slash, for example "brand/30" on API 30.
     */
    public String getRomVersion() {
        String Build_INFO = DeviceInfo.loadDeviceBrand(mContext) + "/"
                + String.valueOf(Build.VERSION.SDK_INT);
        return Build_INFO;
    }
    public int getSystemVerion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Stored as "successes-failures" by setTotalSucsFailTimes; defaults to "0-0".
     */
    public String getTotalSucsFailTimes() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        return preferences.getString("total_sucs_fail_times", "0-0");
    }
    public String getUID() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        return preferences.getString("id", "");
    }


    /**
     * Converts one GNSS measurement event into a GnssMeasurementsInfo message on the trace thread.
     * Clock fields are copied only when their has*() check passes and otherwise keep the builder's
     * defaults. The event object is read later, when the posted task runs, not at call time.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void insertGnssMeasurements (final GnssMeasurementsEvent eventArgs, final boolean isLostGPS) {
        if (!mIsTracing) {
            return;
        }
        if(eventArgs == null){
            return;
        }
        // Once the time manager refuses more tracing, the whole session is stopped rather than
        // just this sample being dropped; the same pattern appears in every producer below.
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    GnssMeasurementsInfo.Builder builder = new GnssMeasurementsInfo.Builder();
                    builder.mTimeStamp(System.currentTimeMillis());
                    builder.mIsLostGPS(isLostGPS ? 1 : 0);
                    GnssClock gnssClock = eventArgs.getClock();
                    GnssClockInfo.Builder gnssClockInfoBuilder = new GnssClockInfo.Builder();
                    if(gnssClock.hasBiasNanos()){
                        gnssClockInfoBuilder.mBiasNanos(gnssClock.getBiasNanos());
                    }
                    if(gnssClock.hasBiasUncertaintyNanos()){
                        gnssClockInfoBuilder.mBiasUncertaintyNanos(gnssClock.getBiasUncertaintyNanos());
                    }
                    if(gnssClock.hasDriftNanosPerSecond()){
                        gnssClockInfoBuilder.mDriftNanosPerSecond(gnssClock.getDriftNanosPerSecond());
                    }
                    if(gnssClock.hasDriftUncertaintyNanosPerSecond()){
                        gnssClockInfoBuilder.mDriftUncertaintyNanosPerSecond(gnssClock.getDriftUncertaintyNanosPerSecond());
                    }
                    if(gnssClock.hasFullBiasNanos()){
                        gnssClockInfoBuilder.mFullBiasNanos(gnssClock.getFullBiasNanos());
                    }
                    // The discontinuity count and the clock time have no has*() check; the
                    // platform always reports them.
                    gnssClockInfoBuilder.mHardwareClockDiscontinuityCount(gnssClock.getHardwareClockDiscontinuityCount());
                    if(gnssClock.hasLeapSecond()){
                        gnssClockInfoBuilder.mLeapSecond(gnssClock.getLeapSecond());
                    }
                    gnssClockInfoBuilder.mTimeNanos(gnssClock.getTimeNanos());
                    if(gnssClock.hasTimeUncertaintyNanos()){
                        gnssClockInfoBuilder.mTimeUncertaintyNanos(gnssClock.getTimeUncertaintyNanos());
                    }
                    builder.mGnssClock(gnssClockInfoBuilder.build());

                    // One GnssMeasurementInfo per satellite signal in the event; carrier frequency
                    // and SNR are set only when reported.
                    List<GnssMeasurementInfo> gnssMeasurementInfoList = new ArrayList<>();
                    Collection<GnssMeasurement> measurements = eventArgs.getMeasurements();
                    Iterator<GnssMeasurement> iterator = measurements.iterator();
                    while (iterator.hasNext()){
                        GnssMeasurement measurement = iterator.next();
                        GnssMeasurementInfo.Builder subBuilder = new GnssMeasurementInfo.Builder();
                        subBuilder.mAccumulatedDeltaRangeMeters(measurement.getAccumulatedDeltaRangeMeters());
                        subBuilder.mAccumulatedDeltaRangeState(measurement.getAccumulatedDeltaRangeState());
                        if(measurement.hasCarrierFrequencyHz()){
                            subBuilder.mCarrierFrequencyHz(measurement.getCarrierFrequencyHz());
                        }
                        if(measurement.hasSnrInDb()){
                            subBuilder.mSnrInDb(measurement.getSnrInDb());
                        }
                        subBuilder.mAccumulatedDeltaRangeUncertaintyMeters(measurement.getAccumulatedDeltaRangeUncertaintyMeters());
                        subBuilder.mCn0DbHz(measurement.getCn0DbHz());
                        subBuilder.mConstellationType(measurement.getConstellationType());
                        subBuilder.mMultipathIndicator(measurement.getMultipathIndicator());
                        subBuilder.mPseudorangeRateMetersPerSecond(measurement.getPseudorangeRateMetersPerSecond());
                        subBuilder.mPseudorangeRateUncertaintyMetersPerSecond(measurement.getPseudorangeRateUncertaintyMetersPerSecond());
                        subBuilder.mReceivedSvTimeNanos(measurement.getReceivedSvTimeNanos());
                        subBuilder.mReceivedSvTimeUncertaintyNanos(measurement.getReceivedSvTimeUncertaintyNanos());
                        subBuilder.mState(measurement.getState());
                        subBuilder.mSvid(measurement.getSvid());
                        subBuilder.mTimeOffsetNanos(measurement.getTimeOffsetNanos());
                        gnssMeasurementInfoList.add(subBuilder.build());
                    }
                    builder.mGnssMeasurementList(gnssMeasurementInfoList);
                    // Each event becomes one database row.
                    DBHandler.getInstance(mContext).insertGnssMeasurementsData(builder.build().toByteArray());

                }
            });
        }

    }

    /**
     * Adds one sensor sample to the batch on the trace thread. For example, with a batch size of
     * 500, the 501st call writes the 500 buffered samples as one SensorDataInfo stamped with the
     * batch start time, clears the list, starts a new batch time, and then adds the new sample. A
     * batch is therefore written only when the next sample arrives.
     */
    public void insertSensorDataV3(final float x, final float y, final float z, final int sensorType, final long localTimeMills) {
        if (!mIsTracing) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mSensorDataList) {
                    // The first sample of a batch sets the batch timestamp.
                    if(mSensorDataList.isEmpty()){
                        mTraceSensorStartTimeStamp = System.currentTimeMillis();
                    }
                    // Checking before the add keeps the list at no more than mSensorListMaxSize
                    // entries.
                    if(mSensorDataList.size() == mSensorListMaxSize){
                        SensorDataInfo.Builder builder = new SensorDataInfo.Builder();
                        builder.mTimeStamp(mTraceSensorStartTimeStamp);
                        builder.mSensorDataList(mSensorDataList);
                        // The batch is serialised to bytes before the list is cleared, so clearing
                        // cannot empty the data being written.
                        DBHandler.getInstance(mContext).insertSensorData(builder.build().toByteArray());
                        mSensorDataList.clear();
                        mTraceSensorStartTimeStamp = System.currentTimeMillis();
                    }
                    SensorDataInfo.SensorData.Builder subBuilder= new SensorDataInfo.SensorData.Builder();
                    subBuilder.mSensorType(sensorType);
                    subBuilder.mXaxis(x);
                    subBuilder.mYaxis(y);
                    subBuilder.mZaxis(z);
                    subBuilder.mTimeDt(localTimeMills);
                    mSensorDataList.add(subBuilder.build());
                    }
                }
            });
        }
    }

    /**
     * Elapsed-realtime time of the last slope status write; updateGpsStatus uses it to decide
     * whether satellites not used in the fix are described.
     */
    public long mUpdateSlopeStatusTime = 0;
    /**
     * Stores a slope status with the current wall time and records when it happened, both on the
     * trace thread.
     */
    public void insertSlopeStatus(final int status) {

        if (!mIsTracing) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    SlopeDataInfo.Builder builder = new SlopeDataInfo.Builder();
                    builder.mTimeStamp(System.currentTimeMillis())
                            .mSlopeStatus(status);
                    DBHandler.getInstance(mContext).insertSlopeStatusData(builder.build().toByteArray());
                    mUpdateSlopeStatusTime = SystemClock.elapsedRealtime();
                }
            });

        }
    }

    /**
     * Stores a tunnel flag with the current wall time on the trace thread.
     */
    public void insertTunnelFlag(final int tunnelFlag) {
        if (!mIsTracing) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    TunnelDataInfo.Builder builder = new TunnelDataInfo.Builder();
                    builder.mTimeStamp(System.currentTimeMillis())
                            .mTunnelFlag(tunnelFlag);
                    DBHandler.getInstance(mContext).insertTunnelFlagData(builder.build().toByteArray());
                }

            });
        }
    }

    public boolean isTracing() {
        return mIsTracing;
    }

    /**
     * Holds the same lock used for notifications, so a removal from another thread waits for any
     * notification in progress. Because the lock is reentrant, a listener can also remove itself
     * from inside its own callback.
     */
    public void removeTraceStatusListener(TraceStatusListener listener){
        lock.lock();
        try{
            if(mTraceStatusListeners.contains(listener)){
                mTraceStatusListeners.remove(listener);
            }
        }finally {
            lock.unlock();
        }
    }

    /**
     * Posted so that clearing happens in order with the NMEA updates already queued; when no trace
     * is running the Handler is null and nothing changes.
     */
    public void resetNmeaInfo() {
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    mGGANmeaInfo  = null;
                    mGSANmeaInfo = null;
                    mRMCNmeaInfo = null;
                    mVTGNmeaInfo = null;
                }
            });
        }
    }
    /**
     * The int argument is widened into the long field.
     */
    public void setDataCountThreshold(int countThreshold) {
        mDataCountThreshold = countThreshold;
    }

    public void setEarliestInsertTime(long dataTime) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit();
        editor.putLong("earliest_insert_time", dataTime);
        editor.apply();
    }

    public void setLastUploadFailTs(long dataTime) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit();
        editor.putLong("last_upload_fail_ts", dataTime);
        editor.apply();
    }
    public void setOrderId(String orderId) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit();
        // A null order id is stored as an empty string, matching the default returned by
        // getOrderId.
        editor.putString("order_id", orderId == null ? "" : orderId);
        editor.apply();
    }
    /**
     * Copied into every GPS record by insertGPSData; -1 until set.
     */
    public int orderStatus = -1;
    public void setOrderStatus(int status){
        orderStatus = status;
    }

    /**
     * Writes the "successes-failures" form read back by getTotalSucsFailTimes, for example suc 3
     * and fail 1 give "3-1".
     */
    public void setTotalSucsFailTimes(long suc, long fail) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit();
        editor.putString("total_sucs_fail_times", String.valueOf(suc) + "-" + String.valueOf(fail));
        editor.apply();
    }

    public void setTraceTimeOneDay(long maxTime){
        mTimeManger.setMaxTraceTimeOneDay(maxTime);
    }
    public void setUID(String uid) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit();
        editor.putString("id", uid == null ? "" : uid);
        editor.apply();
    }

    /**
     * Starts a session at most once: it returns if one is running, and if the time manager refuses
     * after start() it returns with no thread. The Handler is assigned before mIsTracing becomes
     * true, so a producer that sees the flag set finds a Handler, or else skips the sample because
     * the Handler is null.
     */
    public void startTrace() {
        synchronized (this) {
            if (mIsTracing) {
                return;
            }
            mTimeManger.start();
            if(!mTimeManger.canTrace()){
                return;
            }
            try {
                mTraceThread = new HandlerThread(TRACE_THREAD_NAME);
                mTraceThread.start();
                // Reports an uncaught exception on the trace thread as an event with the message,
                // stack trace, device model and wall time.
                mTraceThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        Map<String, Object> value = new HashMap();
                        value.put(TRACE_THREAD_NAME, e.getMessage());
                        value.put("crash_stack", Log.getStackTraceString(e));
                        String deviceModel = DeviceInfo.getModel();
                        if (deviceModel != null) {
                            value.put("device_model", deviceModel);
                        }
                        value.put("sys_time_stamp_ms", System.currentTimeMillis());
                        SdkExtensions.logEventWithParams(OG_LOC_CRASH_MONITOR,value);
                    }
                });
                mTraceHandler = new Handler(mTraceThread.getLooper());
                // DBHandler and UploadManager get the same Handler, so database and upload work
                // run on the trace thread in order with the inserts.
                DBHandler.getInstance(mContext.getApplicationContext()).setWorkHandler(mTraceHandler);
                UploadManager.getInstance(mContext.getApplicationContext()).setWorkHandler(mTraceHandler);
                mIsTracing = true;
                onTraceStart();
                new StringBuilder()
                        .append("internal trace start at")
                        .append(System.currentTimeMillis());
            } catch (Exception e) {

            }
            // Sets the upload interval to 24 × 3600 × 1000 = 86,400,000 ms. This also runs when
            // setup throws, but not when canTrace() failed earlier.
            UploadManager.getInstance(mContext).setUploadInterval(24 * 3600 * 1000L);
        }
    }

    /**
     * Ends the session under the same monitor as startTrace. HandlerThread.quit drops queued tasks
     * that have not run yet, so pending inserts are discarded. Nulling the Handler makes later
     * producers skip posting, and the buffered sensor samples are cleared before listeners are
     * told.
     */
    public void stopTrace() {
        synchronized (this){
            if (!mIsTracing) {
                return;
            }
            mTimeManger.stop();
            try{
                mTraceThread.quit();
                mTraceThread = null;
                mTraceHandler = null;
                mIsTracing = false;
                mLastAccUpdateTimeStamp = 0;
                mLastGyroUpdateTimeStamp = 0;
                mLastPresUpdateTimeStamp = 0;
                synchronized (mSensorDataList) {
                    mSensorDataList.clear();
                }
                onTraceStop();
                new StringBuilder()
                        .append("internal trace stop at")
                        .append(System.currentTimeMillis());
            }catch (Exception e){

            }

        }

    }

    /**
     * On the trace thread, folds the fix into mNewestGPS, stamps the stored order id, and writes
     * one GPS record that also carries the latest satellite summary and NMEA sentences. A failed
     * write is logged instead of ending the trace thread.
     */
    public void updateGPS(final Location location) {
        if (!mIsTracing) {
            return;
        }
        if(location == null){
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    transOSGPS2GPSData(location);
                    mNewestGPS.mOrderId = getOrderId();
                    try {
                        insertGPSData(mNewestGPS);
                    }catch (Exception e){
                        LogHelper.INSTANCE.forceLogBamai(Log.getStackTraceString(e));
                    }
                }
            });
        }

    }

    /**
     * Rebuilds the satellite counters and description text from a GnssStatus on the trace thread.
     * For example, three satellites with two used in the fix give mSatelliteNumber 3 and
     * mUseInFixNumber 2. Every satellite is described, unlike the legacy path below.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void updateGnssStatus(@NonNull final GnssStatus gnssStatus) {
        if (!mIsTracing) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mNewestGPS.mSatelliteNumber = 0;
                        mNewestGPS.mHasAlmanacNumber = 0;
                        mNewestGPS.mHasEphemerisNumber = 0;
                        mNewestGPS.mUseInFixNumber = 0;
                        // Cleared first and assigned only after the loop, so an exception partway
                        // through leaves the text empty while the counters hold partial counts.
                        mNewestGPS.mSatelliteInfos = "";
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0, count = gnssStatus.getSatelliteCount(); i < count; i++) {
                            if (gnssStatus.usedInFix(i)) {
                                mNewestGPS.mUseInFixNumber++;
                            }
                            if (gnssStatus.hasAlmanacData(i)) {
                                mNewestGPS.mHasAlmanacNumber++;
                            }
                            if (gnssStatus.hasEphemerisData(i)) {
                                mNewestGPS.mHasEphemerisNumber++;
                            }
                            mNewestGPS.mSatelliteNumber++;
                            StringBuilder tempBuilder = loadSatelliteInfo(gnssStatus, i);
                            builder.append(tempBuilder);
                        }
                        mNewestGPS.mSatelliteInfos = builder.toString();
                    } catch (Exception e) {

                    }

                }
            });
        }
    }

    /**
     * Legacy counterpart of updateGnssStatus: it counts every satellite but describes only those
     * used in the fix, unless a slope status was written in the last 90 seconds, in which case all
     * of them are described.
     */
    public void updateGpsStatus(@NonNull final GpsStatus gpsStatus) {
        if (!mIsTracing) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }

        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Iterator<GpsSatellite> iterator = gpsStatus.getSatellites().iterator();
                        mNewestGPS.mSatelliteNumber = 0;
                        mNewestGPS.mHasAlmanacNumber = 0;
                        mNewestGPS.mHasEphemerisNumber = 0;
                        mNewestGPS.mUseInFixNumber = 0;
                        mNewestGPS.mSatelliteInfos = "";
                        StringBuilder builder = new StringBuilder();
                        while (iterator.hasNext()) {
                            GpsSatellite gpsSatellite = iterator.next();
                            if (gpsSatellite.usedInFix()) {
                                mNewestGPS.mUseInFixNumber++;
                            }
                            if (gpsSatellite.hasAlmanac()) {
                                mNewestGPS.mHasAlmanacNumber++;
                            }
                            if (gpsSatellite.hasEphemeris()) {
                                mNewestGPS.mHasEphemerisNumber++;
                            }
                            mNewestGPS.mSatelliteNumber++;
                            // 90 × 1000 = 90,000 ms. A slope status 60 s ago gives true and 120 s
                            // ago gives false. With no slope status ever written the stored time
                            // is 0, so this is true only during the first 90 s after boot.
                            boolean statusMaybeValid =
                                    SystemClock.elapsedRealtime() - mUpdateSlopeStatusTime < 90 * 1000;
                            StringBuilder tempBuilder = loadSatelliteInfo(gpsSatellite, statusMaybeValid);
                            builder.append(tempBuilder);
                        }
                        mNewestGPS.mSatelliteInfos = builder.toString();

                    } catch (Exception e) {

                    }

                }
            });
        }
    }

    /**
     * Keeps the latest GGA, GSA, RMC or VTG sentence and ignores all other types. It has no
     * mIsTracing check; when no trace runs the Handler is null, so nothing is stored.
     */
    public void updateNmeaInfo(final String message, final long timestamp) {
        if (message == null) {
            return;
        }
        if (!message.startsWith("$G")) {
            return;
        }
        if(!mTimeManger.canTrace()){
            VDRTraceManager.this.stopTrace();
            return;
        }
        Handler traceHandler = mTraceHandler;
        if (traceHandler != null) {
            traceHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Takes characters 3 to 5 of the first comma field, skipping "$" and the
                    // two-letter talker id; "$GPGGA,..." gives "GGA". It expects the first field
                    // to be at least six characters long.
                    String nmeaType = message.split(",")[0].substring(3, 6);
                    if ("GGA".equals(nmeaType)) {
                        mGGANmeaInfo = new NmeaInfo.Builder()
                                .mMessage(message)
                                .mTimeStamp(timestamp)
                                .build();
                    } else if ("GSA".equals(nmeaType)) {
                        mGSANmeaInfo = new NmeaInfo.Builder()
                                .mMessage(message)
                                .mTimeStamp(timestamp)
                                .build();
                    } else if ("RMC".equals(nmeaType)) {
                        mRMCNmeaInfo = new NmeaInfo.Builder()
                                .mMessage(message)
                                .mTimeStamp(timestamp)
                                .build();
                    } else if ("VTG".equals(nmeaType)) {
                        mVTGNmeaInfo = new NmeaInfo.Builder()
                                .mMessage(message)
                                .mTimeStamp(timestamp)
                                .build();
                    }
                }
            });

        }

    }

    /**
     * Builds a GPS record from the working record, the current orderStatus and the cached NMEA
     * sentences. mTimeStamp is the fix time and mLocalTimeStamp is the time of writing.
     */
    private void insertGPSData(GPSData gpsData) throws Exception {

        GPSTraceInfo.Builder gpsTraceInfoBuilder = new GPSTraceInfo.Builder();
        gpsTraceInfoBuilder.mLon(gpsData.mLon);
        gpsTraceInfoBuilder.mLat(gpsData.mLat);
        gpsTraceInfoBuilder.mAltitude(gpsData.mAltitude);
        gpsTraceInfoBuilder.mAccuracy(gpsData.mAccuracy);
        gpsTraceInfoBuilder.mSpeed(gpsData.mSpeed);
        gpsTraceInfoBuilder.mHasAlmanacNumber(gpsData.mHasAlmanacNumber);
        gpsTraceInfoBuilder.mHasEphemerisNumber(gpsData.mHasEphemerisNumber);
        gpsTraceInfoBuilder.mSatelliteNumber(gpsData.mSatelliteNumber);
        gpsTraceInfoBuilder.mUseInFixNumber(gpsData.mUseInFixNumber);
        gpsTraceInfoBuilder.mBearing(gpsData.mBearing);
        gpsTraceInfoBuilder.mTimeStamp(gpsData.mTimestamps);
        gpsTraceInfoBuilder.mLocalTimeStamp(System.currentTimeMillis());
        gpsTraceInfoBuilder.hdop(gpsData.hdop);
        gpsTraceInfoBuilder.pdop(gpsData.pdop);
        gpsTraceInfoBuilder.vdop(gpsData.vdop);
        gpsTraceInfoBuilder.mSatelliteInfos(gpsData.mSatelliteInfos);
        gpsTraceInfoBuilder.mOrderId(gpsData.mOrderId);
        gpsTraceInfoBuilder.mNmeaInfo(getAllNmeaInfo());
        gpsTraceInfoBuilder.mGpsSource(gpsData.mGpsSource);
        gpsTraceInfoBuilder.mVerticalAccuracyMeters(gpsData.mVerticalAccuracyMeters);
        gpsTraceInfoBuilder.mSpeedAccuracyMetersPerSecond(gpsData.mSpeedAccuracyMetersPerSecond);
        gpsTraceInfoBuilder.mBearingAccuracyDegrees(gpsData.mBearingAccuracyDegrees);
        gpsTraceInfoBuilder.mOrderStatus(orderStatus);
        DBHandler.getInstance(mContext).insertGPSData(gpsTraceInfoBuilder.build().toByteArray());
    }

    /**
     * Returns the cached sentences in the fixed order GGA, GSA, RMC, VTG, skipping missing ones;
     * the list is empty when none has arrived.
     */
    private List<NmeaInfo> getAllNmeaInfo(){
        List<NmeaInfo> nmeaInfoList = new ArrayList<>();
        if(mGGANmeaInfo != null){
            nmeaInfoList.add(mGGANmeaInfo);
        }
        if(mGSANmeaInfo != null){
            nmeaInfoList.add(mGSANmeaInfo);
        }
        if(mRMCNmeaInfo != null){
            nmeaInfoList.add(mRMCNmeaInfo);
        }
        if(mVTGNmeaInfo != null){
            nmeaInfoList.add(mVTGNmeaInfo);
        }
        return nmeaInfoList;
    }

    /**
     * Formats one satellite as "[fix almanac ephemeris azimuth elevation svid cn0 carrierHz
     * constellation]" with 1/0 flags. Before API 26 the carrier field is -1, so a satellite might
     * read "[1 0 1 123.0 45.0 7 38.5 -1 1]".
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private StringBuilder loadSatelliteInfo(GnssStatus gnssStatus, int i) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        if (gnssStatus.usedInFix(i)) {
            builder.append("1 ");
        } else {
            builder.append("0 ");
        }
        if (gnssStatus.hasAlmanacData(i)) {
            builder.append("1 ");
        } else {
            builder.append("0 ");
        }
        if (gnssStatus.hasEphemerisData(i)) {
            builder.append("1 ");
        } else {
            builder.append("0 ");
        }
        builder.append(gnssStatus.getAzimuthDegrees(i));
        builder.append(" ");
        builder.append(gnssStatus.getElevationDegrees(i));
        builder.append(" ");
        builder.append(gnssStatus.getSvid(i));
        builder.append(" ");
        builder.append(gnssStatus.getCn0DbHz(i));
        builder.append(" ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.append(gnssStatus.getCarrierFrequencyHz(i));
            builder.append(" ");
        } else {
            builder.append("-1");
            builder.append(" ");
        }
        builder.append(gnssStatus.getConstellationType(i));
        builder.append("]");
        return builder;
    }

    /**
     * Legacy format "[fix almanac ephemeris azimuth elevation prn snr]", with no carrier or
     * constellation. It returns an empty builder for a null satellite, or for one outside the fix
     * when the flag is false, so appending it adds nothing.
     */
    private StringBuilder loadSatelliteInfo(GpsSatellite gpsSatellite, boolean statusMaybeValid) {
        StringBuilder builder = new StringBuilder();
        if (gpsSatellite != null && (gpsSatellite.usedInFix() || statusMaybeValid)) {

            builder.append("[");
            if (gpsSatellite.usedInFix()) {
                builder.append("1 ");
            } else {
                builder.append("0 ");
            }
            if (gpsSatellite.hasAlmanac()) {
                builder.append("1 ");
            } else {
                builder.append("0 ");
            }
            if (gpsSatellite.hasEphemeris()) {
                builder.append("1 ");
            } else {
                builder.append("0 ");
            }
            builder.append(gpsSatellite.getAzimuth());
            builder.append(" ");
            builder.append(gpsSatellite.getElevation());
            builder.append(" ");
            builder.append(gpsSatellite.getPrn());
            builder.append(" ");
            builder.append(gpsSatellite.getSnr());
            builder.append("]");
        }
        return builder;
    }

    /**
     * Serialises listener notifications against removals.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Runs while startTrace holds this object's monitor, so each listener callback runs holding
     * both the monitor and this lock. The copy-on-write set iterates over a snapshot, so
     * registrations made during the loop do not affect it.
     */
    private void onTraceStart(){
        lock.lock();
        try{
            Iterator<TraceStatusListener> iterator = mTraceStatusListeners.iterator();
            while(iterator.hasNext()){
                TraceStatusListener listener = iterator.next();
                listener.onTraceStart();
            }
        }finally {
            lock.unlock();
        }
    }

    /**
     * Same locking as onTraceStart, called from inside stopTrace after the session state has been
     * reset.
     */
    private void onTraceStop(){
        lock.lock();
        try{
            Iterator<TraceStatusListener> iterator = mTraceStatusListeners.iterator();
            while(iterator.hasNext()){
                TraceStatusListener listener = iterator.next();
                listener.onTraceStop();
            }
        }finally {
            lock.unlock();
        }
    }

    /**
     * Copy-on-write, so iteration never throws on concurrent change and each notification sees a
     * fixed snapshot.
     */
    public final CopyOnWriteArraySet<TraceStatusListener> mTraceStatusListeners
            = new CopyOnWriteArraySet<>();

    /**
     * Callbacks run on the thread that called startTrace or stopTrace, including a producer thread
     * when a spent time budget stops the session.
     */
    public interface TraceStatusListener{
        void onTraceStart();
        void onTraceStop();
    }


    /**
     * Packs two gaps into one long: each is first capped at 0xffff, then masked to 16 bits.
     * timeGap0 goes in the low bits, and timeGap1 is shifted left by 16 and ORed above it. For
     * example, 10 and 20 give 20 × 65536 + 10 = 1,310,730, and 70000 is capped to 65535.
     */
    private long fusionTimeGap(int timeGap0, int timeGap1) {
        long timeGapLong = 0;
        if (timeGap0 > 0xffff) {
            timeGap0 = 0xffff;
        }
        if (timeGap1 > 0xffff) {
            timeGap1 = 0xffff;
        }
        timeGapLong = timeGapLong | (0x0ffff & timeGap0);
        timeGapLong = timeGapLong | ((0x0ffff & timeGap1) << 16);
        return timeGapLong;
    }

}
