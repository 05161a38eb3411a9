/*
 * Collects a time-limited burst of device sensor readings, plus location fixes that pass a quality
 * filter, and stores them as serialized protobuf batches through EnvDataUploader. start() first
 * checks battery level, whether a gyroscope exists and the saved result of the previous run. Only
 * then does it start a worker HandlerThread, and the sensor callbacks, the 100 ms collectTask
 * loop, the flushes and the shutdown all run on that thread's Handler. The listeners only
 * overwrite shared fields (latest axis values, last accepted fix, satellite counts), and
 * collectTask copies them into one record per tick. When the window ends or forceUploadSensor is
 * called, the outcome is saved to SharedPreferences and reported, and that saved outcome decides
 * whether the next start() goes ahead.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.Settings;

import com.ddtaxi.common.tracesdk.LocInfoProtoBuf.SensorDataInfo;
import com.ddtaxi.common.tracesdk.LocInfoProtoBuf.SensorDesInfo;
import com.ddtaxi.common.tracesdk.LocInfoProtoBuf.SensorGpsInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 传感器数据采集器
 * 负责采集加速度计、陀螺仪、GPS和气压传感器数据
 * 按照指定频率存储到本地
 */
public class SensorCollector {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * collector that is only partly built.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile SensorCollector instance;

    public SensorManager mSensorManager; // 传感器管理器
    public Sensor accelerometer; // 加速度计传感器
    public Sensor gyroscope; // 陀螺仪传感器
    public Sensor magnetometer; // 磁力计（磁场）传感器
    public Sensor pressureSensor; // 气压计传感器
    public Sensor lightSensor; // 光照强度传感器
    public Sensor temperatureSensor; // 温度传感器
    public Sensor proximitySensor; // 距离传感器
    public Sensor gravitySensor; // 重力传感器
    public Sensor rotationSensor; // 旋转向量传感器
    public LocationManager mLocationManager; // 定位管理器
    public List<SensorDataInfo.SensorData> mSensorDataList; // 传感器数据列表
    public long timestamp; // 当前时间戳
    public Context mContext; // 应用上下文

    public static final String PREFERENCE_NAME = "trace_sdk_pref"; // SharedPreferences 文件名
    public static final float SPEED_LIMIT = 10.0F; // 速度阈值，超过时需满足最小定位时间间隔
    public static final float ACCURACY_THRESHOLD = 25.0F; // 定位精度阈值
    public static final long MIN_LOCATION_INTERVAL = 3000L; // 最小定位时间间隔，单位毫秒
    public float longitude; // 经度
    public float latitude; // 纬度
    public float altitude; // 海拔
    public float mAccuracy; // 定位精度
    public float mSpeed; // 定位速度
    public float pressure; // 气压值
    public float light; // 光照值
    public int temperature; // 温度
    public int distance; // 距离传感器值
    public float[] gravityValues; // 重力传感器三轴数值
    public float[] rotationValues; // 旋转向量传感器三轴数值
    public int satelliteCount; // 当前 GPS 卫星数量
    public int usedInFixCount; // 参与定位的卫星数量
    public long lastLocationTime; // 上次采集定位的时间戳
    /**
     * Seeded when collection begins, so the first gyroDt is measured from that moment; each
     * gyroscope event then moves it forward to that event's time.
     */
    public long startTimeUs; // 上次陀螺仪事件时间，单位微秒
    public int infoType; // 数据类型标记
    public float[] accelValues; // 加速度计三轴数值
    public float[] gyroValues; // 陀螺仪三轴数值
    public int gyroDt; // 陀螺仪时间差，单位微秒
    public float[] magneticValues; // 磁力计三轴数值
    /**
     * Set by startCollect and cleared by stopCollect; forceUploadSensor checks it so that a task
     * queued after shutdown does nothing.
     */
    public volatile boolean isRunning = false; // 采集是否在运行
    /**
     * Written by the location listener when a fix passes isLocationAccurate, and consumed once per
     * batch by collectTask.
     */
    public volatile boolean locationReady = false; // 当前批次定位是否完成

