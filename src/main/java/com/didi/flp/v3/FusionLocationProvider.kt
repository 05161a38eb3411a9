/*
 * Fuses system GPS fixes with a dead-reckoning pipeline that runs on its own looper thread, and
 * hands the results to one FLPLocationListener. start() spawns that thread; its looper callback
 * sets up the sensor trace manager, the sensor manager and the location plugin, then publishes
 * mWorkHandler. stop() undoes this and quits the thread. Each updateGPS call feeds
 * LocationDataCenter and arms a 1500 ms watchdog, which any fused fix from mDLocationListener
 * cancels; if the watchdog fires, the last raw fix is delivered instead. Once the work thread has
 * thrown or died, raw fixes go straight to the listener.
 */
package com.didi.flp.v3

import android.content.Context
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log

import com.didi.flp.FLPLocationListener
import com.didi.flp.FLPNlpManager
import com.didi.flp.IBamaiLogInterface
import com.didi.flp.events.HawiisdkEventSetSlopeStatus
import com.didi.flp.events.HawiisdkEventSetTunnelFlag
import com.didi.flp.utils.StringUtils
import com.didi.vdr.VDRApolloProxy
import com.didi.vdr.VDRSensorTraceManager
import com.didi.vdr.entity.GeoPoint
import com.didi.vdr.entity.VDRLinkInfo
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import org.greenrobot.eventbus.EventBus

class FusionLocationProvider(val context: Context) : com.didi.flp.FusionLocationProvider() {
    private var isRunning = false
    /**
     * Written on the work thread in onLooperPrepared and read on caller threads, hence volatile.
     * It stays null until the looper is prepared, so GPS fixes arriving before then arm no
     * watchdog.
     */
    @Volatile
    private var mWorkHandler: Handler? = null
    private var mWorkThread: HandlerThread? = null
    private var mListener: FLPLocationListener? = null
    /**
     * Set only by the work thread's uncaught exception handler and never reset here, so once set,
     * updateGPS passes raw fixes through for the rest of this instance's life.
     */
    private var isFLPThreadThrowsException = false

    // Last Location
    private var mLastSystemLocation: Location? = null
    /**
     * Keeps the latest wifi location passed while running, null included.
     */
    private var mLastDidiWifiLocation: DidiWifiLocation? = null
    private var mTunnelFlag = 0
    private var mSlopeStatus = 0

    private var mUid: String? = null

