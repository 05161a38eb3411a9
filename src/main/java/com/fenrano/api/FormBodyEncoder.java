/*
 * Builds URL-encoded form bodies. open goes through the object's Gson JSON tree. encode walks a
 * Map, or the map that MapConverter produces from the object, and writes values with
 * String.valueOf. Both return the text as an in-memory stream.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.Collection;

import com.google.gson.JsonElement;

/**
 * <p>
 * 将body转换为表单的解析器(JSON => KEY:VALUE)
 * </p>
 */
public class FormBodyEncoder extends BaseBodyEncoder<Object> {
    @Override
    public InputStream open(Object body) throws IOException {
        StringBuilder result = new StringBuilder();
        // The body must serialize to a JSON object. Values keep their JSON text, URL-encoded, e.g.
        // {"a":"x","b":1} gives a=%22x%22&b=1. An empty object gives an empty body.
        Iterator<Map.Entry<String, JsonElement>> iterator =
                new GsonFactory().getGson().toJsonTree(body).getAsJsonObject().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            // Keys and values are encoded as UTF-8. The "&" separator goes only between entries,
            // so there is never a leading or trailing one.
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
            if (iterator.hasNext()) result.append("&");
        }
        return new ByteArrayInputStream(result.toString().getBytes());
    }

    @SuppressWarnings({"unchecked", "rawtypes", "SuspiciousMethodCalls"})
    public InputStream encode(Object param) throws IOException {
        StringBuilder sb = new StringBuilder();
        Map<Object, Object> paramMap = param instanceof Map ? (Map) param : (Map) MapConverter.toMap(param, true);
        for (Iterator<Map.Entry<Object, Object>> iterator = paramMap.entrySet().iterator(); iterator.hasNext(); ) {

            Map.Entry<Object, Object> itemEntry = iterator.next();
            // Entries whose key or value is null are skipped entirely, without writing an empty
            // "key=".
            if (itemEntry.getKey() == null) {
                continue;
            }

            if (itemEntry.getValue() == null) {
                continue;
            }

            String key = URLEncoder.encode(String.valueOf(itemEntry.getKey()), "UTF-8");
            Object itemValue = itemEntry.getValue();
            if (itemValue instanceof Collection
                    || itemValue.getClass().isArray()) {
                // collections are written like arrays, one key=value pair per element
                if (itemValue instanceof Collection) {
                    itemValue = ((Collection) itemValue).toArray();
                }

                int n = Array.getLength(itemValue);
                // An empty collection or array writes nothing at all, not even its key.
                if (n > 0) {
                    // The separator is added only once something has already been written, so the
                    // body never starts with "&".
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(key);
                    sb.append('=');
                    sb.append(URLEncoder.encode(String.valueOf(Array.get(itemValue, 0)), "UTF-8"));
                    for (int i = 1; i < n; ++i) {
                        sb.append('&');
                        sb.append(key);
                        sb.append('=');
                        sb.append(URLEncoder.encode(String.valueOf(Array.get(itemValue, i)), "UTF-8"));
                    }
                }
            } else {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode(String.valueOf(itemValue), "UTF-8"));
            }
        }

        return new ByteArrayInputStream(sb.toString().getBytes());
    }
}
