package com.fenrano.api;

import com.didi.llb_tts_sdk.jni.LLabTTSCallback;
import com.didi.llb_tts_sdk.model.EnginParams;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TtsEngineInit extends a02 implements e32 {
    public final LLabTTSEngine engine;
    public final EnginParams engineParams;

    public TtsEngineInit(LLabTTSEngine lLabTTSEngine, EnginParams enginParams, bz1<? super TtsEngineInit> continuation) {
        this.engine = lLabTTSEngine;
        this.engineParams = enginParams;
        super(2, (bz1) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance for the given continuation, so runs never share state.
        return new TtsEngineInit(this.engine, this.engineParams, (bz1) obj2).invokeSuspend(ju1.a);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        mz1.h();
        et1.n(obj);
        // Cleared before native init so the engine counts as live again.
        this.engine.released = false;
        LLabTTSEngine.ErrorCodeMapper errorMapper = LLabTTSEngine.errorMapper;
        String frontModelFile = this.engineParams.getFrontModelFile();
        String backModelFile = this.engineParams.getBackModelFile();
        String configFile = this.engineParams.getConfigFile();
        String vocoderFile = this.engineParams.getVocoderFile();
        LLabTTSCallback callback = this.engine.callback;
        LlabTtsLogger.INSTANCE.d("LlabTtsEngine modelFile: " + frontModelFile + ", " + backModelFile + ", " + configFile + ", " + vocoderFile);
        int init = LLabTTSEngine.nativeApi.init(frontModelFile, backModelFile, configFile, vocoderFile);
        // The callback is registered whatever code init returned. That code is the result.
        LLabTTSEngine.nativeApi.setCallback(callback);
        return oz1.f(init);
    }

    @NotNull
    @Override
    public final bz1<ju1> create(@Nullable Object obj, @NotNull bz1<?> continuation) {
        // Copies the engine and parameters into a new instance bound to the continuation.
        return (bz1<ju1>) (bz1) new TtsEngineInit(this.engine, this.engineParams, (bz1) continuation);
    }
}
