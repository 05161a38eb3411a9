/*
 * Contract for a channel that queues byte data by tag, reports play state to a listener, and
 * controls connection and playback.
 */
package com.fenrano.api;

import org.jetbrains.annotations.NotNull;

public interface ApiChannel {
    // 设置播放状态回调
    void setListener(@NotNull PlayerListener listener);

    // 设置数据到队列
    void putData(@NotNull String tag, @NotNull byte[] data);

    // 清除之前queue里的数据
    void removeKey(@NotNull String tag);
    void pause();
    void resume();
    void release();
    void flush();
    void disconnect();
    void connect();
}
