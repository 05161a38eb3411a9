/*
 * Keeps one lazily created LoopThread per purpose in static fields. Each call to the getters for
 * the work, dispatch, loop, callback and loc threads starts that thread, while the nlp and stat
 * getters return theirs without starting it. A LoopThread owns a HandlerThread and the Handler on
 * its looper, and replaces both on start after a stop or after the thread has ended. While it is
 * stopped, its posts return false. LoopThread methods synchronize on the instance, and the static
 * getters that create threads synchronize on the class.
 */
package com.fenrano.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The location SDK's named threads. Each LoopThread is a HandlerThread that starts on first use;
 * stop() quits it and start() makes a new one.
 */
public class ThreadHelper {

    public static class LoopThread {
        private final String name;
        private HandlerThread thread;
        private Handler handler;

        LoopThread(String name) {
            this.name = name;
        }

        public synchronized void start() {
            // A Thread cannot be started twice, so a stopped or ended thread is replaced by a new
            // HandlerThread of the same name; while it is alive, start does nothing.
            if (thread == null || !thread.isAlive()) {
                thread = new HandlerThread(name);
                thread.start();
                // getLooper blocks until the new thread has prepared its looper, so the handler is
                // usable when start returns.
                handler = new Handler(thread.getLooper());
            }
        }

        public synchronized void stop() {
            if (thread != null) {
                // quitSafely lets messages already due run, drops delayed ones not yet due, and
                // then ends the thread.
                thread.quitSafely();
                thread = null;
                // With both null, posts return false and the next start builds a fresh thread.
                handler = null;
            }
        }

        public synchronized boolean isAlive() {
            return thread != null && thread.isAlive();
        }

        public synchronized boolean isCurrentThread() {
            return thread != null && Thread.currentThread() == thread;
        }

        public synchronized Handler getHandler() {
            return handler;
        }

        public synchronized Looper getLooper() {
            return thread != null ? thread.getLooper() : null;
        }

        public synchronized boolean post(Runnable task) {
            // Returns false rather than throwing when the thread was never started or has been
            // stopped.
            return handler != null && handler.post(task);
        }

        public synchronized boolean postDelayed(Runnable task, long delayMillis) {
            return handler != null && handler.postDelayed(task, delayMillis);
        }

        /**
         * The token marks the task so that a later post with the same token can be told apart.
         */
        public synchronized boolean postDelayed(Object token, Runnable task, long delayMillis) {
            // The due time is counted on the uptime clock, which stops in deep sleep; a delay of
            // 500 means due at uptimeMillis() + 500.
            return handler != null && handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delayMillis);
        }

        public synchronized void removeCallbacks(Runnable task) {
            if (handler != null) {
                handler.removeCallbacks(task);
            }
        }
    }

    private static LoopThread workThread;
    private static LoopThread dispatchThread;
    private static LoopThread loopThread;
    private static LoopThread callbackThread;
    private static LoopThread locThread;
    private static LoopThread nlpThread;
    private static LoopThread statThread;

    private static synchronized LoopThread started(LoopThread t) {
        t.start();
        return t;
    }

    /**
     * The engine's main work thread: requests, GPS listeners and timers run here.
     */
    public static synchronized LoopThread getWorkThread() {
        if (workThread == null) {
            workThread = new LoopThread("locsdk-work");
        }
        // started runs on every call, so a thread someone stopped comes back the next time its
        // getter is called.
        return started(workThread);
    }

    /**
     * Same LoopThread as getWorkThread.
     */
    public static LoopThread getWorkerThread() {
        return getWorkThread();
    }

    public static synchronized LoopThread getDispatchThread() {
        if (dispatchThread == null) {
            dispatchThread = new LoopThread("locsdk-dispatch");
        }
        return started(dispatchThread);
    }

    public static Handler getDispatchHandler() {
        return getDispatchThread().getHandler();
    }

    public static synchronized LoopThread getLoopThread() {
        if (loopThread == null) {
            loopThread = new LoopThread("locsdk-loop");
        }
        return started(loopThread);
    }

    public static synchronized LoopThread getCallbackThread() {
        if (callbackThread == null) {
            callbackThread = new LoopThread("locsdk-callback");
        }
        return started(callbackThread);
    }

    public static Handler getCallbackHandler() {
        return getCallbackThread().getHandler();
    }

    public static synchronized LoopThread getLocThread() {
        if (locThread == null) {
            locThread = new LoopThread("locsdk-loc");
        }
        return started(locThread);
    }

    /**
     * Started and stopped by its user (the fused provider's network requests).
     */
    public static synchronized LoopThread getNlpThread() {
        if (nlpThread == null) {
            nlpThread = new LoopThread("locsdk-nlp");
        }
        // Not started here, so its posts return false until a user calls start.
        return nlpThread;
    }

    /**
     * Started and stopped by its user (the NLP statistics requests and the system network
     * listener).
     */
    public static synchronized LoopThread getInstance() {
        if (statThread == null) {
            statThread = new LoopThread("locsdk-stat");
        }
        return statThread;
    }

    /**
     * Handler of the work thread, which getWorkThread starts first if needed.
     */
    public static Handler getHandler() {
        return getWorkThread().getHandler();
    }
}
