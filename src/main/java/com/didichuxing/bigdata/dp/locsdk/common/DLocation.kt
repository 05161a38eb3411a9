/*
 * Models a position fix as a mutable data class. It can be built from its fields or copied from an
 * Android Location. It carries a Bundle of extras and a map of typed add-ons keyed by class name.
 * Add-ons are stored with putDLocationExtra and read back with either lookup, which must name the
 * same class they were stored under.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.Keep

@Keep
data class DLocation constructor(var longitude: Double,
                                 var latitude: Double,
                                 var accuracy: Float = 0.0f, // meter
                                 var time: Long = 0L, // milliseconds
                                 var altitude: Double = 0.0, // meter
                                 var bearing: Float = 0.0f,
                                 var speed: Float = 0.0f,
                                 var elapsedRealtimeMs: Long = SystemClock.elapsedRealtime(),
                                 var verticalAccuracy: Float = 0.0f,
                                 var isMockGps: Boolean = false, // not mock
                                 var provider: String = "", // 原始provider
                                 var source: String = ""){

    companion object {
        internal const val BUNDLE_KEY_FLP_STRATEGY = "bundle_key_flp_strategy"
        internal const val BUNDLE_KEY_FLP_SIMPLIFIED_STRATEGY = "bundle_key_flp_simplified_strategy"
    }
    var extraInfo: Bundle? = Bundle()
    var localTime: Long = System.currentTimeMillis()
    /**
     * The map is created only on first access. Keys are runtime class names, so an instance of a
     * subclass is found only under its own class, never under its supertype.
     */
    val dLocationExtraMap by lazy { mutableMapOf<String, DLocationExtra>()}
    inline fun <reified T:DLocationExtra> getDLocationExtra():T? {
        return dLocationExtraMap[T::class.java.name] as T?
    }
    fun putDLocationExtra(dLocationExtra: DLocationExtra?) {
        dLocationExtra?.let {
            // A second extra of the same class replaces the first, and a null argument is ignored.
            dLocationExtraMap[it::class.java.name] = it
        }
    }
    fun <T:DLocationExtra> getDLocationExtra(clazz: Class<T>):T? {
        return dLocationExtraMap[clazz.name]?.let { extra ->
            if(clazz.isInstance(extra)) {
                clazz.cast(extra)
            } else {
                null
            }
        }
    }

    /**
     * elapsedRealtimeMs and isMockGps are not taken from the Location; they keep their defaults.
     */
    constructor(location: Location) : this(
        longitude = location.longitude,
        latitude = location.latitude,
        accuracy = location.accuracy,
        time = location.time,
        altitude = location.altitude,
        bearing = location.bearing,
        speed = location.speed,
        verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
            location.verticalAccuracyMeters
        } else {
            0f
        },
        provider = location.provider ?: "",
        source = location.provider ?: ""
    ) {
        // The extras Bundle is cloned, so later edits to extraInfo do not alter the Location's own
        // Bundle.
        extraInfo = if (location.extras != null) location.extras!!.clone() as Bundle else Bundle()
    }
}
