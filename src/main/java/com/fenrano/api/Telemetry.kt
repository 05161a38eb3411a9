package com.fenrano.api

import com.didi.llb_tts_sdk.utils.LlabTtsLogger

/**
 * SDK state errors of the TTS SDK (not prepared, released, bad settings), logged when made
 * through the companion.
 */
class Telemetry(
    code: Int,
    errorType: ErrorCode,
    message: String,
    detail: String,
    cause: Throwable?,
    key: String
) : SdkException(code, errorType, message, detail, cause, key, 0L, 64) {

    companion object {
        @JvmStatic
        fun create(errorType: ErrorCode, cause: Throwable?): Telemetry {
            val error = Telemetry(errorType.code, errorType, errorType.message, errorType.detail, cause, "Sdk")
            LlabTtsLogger.log(error)
            return error
        }
    }
}
