package com.fenrano.api;

import com.didi.llb_tts_sdk.model.TtsRequest;

public interface TtsListener {
    void postTtsStrToAiServer(String str);

    void stopTts();

    void textToSpeech(TtsRequest ttsRequest);
}
