/*
 * Creates threads through the platform default factory and names each one with the given prefix
 * and a running index, so threads read name[0], name[1] and so on.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory baseFactory = Executors.defaultThreadFactory();
    /**
     * The atomic counter gives concurrent newThread calls distinct indices.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String name;

    @KeepForSdk
    public NamedThreadFactory(@RecentlyNonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        // The task is wrapped in RunnableWrapper with 0 before the base factory sees it.
        Thread thread = this.baseFactory.newThread(new RunnableWrapper(runnable, 0));
        String str = this.name;
        int andIncrement = this.threadCount.getAndIncrement();
        // The 13 extra chars cover both brackets plus the longest int text, 11 chars as in
        // "-2147483648".
        StringBuilder sb = new StringBuilder(str.length() + 13);
        sb.append(str);
        sb.append("[");
        sb.append(andIncrement);
        sb.append("]");
        thread.setName(sb.toString());
        return thread;
    }
}
