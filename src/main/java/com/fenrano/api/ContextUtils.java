package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-app values the location SDK keeps: the user id given by the app and the log file prefix.
 */
public class ContextUtils {
    private static final String PREFS = "locsdk_context";
    private static volatile String uid;

    public static void setUid(Context context, String newUid) {
        uid = newUid;
        if (context != null) {
            prefs(context).edit().putString("uid", newUid).apply();
        }
    }

    public static String getUid(Context context) {
        if (uid == null && context != null) {
            uid = prefs(context).getString("uid", "");
        }
        return uid == null ? "" : uid;
    }

    /**
     * The package name with dots made underscores, e.g. com_camera_app.
     */
    public static String getLogPrefix(Context context) {
        return context == null ? "locsdk" : context.getPackageName().replace('.', '_');
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
