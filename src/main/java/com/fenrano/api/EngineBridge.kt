package com.fenrano.api

import com.didi.llb_tts_sdk.model.EnginParams

/**
 * Holds the network settings (service URL, token, speaker, timeouts) of an engine whose synthesized
 * data goes to listener.
 */
internal class EngineBridge(val listener: TtsDataListener) {

    @Volatile
    var params: EnginParams? = null
        private set

    fun configure(params: EnginParams) {
        this.params = params
    }
}
