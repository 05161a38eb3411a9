/*
 * Mutable settings with defaults; every field is a var and may change after construction.
 */
package com.didi.llb_tts_sdk.model

/**
 * Plain class, not data class, so equality is by reference and there is no copy().
 */
class TTSInitConfig(
    /**
     * 资源名称
     */
    var resourceName: String = "",

    /**
     * 是否自动合成
     */
    var isAutoSpeak: Boolean = true,

    /**
     * 合成模式
     */
    var mode: Int = 1,
    var token: String = "",
    var speaker: String = "",
    var url: String = "",
    var connectTimeout: Long = 5000,
    var readTimeout: Long = 5000,
    var speed: Int = 100,
    var volume: Int = 150
)
