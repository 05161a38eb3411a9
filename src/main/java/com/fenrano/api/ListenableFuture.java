/*
 * A Future that also takes listeners, each run on a caller-given executor.
 */
package com.fenrano.api;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
