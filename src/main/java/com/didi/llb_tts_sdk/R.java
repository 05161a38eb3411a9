package com.didi.llb_tts_sdk;

public final class R {
    
}
