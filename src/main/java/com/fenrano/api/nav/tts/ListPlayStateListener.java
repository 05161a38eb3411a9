/*
 * Wraps another listener and forwards only voice-play-state changes to it, when it is non-null.
 * Start, interrupt, complete, be-throw and error callbacks are dropped.
 */
package com.fenrano.api.nav.tts;

public class ListPlayStateListener implements PlayStateListener {
    public PlayStateListener mWrapperListener;

    public ListPlayStateListener(PlayStateListener mWrapperListener) {
        this.mWrapperListener = mWrapperListener;
    }

    @Override
    public void onPlayStart(int id) {
    }

    @Override
    public void onPlayInterrupt(int id) {
    }

    @Override
    public void onPlayComplete(int id) {
    }

    @Override
    public void onPlayBeThrow(int id) {
    }

    @Override
    public void onPlayError(int id) {

    }

    @Override
    public void onVoicePlayStateChanged(boolean isVoicePlaying) {
        // With a null wrapped listener, voice state changes are silently discarded.
        if (mWrapperListener != null) {
            mWrapperListener.onVoicePlayStateChanged(isVoicePlaying);
        }

    }

}
