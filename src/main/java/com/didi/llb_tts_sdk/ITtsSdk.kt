/*
 * Defines the TTS entry contract: prepare and initialize, synthesize with cancel, pause, resume
 * and stop, model listing and download, and listener registration. Asynchronous results come back
 * through the callback interfaces. synthesize returns a String, and cancel takes a String id.
 */
package com.didi.llb_tts_sdk

import android.content.Context
import com.didi.llb_tts_sdk.model.TtsRequest
import com.fenrano.api.NaviOverlayHelper
import org.json.JSONObject

/**
 * TTS模块入口接口
 * 初始化语音合成SDK。
 */
interface ITtsSdk {
    fun prepare(context: Context, params: JSONObject, callback: SdkPrepareCallback)

    fun synthesize(request: TtsRequest): String

    fun release()

    fun getModelList(callback: ModelCallback)

    fun downloadModel(model: String, callback: DownloadCallback)

    fun checkModelReady(model: String): Boolean

    fun cancel(id: String)

    fun setEventListener(listener: TtsEventListener)

    fun setPlayStateListener(listener: NaviOverlayHelper)

    fun setParams(key: String, value: String)

    fun initialize(callback: InitCallback)

    fun pause()

    fun resume()

    fun stop()

    fun getNetTTSList() :List<String>
}
