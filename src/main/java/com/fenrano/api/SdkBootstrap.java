/*
 * Starts the SDK at most once, and only in the main process, from any kind of Context. initSdk and
 * initSdkWithOptions both funnel into initSdkCore, which checks its arguments, switches to the
 * application context, sets up config and monitoring, then records the tracking, debug and
 * prefetch flags in static fields. Module loading, startup tasks and the optional prefetch are
 * posted to the main-thread handler, so they run on a later pass of the message loop after
 * initSdkCore has returned.
 */
package com.fenrano.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * SDK相关方法
 */

public final class SdkBootstrap {

    public static boolean delayedInit = false;
    public static boolean initialized = false;
    public static boolean debugMode = false;
    public static boolean trackingEnabled = false;

    /**
     * 初始化SDK
     *
     * @param context        applicationContext 或者 Application， 或者 Activity， 最终均会使用 ApplicationContext
     * @param sdkParams      SDK初始化参数
     * @param enableTracking 是否启用事件监控
     * @param delayedPrefect 是否在模块初始化后执行预取任务
     */
    public static synchronized void initSdk(@NonNull final Context context, @NonNull final SdkParams sdkParams,
                                            boolean enableTracking, boolean delayedPrefect) {
        // Debug mode is always off through this entry point.
        initSdkWithOptions(context, sdkParams, enableTracking, false, delayedPrefect);
    }

    /**
     * 初始化SDK
     *
     * @param context        applicationContext 或者 Application， 或者 Activity， 最终均会使用 ApplicationContext
     * @param sdkParams      SDK初始化参数
     * @param enableTracking 是否启用事件监控
     * @param isDebug        是否打开Debug模式
     * @param delayedPrefect 是否在模块初始化后执行预取任务
     */
    public static synchronized void initSdkWithOptions(@NonNull final Context context, @NonNull final SdkParams sdkParams,
                                                       boolean enableTracking, boolean isDebug, boolean delayedPrefect) {
        // The single tracking flag is used for both event tracking and event listening.
        initSdkCore(context, sdkParams, enableTracking, enableTracking, isDebug, delayedPrefect);
    }

    /**
     * @param context             applicationContext 或者 Application， 或者 Activity， 最终均会使用 ApplicationContext
     * @param sdkParams           SDK初始化参数
     * @param enableEventTracking 是否启用事件监控
     * @param enableEventListener 是否启用事件记录
     * @param isDebug             是否打开Debug模式
     * @param delayedPrefect      是否在模块初始化后执行预取任务
     */
    public static synchronized void initSdkCore(@NonNull final Context context, @NonNull final SdkParams sdkParams,
                                                final boolean enableEventTracking,
                                                final boolean enableEventListener,
                                                final boolean isDebug,
                                                final boolean delayedPrefect) {

        // Once initialized, later calls return here before their arguments are checked.
        if (initialized) {
            return;
        }

        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }
        if (sdkParams == null) {
            throw new IllegalArgumentException("params must be not null.");
        }

        // An Application is used as is; any other Context is replaced by its application context.
        final Context appContext = context instanceof Application ? context : context.getApplicationContext();

        // In a non-main process the method returns without setting initialized, so each later call
        // repeats these checks.
        if (ProcessUtil.isNotMainProcess(appContext)) {
            return;
        }

        SdkConfig.init(appContext, sdkParams);
        AppMonitor.init(appContext);

        if (enableEventTracking || enableEventListener) {
            EventLogger logger = EventLogger.getInstance();
            // A tracker is installed only for event tracking, but trackingEnabled becomes true
            // when either flag is set.
            if (enableEventTracking) {
                logger.setTracker(new com.bytedance.t.er.eg.h(appContext));
            }
            trackingEnabled = true;
        }

        debugMode = isDebug;

        // initialized is set before the posted work runs, so a second call made before the modules
        // finish loading still returns early.
        initialized = true;
        delayedInit = delayedPrefect;

        // 放到下一次消息循环中初始化模块
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                ModuleLoader.getInstance().load(appContext);

                // 启动各项任务
                StartupTasks.run(appContext);
                // Prefetching starts only after the modules are loaded and the startup tasks have
                // run.
                if (delayedPrefect){
                    PrefetchManager.getInstance(appContext).start();
                }
            }
        });
    }

    /**
     * 添加SDK监听
     */
    public static void addListener(SdkListener sdkListener) {
        SdkConfig.getInstance().addListener(sdkListener);
    }

    /**
     * 在主线程分发事件
     */
    public static void runOnMainThread(final SdkEvent sdkEvent) {
        // The event is always posted, even from the main thread, so dispatch happens later and
        // never inside the caller's frame.
        MainThreadHandler.get().post(new Runnable() {
            @Override
            public void run() {
                EventDispatcher.dispatch(sdkEvent);
            }
        });
    }

    @Deprecated
    public static void reportEvent(String logString) {
        // Events are dropped when the settings disable logging.
        if (!SdkConfig.getSettings().isLogEnabled()) {
            return;
        }

        EventLogger.log(logString);
    }

    /**
     * 添加全局统计参数
     */
    public static void setGlobalParams(Map<? extends String, ? extends String> params) {
        // Null or empty maps are ignored, and the stored global params are left untouched.
        if (params == null || params.isEmpty()) {
            return;
        }
        SdkConfig.getInstance().putGlobalParams(params);
    }

}
