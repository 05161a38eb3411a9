/*
 * Holds one process-wide provider of scheduled executors, created lazily.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
@KeepForSdk
public class ExecutorProviderHolder {
    /**
     * Public and settable, so callers can install their own provider; getInstance only creates the
     * default while this is still null.
     */
    public static ScheduledExecutorProvider instance;

    public interface ScheduledExecutorProvider {
        @Deprecated
        @RecentlyNonNull
        @KeepForSdk
        ScheduledExecutorService createExecutor();
    }

    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static synchronized ScheduledExecutorProvider getInstance() {
        ScheduledExecutorProvider scheduledExecutorProvider;
        synchronized (ExecutorProviderHolder.class) {
            // The first call creates a ScheduledExecutorFactory, and later calls return that same
            // object until the field is reassigned.
            if (instance == null) {
                instance = new ScheduledExecutorFactory();
            }
            scheduledExecutorProvider = instance;
        }
        return scheduledExecutorProvider;
    }
}
