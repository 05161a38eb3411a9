/*
 * Enumerates the SDK's status values, each pairing a numeric code with an English message, a
 * localized detail and a severity. The leading digits group them: 102xx network, 201xx model and
 * file, 301xx engine, 401xx text, 501xx lifecycle and config, 602xx auth. Callers read the public
 * final fields directly, and nothing here looks a constant up by its code.
 */
package com.fenrano.api;

import org.jetbrains.annotations.NotNull;

/**
 * Error codes of the LLab TTS SDK: the code reported to callbacks, a message, a detail and the
 * severity the logger uses. Codes 0 are successes; the last digits of the engine codes follow the
 * native engine's status numbers (see LLabTtsEngine.ErrorCodeMapper).
 */
public enum ErrorCode {
    /**
     * SUCCESS and SYNTHESIZER_SUCCESS share code 0, so the code alone cannot tell them apart;
     * compare the constants themselves when that matters.
     */
    SUCCESS(0, "Success", "成功", Severity.INFO),
    SYNTHESIZER_SUCCESS(0, "Synthesizer success", "合成成功", Severity.INFO),

    /**
     * Every constant from 10201 upward has ERROR severity, except Initialized and PREPARED.
     */
    NETWORK_UNAVAILABLE(10201, "Network unavailable", "网络不可用", Severity.ERROR),
    SERVER_ERROR_500(10202, "Server error", "服务端错误", Severity.ERROR),
    NETWORK_TIMEOUT(10203, "Network timeout", "网络超时", Severity.ERROR),
    CONNECTION_REFUSED(10204, "Connection refused", "连接失败", Severity.ERROR),
    DNS_RESOLUTION_FAILED(10205, "DNS resolution failed", "域名解析失败", Severity.ERROR),
    RESOURCE_NOT_FOUND(10206, "Resource not found", "资源不存在", Severity.ERROR),
    DOWNLOAD_FAILED(10207, "Download failed", "下载失败", Severity.ERROR),

    MODEL_FILE_NOT_FOUND(20101, "Model file not found", "模型文件不存在", Severity.ERROR),
    MODEL_FILE_CORRUPTED(20102, "Model file corrupted", "模型文件校验失败", Severity.ERROR),
    MODEL_DOWNLOAD_INTERRUPTED(20103, "Model download interrupted", "模型下载中断", Severity.ERROR),
    INSUFFICIENT_STORAGE(20104, "Insufficient storage", "存储空间不足", Severity.ERROR),
    FILE_CREATE_FAILED(20105, "File create failed", "文件创建失败", Severity.ERROR),

    ENGINE_BUSY(30101, "Engine busy", "引擎忙", Severity.ERROR),
    ENGINE_UNINITIALIZED(30102, "Engine uninitialized", "引擎未初始化", Severity.ERROR),
    ENGINE_OUT_OF_MEMORY(30103, "Engine out of memory", "引擎内存不足", Severity.ERROR),
    ENGINE_PARAM_ERROR(30104, "Engine param error", "引擎参数错误", Severity.ERROR),
    ENGINE_RUNTIME_ERROR(30105, "Engine runtime error", "引擎运行错误", Severity.ERROR),
    ENGINE_INTERNAL_ERROR_CODE(30106, "Engine internal error", "引擎内部错误", Severity.ERROR),
    ENGINE_IS_INITIALIZING(30109, "Engine is initializing", "引擎正在初始化", Severity.ERROR),
    SYNTHESIZER_ERROR_MD5(30110, "Model md5 check failed", "模型校验失败", Severity.ERROR),

    TEXT_EMPTY(40101, "Text is empty", "合成文本为空", Severity.ERROR),

    /**
     * Initialized and PREPARED are INFO despite nonzero codes, so a nonzero code does not by
     * itself mean failure; check severity as well.
     */
    Initialized(50101, "Already initialized", "已初始化", Severity.INFO),
    PREPARED(50102, "Already prepared", "已准备", Severity.INFO),
    PREPARING_FAILED(50103, "Prepare in progress", "正在准备中", Severity.ERROR),
    CONFIG_INVALID(50104, "Config invalid", "配置参数错误", Severity.ERROR),
    RESOURCE_RELEASED(50105, "Resource released", "资源已释放", Severity.ERROR),

    AUTH_REQUEST_FAILED(60204, "Auth request failed", "鉴权请求失败", Severity.ERROR);

    public final int code;
    @NotNull
    public final String message;
    @NotNull
    public final String detail;
    @NotNull
    public final Severity severity;

    /**
     * Each constant is built once, when the enum class loads.
     */
    ErrorCode(int code, @NotNull String message, @NotNull String detail, @NotNull Severity severity) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.severity = severity;
    }

    /**
     * Levels below 2 are logged as info, the others as errors.
     */
    public enum Severity {
        INFO(1),
        ERROR(2);

        /**
         * INFO is 1 and ERROR is 2, so a higher level means a more severe entry.
         */
        public final int level;

        Severity(int level) {
            this.level = level;
        }
    }
}
