package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

@KeepForSdk
public class JsonMapWriter {
    /**
     * Writes the map as one JSON object in HashMap iteration order, e.g. {"a":"1","b":null}.
     * Values are quoted strings, null is written bare, and an empty map gives {}.
     */
    @KeepForSdk
    public static void appendJson(@RecentlyNonNull StringBuilder builder, @RecentlyNonNull HashMap<String, String> map) {
        builder.append("{");
        boolean first = true;
        for (String key : map.keySet()) {
            if (!first) {
                builder.append(",");
            }
            String value = map.get(key);
            builder.append("\"");
            appendEscaped(builder, String.valueOf(key));
            builder.append("\":");
            if (value == null) {
                builder.append("null");
            } else {
                builder.append("\"");
                appendEscaped(builder, value);
                builder.append("\"");
            }
            first = false;
        }
        builder.append("}");
    }

    private static void appendEscaped(StringBuilder builder, String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    builder.append("\\\"");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        builder.append("\\u00")
                                .append(Character.forDigit(c >> 4, 16))
                                .append(Character.forDigit(c & 0xF, 16));
                    } else {
                        builder.append(c);
                    }
            }
        }
    }
}
