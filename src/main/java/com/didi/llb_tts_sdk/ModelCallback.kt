package com.didi.llb_tts_sdk

/**
 * Answers getModelList with a string list or an error code.
 */
interface ModelCallback {
    /**
     * 成功回调
     * @param list 模型列表
     */
    fun success(list: List<String>)

    /**
     * 失败回调
     */
    fun failed(code: Int)
}
