/*
 * An SdkException for the speech synthesis module, built through Factory2. The factory copies the
 * code, message and detail from an ErrorCode, tags the module "Synthesis" and logs the error
 * before returning it.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import org.jetbrains.annotations.NotNull;

public final class SynthesisError extends SdkException {

    @NotNull
    public static final Factory2 Factory = new Factory2();

    public SynthesisError(int code, ErrorCode errorCode, String key, String message, Throwable cause, String module) {
        super(code, errorCode, key, message, cause, module, 0L, 64);
    }

    public static final class Factory2 {

        /**
         * Each call logs through LlabTtsLogger, so every error made here is recorded even if the
         * caller never throws it.
         */
        public static SynthesisError create(Factory2 factory, ErrorCode errorType, Throwable cause, int flags) {
            SynthesisError error = new SynthesisError(errorType.code, errorType, errorType.message, errorType.detail, null, "Synthesis");
            LlabTtsLogger.INSTANCE.log(error);
            return error;
        }

        @NotNull
        public final SynthesisError createEmptyText() {
            return create(this, ErrorCode.TEXT_EMPTY, null, 2);
        }
    }
}
