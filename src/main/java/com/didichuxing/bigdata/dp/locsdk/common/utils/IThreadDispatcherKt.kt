/*
 * Offers a lazily created main-thread Handler and two block helpers. dsl applies a block to the
 * dispatcher at once on the calling thread and returns the dispatcher. runDsl passes the block to
 * run instead.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    return this.also(block)
}

fun IThreadDispatcher.runDsl(block: IThreadDispatcher.() -> Unit) {
    // Wrapped in a Runnable so the block follows run's rule: inline on the worker thread, queued
    // otherwise.
    this.run(Runnable { block(this) })
}
