/*
 * Holds a URL, a speaker name and several MD5 strings as one immutable record.
 */
package com.didi.llb_tts_sdk.model

data class ModesData(
    val md5: String,
    val url: String,
    val resourceMd5: String,
    val yunlvMd5: String,
    val vocoderMd5: String,
    val speaker: String,
    val ttsMd5: String
)
