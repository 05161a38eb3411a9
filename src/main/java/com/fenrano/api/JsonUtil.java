package com.fenrano.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written JSON of the location SDK: quoting and number formatting for the toJson methods,
 * and reading one value back from such text by its quoted key (e.g. "\"mcc\"").
 */
public class JsonUtil {
    /**
     * How long a merged network result answers repeated requests, in ms.
     */
    public static final long LOOP_CACHE_TIMEOUT = 10000L;
    /**
     * A last-known GPS fix older than this is not used, in ms.
     */
    public static long lastKnownMaxAgeMillis = 30000L;

    public static String formatDouble(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String quote(String value) {
        if (value == null) {
            return "\"\"";
        }
        return JSONObject.quote(value);
    }

    public static String quoteOrNull(String value) {
        if (value == null) {
            return "null";
        }
        return JSONObject.quote(value);
    }

    public static String toJsonString(String value) {
        return quoteOrNull(value);
    }

    /**
     * The raw text after the key: a number, true/false/null, a quoted string (with its quotes),
     * an object or an array. Returns null when the key is absent.
     */
    public static String extractValue(String json, String quotedKey) {
        if (json == null || quotedKey == null) {
            return null;
        }
        int k = json.indexOf(quotedKey);
        if (k < 0) {
            return null;
        }
        int i = json.indexOf(':', k + quotedKey.length());
        if (i < 0) {
            return null;
        }
        i++;
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) {
            i++;
        }
        if (i >= json.length()) {
            return null;
        }
        char c = json.charAt(i);
        int end;
        if (c == '"') {
            end = i + 1;
            while (end < json.length() && json.charAt(end) != '"') {
                if (json.charAt(end) == '\\') {
                    end++;
                }
                end++;
            }
            end = Math.min(end + 1, json.length());
        } else if (c == '{' || c == '[') {
            char open = c, close = c == '{' ? '}' : ']';
            int depth = 0;
            boolean inString = false;
            end = i;
            for (; end < json.length(); end++) {
                char ch = json.charAt(end);
                if (inString) {
                    if (ch == '\\') {
                        end++;
                    } else if (ch == '"') {
                        inString = false;
                    }
                } else if (ch == '"') {
                    inString = true;
                } else if (ch == open) {
                    depth++;
                } else if (ch == close) {
                    depth--;
                    if (depth == 0) {
                        end++;
                        break;
                    }
                }
            }
        } else {
            end = i;
            while (end < json.length() && json.charAt(end) != ',' && json.charAt(end) != '}' && json.charAt(end) != ']') {
                end++;
            }
        }
        return json.substring(i, end).trim();
    }

    public static String getValue(String json, String quotedKey) {
        return extractValue(json, quotedKey);
    }

    public static String getRawValue(String json, String quotedKey) {
        return extractValue(json, quotedKey);
    }

    /**
     * The value without its quotes; a JSON null gives null.
     */
    public static String extractString(String json, String quotedKey) {
        String value = extractValue(json, quotedKey);
        if (value == null || "null".equals(value)) {
            return null;
        }
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            try {
                return new JSONArray("[" + value + "]").getString(0);
            } catch (JSONException e) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public static String getStringValue(String json, String quotedKey) {
        return extractString(json, quotedKey);
    }

    /**
     * The elements of a JSON array as text, one per element. Null or malformed text gives an empty
     * list.
     */
    public static List<String> parseArray(String jsonArray) {
        List<String> result = new ArrayList<>();
        if (jsonArray == null || "null".equals(jsonArray)) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                result.add(String.valueOf(array.get(i)));
            }
        } catch (JSONException e) {
            // malformed: nothing to read
        }
        return result;
    }

    /**
     * The SDK's driver-side apps have "driver" in their package name.
     */
    public static boolean isDriverApp(Context context) {
        return context != null && context.getPackageName() != null
                && context.getPackageName().toLowerCase().contains("driver");
    }
}
