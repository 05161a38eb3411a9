/*
 * Routes sensor, Wi-Fi, GPS, route, stop, RG and token inputs into the native JniUtils layer,
 * posting each native call onto eskfWorkThreadDispatcher instead of running it on the caller's
 * thread. The IMU listener is created lazily and forwards only accelerometer and gyroscope
 * samples, while magnetometer and pressure callbacks do nothing. Start and stop register and
 * remove that same listener instance, so they should be paired. Before a GPS fix is passed down,
 * its time is rebased onto wall-clock time.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import android.os.SystemClock
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.StringUtils
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

object LocationDataCenter {
    /**
     * Lazy creation keeps one shared instance, so the removal in stopIMUListenerV3 targets exactly
     * the listener that was registered.
     */
    private val mVDRSensorListenerV3: VDRSensorManager.VDRSensorListener by lazy {
        object : VDRSensorManager.VDRSensorListener {
            override fun onSensorAccChanged(x: Float, y: Float, z: Float, timeStamp: Long, bootTime: Long) {
                eskfWorkThreadDispatcher.post {
                    JniUtils.updateAccelerationV3(x, y, z, timeStamp, bootTime)
                }
            }

            override fun onSensorGyroChanged(x: Float, y: Float, z: Float, timeStamp: Long, bootTime: Long) {
                eskfWorkThreadDispatcher.post {
                    JniUtils.updateGyroscopeV3(x, y, z, timeStamp, bootTime)
                }
            }

            override fun onSensorMagChanged(x: Float, y: Float, z: Float, timeStamp: Long) {

            }

            override fun onSensorPresChanged(x: Float, y: Float, z: Float, timeStamp: Long) {

            }

        }
    }


    /**
     * 设置 Wifi 定位结果
     */
    fun setDidiWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the switch is off, the Wi-Fi fix is dropped and only a log line is written.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            StringUtils.force2Bamai("[FLP] --> isOpenWifiLocationNav:false")
        } else {
            eskfWorkThreadDispatcher.post {
                JniUtils.updateWifiLocation(didiWifiLocation)
            }
        }
    }

    /**
     * 设置 停车状态
     */
    fun setNaviStopInfo(flag: Int) {
        eskfWorkThreadDispatcher.post {
            JniUtils.setNaviStop(flag)
        }

    }


    /**
     * 设置 RG 数据
     */
    fun setRGData(data: ByteArray) {
        eskfWorkThreadDispatcher.post {
            // The posted block captures the array reference and passes its length alongside it.
            JniUtils.updateRgBytes(data, data.size)
        }
    }


    /**
     * 注册 IMU 传感器回调
     */
    fun startIMUListenerV3() : Boolean{
        // Any Throwable from registration, errors included, is turned into false rather than
        // propagated.
        return try{
            VDRSensorManager.getInstance().requestListenSensor(mVDRSensorListenerV3)
            true
        } catch(e: Throwable) {
            false
        }
    }

    /**
     * 需要与[startIMUListenerV3]对应
     */
    fun stopIMUListenerV3() {
        VDRSensorManager.getInstance().removeListenSensor(mVDRSensorListenerV3)
    }


    /**
     * 上传Gps
     * location：FLP 上传的Location（可能是系统，也可能是滴滴 Gps）
     */
    fun updateGps(location: Location) {
        eskfWorkThreadDispatcher.post {
            //time统一成系统的
            var time = location.time
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                time = if (location.elapsedRealtimeNanos > 0) {
                    // This subtracts the fix's age from the current wall time: with
                    // elapsedRealtimeNanos 5,000,000,000 (5000 ms) and elapsedRealtime 5300 ms,
                    // the time becomes now minus 300 ms.
                    System.currentTimeMillis() + (location.elapsedRealtimeNanos / 1000000 - SystemClock.elapsedRealtime())
                } else {
                    // A zero or negative elapsedRealtimeNanos falls back to the current wall time, and
                    // below API 17 location.time is kept as given.
                    System.currentTimeMillis()
                }
            }
            // The caller's Location object is changed in place, so it keeps the rebased time.
            location.time = time
            // The flag is true only on API 26 and above.
            JniUtils.updateGps(location, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // The satellite count logs as null when the location has no extras.
            StringUtils.logForUploadUGC("[updateGpsToJNI] => $time,${location.time},${location.longitude},${location.latitude}," +
                    "${location.altitude},${location.accuracy},${location.bearing},${location.speed},${location.provider}," +
                    "${location.extras?.getInt("didi_fix_satellite_num")}")
        }
    }

    /**
     * 设置路线Id
     */
    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long) {
        eskfWorkThreadDispatcher.post {
            JniUtils.updateRouteIds(allRouteID, currentRouteID)
        }
    }


    /**
     * 更新 token
     * callBack：结果回调
     */
    fun updateToken(token: String, callBack: (Int) -> Unit) {
        eskfWorkThreadDispatcher.post {
            // The callback runs on the dispatcher's thread, not on the thread that called
            // updateToken.
            callBack(JniUtils.updateToken(token))
        }
    }
}
