package com.fenrano.api;

import android.content.Context;

import com.meizu.cloud.pushsdk.b.g;

/**
 * 推送日志工具类
 * <p>
 * 封装魅族推送SDK的日志功能，提供统一的日志记录接口
 * </p>
 */
public class PushLogger {
    /**
     * Static flag shared by all callers.
     */
    public static boolean enabled = false;

    public static void disableDebug(){
        g.b().a(false);
    }

    /**
     * 初始化日志系统
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        g.b().a(context);
    }

    /**
     * 记录信息日志
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logInfo(String tag, String msg) {
        g.b().b(tag, msg);
    }

    /**
     * 记录调试日志
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logDebug(String tag, String msg) {
        g.b().d(tag, msg);
    }

    /**
     * 记录警告日志
     *
     * @param tag 日志标签
     * @param msg 日志内容
     */
    public static void logWarn(String tag, String msg) {
        // Routes to the same one-letter method name as disableDebug and init, told apart only by
        // argument types.
        g.b().a(tag, msg);
    }

    /**
     * 记录错误日志
     *
     * @param msg 错误信息
     * @param tag 日志标签
     * @param e   异常对象
     */
    public static void logError(String msg, String tag, Throwable e) {
        // Argument order differs from the other methods: message first, then tag.
        g.b().a(msg, tag, e);
    }
}
