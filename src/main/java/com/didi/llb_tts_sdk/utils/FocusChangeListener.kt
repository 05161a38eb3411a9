package com.didi.llb_tts_sdk.utils

/**
 * What AudioFocusManager tells its owner when the audio focus changes.
 */
interface FocusChangeListener {
    fun onFocusGain()

    fun onFocusLoss()

    fun onFocusLossTransient()

    fun onFocusDuck()
}
