/*
 * Runs a VDR location engine on a dedicated worker and fans its fused fixes out to registered
 * listeners. start() posts native initialization, the IMU feed and a native result callback onto
 * eskfWorkThreadDispatcher. Each fix the native side reports then goes through
 * locationOutPutStrategy, which feeds location listeners, tunnel-state callbacks and confidence
 * callbacks. stop() posts the reverse teardown. The isRunning flag is flipped on the caller thread
 * and keeps repeated start or stop calls from posting duplicate work.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.vdr.Config
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isValidError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@ServiceProvider(DLocationPlugin::class, alias = "alias_didi_vdr")
class VDRLocationPlugin : DLocationPlugin {
    companion object {
        /**
         * Created eagerly with the companion, so instance always returns this same object.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        val instance: VDRLocationPlugin
            get() = vdrLocationPlugin
    }

    /**
     * Set as soon as work is posted, not when the posted work finishes, so a stop() made right
     * after start() is not skipped.
     */
    private val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * If the plugin is not running, stop() returns at once and only start() posts work.
     */
    override fun reStart() {
        stop()
        start()
    }

    override fun destroy() {
        super.destroy()
        // stop() posts the stop work and clears the flag, so a later start() posts init again.
        stop()
    }

    /**
     * CopyOnWriteArraySet ignores duplicate adds and iterates over a snapshot, so a callback may
     * remove itself during delivery without disturbing the loop.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }
    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    /*
    * 隧道数据给到SDK的策略
    * */
    internal fun locationOutPutStrategy(dLocation: DLocation?) {
        // A null location does not return here, because the safe call yields null rather than
        // true; it then reaches no listener and no status callback below.
        if (dLocation?.isValidError() == true) {
            LogHelper.forceLogBamai("[VDR] --> location == null || location.latitude <= 0 || location.longitude <= 0")
            return
        }
        //提供位置信息
        mDLocationListenerList.forEach {
            dLocation?.let { it1 -> it.onLocationChanged(it1) }
        }
        //提供底层状态
        mSlopeStatusCallBackList.forEach {
            // The extra is read again for each callback. For example, slopeStatus 1 sends
            // TUNNEL_IN and 0 sends TUNNEL_OUT; any other value or a missing extra sends nothing.
            val slopeStatusV3 = dLocation?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.slopeStatus
            slopeStatusV3?.let { slopeStatusV3Value ->
                when (slopeStatusV3Value) {
                    0 -> {
                        //出隧道 --> to guid
                        it.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        //入隧道 to guid
                        it.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }
        mLowConfidenceStatusCallBackList.forEach {
            // Maps 0 to HIGH and 1 to LOW; other values and a missing extra are dropped.
            val status = dLocation?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.lowConfidenceStatus
            status?.let { lowStatus ->
                when (lowStatus) {
                    0 -> {
                        it.onStatus(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        it.onStatus(LowConfidenceStatusEnum.LOW)
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    override fun getServiceProvider(): ServiceProvider? {
        return super.getServiceProvider()
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }
        // Runs later on the VDR worker, and the caller returns without waiting for native
        // initialization.
        eskfWorkThreadDispatcher.post {
            LogHelper.forceLogBamai("ESKF start isMinSystem=${Config.isNeedUseEskfMinSystem},IS_DEBUG=false")
            // 初始化VDR算法
            JniUtils.initWrapper(-2, false, Config.isNeedUseEskfMinSystem)
            JniUtils.startVDR()
            LocationDataCenter.startIMUListenerV3()
            // 设置定位结果的监听器
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(dLocation: DLocation?) {
                    locationOutPutStrategy(dLocation)
                }
            })
        }
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // Stops the IMU feed before the native engine, the reverse of the start order.
        eskfWorkThreadDispatcher.post {
            LogHelper.forceLogBamai("ESKF stop")
            LocationDataCenter.stopIMUListenerV3()
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,//出隧道
        TUNNEL_IN//入隧道
    }

    enum class LowConfidenceStatusEnum {
        LOW,//低信度
        HIGH//高信度
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }
}
