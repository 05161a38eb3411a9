/*
 * Loads toggle configuration from the bundled apollo.json asset with Gson and keeps it in two
 * static maps keyed by toggle name: the allow flag and the assigned arguments. loadApolloConfig
 * must run first. Until then, and for any unknown name, getAllow and getArgs return null.
 */
package com.didichuxing.apollo.agent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApolloAgent {
    /**
     * Both maps stay null until storeConfig creates them.
     */
    public static Map<String, Map<String, Object>> assignArgs = null;
    public static Map<String, Boolean> allowFlags = null;

    public static void storeConfig(final String name, final boolean allow, Map<String, Object> assign) {
        if (assignArgs == null) {
            assignArgs = new HashMap<>();
        }
        if (allowFlags == null) {
            allowFlags = new HashMap<>();
        }
        // Entries with a null name are dropped; a repeated name overwrites the earlier entry, and
        // a null assign is stored as null.
        if (name != null) {
            assignArgs.put(name, assign);
            allowFlags.put(name, allow);
        }
    }

    public static String readApolloJson(Context context) {
        StringBuilder builder = new StringBuilder();
        // Any IOException while opening or reading the asset returns null, which loadApolloConfig
        // treats as no configuration.
        try (InputStream inputStream = context.getAssets().open("apollo.json");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            return null;
        }
        // Trimming removes the newline appended after the last line.
        return builder.toString().trim();
    }

    public static void loadApolloConfig(final Context context) {
        String content = readApolloJson(context);
        if (TextUtils.isEmpty(content)) return;
        ApolloJson json = new Gson().fromJson(content, ApolloJson.class);
        if (json == null || json.data == null) {
            return;
        }
        for (ApolloItem item : json.data) {
            if (item == null) {
                continue;
            }
            Map<String, Object> assign = null;
            // A missing assign block still records the allow flag, with null arguments.
            if (item.assign != null) {
                assign = item.assign.args;
            }
            storeConfig(item.name, item.allow, assign);
        }
    }

    @Keep
    public static class ApolloJson {
        public int code;
        public String msg;
        public List<ApolloItem> data = null;
    }

    @Keep
    public static class ApolloItem {
        public String name;
        public boolean allow;
        public ApolloAssign assign;
    }

    @Keep
    public static class ApolloAssign {
        public String testKey;
        public Map<String, Object> args = null;
    }

    /**
     * Returns null rather than false when nothing is known for the name, so callers must check
     * before unboxing.
     */
    public static Boolean getAllow(final String eventName) {
        return allowFlags != null ? allowFlags.get(eventName) : null;
    }

    public static Map getArgs(final String eventName) {
        return assignArgs != null ? assignArgs.get(eventName) : null;
    }
}
