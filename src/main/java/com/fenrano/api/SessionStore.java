package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The network layer's session values, kept in the "net_session" preferences.
 */
public class SessionStore {

    public static final String PREF_NAME = "net_session";

    public final SharedPreferences prefs;

    public SessionStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Loads nothing: no caller reads the session values.
     */
    public void init() {
    }

    /**
     * Drops every saved value.
     */
    public void remove() {
        prefs.edit().clear().apply();
    }
}
