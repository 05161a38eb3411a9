package com.didi.llb_tts_sdk

/**
 * Receives the result of initialize as an integer code.
 */
interface InitCallback {
    /**
     * 结果回调
     * @param result 结果码
     */
    fun inited(result: Int)
}
