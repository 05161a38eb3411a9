/*
 * Static entry points to a bundled security SDK. Three methods send different command codes to
 * pgla.a with otherwise empty arguments, and three manage sessions through n0. The session methods
 * are static synchronized, so they serialize with one another on the class monitor but not with
 * the command methods.
 */
package com.fenrano.api;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

public final class SecurityBridge {

    // pgla.a dispatches on the command code passed as its first argument
    public static void startProtection() {
        int n0State = n0.d;
        int pblyState = pbly.b;
        pgla.a(67108868, 0, 0L, null, null);
    }

    public static void stopProtection() {
        int n0State = n0.d;
        int pblyState = pbly.b;
        pgla.a(67108869, 0, 0L, null, null);
    }

    public static String getProtectionInfo() {
        int n0State = n0.d;
        int pblyState = pbly.b;
        // Casts the dispatcher's result to String, so a result of any other type throws
        // ClassCastException.
        return (String) pgla.a(67108867, 0, 0L, null, null);
    }

    public static synchronized SecurityEngine createSession(String sessionId) {
        m0 session = n0.a(sessionId);
        // A null session from n0.a yields null rather than an engine.
        return session != null ? new SecurityEngine(session) : null;
    }

    public static synchronized boolean verifySession(Context context, SecurityParams params) {
        return n0.e(context, params.getConfig());
    }

    public static synchronized void removeSession(String sessionId) {
        n0.d(sessionId);
    }
}
