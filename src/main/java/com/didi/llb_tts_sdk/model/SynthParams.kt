package com.didi.llb_tts_sdk.model

/**
 * No range checks here: any Int speed or volume, including zero or negative, is accepted.
 */
data class SynthParams(
    // 合成的文本
    val text: String,
    // 会话id
    val sessionId: String,
    // 语速
    val speed: Int,
    // 音量
    val volume: Int
)
