/*
 * Routes the Kotlin standard library's suppressed-exception hooks to the platform Throwable
 * methods when the Android SDK level allows it, and to the base PlatformImplementations behaviour
 * otherwise. The SDK level is read once by reflection and cached in a nested object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenrano.api

import java.lang.reflect.InvocationTargetException
import kotlin.internal.PlatformImplementations
import kotlin.jvm.JvmField

internal open class SuppressionAwareThrowableStrategy : PlatformImplementations() {

    private object AndroidVersion {
        /**
         * android.os.Build.VERSION.SDK_INT, or null if unavailable or not positive.
         */
        @JvmField
        val sdkVersion: Int? = run {
            val version = try {
                val buildVersianClass = Class.forName("android.os.Build\$VERSION")
                val sdkVersionField = buildVersianClass.getField("SDK_INT")
                sdkVersionField.get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // A missing class, a failed lookup or a non-positive value all become null.
            if (version != null && version > 0) version else null
        }
    }

    private fun isSdkAvailable(requiredSdk: Int): Boolean {
        // An unknown version counts as available, so on a plain JVM the check always passes;
        // SDK_INT 18 against requiredSdk 19 fails.
        return AndroidVersion.sdkVersion?.let {
            it >= requiredSdk
        } ?: true
    }

    // Throwable.addSuppressed is available from API 19
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAvailable(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun getSuppressed(exception: Throwable): List<Throwable> =
        if (isSdkAvailable(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
}
