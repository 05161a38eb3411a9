/*
 * Shared networking constants: a default limit, the http and https schemes, and thread-pool sizes
 * computed once from the available processors. For example, 4 processors give a core size of 9, a
 * maximum of 13 and a queue of 17.
 */
package com.fenrano.api;

/**
 * 网络库常用常量
 *
 */
public interface NetworkConstants {

    int DEFAULT_LIMIT = 1;

    String HTTP_SCHEME = "http";

    String HTTPS_SCHEME = "https";

    String[] SCHEMES = {HTTP_SCHEME, HTTPS_SCHEME};

    // 核心线程池大小 = 2N + 1
    int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    int CORE_POOL_SIZE = 2 * CPU_COUNT + 1;
    int MAXIMUM_POOL_SIZE = 3 * CPU_COUNT + 1;
    int QUEUE_CAPACITY = 4 * CPU_COUNT + 1;

    boolean DEBUGGABLE = computeDebuggable();

    static boolean computeDebuggable() {
        // Returns a fixed false, so DEBUGGABLE is false.
        return false;
    }
}
