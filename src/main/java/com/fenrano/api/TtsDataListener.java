package com.fenrano.api;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the audio chunks (and start/end markers) the synthesis engine produces for a request.
 */
public interface TtsDataListener {
    int onData(@NotNull String requestKey, @NotNull byte[] data);
}
