package com.fenrano.api

import com.didi.llb_tts_sdk.TtsEventListener
import com.didi.llb_tts_sdk.model.Language
import com.didi.llb_tts_sdk.model.SynthParams

/**
 * One synthesis request run on the engine's worker: sets speed and volume when given, then has the
 * native engine synthesize the text. The audio arrives through the engine's data listener; a
 * failing status is reported to listener under the request's session id.
 */
internal class SynthesisTask(
    private val engine: LLabTtsEngine,
    private val params: SynthParams,
    private val listener: TtsEventListener?,
    private val language: Language = Language.CHINESE
) : Runnable {

    constructor(
        engine: LLabTtsEngine,
        bridge: EngineBridge,
        text: String,
        key: String,
        listener: TtsEventListener?,
        language: Language
    ) : this(engine, SynthParams(text, key, 0, 0), listener, language)

    override fun run() {
        if (params.speed > 0) engine.setSpeed(params.speed)
        if (params.volume > 0) engine.setVolume(params.volume)
        val taskId = ByteArray(64)
        val status = engine.synthesize(params.text, taskId, taskId.size, language)
        if (status != 0) {
            listener?.onError(params.sessionId, LLabTtsEngine.errorMapper.toErrorCode(status).code)
        }
    }
}
