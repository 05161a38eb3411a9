package com.fenrano.api

import com.didi.llb_tts_sdk.DownloadCallback
import com.didi.llb_tts_sdk.SdkPrepareCallback
import java.io.File

/**
 * Prepare 阶段下载回调
 *
 * 用于 prepare() 流程中模型资源下载的进度和结果回调，
 * 同步更新 starting/autoSpeakEnabled 状态变量。
 *
 * @param callback prepare() 调用方的回调
 * @param parent 父引擎实例（TtsEngine），用于更新准备状态
 **/
internal class PrepareDownloadCallback(
    private val callback: SdkPrepareCallback,
    private val parent: TtsEngine,
) : DownloadCallback {

    /** 下载失败回调，将错误码传递给 Prepare 回调 */
    override fun failed(code: Int) {
        callback.onError(code)
        // The guard is cleared only after onError returns, so prepare() called from inside onError
        // is rejected.
        parent.autoSpeakEnabled = false
    }

    /** 下载成功回调，标记资源已就绪 */
    override fun success(file: File) {
        // Flags are set before onReady so init() works from inside it.
        parent.starting = true
        parent.autoSpeakEnabled = false
        callback.onReady()
    }

    /** 下载进度通知 */
    override fun progress(percent: Int) {
        callback.onDownloading(percent)
    }
}
