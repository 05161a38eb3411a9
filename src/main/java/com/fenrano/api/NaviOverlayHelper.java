package com.fenrano.api;

import com.didi.llb_tts_sdk.model.PlayerState;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for the TTS player's state, set through ITtsSdk.setPlayStateListener.
 */
public interface NaviOverlayHelper {
    void onPlayerStateChanged(@NotNull PlayerState state);
}
