package com.didi.llb_tts_sdk

/**
 * Every callback carries the session id, so events from overlapping sessions can be told apart.
 * The onSynth callbacks cover synthesis and the onSpeech callbacks cover playback of the same
 * session.
 */
interface TtsEventListener {
    /**
     * 合成开始回调
     * @param sessionId 会话ID
     */
    fun onSynthStart(sessionId: String)

    /**
     * 合成成功回调
     * @param sessionId 会话ID
     * @param isNet 是否网络合成
     */
    fun onSynthComplete(sessionId: String, isNet: Boolean)

    /**
     * 合成出错回调
     * @param sessionId 会话ID
     * @param code 错误码
     */
    fun onError(sessionId: String, code: Int)

    /**
     * 合成取消回调
     * @param sessionId 会话ID
     */
    fun onCancel(sessionId: String)

    /**
     * 合成音频数据回调
     * @param sessionId 会话ID
     * @param data 音频数据
     */
    fun onAudioAvailable(sessionId: String, data: ByteArray)

    /**
     * 播放开始回调
     * @param sessionId 会话ID
     */
    fun onSpeechStart(sessionId: String)

    /**
     * 播放进度回调
     * @param sessionId 会话ID
     * @param data 播放的数据
     * @param progress 当前进度
     */
    fun onSpeechProgressChanged(sessionId: String, data: ByteArray, progress: Int)

    /**
     * 播放结束回调
     * @param sessionId 会话ID
     */
    fun onSpeechFinish(sessionId: String)

    /**
     * 播放暂停回调
     * @param sessionId 会话ID
     */
    fun onSpeechPause(sessionId: String)

    /**
     * 播放恢复回调
     * @param sessionId 会话ID
     */
    fun onSpeechResume(sessionId: String)
}
