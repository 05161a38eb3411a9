/*
 * Pairs an integer code and a Data payload with a trace id.
 */
package com.didi.llb_tts_sdk.model

data class SpeakModel(
    val code: Int,
    val data: Data,
    val traceId: String
)
