/*
 * Holds mutable public settings with defaults: a master enable flag on, crash and session
 * endpoints, a buffer size of 512, one retry, and debug and trace flags off; the getters return
 * the fields as they stand.
 */
package com.fenrano.api;

/**
 * APM平台的公共配置类
 */
public class ApmConfig {
    /**
     * 是否启用APM SDK（总开关）。
     * <p>默认开启。
     */
    public boolean enabled = true;

    /**
     * 崩溃的API地址。
     */
    public String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    public String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";

    /**
     * 缓冲区大小，默认值：512。
     */
    public int bufferSize = 512;

    public int retryCount = 1;
    public boolean debugMode = false;
    public boolean traceEnabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isTraceEnabled() {
        return this.traceEnabled;
    }

    /**
     * A static slot with no initializer, so it stays null until some other code assigns it.
     */
    public static ApmSdk sharedInstance;
}
