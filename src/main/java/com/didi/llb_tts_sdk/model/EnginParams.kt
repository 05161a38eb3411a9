/*
 * Bundles model file names, service url, token and speaker for the engine. Only the two timeouts
 * can change, and they default to 5000 ms from TTSConstants.
 */
package com.didi.llb_tts_sdk.model

import com.didi.llb_tts_sdk.TTSConstants

class EnginParams(
    val frontModelFile: String = "",
    val backModelFile: String = "",
    val configFile: String = "",
    val vocoderFile: String = "",
    val url: String = "",
    val token: String = "",
    val speaker: String = "",
    var connectTimeout: Long = TTSConstants.TTS_CONNECT_TIMEOUT_MS_DEFAULT,
    var readTimeout: Long = TTSConstants.TTS_READ_TIMEOUT_MS_DEFAULT
)