    public HandlerThread workThread; // 采集工作线程
    public volatile Handler mWorkHandler; // 发送任务的处理器
    public volatile boolean hasGps = false; // 当前记录是否附带定位
    public volatile boolean gpsEnabled = false; // 定位服务是否开启
    public volatile boolean dataRecorded = false; // 是否已记录定位数据
    /**
     * Counts ticks within a batch. Trace: the tick with value 1 starts a batch and the increment
     * makes it 2, values 2 to 10 are ordinary ticks, and 11 satisfies 11 % 10 == 1, so it resets
     * to 1. One tick in ten, about once a second, is a batch-start record.
     */
    public int collectState = 1; // 采集阶段计数
    public final int maxRecords = 100; // 缓存预留值
    public final int batchSize = 10; // 批次大小
    public final int maxCacheSize = 100;

    /**
     * 480000 ms is 8 minutes. collectTask reads this on every tick, so setUploadWindow can shorten
     * or lengthen a run already in progress.
     */
    public long uploadWindow = 480000L; // 单次采集持续时长，单位毫秒
    public final long uploadInterval = 480000L;
    /**
     * 43200000 ms is 12 hours. It is used only when the saved previous run failed.
     */
    public long minTraceInterval = 43200000L; // 上次采集未成功时，再次采集前需间隔的时长
    public long lastTraceTime = 0; // 本次采集开始时间戳
    public String uid = "";
    public String order_id = "";

    /**
     * At one record per 100 ms tick, 100 records is about 10 seconds of data per flush.
     */
    public int sensorBatchSize = 100; // 一次刷新磁盘在100条左右
    /**
     * uid goes into both the description record and every data batch, so set it before start() for
     * it to appear from the first write.
     */
    public void setUID(String uid) {
        this.uid = uid;
    }



    /**
     * With a null context the constructor returns early and leaves the managers and thresholds at
     * their defaults.
     */
    public SensorCollector(Context context) {
        if (context == null) {
            return;
        }

        mContext = context.getApplicationContext();
        // 获取传感器管理器
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // 获取定位管理器
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = isGpsEnabled();
        // The battery threshold and forceGps are read once here, so later config changes take
        // effect only in a new instance.
        batteryThreshold = getBatteryThreshold();
        forceGps = SdkSettings.getInstance().isForceGps();
    }

