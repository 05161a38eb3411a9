/*
 * Runs tasks on one worker HandlerThread that is started on demand. The post methods call
 * checkAndStart, so the first post creates the thread and its Handler. stop quits the looper and
 * drops both references, so a later post starts a fresh thread. Tasks posted with an integer key
 * carry a token object, so they can be cancelled together by that key. Uncaught exceptions on the
 * worker thread go to the callback set through onUncaughtExceptionHandler.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class DLocationThreadDispatcher(private val threadName: String) : IThreadDispatcher {

    private val isStarted = AtomicBoolean(false)
    /**
     * The thread's exception handler reads this when an exception is thrown, so setting it after
     * start still takes effect.
     */
    private var exceptionHandler:((Thread, Throwable)-> Unit)? = null
    private var handler: Handler? = null

    private var handlerThread: HandlerThread? = null

    /**
     * Keeps one boxed object per key. Handler matches tokens by identity, and boxing a value such
     * as 1000 twice can give two different objects.
     */
    private val tokens = ConcurrentHashMap<Int, Any>()

    private fun tokenFor(what: Int): Any = tokens.getOrPut(what) { what }

    /**
     * Synchronized so that two first posts arriving at the same time do not each create a thread.
     */
    @Synchronized
    private fun checkAndStart() {
        if (!isStarted.get()) {
            start()
        }
    }

    override fun getLooper(): Looper? = handlerThread?.looper

    override fun getHandler(): Handler? = handler

    override fun getThread(): HandlerThread? = handlerThread

    override fun isAlive(): Boolean = handlerThread?.isAlive ?: false

    override fun isCurrentThread(): Boolean {
        handlerThread?.let {
            if (it.id == Thread.currentThread().id) {
                return true
            }
        }
        return false
    }

    override fun onUncaughtExceptionHandler(e: (Thread, Throwable) -> Unit) {
        this.exceptionHandler = e
    }

    override fun post(runnable: Runnable?) {
        if (runnable == null) return
        checkAndStart()
        handler?.post(runnable)
    }

    override fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        if (runnable == null) return
        checkAndStart()
        handler?.postDelayed(runnable, delayMillis)
    }

    /**
     * Does not start the thread. Before start the handler is null, so there is nothing to remove.
     */
    override fun removeCallbacks(runnable: Runnable?) {
        if (runnable == null) return
        handler?.removeCallbacks(runnable)
    }

    /**
     * Runs the task inline when already on the worker thread. Otherwise it queues the task behind
     * any pending work.
     */
    override fun run(runnable: Runnable?) {
        if (runnable == null) return
        if (isCurrentThread()) {
            runnable.run()
        } else {
            checkAndStart()
            handler?.post(runnable)
        }
    }

    override fun start() {
        // Calling start on a live thread does nothing.
        if (this.handlerThread?.isAlive == true) return

        this.handlerThread = HandlerThread(threadName).apply {
            uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
                exceptionHandler?.invoke(t, e)
            }
            start()
        }
        // HandlerThread.getLooper waits until the new thread has prepared its looper, so the
        // Handler is bound to the worker.
        handler = Handler(handlerThread!!.looper)
        isStarted.set(true)
    }

    override fun stop() {
        if (!isStarted.get()) {
            return
        }

        // quitSafely still runs messages that are already due. quit drops all pending messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread?.quitSafely()
        } else {
            handlerThread?.quit()
        }
        // Tasks still pending are lost. A later post builds a new thread through checkAndStart.
        handlerThread = null
        handler = null
        isStarted.set(false)
    }

    override fun removeCallbacks(what: Int) {
        handler?.removeCallbacksAndMessages(tokenFor(what))
    }

    override fun postDelayed(what: Int, runnable: Runnable?, delayMillis: Long) {
        if (runnable == null) return
        checkAndStart()
        // The due time uses uptime. At uptime 10000 with a delay of 500, the task is due at 10500.
        handler?.postAtTime(runnable, tokenFor(what), SystemClock.uptimeMillis() + delayMillis)
    }
}
