package com.fenrano.api

import com.didi.llb_tts_sdk.utils.LlabTtsLogger

/**
 * Engine errors of the TTS SDK (init, model and synthesis state). Errors made through the
 * companion are logged.
 */
class ErrorFactory(
    code: Int,
    errorType: ErrorCode,
    message: String,
    detail: String,
    cause: Throwable?,
    key: String
) : SdkException(code, errorType, message, detail, cause, key, 0L, 64) {

    companion object {
        @JvmStatic
        fun create(errorType: ErrorCode, cause: Throwable?): ErrorFactory {
            val error = ErrorFactory(errorType.code, errorType, errorType.message, errorType.detail, cause, "Engine")
            LlabTtsLogger.log(error)
            return error
        }
    }
}
