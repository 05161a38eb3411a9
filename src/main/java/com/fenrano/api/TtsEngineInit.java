/*
 * Coroutine body that initializes the native TTS engine with the model files from EnginParams and
 * returns the native init result as a boxed Int. invoke and create each build a fresh instance
 * bound to the given continuation, and invoke then runs it at once with Unit. The body never
 * suspends, so a single invokeSuspend call does all the work. It clears the engine's released
 * flag, logs the four paths, calls init and then registers the engine's callback.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.jni.LLabTTSCallback;
import com.didi.llb_tts_sdk.model.EnginParams;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TtsEngineInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LLabTtsEngine engine;
    public final EnginParams engineParams;

    public TtsEngineInit(LLabTtsEngine lLabTTSEngine, EnginParams enginParams, Continuation<? super TtsEngineInit> continuation) {
        // Arity 2 matches the Function2 signature that invoke implements.
        super(2, (Continuation) continuation);
        this.engine = lLabTTSEngine;
        this.engineParams = enginParams;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // The first argument is ignored: only the continuation is used, and the body starts with
        // Unit as its result value.
        return new TtsEngineInit(this.engine, this.engineParams, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The returned marker is discarded because no step in this body suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the result carries a failure, before any engine state changes.
        ResultKt.throwOnFailure(result);
        // Cleared before init, so the engine reads as not released even when native init then
        // returns an error code.
        this.engine.released = false;
        LLabTtsEngine.ErrorCodeMapper errorMapper = LLabTtsEngine.errorMapper;
        String frontModelFile = this.engineParams.getFrontModelFile();
        String backModelFile = this.engineParams.getBackModelFile();
        String configFile = this.engineParams.getConfigFile();
        String vocoderFile = this.engineParams.getVocoderFile();
        LLabTTSCallback callback = this.engine.callback;
        LlabTtsLogger.INSTANCE.d("LlabTtsEngine modelFile: " + frontModelFile + ", " + backModelFile + ", " + configFile + ", " + vocoderFile);
        int init = LLabTtsEngine.nativeApi.init(frontModelFile, backModelFile, configFile, vocoderFile);
        // Registered after init whatever code init returned; the caller must check the returned
        // value to know whether setup worked.
        LLabTtsEngine.nativeApi.setCallback(callback);
        return Boxing.boxInt(init);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Creates a new instance rather than reusing this one, so each coroutine start gets its
        // own continuation.
        return (Continuation<Unit>) (Continuation) new TtsEngineInit(this.engine, this.engineParams, (Continuation) continuation);
    }
}
