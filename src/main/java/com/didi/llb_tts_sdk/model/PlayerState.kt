package com.didi.llb_tts_sdk.model

/**
 * 播放器状态枚举
 */
enum class PlayerState {
    /**
     * Ordinals follow declaration order, so reordering entries changes ordinal values and
     * compareTo.
     */
    IDLE,           // 空闲状态
    PLAYING,        // 正在播放
    PAUSED,         // 暂停状态
    RELEASED,        // 资源已释放
    NOT_INIT,       // 资源未初始化
}
