/*
 * Treats a location as erroneous when its latitude or longitude is zero or negative.
 */
package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isValidError(): Boolean {
    return latitude <= 0.0 || longitude <= 0.0
}
