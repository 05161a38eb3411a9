package com.didi.llb_tts_sdk

import java.io.File

/**
 * 下载回调接口
 */
interface DownloadCallback {
    /**
     * 下载成功
     * @param file 下载后的音色文件
     */
    fun success(file: File)

    /**
     * 下载失败
     * @param code 错误码
     */
    fun failed(code: Int)

    /**
     * 下载进度
     * @param percent 下载进度百分比
     */
    fun progress(percent: Int)
}
