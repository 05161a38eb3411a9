/*
 * Finds the current process's name, from the platform on Android 9 and up and otherwise by
 * matching this pid among the running processes.
 */
package com.android.project.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Process facts.
 */
public class SystemUtil {

    /**
     * Name of the current process, e.g. "com.camera.dakaxiangji:push"; null when unknown.
     */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing manager or process list yields null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // Also null when this pid is not among the running processes.
        return null;
    }
}
