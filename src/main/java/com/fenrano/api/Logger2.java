package com.fenrano.api;

import java.util.Map;

/**
 * Logging contract. Level methods take a format template plus args, with exception and map
 * variants, a readiness check and a driver id setter.
 */
public interface Logger2 {
    
    /**
     * 检查日志记录器是否已准备就绪
     * @return true 表示已准备就绪，false 表示未准备好
     */
    boolean isReady();

    void setStyle(LogStyle arg0);

    LogStyle getStyle();

    void traceException(String arg0, Throwable arg1);

    void debugException(String arg0, Throwable arg1);

    void traceMap(String arg0, Map<?, ?> arg1);

    void debugMap(String arg0, Map<?, ?> arg1);

    void infoMap(String arg0, Map<?, ?> arg1);

    void error(String arg0, Object... arg1);

    void infoException(String arg0, Throwable arg1);

    void warnMap(String arg0, Map<?, ?> arg1);

    void errorMap(String arg0, Map<?, ?> arg1);

    void trace(String arg0, Object... arg1);

    String getName();

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();
    
    boolean isWarnEnabled();
    
    boolean isErrorEnabled();

    void warnException(String arg0, Throwable arg1);

    void errorException(String arg0, Throwable arg1);

    void notice(String arg0, Object... arg1);

    void verbose(String arg0, Object... arg1);

    void debug(String arg0, Object... arg1);

    void critical(String arg0, Object... arg1);

    void fine(String arg0, Object... arg1);

    void finest(String arg0, Object... arg1);

    void info(String arg0, Object... arg1);

    void println(String arg0);

    /**
     * FileLogger ignores a null or empty id and keeps the previous one.
     */
    void setDriverid(String arg0);

    void warn(String arg0, Object... arg1);

    void write(byte[] arg0);
}