    // 单例入口，控制 SensorCollector 的唯一实例
    public static SensorCollector getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a collector.
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector(context);
                }
            }
        }
        return instance;
    }

    // 启动传感器数据采集
    public void start() {
        // 防止重复开始
        if (mWorkHandler != null) {
            return;
        }

        // mWorkHandler doubles as the "already started" flag and is checked again under the lock.
        // It is assigned only after every gate passes, so a skipped start leaves it null and
        // start() can be tried again later.
        synchronized (SensorCollector.this) {
            if (mWorkHandler != null) {
                return;
            }
            Intent batteryStatus;
            // Passing a null receiver returns the last sticky battery broadcast without
            // registering anything. If no broadcast is available the level stays 0, which counts
            // as low for any positive threshold.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                batteryStatus = mContext.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED);
            } else {
                batteryStatus = mContext.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
            int batteryLevel = 0;
            if (batteryStatus != null) {
                batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            }
            // Example: level 42 with the default threshold 50 gives lowBattery true, and the run
            // is reported as skipped with battery 42.
            lowBattery = batteryLevel < batteryThreshold;
            noGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null;
            lastTraceTime = System.currentTimeMillis();
            // With nothing saved, success is false and last is 0, so lastTraceTime - 0 is far
            // beyond minTraceInterval and the first run is never blocked as recent.
            boolean success = getLastTraceSuccessFromPrefs();
            long last = getLastTraceTimeFromPrefs();
            if (success) {
                // After a successful run, only the calendar day in the default time zone matters.
                // A run at 23:50 followed by a start at 00:10 the next day formats to different
                // dates, so collection proceeds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                tracedToday = sdf.format(last).equals(sdf.format(lastTraceTime));
            } else {
                // After a failed run, another try waits 12 hours. A failed run at 08:00 blocks a
                // start at 19:00 (11 h) but allows one at 20:00.
                tracedRecently = (lastTraceTime - last) < minTraceInterval;
            }
            if (lowBattery || noGyroscope || tracedToday || tracedRecently) {
                // Status 2 is STATUS_SKIPPED. reportStatus reads the four flags just set to choose
                // which keys to log.
                reportStatus(2, batteryLevel);
                return;
            }
            // 创建独立工作线程以避免占用主线程
            workThread = new HandlerThread("COLLECT_SENSOR");
            workThread.start();
            // The handler is bound to the new thread's looper, so everything posted to it, and
            // every sensor callback registered with it, runs serially on that thread.
            mWorkHandler = new Handler(workThread.getLooper());
            // 在工作线程中执行采集初始化
            mWorkHandler.post(new Runnable() {
                @Override
                public void run() {
                    startCollect();
                }
            });
        }
    }

    // 启动传感器监听并调度定位
    private void startCollect() {
        // Guards against a second startCollect on the same thread.
        if (isRunning) {
            return;
        }
        isRunning = true;
        // dataRecorded decides at the end of the window whether the run counts as a success, so it
        // must start false for each run.
        dataRecorded = false;
        saveSensorDescriptions();
        registerSensors();
    }

    // 保存传感器描述信息到本地数据库
    private void saveSensorDescriptions() {
        // Writes one description record per run, listing every sensor the device reports, before
        // any data record. A failure to serialize or insert is swallowed and collection continues
        // without it.
        SensorDesInfo.Builder builder = new SensorDesInfo.Builder();
        builder.uid(uid);
        builder.order_id(order_id);
        builder.timestamp(System.currentTimeMillis());
        List<SensorDesInfo.SensorDes> list = new ArrayList<>();
        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        for (Sensor s : sensors) {
            SensorDesInfo.SensorDes.Builder d = new SensorDesInfo.SensorDes.Builder();
            d.setName(s.getName()).setVendor(s.getVendor()).setVersion(s.getVersion()).setType(s.getType()).setMax_range(s.getMaximumRange()).setResolution(s.getResolution()).setPower(s.getPower()).setMin_delay((float) s.getMinDelay());
            list.add(d.build());
        }
        builder.sensor_des_list(list);
        try {
            byte[] descBytes = builder.build().toByteArray();
            EnvDataUploader.getInstance(mContext).insertSensorDes(descBytes);
        } catch (Exception ignored) {
        }
    }

    // 注册所有传感器并启动定时任务
    private void registerSensors() {
        try {
            // The arrays must exist before collectTask runs, because recordSensorData reads them
            // on every tick. Until a sensor's first event arrives, its values stay 0.
            accelValues = new float[3];
            gyroValues = new float[3];
            magneticValues = new float[3];
            gravityValues = new float[3];
            rotationValues = new float[3];
            mSensorDataList = new ArrayList<>();

            // 使用微秒作为基准时间，便于陀螺仪时间差计算
            startTimeUs = SystemClock.elapsedRealtimeNanos()/1000;
            // 启动采样任务，每 100ms 采集一次
            mWorkHandler.post(collectTask);

            // 注册被动定位监听器
            try {
                // The passive provider delivers fixes requested by other apps without starting
                // location hardware for this collector. With no looper argument, callbacks arrive
                // on the calling thread, which here is the worker thread.
                mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 0, locationListener);
                // The satellite-status listener is skipped when ContextUtils asks for that, unless
                // forceGps overrides it. Any exception here, such as a missing location
                // permission, is swallowed so the motion sensors still get registered.
                if (!ContextUtils.shouldSkipGpsStatus(mContext) || forceGps) {
                    mLocationManager.addGpsStatusListener(gpsStatusListener);
                }
            } catch (Exception e) {
            }

            // 获取各类传感器
            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            gyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            pressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            lightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            temperatureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE);
            proximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            gravitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            rotationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);

            // 依次注册各传感器监听器
            if (accelerometer != null) {
                mSensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (gyroscope != null) {
                // 80ms 的采样间隔决定了陀螺仪时间差的大小
                mSensorManager.registerListener(sensorListener, gyroscope, 80*1000, mWorkHandler);
            }
            if (magnetometer != null) {
                mSensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (pressureSensor != null) {
                mSensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (lightSensor != null) {
                mSensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (temperatureSensor != null) {
                mSensorManager.registerListener(sensorListener, temperatureSensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (proximitySensor != null) {
                mSensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (gravitySensor != null) {
                mSensorManager.registerListener(sensorListener, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
            if (rotationSensor != null) {
                mSensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL, mWorkHandler);
            }
        } catch (Throwable t) {

        }
    }

    // 停止所有采集相关任务和监听器
    private void stopCollect() {
        // 清除传感器注册
        mSensorManager.unregisterListener(sensorListener);

        // 移除定位和状态监听器
        try {
            mLocationManager.removeUpdates(locationListener);
            if (!ContextUtils.shouldSkipGpsStatus(mContext) || forceGps) {
                mLocationManager.removeGpsStatusListener(gpsStatusListener);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // 重置采样计数并停止线程
        collectState = 1;
        if (mWorkHandler != null) {
            // Removing pending callbacks before the thread quits stops collectTask from
            // rescheduling itself. Clearing mWorkHandler last lets start() and forceUploadSensor
            // see the collector as stopped.
            mWorkHandler.removeCallbacks(collectTask);
        }
        workThread.quit();
        workThread = null;
        isRunning = false;

        mWorkHandler = null;
    }

    /**
     * Read from SdkSettings in the constructor.
     */
    public boolean forceGps = false; // 为 true 时总是注册 GPS 状态监听
    // 将缓存的数据写入本地数据库并清空缓存列表
    private void flushSensorData() {
        // Each batch carries uid and the timestamp of the tick that triggers the flush; order_id
        // is written only in the description record.
        SensorDataInfo.Builder builder = new SensorDataInfo.Builder();
        builder.uid(uid);

        builder.timestamp(timestamp);
        builder.sensor_data_list(mSensorDataList);
        byte[] rawData;
        try {
            rawData = builder.build().toByteArray();
            EnvDataUploader.getInstance(mContext).insertSensorData(rawData);
            // The cache is cleared only after the insert returns without throwing.
            mSensorDataList.clear();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Overwritten in the constructor by getBatteryThreshold; a battery level below it skips the
     * run.
     */
    public int batteryThreshold = 50; // 电量阈值，低于该值不采集
    public boolean lowBattery = false;
    public boolean noGyroscope = false;
    public boolean tracedToday = false;
    public boolean tracedRecently = false;
    /**
     * Each status code maps to its own key set in reportStatus.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_NO_GPS = 1;
    public static final int STATUS_SKIPPED = 2;
    public static final int DEFAULT_BATTERY_THRESHOLD = 50;

    // 从 SharedPreferences 获取上次采集的时间戳
    private long getLastTraceTimeFromPrefs() {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no run has been saved yet; start() compares this with the current time.
        return sp.getLong("last_trace_ts", 0);
    }

    // 从 SharedPreferences 获取上次采集是否成功
    private boolean getLastTraceSuccessFromPrefs() {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false, which sends a first-ever start through the 12-hour check rather than
        // the same-day check.
        return sp.getBoolean("last_trace_success", false);
    }

    // 采集单次传感器数据并加入缓存列表
    private void recordSensorData() {
        // 构造陀螺仪数据
        SensorDataInfo.Gyroscope.Builder gBuilder = new SensorDataInfo.Gyroscope.Builder();
        // Copies whatever the listeners last wrote, so a sensor that has not fired since the
        // previous tick repeats its old values.
        gBuilder.x_axis(gyroValues[0]);
        gBuilder.y_axis(gyroValues[1]);
        gBuilder.z_axis(gyroValues[2]);
        // 构造通用传感器数据
        SensorDataInfo.SensorData.Builder dataBuilder = new SensorDataInfo.SensorData.Builder();
        dataBuilder.setInfo_type(infoType);
        dataBuilder.setGyroscope(gBuilder.build());
        dataBuilder.setGyro_dt(gyroDt);

        SensorDataInfo.Accelerometer.Builder aBuilder = new SensorDataInfo.Accelerometer.Builder();
        aBuilder.x_axis(accelValues[0]);
        aBuilder.y_axis(accelValues[1]);
        aBuilder.z_axis(accelValues[2]);
        SensorDataInfo.Magnetic.Builder mBuilder = new SensorDataInfo.Magnetic.Builder();
        mBuilder.x_axis(magneticValues[0]);
        mBuilder.y_axis(magneticValues[1]);
        mBuilder.z_axis(magneticValues[2]);
        SensorDataInfo.Gravity.Builder grBuilder = new SensorDataInfo.Gravity.Builder();
        grBuilder.x_axis(gravityValues[0]);
        grBuilder.y_axis(gravityValues[1]);
        grBuilder.z_axis(gravityValues[2]);
        SensorDataInfo.RotationVector.Builder rotBuilder = new SensorDataInfo.RotationVector.Builder();
        rotBuilder.x_axis(rotationValues[0]);
        rotBuilder.y_axis(rotationValues[1]);
        rotBuilder.z_axis(rotationValues[2]);
        dataBuilder.setAcceleration(aBuilder.build());
        dataBuilder.setMagnetic(mBuilder.build());
        dataBuilder.setPressure(pressure);
        dataBuilder.setLight(light);
        dataBuilder.setTemperature(temperature);
        dataBuilder.setDistance(distance);
        dataBuilder.setGravity(grBuilder.build());
        dataBuilder.setRotation_vector(rotBuilder.build());
        // hasGps is true only on the batch-start tick that consumed locationReady. Attaching a fix
        // here marks the whole run as successful through dataRecorded.
        if (hasGps) {
            SensorGpsInfo.Builder gpsBuilder = new SensorGpsInfo.Builder();
            gpsBuilder.setLon(longitude);
            gpsBuilder.setLat(latitude);
            gpsBuilder.setAltitude(altitude);
            gpsBuilder.setAccuracy(mAccuracy);
            gpsBuilder.setSpeed(mSpeed);
            gpsBuilder.setSate_num(satelliteCount);
            gpsBuilder.setUse_in_fixs(usedInFixCount);
            dataBuilder.setGps(gpsBuilder.build());
            dataRecorded = true;
        }
        mSensorDataList.add(dataBuilder.build());
    }

    /**
     * The parameters shadow the longitude and latitude fields, so the caller's coordinates are
     * stored and the last accepted fix is left untouched. Altitude, accuracy, speed and satellite
     * counts are written as 0.
     */
    private void recordGpsData (float longitude,float latitude) {
        // 记录 GPS 数据
        infoType = 32;
        SensorDataInfo.Gyroscope.Builder gBuilder = new SensorDataInfo.Gyroscope.Builder();
        gBuilder.x_axis(gyroValues[0]);
        gBuilder.y_axis(gyroValues[1]);
        gBuilder.z_axis(gyroValues[2]);
        SensorGpsInfo.Builder gpsBuilder = new SensorGpsInfo.Builder();
        gpsBuilder.setLon(longitude);
        gpsBuilder.setLat(latitude);
        gpsBuilder.setAltitude(0f);
        gpsBuilder.setAccuracy(0f);
        gpsBuilder.setSpeed(0f);
        gpsBuilder.setSate_num(0);
        gpsBuilder.setUse_in_fixs(0);
        SensorDataInfo.SensorData.Builder dataBuilder = new SensorDataInfo.SensorData.Builder();
        dataBuilder.setInfo_type(infoType);
        dataBuilder.setGyroscope(gBuilder.build());
        dataBuilder.setGyro_dt(gyroDt);
        dataBuilder.setGps(gpsBuilder.build());
        // Setting dataRecorded here means a forced upload always counts as a success, even if no
        // fix passed the filter.
        dataRecorded = true;
        mSensorDataList.add(dataBuilder.build());
    }

    // 定期采集数据的任务
    public Runnable collectTask = new Runnable() {
        @Override
        public void run() {
            // Any exception in a tick is swallowed. Because the reschedule sits inside the try, a
            // throwing tick also ends the loop without stopCollect running.
            try {
                // 更新时间戳
                timestamp = System.currentTimeMillis();
                // Only batch-start ticks refresh gpsEnabled and look at locationReady. A fix
                // accepted mid-batch waits for the next batch start, which then carries the newest
                // accepted fix.
                if (collectState % 10 == 1) {
                    // 每个批次开始时刷新定位开关状态
                    gpsEnabled = isGpsEnabled();
                    collectState = 1;
                    if (locationReady) {
                        // 本批次拿到合格定位，附带定位数据
                        if (gpsEnabled) {
                            // Batch start with a fix gives 224 when the location setting is on and
                            // 96 when it is off. Batch start without a fix gives 192 or 64.
                            infoType = 224;
                        } else {
                            infoType = 96;
                        }
                        locationReady = false;
                        hasGps = true;
                    } else {
                        if (gpsEnabled) {
                            infoType = 192;
                        } else {
                            infoType = 64;
                        }
                        hasGps = false;
                    }
                } else {
                    // Ordinary ticks never carry location and use 128 or 0, depending only on
                    // gpsEnabled.
                    hasGps = false;
                    if (gpsEnabled) {
                        infoType = 128;
                    } else {
                        infoType = 0;
                    }
                }

                // 记录一次传感器数据
                recordSensorData();

                collectState++;

                // 达到批量大小时将数据写入数据库
                if (mSensorDataList.size() == sensorBatchSize) {
                    flushSensorData();
                }

                // Reschedules every 100 ms until uploadWindow has passed since lastTraceTime. The
                // default 8-minute window gives about 4800 ticks, so roughly 48 full flushes.
                if (mWorkHandler != null && System.currentTimeMillis() - lastTraceTime <= uploadWindow) {
                    mWorkHandler.postDelayed(collectTask, 100L);
                } else {
                    // The run succeeds only if at least one record carried location. Any leftover
                    // partial batch is flushed first.
                    if (dataRecorded) {
                        if (mSensorDataList.size() > 0) {
                            flushSensorData();
                        }
                        recordTraceResult(lastTraceTime, true);
                    } else {
                        // The deleted range reaches 20 minutes back, which is before lastTraceTime
                        // whenever uploadWindow is under 20 minutes, so it covers what this run
                        // stored.
                        discardRecentData(System.currentTimeMillis());
                        recordTraceResult(lastTraceTime, false);
                    }
                    // 超过采集时长停止采集
                    stopCollect();
                }
            } catch (Throwable ignored) {
            }
        }
    };

    // 定位状态监听器，用于统计卫星数量
    public GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
        // Total satellites and those used in the fix are counted separately. Both fields are
        // replaced on every status event and copied only into records that carry location.
        public void onGpsStatusChanged(int event) {
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                GpsStatus gpsStatus = null;
                try {
                    gpsStatus = mLocationManager.getGpsStatus(null);
                } catch (Exception e) {
                }
                int maxSatellites = 0;
                int usedSatellites = 0;
                Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
                Iterator<GpsSatellite> sats = satellites.iterator();
                while (sats.hasNext()) {
                    GpsSatellite satellite = sats.next();
                    if (satellite.usedInFix())
                        usedSatellites++;
                    maxSatellites++;
                }
                satelliteCount = maxSatellites;
                usedInFixCount = usedSatellites;
            }
        }
    };

    // 处理定位变化的回调
    public LocationListener locationListener = new LocationListener() {
        // 定位变化回调，用于过滤精度不足或高速时过于频繁的数据
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            // Rejected fixes change nothing, including lastLocationTime, so the 3-second gap in
            // isLocationAccurate is measured from the last accepted fix.
            if (isLocationAccurate(location)) {
                lastLocationTime = System.currentTimeMillis();
                // 保存最新一次合格的定位
                longitude = (float) location.getLongitude();
                latitude = (float) location.getLatitude();
                altitude = (float) location.getAltitude();
                mAccuracy = location.getAccuracy();
                mSpeed = location.getSpeed();

                // 标记该批次定位成功
                locationReady = true;
            }
        }

        // 定位关闭或不可用时的回调
        public void onProviderDisabled(String arg0) {
            // This only affects ordinary ticks until the next batch start, when isGpsEnabled
            // re-reads the system setting.
            gpsEnabled = false;
        }

        // 定位开启时的回调
        public void onProviderEnabled(String arg0) {
            gpsEnabled = true;
        }

        // 定位状态发生变化时的回调
        public void onStatusChanged(String name, int status, Bundle extras) {
        }
    };

    // 传感器监听器，用于处理各类传感器数据
    public SensorEventListener sensorListener = new SensorEventListener() {
        // 传感器变化回调，根据不同类型更新对应数组
        public void onSensorChanged(SensorEvent event) {
            // Every branch overwrites fields in place, and collectTask reads them on the same
            // thread, so a record never mixes values from halfway through an update.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelValues[0] = event.values[0];// x轴
                accelValues[1] = event.values[1];// y轴
                accelValues[2] = event.values[2];// z轴
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {// 单位：旋转的弧度/秒
                // Event timestamps are in nanoseconds. Example: events at 1000000000000 ns and
                // 1000080000000 ns become 1000000000 µs and 1000080000 µs, which gives gyroDt =
                // 80000.
                long taskStartTimeUs = event.timestamp/1000;
                gyroValues[0] = event.values[0];// x轴
                gyroValues[1] = event.values[1];// y轴
                gyroValues[2] = event.values[2];// z轴
                // 与上次陀螺仪事件的时间差，单位微秒
                gyroDt = (int) (taskStartTimeUs - startTimeUs);
                startTimeUs = taskStartTimeUs;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {// 单位：微特斯拉 μT
                magneticValues[0] = event.values[0];
                magneticValues[1] = event.values[1];
                magneticValues[2] = event.values[2];
            } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY){//对应单位 m/s2
                gravityValues[0] = event.values[0];
                gravityValues[1] = event.values[1];
                gravityValues[2] = event.values[2];
            } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR){
                rotationValues[0] = event.values[0];
                rotationValues[1] = event.values[1];
                rotationValues[2] = event.values[2];
            } else if (event.sensor.getType() == Sensor.TYPE_PRESSURE){
                pressure = event.values[0];
            } else if (event.sensor.getType() == Sensor.TYPE_LIGHT){
                light = event.values[0];
            } else if (event.sensor.getType() == Sensor.TYPE_TEMPERATURE){
                // Stored as hundredths of the reading: 23.45 becomes 2345, and further decimals
                // are truncated.
                temperature = (int) (event.values[0] * 100);
            } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY){
                // The reading is truncated toward zero, so 4.9 is stored as 4.
                distance = (int) event.values[0];
            }
        }

        // 传感器精度变化回调
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


    // 判断定位精度是否达标
    private boolean isLocationAccurate(Location location) {
        // Accuracy must be present and under 25 m. A fix reporting exactly 25 m is rejected.
        if (!location.hasAccuracy() || location.getAccuracy() >= ACCURACY_THRESHOLD) {
            return false;
        }

        // A fix without a speed is rejected even when its accuracy is good, because the next check
        // needs the speed.
        if (!location.hasSpeed()) {
            return false;
        }

        // Location speed is in m/s. At 15 m/s a fix 2 s after the last accepted one is rejected
        // and one 4 s after is accepted. At 5 m/s fixes are never throttled.
        if (location.getSpeed() > SPEED_LIMIT
                && System.currentTimeMillis() - lastLocationTime < MIN_LOCATION_INTERVAL) {
            return false;
        }

        return true;
    }

    // 判断系统是否开启GPS
    private boolean isGpsEnabled() {
        // The setting holds a comma-separated list of allowed providers. A null value counts as
        // disabled.
        String value = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (value != null) {
            return value.contains("gps");
        }
        return false;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public void forceUploadSensor(double lng, double lat) {
        // Copied to a local so a concurrent stopCollect that nulls the field cannot affect this
        // call. If nothing is running, the request is dropped.
        Handler handler = mWorkHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The task may run after the window already ended and stopCollect ran; this
                    // check stops it from writing or stopping a second time.
                    if (!isRunning) {
                        return;
                    }
                    // Appends one record with the given coordinates, flushes it together with the
                    // partial batch, saves a success and stops early. stopCollect removes the
                    // pending collectTask, so the loop does not continue.
                    recordGpsData((float)lng, (float)lat);
                    flushSensorData();
                    recordTraceResult(lastTraceTime, true);
                    stopCollect();
                }
            });
        }
    }

    public void setUploadWindow(long uploadWindow) {
        this.uploadWindow = uploadWindow;
    }

    // 丢弃最近 20 分钟内的数据
    private void discardRecentData(long time) {
        // Removes stored data from the 1200000 ms (20 minutes) before the given time up to that
        // time.
        EnvDataUploader.getInstance(mContext).deleteDataInRange(time - 1200000L, time);
    }

    /**
     * Saves the run's start time rather than its end, so the 12-hour and same-day checks in
     * start() are measured from when collection began.
     */
    private void recordTraceResult(long time, boolean success) {
        if (success) {
            reportStatus(STATUS_SUCCESS, 0);
        } else {
            reportStatus(STATUS_NO_GPS, 0);
        }
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("last_trace_ts", time);
        editor.putBoolean("last_trace_success", success);
        editor.apply();
    }

    /**
     * Success and no-location report their status code under their own keys. A skip reports one
     * key per blocking flag, and the battery level only when the battery is low.
     */
    private void reportStatus(int status, int battery) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_ver", "3.0.0.9.2");
        switch (status) {
            case STATUS_SUCCESS:
                params.put("success", String.valueOf(status));
                break;
            case STATUS_NO_GPS:
                params.put("ng", String.valueOf(status));
                break;
            case STATUS_SKIPPED:
                if (lowBattery) {
                    params.put("b", String.valueOf(battery));
                }
                if (noGyroscope) {
                    params.put("g", "0");
                }
                if (tracedToday) {
                    params.put("t", "0");
                }
                if (tracedRecently) {
                    params.put("f", "0");
                }
                break;
        }
        SdkExtensions.logEventWithParams("trace_sensor_status", params);
    }

    private int getBatteryThreshold() {
        // When the remote feature is off, the threshold stays at 50. When it is on, the "battery"
        // parameter is used, also falling back to 50.
        Feature2 feature = ConfigManager.getConfig("collectsdk_variate_control_toggle");
        if (!feature.allow()) {
            return DEFAULT_BATTERY_THRESHOLD;
        }
        Config2 config = feature.getConfig();
        int threshold = config.getParam("battery", Integer.valueOf(DEFAULT_BATTERY_THRESHOLD));
        return threshold;
    }
}
