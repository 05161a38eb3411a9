/*
 * Declares lifecycle and listener hooks for location plugins, with default bodies that only write
 * a log line tagged with the plugin's alias. getServiceProvider reads the alias by reflection from
 * the implementing class's ServiceProvider annotation. An implementation that doesn't override a
 * hook therefore only logs that call.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@Keep
interface DLocationPlugin {
    // The binding annotation on the implementing class carries the plugin's alias
    fun getServiceProvider(): ServiceProvider? {
        // javaClass is the runtime implementing class, not the interface, so the annotation is
        // looked up on the concrete plugin.
        val clazz = javaClass
        return clazz.getAnnotation(ServiceProvider::class.java)
    }

    @Keep
    fun start() {
        // If the class has no ServiceProvider annotation, the alias is null and the log line
        // begins with "null".
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} start")
    }

    @Keep
    fun stop() {
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} stop")
    }

    @Keep
    fun reStart() {
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} reStart")
    }

    @Keep
    fun destroy() {
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} destroy")
    }

    @Keep
    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} setLocationListener ${locationListener::class.java.name}")
    }

    @Keep
    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.forceLogBamai("${getServiceProvider()?.alias} removeLocationListener ${locationListener::class.java.name}")
    }

    companion object {
        const val ALIAS_DEFAULT = "alias_default"
        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"
        const val ALIAS_DIDI_BD = "alias_didi_bd"
        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        annotation class Alias(val values: Array<String>)
    }
}
