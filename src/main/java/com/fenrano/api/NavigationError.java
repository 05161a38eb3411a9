/*
 * Navigation-specific SdkException built from an ErrorCode. Factory2.create rejects a null
 * errorType, then copies its code, message and detail into a new error with an empty key. It logs
 * that error through LlabTtsLogger and returns it, so every error made this way is logged once, at
 * creation.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationError extends SdkException {

    @NotNull
    public static final Factory2 factory = new Factory2();

    public static final class Factory2 {
        @NotNull
        public final NavigationError create(@NotNull ErrorCode errorType,
                @Nullable Throwable cause) {

            Intrinsics.checkNotNullParameter(errorType, "errorType");

            NavigationError error = new NavigationError(errorType.code,
                    errorType,
                    errorType.message,
                    errorType.detail,
                    cause,
                    "");
            LlabTtsLogger.INSTANCE.log(error);
            return error;
        }
    }

    public NavigationError(int code, ErrorCode errorCode, String message, String detail, Throwable cause,
            String key) {
        // Passes fixed trailing arguments to SdkException.
        super(code, errorCode, message, detail, cause, key, 0L, 64);
    }
}
