/*
 * Logging contract with a readiness check, a style setting, per-level methods in three forms
 * (format string with varargs, message with Throwable, message with Map), level-enabled queries,
 * raw println and byte writes, and a driver id setter. FileLogger implements it, writing only the
 * varargs and Throwable forms for debug, info, warn and error and leaving the rest empty.
 */
package com.fenrano.api;

import java.util.Map;

public interface Logger2 {
    
    /**
     * 检查日志记录器是否已准备就绪
     * @return true 表示已准备就绪，false 表示未准备好
     */
    boolean isReady();

    void setStyle(LogStyle style);

    LogStyle getStyle();

    void traceException(String msg, Throwable t);

    void debugException(String msg, Throwable t);

    void traceMap(String msg, Map<?, ?> map);

    void debugMap(String msg, Map<?, ?> map);

    void infoMap(String msg, Map<?, ?> map);

    void error(String msg, Object... args);

    void infoException(String msg, Throwable t);

    void warnMap(String msg, Map<?, ?> map);

    void errorMap(String msg, Map<?, ?> map);

    void trace(String msg, Object... args);

    String getName();

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();
    
    boolean isWarnEnabled();
    
    boolean isErrorEnabled();

    void warnException(String msg, Throwable t);

    void errorException(String msg, Throwable t);

    void notice(String msg, Object... args);

    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void critical(String msg, Object... args);

    void fine(String msg, Object... args);

    void finest(String msg, Object... args);

    void info(String msg, Object... args);

    void println(String msg);

    /**
     * FileLogger ignores null or empty ids and keeps the others in memory and in
     * SharedPreferences, where later runs reload them.
     */
    void setDriverid(String driverid);

    void warn(String msg, Object... args);

    void write(byte[] data);
}
