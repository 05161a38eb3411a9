/*
 * Lists three language constants. Their order sets their ordinal values.
 */
package com.didi.llb_tts_sdk.model

/**
 * 语言
 */
enum class Language {
    CHINESE,
    ENGLISH,
    ARABIC,
}
