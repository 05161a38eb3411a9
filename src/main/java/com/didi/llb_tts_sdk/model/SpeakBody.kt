/*
 * Immutable body holding trace id, voice id, text and provider strings.
 */
package com.didi.llb_tts_sdk.model

data class SpeakBody(
    val trace_id: String,
    val voice_id: String,
    val text: String,
    val provider: String
)