    /**
     * A fused fix both reaches the listener and cancels the pending watchdog, so a raw GPS fix is
     * only sent on when no fused fix followed it within CHECK_LOST_ESKF_GAP_TIME_MS.
     */
    private val mDLocationListener: DLocationListener = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) {
            if (mListener != null) {
                mListener!!.onDLocationChanged(location)
            }
            if (mWorkHandler != null) {
                mWorkHandler!!.removeCallbacks(mHandleLostEskf)
            }
        }

        override fun onLocationError(dLocationError: DLocationError?) {
            LogHelper.forceLogBamai("[FusionLocationProvider] onLocationError => " + dLocationError?.errorMessage)
        }
    }

    /**
     * Runs on the work thread when no fused fix cancelled it in time. For example, a raw fix at
     * t=0 with no fused fix by t=1500 ms means that raw fix is delivered at t=1500 ms. Nothing is
     * delivered if no fix was stored or no listener is set.
     */
    private val mHandleLostEskf = Runnable {
        StringUtils.force2Bamai("[FLP] --> lost eskf!")
        if (mLastSystemLocation != null && mListener != null) {
            mListener!!.onLocationChanged(
                mLastSystemLocation
            )
        }
    }

    /**
     * Tracing starts only when the configured sample time is positive; zero or a negative value
     * leaves it off. Any exception is logged rather than thrown.
     */
    @Synchronized
    fun startSensorTrace() {
        try {
            val traceMaxTimeNew = VDRApolloProxy.getVDRNewTraceSampleTime()
            StringUtils.force2Bamai("mVDRSensorTraceManager new trace max time=$traceMaxTimeNew")
            if (traceMaxTimeNew > 0) {
                VDRSensorTraceManager.getInstance().setMaxTraceTime(traceMaxTimeNew.toLong())
                StringUtils.force2Bamai("mVDRSensorTraceManager start")
                VDRSensorTraceManager.getInstance().start()
            }
        } catch (e: Exception) {
            StringUtils.force2Bamai(Log.getStackTraceString(e))
        }
    }

    @Synchronized
    fun stopSensorTrace() {
        VDRSensorTraceManager.getInstance().stop()
        StringUtils.force2Bamai("[FLP.VDR] --> stop sensor trace at " + System.currentTimeMillis())
    }

    @Synchronized
    override fun start() {
        if (isRunning) {
            return
        }

        val workHandlerThread: HandlerThread = object : HandlerThread("FLP_V3") {
            override fun onLooperPrepared() {
                val handler = Handler(looper)
                VDRSensorTraceManager.getInstance().init(context, handler)
                VDRSensorManager.getInstance()
                    .init(context, eskfWorkThreadDispatcher.getHandler())
                // Queued rather than run inline, so the plugin starts and registers the listener
                // once the looper begins looping, after mWorkHandler has been assigned below.
                handler.post {
                    VDRLocationPlugin.instance.start()
                    VDRLocationPlugin.instance.setLocationListener(mDLocationListener)
                    LocationDataCenter.startIMUListenerV3()
                }
                mWorkHandler = handler
            }
        }
        // A crash on the work thread is logged and flagged; the thread then ends, and updateGPS
        // switches to passing raw fixes through.
        workHandlerThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
            LogHelper.forceLogBamai(
                "[FusionLocationProvider]   => " + Log.getStackTraceString(
                    e
                )
            )
            isFLPThreadThrowsException = true
        }
        workHandlerThread.start()
        mWorkThread = workHandlerThread

        isRunning = true
    }

    /**
     * Stored and forwarded whether or not the provider is running.
     */
    override fun setUid(uid: String?) {
        mUid = uid
        VDRSensorTraceManager.getInstance().setUID(uid)
    }

    @Synchronized
    override fun stop() {
        if (!isRunning) {
            return
        }

        VDRLocationPlugin.instance.stop()
        VDRLocationPlugin.instance.removeLocationListener(mDLocationListener)
        LocationDataCenter.stopIMUListenerV3()
        if (mWorkHandler != null) {
            mWorkHandler!!.removeCallbacksAndMessages(null)
        }
        // Quits the work thread's looper, also when stop() comes before it was prepared.
        mWorkThread?.quit()
        mWorkThread = null
        mWorkHandler = null
        isRunning = false
    }

    override fun setFLPLogInterface(bamaiLogInterface: IBamaiLogInterface?) {
        StringUtils.mLogInterface = bamaiLogInterface
    }

    @Synchronized
    override fun setFLPLocationListener(listener: FLPLocationListener?) {
        mListener = listener
    }

    /**
     * Every accepted fix reaches LocationDataCenter first. On the healthy path the fix is only
     * remembered and the watchdog is re-armed, so each new fix pushes the fallback another 1500 ms
     * out; otherwise the fix goes straight to the listener.
     */
    override fun updateGPS(location: Location?) {
        if (!isRunning || location == null) {
            return
        }

        LocationDataCenter.updateGps(location)

        // Read once, as stop() on another thread may null mWorkHandler at any point.
        val workHandler = mWorkHandler
        // Fall back to the raw location when the work thread threw or has died
        val hasMHandleThrowsAndDied = isFLPThreadThrowsException
                || (workHandler != null
                && workHandler.looper != null
                && workHandler.looper.thread != null
                && !workHandler.looper.thread.isAlive)

        // If workHandler is still null because the looper is not ready yet, the fix is stored but
        // no watchdog is armed.
        if (!hasMHandleThrowsAndDied && !isESKFThreadException && eskfWorkThreadDispatcher.isAlive()) {
            if (workHandler != null) {
                workHandler.removeCallbacks(mHandleLostEskf)
                workHandler.postDelayed(mHandleLostEskf, CHECK_LOST_ESKF_GAP_TIME_MS)
            }
            mLastSystemLocation = location
        } else {
            if (mListener != null) {
                mListener!!.onLocationChanged(location)
            }
        }
    }

    override fun updateBluetoothLoc(location: Location?) {

    }

    override fun updateGpsStatus(gpsStatus: GpsStatus?, time: Long) {
        if (!isRunning) {
            return
        }

        VDRSensorTraceManager.getInstance().updateGpsStatus(gpsStatus)
    }

    /**
     * GnssStatus exists only from API 24 (N), so older devices skip the forward.
     */
    override fun updateGnssStatus(gnssStatus: GnssStatus?, time: Long) {
        if (!isRunning) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) VDRSensorTraceManager.getInstance()
            .updateGnssStatus(gnssStatus)
    }

    override fun updateNmeaInfo(time: Long, nmea: String?) {

    }

    @Deprecated("Deprecated in Java")
    override fun setNLPModel(model: FLPNlpManager.INLPModel?) {

    }

    override fun updateRouteIds(allRouteIds: LongArray?, currentRouteId: Long) {
        if (!isRunning) {
            return
        }
        LocationDataCenter.updateRouteIds(allRouteIds, currentRouteId)
    }

    override fun setNaviStopInfo(stopState: Int) {
        if (!isRunning) {
            return
        }

        LocationDataCenter.setNaviStopInfo(stopState)
    }

    /**
     * A null location is not sent to the data center, but it still overwrites the stored last
     * value.
     */
    override fun setDidiWifiLocation(wifiLocation: DidiWifiLocation?) {
        if (!isRunning) {
            return
        }

        if (wifiLocation != null) {
            LocationDataCenter.setDidiWifiLocation(wifiLocation)
        }
        mLastDidiWifiLocation = wifiLocation
    }

    override fun setVDRInertialConfig(isInertial: Boolean, vdrInertialConfig: MutableMap<String, String>?) {

    }

    /**
     * Null data, or any data arriving while stopped, is dropped.
     */
    override fun setRGData(rgData: ByteArray?) {
        if (!isRunning || rgData == null) {
            return
        }

        LocationDataCenter.setRGData(rgData)
    }

    /**
     * Unlike most setters, this works without checking isRunning: the flag is posted on the
     * default EventBus, kept for getTunnelFlag and passed to the trace manager.
     */
    override fun setTunnelFlag(tunnelFlag: Int) {
        EventBus.getDefault().post(HawiisdkEventSetTunnelFlag(tunnelFlag))
        mTunnelFlag = tunnelFlag
        VDRSensorTraceManager.getInstance().setTunnelFlag(mTunnelFlag)
    }

    override fun setTunnelGeoPoints(name: Array<out GeoPoint>?) {

    }

    override fun getTunnelFlag(): Int {
        return mTunnelFlag
    }

    /**
     * Handled like the tunnel flag: posted, stored and forwarded regardless of running state.
     */
    override fun setSlopeStatus(slopeStatus: Int) {
        EventBus.getDefault().post(HawiisdkEventSetSlopeStatus(slopeStatus))
        mSlopeStatus = slopeStatus
        VDRSensorTraceManager.getInstance().setSlopeStatus(mSlopeStatus)
    }

    override fun setMMInfo(slopeStatus: VDRLinkInfo?) {

    }

    override fun getLastMMInfo(): VDRLinkInfo? {
        return null
    }

    /**
     * Only driverState and orderId are forwarded; phoneNumber is not passed on here.
     */
    override fun onDriverStateChanged(driverState: Int, phoneNumber: String?, orderId: String?) {
        if (!isRunning) {
            return
        }
        VDRSensorTraceManager.getInstance().setOrderId(driverState, orderId)
    }

    override fun destroyFLP() {

    }

    /**
     * The gap between a raw GPS fix and the fallback delivery of that fix; each new fix restarts
     * it.
     */
    private val CHECK_LOST_ESKF_GAP_TIME_MS: Long = 1500
}
