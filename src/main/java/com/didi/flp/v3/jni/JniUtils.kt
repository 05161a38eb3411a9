/*
 * Passes location fixes, accelerometer and gyroscope samples, matched road links, route data,
 * Wi-Fi positions and navigation or tunnel state from Kotlin into functions in a native library.
 * The library is loaded in the object's init block, so the first access to JniUtils loads it
 * before any external function can be called. Most functions declare @Throws(Throwable::class) so
 * Java callers must handle errors. setOrderId, updateToken, setNaviStop and setDeviceModel do not.
 */
package com.didi.flp.v3.jni

import android.location.Location
import androidx.annotation.Keep
import com.didi.vdr.entity.GeoPoint
import com.didi.vdr.entity.VDRLinkInfo
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation

@Keep
object JniUtils {
    init {
        // If loading fails, object initialization fails with it, and no function here can be used
        // afterwards.
        System.loadLibrary("didi_loc_flp_v3")
    }

    // 初始化对象
    @Keep
    @Throws(Throwable::class)
    external fun initWrapper(carType: Int, isDebug: Boolean, isMinSystem: Boolean)

    // 设置orderId以及 开始结束状态
    @Keep
    external fun setOrderId(orderStartFlag: Int, orderId: String)

    // 推送匹配的道路信息
    @Keep
    @Throws(Throwable::class)
    external fun updateMM(info: VDRLinkInfo)

    // 接受定位以及衍生信息
    @Keep
    @Throws(Throwable::class)
    external fun updateGps(location: Location, enabledGetVerticalAccuracyMeters: Boolean)

    /**
     * Takes the sample as an array. updateAccelerationV3 takes x, y and z as separate floats. Both
     * versions receive a local time and a boot time.
     */
    @Keep
    @Throws(Throwable::class)
    external fun updateAcceleration(acceleration: FloatArray, localTimeMillis: Long,
        bootTime: Long)

    @Keep
    @Throws(Throwable::class)
    external fun updateAccelerationV3(x: Float, y: Float, z: Float, localTimeMillis: Long,
        bootTime: Long)

    /**
     * Same as the acceleration pair: one version takes an array and the V3 version takes separate
     * axes.
     */
    @Keep
    @Throws(Throwable::class)
    external fun updateGyroscope(gyroscope: FloatArray, localTimeMillis: Long, bootTime: Long)

    @Keep
    @Throws(Throwable::class)
    external fun updateGyroscopeV3(x: Float, y: Float, z: Float, localTimeMillis: Long, bootTime: Long)

    /**
     * Starts the native VDR processing, which stopVDR ends.
     */
    @Keep
    @Throws(Throwable::class)
    external fun startVDR()

    @Keep
    @Throws(Throwable::class)
    external fun stopVDR()

    /**
     * This is the only external function here that returns a value. The native side decides what
     * the Int means.
     */
    @Keep
    external fun updateToken(token: String): Int

    // 接受导航Route数据
    @Keep
    @Throws(Throwable::class)
    external fun updateRgBytes(data: ByteArray?, len: Int)

    // 导航用的routeId信息
    @Keep
    @Throws(Throwable::class)
    external fun updateRouteIds(allRouteIds: LongArray?, currentRouteId: Long)

    // 通知ESKF跳变
    @Keep
    @Throws(Throwable::class)
    external fun lostESKF()

    // 向算法侧提供wifi信息
    @Keep
    @Throws(Throwable::class)
    external fun updateWifiLocation(location: DidiWifiLocation)

    // 接受导航彻底退出的标志位
    @Keep
    external fun setNaviStop(flag: Int)

    @Keep
    @Throws(Throwable::class)
    external fun updateTunnelFlag(flag: Int)

    /**
     * Sends tunnel geometry as GeoPoint objects. The tunnel flag itself is sent separately through
     * updateTunnelFlag.
     */
    @Keep
    @Throws(Throwable::class)
    external fun setTunnelGeoPoints(geoPoints: Array<GeoPoint>)

    @Keep
    external fun setDeviceModel(deviceModel: String)
}
