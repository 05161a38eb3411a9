/*
 * Declares text-to-speech hooks: speak a TtsInfo, stop, and forward text.
 */
package com.fenrano.api;

public interface TtsListener {
    void postTtsStrToAiServer(String tts);

    void stopTts();

    void textToSpeech(TtsInfo ttsInfo);
}
