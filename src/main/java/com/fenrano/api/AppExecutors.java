/*
 * Holds two shared executors, each a separate BackgroundExecutor instance, one for background work
 * and one for I/O.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

public final class AppExecutors {
    @RecentlyNonNull
    public static final Executor backgroundExecutor = new BackgroundExecutor();
    public static final Executor ioExecutor = new BackgroundExecutor();
}
