package com.didi.llb_tts_sdk

/**
 * Passed to prepare. It reports download progress, readiness or an error code.
 */
interface SdkPrepareCallback {
    /**
     * 下载进度回调
     * @param progress 下载进度
     */
    fun onDownloading(progress: Int)

    /**
     * 准备完成回调
     */
    fun onReady()

    /**
     * 错误回调
     * @param code 错误码
     */
    fun onError(code: Int)
}
