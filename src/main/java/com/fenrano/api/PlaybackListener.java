/*
 * Clears the player's finishing flag when the AudioTrack reaches its notification marker, and
 * ignores periodic position notifications.
 */
package com.fenrano.api;

import android.media.AudioTrack;

import org.jetbrains.annotations.NotNull;

public final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    public final StreamingTtsAudioPlayer player;

    public PlaybackListener(StreamingTtsAudioPlayer streamingTtsAudioPlayer) {
        this.player = streamingTtsAudioPlayer;
    }

    @Override
    public void onMarkerReached(@NotNull AudioTrack track) {
        StreamingTtsAudioPlayer streamingTtsAudioPlayer = this.player;
        // Only a set flag is reset; a marker with no finish pending leaves the player unchanged.
        if (streamingTtsAudioPlayer.finishing) {
            streamingTtsAudioPlayer.finishing = false;
        }
    }

    @Override
    public void onPeriodicNotification(@NotNull AudioTrack track) {
    }
}
