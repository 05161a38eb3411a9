/*
 * Wraps one shared native text-to-speech API behind the TtsSynthesizer interface. The constructor
 * loads the native library and builds a callback that turns native log, event and audio calls into
 * logger output and TtsDataListener.onData calls. Volume and speed are cached in static fields
 * shared by every instance, so the native setters run only when a value changes. synthesize passes
 * the session id, byte data and index to the native play call under the instance lock unless
 * released is set, and ErrorCodeMapper turns native status integers into ErrorCode values.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.jni.LLabTTSApi;
import com.didi.llb_tts_sdk.jni.LLabTTSCallback;
import com.didi.llb_tts_sdk.jni.SWIGTYPE_p_unsigned_char;
import com.didi.llb_tts_sdk.jni.ng_charArray;
import com.didi.llb_tts_sdk.model.Language;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LLabTtsEngine implements TtsSynthesizer {
    /**
     * Read under the instance lock in synthesize; once true, synthesize returns -1 without
     * touching the native API.
     */
    public volatile boolean released;
    @NotNull
    public static final ErrorCodeMapper errorMapper = new ErrorCodeMapper();
    public static int speed;
    public static int volume;
    @NotNull
    public static LLabTTSApi nativeApi;
    @NotNull
    public final LLabTTSCallback callback;
    @NotNull
    public final TtsDataListener listener;

    @NotNull
    public String getVersion() {
        @Nullable
        String version = LLabTtsEngine.nativeApi.getVersion();
        Intrinsics.checkNotNullExpressionValue(version, "lLabTTSApi.version");
        return version;
    }

    @Override
    public void setVolume(int volume) {
        // Compares against the static cache: right after class init, setVolume(150) makes no
        // native call because the cache already holds 150, while setVolume(120) updates both the
        // cache and the native side.
        if (volume != LLabTtsEngine.volume) {
            LLabTtsEngine.volume = volume;
            LLabTtsEngine.nativeApi.setVolume(volume);
        }
    }

    @Override
    public void setSpeed(int speed) {
        // Same caching rule as setVolume, starting from 110.
        if (speed != LLabTtsEngine.speed) {
            LLabTtsEngine.speed = speed;
            LLabTtsEngine.nativeApi.setSpeed(speed);
        }
    }

    @Override
    public int synthesize(@NotNull String sessionId, @NotNull byte[] data, int index, @NotNull Language language) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(language, "language");
        // Locking on this serializes synthesize calls on one instance; play's result is returned
        // unchanged.
        synchronized (this) {
            if (!this.released) {
                return LLabTtsEngine.nativeApi.play(sessionId, data, index);
            }
            LlabTtsLogger.INSTANCE.i("engin released");
            return -1;
        }
    }

    static {
        // These start values make setSpeed(110) and setVolume(150) no-ops until a different value
        // has been set.
        LLabTtsEngine.speed = 110;
        LLabTtsEngine.volume = 150;
        LLabTtsEngine.nativeApi = new LLabTTSApi();
    }

    public LLabTtsEngine(@NotNull final TtsDataListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The anonymous callback reaches the listener through LLabTtsEngine.this, so it keeps this
        // engine reachable.
        this.callback = new LLabTTSCallback() {
            @Override
            public void onOmega(@Nullable final String content, @Nullable final String detail) {
                try {
                    LlabTtsLogger.INSTANCE.i("123" + content + ", " + detail);
                }
                catch (Exception ex) {}
            }
            
            @Override
            public void onLog(@Nullable final String tag, @Nullable final String message) {
                // Calls with a null tag or message are dropped; tags starting with -D or -I go to
                // debug, all others to error, and logging exceptions are swallowed so they do not
                // reach the native caller.
                if (tag != null && message != null) {
                    try {
                        if (StringsKt.startsWith(tag, "-D", false)) {
                            LlabTtsLogger.INSTANCE.d(tag + ", " + message);
                        }
                        else if (StringsKt.startsWith(tag, "-I", false)) {
                            LlabTtsLogger.INSTANCE.d(tag + ", " + message);
                        }
                        else {
                            LlabTtsLogger.INSTANCE.e(tag + ", " + message);
                        }
                    }
                    catch (Exception ex) {}
                }
            }
            
            @Override
            public void onData(@Nullable final String sessionId, @Nullable final SWIGTYPE_p_unsigned_char data, final int length) {
                try {
                    final ng_charArray frompointer = ng_charArray.frompointer(data);
                    Intrinsics.checkNotNullExpressionValue(frompointer, "frompointer(data)");
                    // Copy the native unsigned char buffer into a Java byte array
                    final byte[] array = new byte[length];
                    // A length of 0 delivers an empty array to the listener, while a negative
                    // length makes the allocation above throw and the catch below drops the frame.
                    if (length > 0) {
                        int i = 0;
                        do {
                            final int next = i + 1;
                            // Each item is masked to 0..255 and then narrowed to a signed byte, so
                            // 200 becomes -56 with its bit pattern unchanged.
                            array[i] = (byte)(short)(frompointer.getitem(i) & 0xFF);
                            if (next >= length) {
                                break;
                            }
                            i = next;
                        } while (true);
                    }
                    final TtsDataListener dataListener = LLabTtsEngine.this.listener;
                    String text = sessionId;
                    // A null session id becomes an empty string before it is passed to the
                    // listener.
                    if (sessionId == null) {
                        text = "";
                    }
                    dataListener.onData(text, array);
                }
                catch (Exception ex) {}
            }
        };
        // A load failure is only logged with its stack trace; construction still completes.
        try {
            System.loadLibrary("llab_tts_sdk");
            LlabTtsLogger.INSTANCE.d("loadLibrary success");
        }
        catch (Throwable t) {
            final LlabTtsLogger logger = LlabTtsLogger.INSTANCE;
            t.printStackTrace();
            logger.d(Intrinsics.stringPlus("loadLibrary fail /n ", t));
        }
    }
    
    public static final class ErrorCodeMapper
    {
        // Maps a native engine status code to an ErrorCode
        @NotNull
        public final ErrorCode toErrorCode(final int status) {
            // Default for anything unmatched: status 6, 7, 8, negative values and anything above
            // 10 stay ENGINE_INTERNAL_ERROR_CODE, so toErrorCode(9) returns ENGINE_IS_INITIALIZING
            // but toErrorCode(6) returns this default.
            ErrorCode code = ErrorCode.ENGINE_INTERNAL_ERROR_CODE;
            final ErrorCodeMapper errorCodeMapper = LLabTtsEngine.errorMapper;
            if (status == 0) {
                code = ErrorCode.SYNTHESIZER_SUCCESS;
            }
            else if (status == 1) {
                code = ErrorCode.ENGINE_BUSY;
            }
            else if (status == 2) {
                code = ErrorCode.ENGINE_UNINITIALIZED;
            }
            else if (status == 3) {
                code = ErrorCode.ENGINE_OUT_OF_MEMORY;
            }
            else if (status == 4) {
                code = ErrorCode.ENGINE_PARAM_ERROR;
            }
            else if (status == 5) {
                code = ErrorCode.ENGINE_RUNTIME_ERROR;
            }
            else if (status != 6) {
                if (status == 9) {
                    code = ErrorCode.ENGINE_IS_INITIALIZING;
                }
                else if (status == 10) {
                    code = ErrorCode.SYNTHESIZER_ERROR_MD5;
                }
            }
            return code;
        }
    }
}
