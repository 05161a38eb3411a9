package com.fenrano.api;

public interface TtsListener {
    void postTtsStrToAiServer(String str);

    void stopTts();

    void textToSpeech(TtsInfo ttsInfo);
}
