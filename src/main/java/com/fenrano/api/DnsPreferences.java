/*
 * Gives one process-wide wrapper around the private "http_dns" preferences file, created on first
 * use with double-checked locking. The volatile field lets the unlocked first check see a fully
 * built object.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class DnsPreferences {

    public static final String PREF_NAME = "http_dns";
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_TTL = "ttl";

    public static volatile DnsPreferences instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor mEditor;

    public DnsPreferences(Context context) {
        // Uses the application context, so the shared instance does not keep the first caller's
        // Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = prefs.edit();
    }

    public static DnsPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (DnsPreferences.class) {
                if (instance == null) {
                    instance = new DnsPreferences(context);
                }
            }
        }
        return instance;
    }
}
