// Stand-in for the DMap navigation SDK's TTS play-state callback (not in the repository); each id is the task's id.
package com.fenrano.api.nav.tts;

public interface PlayStateListener {
    void onPlayStart(int id);

    void onPlayInterrupt(int id);

    void onPlayComplete(int id);

    void onPlayBeThrow(int id);

    void onPlayError(int id);

    void onVoicePlayStateChanged(boolean isVoicePlaying);
}
