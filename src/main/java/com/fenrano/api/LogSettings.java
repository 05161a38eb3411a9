package com.fenrano.api;

import android.util.Log;

/**
 * The level below which SDK log lines are dropped (android.util.Log levels, 2 = VERBOSE to
 * 7 = ASSERT).
 */
public class LogSettings {
    private static volatile int level = Log.INFO;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }
}
