/*
 * Runs a Runnable on Android's main thread, inline when already there and otherwise posted through
 * a shared main-looper Handler; null runnables are ignored.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // From another thread the task runs later, so its effects are not visible when this
            // call returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                postToMainThread(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public static void postToMainThread(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }
}
