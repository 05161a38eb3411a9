/*
 * Base checked exception that carries a numeric code, an ErrorCode type, the message and a
 * timestamp, with an optional cause passed to Exception. describe() builds a multi-line report
 * from those fields. When a cause exists, the report also gives its class, its message and its
 * first ten stack frames. The mask constructor fills in defaults and then forwards through the
 * marker constructor to the main one.
 */
package com.fenrano.api;

import java.util.Iterator;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/*
* 异常基类
*/
public abstract class SdkException extends Exception {

    public final int code;

    @NotNull
    public final ErrorCode errorType;

    @NotNull
    public final String message;

    /**
     * Stored as given, unless the 0x40 mask bit replaces it with System.currentTimeMillis() in
     * epoch milliseconds.
     */
    public final long timestamp;

    @NotNull
    public final String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append("错误码: " + this.code + "\n");
        builder.append("错误类型: " + this.errorType.name() + "\n");
        builder.append("错误信息: " + this.message + "\n");
        builder.append("时间戳: " + this.timestamp + "\n");
        Throwable cause = this.getCause();
        // Without a cause, the report has only the four labelled lines, each ending in a newline.
        if (cause != null) {
            builder.append("原因: " + cause.getClass().getSimpleName() + " - " +
                    cause.getMessage() + "\n");
            builder.append("堆栈跟踪:\n");
            StackTraceElement[] stackTrace = cause.getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "it.stackTrace");
            // 最多输出前10帧
            Iterator iterator = ArraysKt.take(stackTrace, 10).iterator();
            while (iterator.hasNext()) {
                builder.append("  at " + (StackTraceElement) iterator.next() + "\n");
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public SdkException(int code, ErrorCode errorType, String msg, String detail, Throwable cause, String
            component, long timestamp) {
        super(msg, cause);
        this.code = code;
        this.errorType = errorType;
        this.message = msg;
        this.timestamp = timestamp;
    }

    // 按掩码位为 cause、component、timestamp 取默认值
    public SdkException(int code, ErrorCode errorType, String msg, String detail, Throwable cause, String
            component, long timestamp, int defaultsMask) {
        // Mask 0x50 drops the cause and uses the current time while keeping component; mask 0
        // keeps all three arguments.
        this(code, errorType, msg, detail, (defaultsMask & 0x10) != 0 ? null : cause,
                (defaultsMask & 0x20) != 0 ? "Unknown" : component,
                (defaultsMask & 0x40) != 0 ? System.currentTimeMillis() : timestamp, null);
    }

    /**
     * The marker argument is ignored; this constructor only forwards to the main one.
     */
    public SdkException(int code, ErrorCode errorType, String msg, String detail, Throwable cause, String
            component, long timestamp, DefaultConstructorMarker marker) {
        this(code, errorType, msg, detail, cause, component, timestamp);
    }
}
