package com.fenrano.api

import android.content.Context
import com.didi.llb_tts_sdk.model.TTSInitConfig

/**
 * Makes the engine TtsSdkImpl.prepare drives: the local-model engine, which also takes the network
 * settings of the config.
 */
object EngineFactory {
    fun create(context: Context?, config: TTSInitConfig): AbstractTtsEngine {
        val engine = TtsEngine()
        engine.context = context
        engine.config = config
        return engine
    }
}
