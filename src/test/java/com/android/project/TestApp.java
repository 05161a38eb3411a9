package com.android.project;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import stubserver.BackendServer;

/**
 * What the tests share: the backend stand-in on a free loopback port, started once per test JVM
 * before the app reads its URLs, and a wait that lets the app's network answers (posted to the
 * main thread) arrive.
 */
public final class TestApp {
    private static BackendServer server;

    private TestApp() {
    }

    /** Starts the stand-in (once) and points the app's settings at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("camera.api.base", server.apiUrl());
            System.setProperty("camera.web.base", server.webUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after timeoutMs. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
