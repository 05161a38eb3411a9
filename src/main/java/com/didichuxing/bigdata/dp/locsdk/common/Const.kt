/*
 * Defines a debug flag, a log tag and the numeric codes that record which kind of source produced
 * a position.
 */
package com.didichuxing.bigdata.dp.locsdk.common

internal object Const {
    internal const val IS_DEBUG = false
    internal const val SDK_TAG = "DLS"
    // SYSTEM 使用 android 系统定位
    internal const val GPS_SOURCE_SYSTEM = 0
    // BLUETOOTH_ABSOLUTE 蓝牙绝对位置
    internal const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 11
    // 蓝牙非中心位置
    internal const val GPS_SOURCE_BLUETOOTH_RELATIVE = 12
}
