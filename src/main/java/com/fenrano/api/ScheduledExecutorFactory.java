package com.fenrano.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The default provider of ExecutorProviderHolder: each call makes a new single-thread scheduled
 * executor whose configuration callers cannot change.
 */
public final class ScheduledExecutorFactory implements ExecutorProviderHolder.ScheduledExecutorProvider {
    @Override
    public final ScheduledExecutorService createExecutor() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
