/*
 * Sends tagged messages to a shared underlying logger, and also copies error messages to Logcat
 * while enableDebug is true. Single-argument methods forward to their tagged overloads with
 * DEFAULT_TAG, and the tagged ones prefix the message with the tag and a space. init resets both
 * flags before logging one info line.
 */
package com.didi.llb_tts_sdk.utils

import android.util.Log

import com.didi.sdk.logging.LoggerFactory
import com.fenrano.api.SdkException

/**
 * 日志系统封装
 */
object LlabTtsLogger {
    const val DEFAULT_TAG = "LlabTTSLogger"
    
    // 日志是否已释放
    @JvmField
    var released = false
    
    // 错误日志是否同时输出到 Logcat
    @Volatile
    var enableDebug = true
    
    // 底层日志实例
    @JvmField
    val logger = LoggerFactory.getLogger("llab_tts")
    
    /**
     * 初始化日志状态
     */
    fun init() {
        released = false
        enableDebug = true
        i("Logger initialized")
    }
    
    /**
     * 环境释放
     */
    fun release() {
        released = true
    }
    
    /**
     * 打印信息日志
     */
    fun i(msg: String) {
        i(DEFAULT_TAG, msg)
    }
    
    /**
     * 打印信息日志
     */
    fun i(tag: String, msg: String) {
        logger.info("$tag $msg")
    }
    
    /**
     * 打印调试日志
     */
    fun d(msg: String) {
        d(DEFAULT_TAG, msg)
    }
    
    /**
     * 打印调试日志
     */
    fun d(tag: String, msg: String) {
        logger.debug("$tag $msg")
    }
    
    /**
     * 打印错误日志
     */
    fun e(msg: String) {
        e(DEFAULT_TAG, msg)
    }
    
    /**
     * 打印错误日志
     */
    fun e(tag: String, msg: String, tr: Throwable? = null) {
        // Only the Logcat copy depends on enableDebug and carries the throwable; the logger call
        // below gets just the tag and message.
        if (enableDebug) {
            Log.e(tag, msg, tr)
        }
        logger.error("$tag $msg")
    }
    
    /**
     * 按异常级别打印信息或错误日志
     */
    fun log(e: SdkException) {
        // Levels below 2 go to info, so level 1 logs as info and level 2 or higher logs as error.
        if (e.errorType.severity.level < 2) {
            i(e.describe())
        } else {
            e(e.describe())
        }
    }
}
