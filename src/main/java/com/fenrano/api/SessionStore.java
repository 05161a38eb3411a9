package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network layer's session values (name to text), kept in the "net_session" preferences.
 */
public class SessionStore {

    public static final String PREF_NAME = "net_session";

    public final SharedPreferences prefs;
    public final Map<String, String> values = new ConcurrentHashMap<>();

    public SessionStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Loads the saved values.
     */
    public void init() {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() != null) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * Drops every value, in memory and saved.
     */
    public void remove() {
        values.clear();
        prefs.edit().clear().apply();
    }
}
