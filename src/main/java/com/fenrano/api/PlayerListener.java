package com.fenrano.api;

import com.didi.llb_tts_sdk.model.PlayerState;

import org.jetbrains.annotations.NotNull;

/**
 * 播放器状态监听接口
 */
public interface PlayerListener {
    /**
     * 播放器状态改变回调
     * @param newState 新状态
     */
    void onPlayerStateChanged(@NotNull PlayerState newState);

    /**
     * 音频数据回调
     * @param actionId 动作ID
     * @param data 音频数据
     * @param length 数据长度
     */
    void onAudioData(@NotNull String actionId, @NotNull byte[] data, int length);

    /**
     * 播放开始回调
     * @param actionId 动作ID
     */
    void onPlayStart(@NotNull String actionId);

    /**
     * 播放结束回调
     * @param actionId 动作ID
     */
    void onPlayEnd(@NotNull String actionId);

    /**
     * 播放错误回调
     * @param actionId 动作ID
     */
    void onPlayError(@NotNull String actionId);

    /**
     * 播放取消回调
     * @param actionId 动作ID
     */
    void onPlayCancel(@NotNull String actionId);
}
