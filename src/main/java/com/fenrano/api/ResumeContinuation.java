/*
 * Kotlin coroutine continuation used by ModelDownloader.computeFileMd5. When resumed, it stores
 * the result, sets the sign bit of state and calls computeFileMd5 again with itself, so the
 * suspended call continues. The caller's continuation is passed up as the completion to resume
 * afterwards.
 */
package com.fenrano.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ModelDownloader downloader;

    public ResumeContinuation(ModelDownloader downloader, Continuation<? super ResumeContinuation> continuation) {
        super((Continuation) continuation);
        this.downloader = downloader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.downloader.computeFileMd5(null, this);
    }
}
