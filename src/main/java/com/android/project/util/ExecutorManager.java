/*
 * Keeps one eagerly created instance whose cached thread pool is shared by callers through
 * getInstance and getExecutor.
 */
package com.android.project.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc:EXECUTOR管理类
 */

public class ExecutorManager {
    public static final ExecutorManager executorManager = new ExecutorManager();

    public ExecutorService executor;

    public int threadCount = 9;

    public static ExecutorManager getInstance() {
        return executorManager;
    }

    public ExecutorManager() {
        if (null!=executor && executor.isTerminated()) {
            executor.shutdownNow();
            executor = null;
        }
        // A cached pool starts threads on demand and reuses idle ones.
        executor = Executors.newCachedThreadPool();

    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
