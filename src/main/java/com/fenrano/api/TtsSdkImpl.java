/*
 * Implements ITtsSdk by turning the prepare parameters into a TTSInitConfig and passing every
 * other call on to the single engine that EngineFactory creates from that config. prepare reads
 * the JSON options, falling back to SDK constants and ServiceUrls defaults, then picks local,
 * online or mixed settings by mode, creates the engine and calls its prepare. Playback control
 * goes to the engine's audioPlayer, model queries and downloads go to the engine, and listeners
 * are stored on the engine itself. The engine4j field is the only state the methods share. No
 * method locks it; cancel is the only method that takes the engine's own lock.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.llb_tts_sdk.DownloadCallback;
import com.didi.llb_tts_sdk.ITtsSdk;
import com.didi.llb_tts_sdk.InitCallback;
import com.didi.llb_tts_sdk.ModelCallback;
import com.didi.llb_tts_sdk.SdkPrepareCallback;
import com.didi.llb_tts_sdk.TTSConstants;
import com.didi.llb_tts_sdk.TtsEventListener;
import com.didi.llb_tts_sdk.model.TTSInitConfig;
import com.didi.llb_tts_sdk.model.TtsRequest;
import com.didi.llb_tts_sdk.utils.AssetJsonReader;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;
import com.didi.llb_tts_sdk.utils.SdkContextHolder;

import java.util.List;
import java.util.concurrent.Future;

import kotlin.ExceptionsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Facade over one AbstractTtsEngine. Until prepare creates the engine, every call except prepare and
 * getNetTTSList either does nothing or reports an error. Release drops the engine so prepare can
 * run again.
 */
public final class TtsSdkImpl implements ITtsSdk {
    
    /**
     * Null until EngineFactory returns an engine in prepare, and set back to null by release;
     * every other method checks it before use.
     */
    @Nullable
    public AbstractTtsEngine engine4j;
    
    static {
        LazyKt.lazy(TtsSdkFactory.INSTANCE);
    }
    
