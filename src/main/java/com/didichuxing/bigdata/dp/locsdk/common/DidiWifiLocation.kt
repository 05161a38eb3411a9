/*
 * Immutable record of one location result: timestamp, source tag, result type code, coordinates
 * and quality measures.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
data class DidiWifiLocation(
    val time: Long,
    val src: String,
    val retType: Int,
    val lon: Double,
    val lat: Double,
    val accuracy: Double,
    val confidence: Double,
    val speed: Double,
    val bearing: Double
)
