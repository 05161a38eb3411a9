/*
 * Describes one speaker entry: its url plus several MD5 string fields.
 */
package com.didi.llb_tts_sdk.model

data class Data(
    val md5: String,
    val resourceMd5: String,
    val speaker: String,
    val ttsMd5: String,
    val url: String,
    val vocoderMd5: String,
    val yunlvMd5: String
)