    @Override
    public void initialize(@NotNull final InitCallback callback) {
        // This check runs before the try, so a null callback throws to the caller instead of being
        // logged.
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            boolean isInitialized;
            // Only the engine's synthesizing flag counts as initialized; an engine that exists but
            // is not synthesizing is initialized again.
            if (this.engine4j != null && this.engine4j.synthesizing) {
                isInitialized = true;
            } else {
                isInitialized = false;
            }
            
            if (isInitialized) {
                LocSdkException exception = LocSdkException.Companion.create(
                        ErrorCode.Initialized,
                        null);
                callback.inited(exception.code);
            } else {
                final AbstractTtsEngine engine4j;
                // Before prepare there is no engine, so nothing happens and the callback is never
                // invoked.
                if ((engine4j = this.engine4j) != null) {
                    engine4j.init(callback);
                }
            }
        } catch (Exception  exception) {
            // Exceptions are only logged here; the callback may never hear back.
            LlabTtsLogger.INSTANCE.e(ExceptionsKt.stackTraceToString(exception));
        }
    }
    
    @Override
    public void prepare(@NotNull final Context context, @NotNull final JSONObject params,
                        @NotNull final SdkPrepareCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            // A second prepare without release reports PREPARED and keeps the existing engine.
            if (this.engine4j != null) {
                LocSdkException exception = LocSdkException.Companion.create(
                        ErrorCode.PREPARED,
                        null);
                callback.onError(exception.code);
            } else {
                SdkContextHolder holder = SdkContextHolder.INSTANCE;
                // The holder must be initialized first, because the default model name below is
                // read through holder.getContext().
                holder.init(context);
                // Java evaluates the fallback eagerly, so config/resource.json is read on every
                // prepare, even when the params give a model name.
                String modelName = params.optString(
                        TTSConstants.TTS_LOCAL_MODEL_NAME,
                        AssetJsonReader.INSTANCE.readAsString(holder.getContext(),
                                                              "config/resource.json"));
                boolean isAuto = params.optBoolean(TTSConstants.TTS_IS_AUTO_SPEAK, true);
                int mode = params.optInt(
                        TTSConstants.TTS_SYNTH_MODE,
                        TTSConstants.TTS_SYNTH_MODE_LOCAL);
                String token = params.optString(
                        TTSConstants.TTS_TOKEN,
                        ServiceUrls.defaultToken);
                // Defaults to the first net speaker. An empty list throws here; the catch below
                // reports it through the callback.
                String onlineSpeaker = params.optString(
                        TTSConstants.TTS_ONLINE_SPEAKER,
                        ServiceUrls.netTtsList.get(0));
                long connectionTimeout = params.optLong(
                        TTSConstants.TTS_CONNECT_TIMEOUT_MS,
                        TTSConstants.TTS_CONNECT_TIMEOUT_MS_DEFAULT);
                long readTimeout = params.optLong(
                        TTSConstants.TTS_READ_TIMEOUT_MS,
                        TTSConstants.TTS_READ_TIMEOUT_MS_DEFAULT);
                int speed = params.optInt(
                        TTSConstants.TTS_SYNTH_SPEED,
                        TTSConstants.TTS_SYNTH_SPEED_DEFAULT);
                int volume = params.optInt(
                        TTSConstants.TTS_SYNTH_VOLUME,
                        TTSConstants.TTS_SYNTH_VOLUME_DEFAULT);
                boolean isBackup = params.optBoolean(TTSConstants.TTS_IS_SYNTH_BACKUP, true);
                LlabTtsLogger.INSTANCE.i("prepare modelName: " + modelName);
                LlabTtsLogger.INSTANCE.i("prepare tts mode: " + mode);
                LlabTtsLogger.INSTANCE.i("prepare isAuto: " + isAuto);
                LlabTtsLogger.INSTANCE.i("prepare mode: " + mode);
                LlabTtsLogger.INSTANCE.i("prepare onlineSpeaker: " + onlineSpeaker);
                LlabTtsLogger.INSTANCE.i("prepare connectionTimeout: " + connectionTimeout);
                LlabTtsLogger.INSTANCE.i("prepare readTimeout: " + readTimeout);
                LlabTtsLogger.INSTANCE.i("prepare isBackup: " + isBackup);
                TTSInitConfig config;
                // Only modes 0, 1 and 2 build a config; any other value is rejected with
                // CONFIG_INVALID and no engine is created.
                if (mode >= 0 && mode <= 2) {
                    switch(mode) {
                        case 0:
                            // A null model name throws here inside the try, and the catch turns
                            // that into CONFIG_INVALID.
                            Intrinsics.checkNotNullExpressionValue(modelName, "resourceName");
                            // The local mode leaves the token, speaker and URL empty, and uses
                            // fixed 5000 ms timeouts whatever the params ask for; speed and volume
                            // still come from the params.
                            config = new TTSInitConfig(modelName, isAuto, mode, "",
                                                       "", "",
                                                       5000L, 5000L, speed,
                                                       volume);
                            break;
                        case 1:
                            Intrinsics.checkNotNullExpressionValue(token, "token");
                            String onlineToken = ServiceUrls.INSTANCE.resolveToken(token);
                            Intrinsics.checkNotNullExpressionValue(onlineSpeaker, "onlineSpeaker");
                            Intrinsics.checkNotNullParameter(token, "pid");
                            ServiceUrls.INSTANCE.resolveToken(token).equals(
                                    ServiceUrls.defaultPid);
                            // The online mode has no local model name; it sends the resolved
                            // token, the speaker, ServiceUrls.baseUrl and the timeouts from the
                            // params.
                            config = new TTSInitConfig("", isAuto, mode, onlineToken, onlineSpeaker,
                                                       ServiceUrls.baseUrl,
                                                       connectionTimeout, readTimeout, speed,
                                                       volume);
                            break;
                        default:
                            Intrinsics.checkNotNullExpressionValue(modelName, "resourceName");
                            Intrinsics.checkNotNullExpressionValue(token, "token");
                            String mixedToken = ServiceUrls.INSTANCE.resolveToken(token);
                            Intrinsics.checkNotNullExpressionValue(onlineSpeaker, "onlineSpeaker");
                            Intrinsics.checkNotNullParameter(token, "pid");
                            ServiceUrls.INSTANCE.resolveToken(token).equals(
                                    ServiceUrls.defaultPid);
                            // Mode 2 combines both sets of settings: the local model name together
                            // with every online field.
                            config = new TTSInitConfig(modelName, isAuto, mode, mixedToken, onlineSpeaker,
                                                       ServiceUrls.baseUrl,
                                                       connectionTimeout, readTimeout, speed,
                                                       volume);
                    }
                    
                    LlabTtsLogger.INSTANCE.init();
                    // If the factory returns null, no callback fires and engine4j stays null, so
                    // prepare can be called again.
                    this.engine4j = EngineFactory.INSTANCE.create(holder.getContext(), config);
                    if (this.engine4j != null) {
                        this.engine4j.prepare(callback);
                    }
                } else {
                    Telemetry exception = Telemetry.Companion.create(
                            ErrorCode.CONFIG_INVALID,
                            null);
                    callback.onError(exception.code);
                    LlabTtsLogger.INSTANCE.e("prepare mode: " + mode + ", error");
                }
            }
        } catch (Exception  exception) {
            // Exceptions are printed and reported through the callback.
            exception.printStackTrace();
            // Every failure inside the try ends here as CONFIG_INVALID. If engine.prepare itself
            // threw, engine4j is already assigned, so the next prepare gets PREPARED until release
            // is called.
            Telemetry error = Telemetry.Companion.create(ErrorCode.CONFIG_INVALID, null);
            callback.onError(error.code);
        }
        
    }
    
    @Override
    public void stop() {
        if (this.engine4j != null) {
            this.engine4j.cancelAll();
        }
        
    }
    
    @Override
    public void pause() {
        if (this.engine4j != null) {
            // Pause and resume act only on the player; they do nothing when there is no engine or
            // no player yet.
            ApiChannel player = this.engine4j.audioPlayer;
            if (player != null) {
                player.pause();
            }
        }
    }
    
    @Override
    public void resume() {
        if (this.engine4j != null) {
            ApiChannel player = this.engine4j.audioPlayer;
            if (player != null) {
                player.resume();
            }
        }
    }
    
    @Override
    public void getModelList(@NotNull final ModelCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // With no engine the callback is never invoked; the problem only appears in the log.
        if (this.engine4j == null) {
            Telemetry error = Telemetry.Companion.create(ErrorCode.ENGINE_UNINITIALIZED, null);
            LlabTtsLogger.INSTANCE.e(error.message + ", error");
        } else {
            if (this.engine4j != null) {
                this.engine4j.loadModel(callback);
            }
            
        }
    }
    
    @Override
    public boolean checkModelReady(@NotNull final String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (this.engine4j == null) {
            Telemetry error = Telemetry.Companion.create(ErrorCode.ENGINE_UNINITIALIZED, null);
            LlabTtsLogger.INSTANCE.e(error.message + ", error");
            return false;
        } else {
            // Returns false both when no engine exists and when the model is unavailable; only the
            // log tells these cases apart.
            return this.engine4j != null ? this.engine4j.isModelAvailable(model) : false;
        }
    }
    
    @Override
    public void downloadModel(@NotNull final String model, @NotNull final DownloadCallback callback) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (this.engine4j == null) {
            Telemetry error = Telemetry.Companion.create(ErrorCode.ENGINE_UNINITIALIZED, null);
            LlabTtsLogger.INSTANCE.e(" " + error.message + ", error");
        }
        
        // This check is separate from the one above, so with no engine the error is logged and the
        // callback is never invoked.
        if (this.engine4j != null) {
            this.engine4j.downloadResource(model, callback);
        }
        
    }
    
    @Override
    public void setEventListener(@NotNull final TtsEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.engine4j != null) {
            // A listener set before prepare, or after release, is dropped; a newly prepared engine
            // has none until this is called again.
            this.engine4j.listener = listener;
        }
        
    }
    
    @Override
    public void setPlayStateListener(@NotNull final NaviOverlayHelper listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.engine4j != null) {
            // Same rule as setEventListener: without an engine the listener is not kept anywhere.
            this.engine4j.stateListener = listener;
        }
        
    }
    
    @Override
    public void cancel(@NotNull final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (this.engine4j != null) {
            AbstractTtsEngine engine = this.engine4j;
            List futures;
            // The id's futures are removed while engine.lock is held, so other code that uses the
            // same lock cannot change taskMap at the same moment. The cancelling itself happens
            // after the lock is released.
            synchronized (engine.lock) {
                futures = (List) engine.taskMap.remove(id);
            }
            if (futures != null) {
                for (Future future : (Iterable<Future>) futures) {
                    // Passing true interrupts tasks that are already running, not only those still
                    // queued.
                    future.cancel(true);
                }
            }
            ApiChannel player = engine.audioPlayer;
            if (player != null) {
                // Audio for this id is dropped after its synthesis tasks are cancelled.
                player.removeKey(id);
            }
            TtsEventListener eventListener = engine.listener;
            if (eventListener != null) {
                // onCancel fires even when the id had no tasks in taskMap.
                eventListener.onCancel(id);
            }
        }
        
    }
    
    @Override
    @NotNull
    public String synthesize(@NotNull final TtsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        LlabTtsLogger.INSTANCE.i(
                "synthesize text_language: " + request.getText() + "_" + request.getLanguage());
        if (this.engine4j != null) {
            String requestKey = this.engine4j.toRequestKey(request);
            if (requestKey != null) {
                return requestKey;
            }
        }
        
        // An empty string means no request key was issued, either because there is no engine or
        // because the engine returned null.
        return "";
    }
    
    @Override
    @NotNull
    public List<String> getNetTTSList() {
        // Works before prepare and returns the same list that prepare uses for its default online
        // speaker.
        return ServiceUrls.netTtsList;
    }
    
    @Override
    public void release() {
        // The context holder and the logger are cleared before the engine is released.
        SdkContextHolder.INSTANCE.clear();
        LlabTtsLogger.INSTANCE.release();
        LlabTtsLogger.INSTANCE.i("release");
        if (this.engine4j != null) {
            this.engine4j.release();
        }
        
        // The field is cleared whether or not an engine existed, which lets the next prepare build
        // a fresh engine.
        this.engine4j = null;
    }
    
    @Override
    public void setParams(@NotNull final String key, @NotNull final String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.engine4j != null) {
            // The key and value go straight to selectVoice; before prepare they are ignored.
            this.engine4j.selectVoice(key, value);
        }
        
    }
}
