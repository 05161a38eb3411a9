package com.fenrano.api;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each command on a pooled background thread, never on the calling thread.
 */
public final class BackgroundExecutor implements Executor {
    public final ExecutorService pool = Executors.newCachedThreadPool(new NamedThreadFactory("background"));

    @Override
    public final void execute(@NonNull Runnable command) {
        pool.execute(command);
    }
}
