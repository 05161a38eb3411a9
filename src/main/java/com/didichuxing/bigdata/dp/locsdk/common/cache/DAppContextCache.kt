/*
 * Holds the application context and its cache directories in process-wide mutable fields.
 * setApplicationContext fills them and starts the file logger. Until it runs, or the fields are
 * assigned directly, every getter returns null.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LocFileLogger
import java.io.File

object DAppContextCache {

    @JvmField
    var applicationContext: Context? = null

    @JvmField
    var cacheDir: File? = null

    @JvmField
    var externalCacheDir: File? = null

    fun getApplicationContext(): Context? {
        return applicationContext
    }

    fun getCacheDir(): File? {
        return cacheDir
    }

    fun getExternalCacheDir(): File? {
        return externalCacheDir
    }

    fun getExternalFilesDir(type: String?): File? {
        return applicationContext?.getExternalFilesDir(type)
    }

    fun setApplicationContext(context: Context) {
        // Keeps the application-level context rather than the one passed in, so an Activity passed
        // here is not held by this singleton.
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        externalCacheDir = context.externalCacheDir
        LocFileLogger.getInstance().init(context)
    }

}
