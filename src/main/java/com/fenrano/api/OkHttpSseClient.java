/*
 * Runs a blocking call on a private single-thread executor and waits for it with a timeout. A
 * timeout becomes a LocSdkException with NETWORK_TIMEOUT, while a failed or interrupted call
 * becomes one with NETWORK_UNAVAILABLE. Construction stores the collaborators, sets the end marker
 * text and builds the pool. connect blocks the calling thread for up to timeoutMillis.
 */
package com.fenrano.api;

import com.didi.llb_tts_sdk.model.EnginParams;
import com.didi.llb_tts_sdk.utils.LlabTtsLogger;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 基于OkHttp实现的SSE连接
 */
public final class OkHttpSseClient {
    @NotNull public final HttpClient okHttpClient;
    @NotNull public final Marker2 listener;
    @NotNull public final EnginParams params;
    @Nullable public RpcService2 activeCall;
    @NotNull public final AtomicBoolean started;
    @NotNull public final String endMarker;
    @Nullable public String lastEventId;
    public boolean closed;
    public final ExecutorService executor;

    /**
     * 建立SSE连接
     */
    @Nullable
    public final RpcResponseImpl connect(@NotNull RpcService2 call, final long timeoutMillis, @NotNull Marker2 listener) throws LocSdkException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // 提交请求，获取 Future
        Future<RpcResponseImpl> future = executor.submit(() -> {
            // 在线程池中执行请求
           return call.execute();
        });

        try {
            // 阻塞等待结果或超时
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // The underlying call is cancelled as well, because future.cancel alone only
            // interrupts the worker thread.
            call.cancel();
            LlabTtsLogger.INSTANCE.e("OkHttpSse TimeoutException");
            throw LocSdkException.Companion.create(ErrorCode.NETWORK_TIMEOUT, new RuntimeException("connect timeout"));
        } catch (ExecutionException e) {
            // No cancel is needed here because execute has already ended by throwing; its cause is
            // kept as the cause of the IOException.
            LlabTtsLogger.INSTANCE.e("OkHttpSse ExecutionException");
            e.printStackTrace();
            throw LocSdkException.Companion.create(ErrorCode.NETWORK_UNAVAILABLE, new IOException("connect failed", e.getCause()));
        } catch (InterruptedException e) {
            call.cancel();
            Thread.currentThread().interrupt(); // 重新设置中断标志位
            LlabTtsLogger.INSTANCE.e("OkHttpSse InterruptedException");
            throw LocSdkException.Companion.create(ErrorCode.NETWORK_UNAVAILABLE, new IOException("connect interrupted", e));
        } finally {
            // Runs on every path; on success the future is already done and cancel has no effect,
            // while after a timeout it interrupts the worker if execute is still running.
            future.cancel(true);
        }
    }

    public OkHttpSseClient(
            @NotNull HttpClient okHttpClient,
            @NotNull Marker2 listener,
            @NotNull EnginParams params) {

        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(params, "params");
        this.okHttpClient = okHttpClient;
        this.listener = listener;
        this.params = params;
        this.started = new AtomicBoolean(false);
        this.endMarker = "###END###";
        // Core and maximum size 1 with core timeout allowed, so the single thread exits after 60
        // seconds idle and is recreated on the next submit; daemon threads do not keep the JVM
        // alive.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r);
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

}
