/*
 * Provides one shared "VDR" worker dispatcher and a flag that records when a task on it has
 * thrown.
 */
package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import kotlin.concurrent.withLock

val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Lookup and creation happen under the manager's write lock, so two first callers cannot each
    // create a "VDR" dispatcher.
    DLocationThreadDispatcherManager.getLock().writeLock().withLock {
        DLocationThreadDispatcherManager.getDispatcher("VDR") as? DLocationThreadDispatcher
            ?: DLocationThreadDispatcherManager.createDispatcher("VDR") as DLocationThreadDispatcher
    }.also {
        it.onUncaughtExceptionHandler { t: Thread, e: Throwable ->
            LogHelper.writeException(e)
            isESKFThreadException = true
            e.printStackTrace()
        }
    }
}


/**
 * Set by the dispatcher's exception handler; nothing here ever resets it.
 */
var isESKFThreadException: Boolean = false
