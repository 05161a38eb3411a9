/*
 * Sends log text to a logger obtained from LoggerFactory under the names "DLS" and "NewLoc". Null
 * or empty text is dropped, and stack traces are logged through the same path.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.LoggerFactory
import com.fenrano.api.Logger2

object LogHelper {

    /**
     * Created on first use. Any Throwable raised while obtaining the logger leaves it null, so
     * every later log call silently does nothing.
     */
    private val mLocSDKLogger: Logger2? by lazy {
        try {
            LoggerFactory.getLogger("DLS", "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    fun forceLogBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        mLocSDKLogger?.info(log)
    }

    fun logBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
    }

    /**
     * Turns the whole stack trace into one string, so it is logged as a single entry.
     */
    fun writeException(throwable: Throwable) {
        forceLogBamai(Log.getStackTraceString(throwable))
    }
}
