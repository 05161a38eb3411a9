/*
 * Wraps a list of strings with a result code and a trace id, as a data class compared by value.
 */
package com.didi.llb_tts_sdk.model

data class ModelsData (
    val code: Int,
    val data: List<String>,
    val traceId: String
)
