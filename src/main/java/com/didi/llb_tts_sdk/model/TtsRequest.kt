package com.didi.llb_tts_sdk.model

/**
 * 合成语音请求参数
 */
data class TtsRequest(
    val text: String,
    val speed: Int = 0,
    val volume: Int = 0,
    val language: Language = Language.CHINESE
)
