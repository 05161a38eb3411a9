/*
 * Provides the shared "Log" and "Ordinary" dispatchers. Each is fetched from the manager on first
 * access and writes uncaught worker exceptions through LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * The lazy value keeps its instance even after stopAllDispatchers removes it. That instance
 * restarts its thread on the next post.
 */
val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("Log")
        .apply {
            onUncaughtExceptionHandler { _, e ->
                LogHelper.writeException(e)
            }
        }
}

val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.getOrCreateDispatcher<DLocationThreadDispatcher>("Ordinary")
        .apply {
            onUncaughtExceptionHandler { _, e ->
                LogHelper.writeException(e)
            }
        }
}
