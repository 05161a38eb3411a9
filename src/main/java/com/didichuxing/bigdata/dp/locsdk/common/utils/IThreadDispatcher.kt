/*
 * Defines a single-thread task queue built on Handler and Looper. Posting, delayed posting and
 * cancelling work either by Runnable or by an integer key.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

interface IThreadDispatcher {
    fun getLooper(): Looper?
    fun getHandler(): Handler?
    fun getThread(): HandlerThread?
    fun isAlive(): Boolean
    /**
     * True only when the caller runs on the dispatcher's worker thread.
     */
    fun isCurrentThread(): Boolean
    fun onUncaughtExceptionHandler(e: (Thread,Throwable)-> Unit)
    fun post(runnable: Runnable?)
    fun postDelayed(runnable: Runnable?, delayMillis: Long)
    fun removeCallbacks(runnable: Runnable?)
    /**
     * Runs the task immediately if already on the worker thread, otherwise posts it.
     */
    fun run(runnable: Runnable?)
    fun start()
    fun stop()

    /**
     * Cancels every pending task posted with this key through the keyed postDelayed.
     */
    fun removeCallbacks(what: Int)
    fun postDelayed(what: Int, runnable: Runnable?, delayMillis: Long)
}
