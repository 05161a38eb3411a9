/*
 * Turns download events into prepare callbacks: progress is passed on, a failure reports its code,
 * and success marks the engine as started. Both outcomes clear the engine's autoSpeakEnabled flag.
 */
package com.fenrano.api

import com.didi.llb_tts_sdk.DownloadCallback
import com.didi.llb_tts_sdk.SdkPrepareCallback
import java.io.File

internal class PrepareDownloadCallback(
        private val callback: SdkPrepareCallback,
        private val engine: AbstractTtsEngine
) : DownloadCallback {
    override fun failed(code: Int) {
        callback.onError(code)
        engine.autoSpeakEnabled = false
    }

    override fun success(path: File) {
        engine.starting = true
        engine.autoSpeakEnabled = false
        callback.onReady()
    }

    override fun progress(progress: Int) {
        callback.onDownloading(progress)
    }
}
