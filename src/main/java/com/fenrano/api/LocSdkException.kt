package com.fenrano.api

import com.didi.llb_tts_sdk.utils.LlabTtsLogger

/**
 * Network, download and auth request errors of the TTS SDK. Errors made through the companion are
 * logged; errors built with the constructor are not.
 */
class LocSdkException(
    code: Int,
    errorType: ErrorCode,
    message: String,
    detail: String,
    cause: Throwable?,
    key: String
) : SdkException(code, errorType, message, detail, cause, key, 0L, 64) {

    companion object {
        @JvmStatic
        fun create(errorType: ErrorCode, cause: Throwable?): LocSdkException {
            val error = LocSdkException(errorType.code, errorType, errorType.message, errorType.detail, cause, "")
            LlabTtsLogger.log(error)
            return error
        }

        /**
         * A 404 for url; the url is kept as the error's key.
         */
        @JvmStatic
        fun create(url: String): LocSdkException {
            val errorType = ErrorCode.RESOURCE_NOT_FOUND
            val error = LocSdkException(errorType.code, errorType, errorType.message, errorType.detail, null, url)
            LlabTtsLogger.log(error)
            return error
        }
    }
}
