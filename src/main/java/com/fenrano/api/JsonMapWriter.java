/*
 * Appends a string map to a builder as a single-line JSON object, in the map's iteration order; an
 * empty map becomes {}.
 */
package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

@KeepForSdk
public class JsonMapWriter {
    @KeepForSdk
    public static void appendJson(@RecentlyNonNull StringBuilder builder, @RecentlyNonNull HashMap<String, String> map) {
        builder.append("{");
        boolean first = true;
        for (String key : map.keySet()) {
            // A comma goes before every entry except the first, so the output never has a trailing
            // comma.
            if (!first) {
                builder.append(",");
            }
            String value = map.get(key);
            builder.append(JsonUtil.quote(String.valueOf(key)));
            builder.append(":");
            builder.append(JsonUtil.quoteOrNull(value));
            first = false;
        }
        builder.append("}");
    }
}
