/*
 * Holds the application context behind a weak reference so other code can fetch it after init, and
 * clear drops it again. getContext and isInitialized read the same volatile field, but only
 * getContext logs an error when init was never called.
 */
package com.didi.llb_tts_sdk.utils

import android.content.Context

import java.lang.ref.WeakReference

/**
 * TTS SDK 上下文持有者
 *
 * 在 init 时初始化，存储 ApplicationContext
 * 使用弱引用避免内存泄漏
 */
object SdkContextHolder {

    const val TAG = "SdkContextHolder"

    // 使用弱引用避免内存泄漏
    @JvmField
    @Volatile
    var contextRef: WeakReference<Context>? = null

    /**
     * 初始化 Context
     * @param context 调用方传入的 Context（会自动转换为 ApplicationContext）
     */
    fun init(context: Context?) {
        if (context == null) {
            LlabTtsLogger.e(TAG, "SdkContextHolder init with null context")
            return
        }

        // 始终使用 ApplicationContext，避免内存泄漏
        val appContext = context.applicationContext
        // Replaces any earlier reference; a null context leaves the previous one in place because
        // init returns before reaching this.
        contextRef = WeakReference(appContext)

        LlabTtsLogger.d(TAG, "SdkContextHolder initialized with ApplicationContext")
    }

    /**
     * 获取 Context
     * @return ApplicationContext 或 null（未初始化）
     */
    fun getContext(): Context? {
        return if (contextRef == null) {
            LlabTtsLogger.e(TAG, "SdkContextHolder not initialized yet")
            null
        } else {
            contextRef?.get()
        }
    }

    /**
     * 检查是否已初始化
     */
    fun isInitialized(): Boolean {
        // Also false once the referent has been collected, even though contextRef is still set.
        return contextRef?.get() != null
    }

    /**
     * 清除引用
     */
    fun clear() {
        if (contextRef != null) {
            contextRef?.clear()
            contextRef = null
            LlabTtsLogger.d(TAG, "SdkContextHolder cleared")
        }
    }
}
