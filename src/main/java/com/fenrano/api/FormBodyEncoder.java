package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * 将body转换为表单的解析器(JSON => KEY:VALUE)
 * </p>
 */
public class FormBodyEncoder extends BaseBodyEncoder<Object> {
    @Override
    public InputStream open(Object body) throws IOException {
        StringBuilder result = new StringBuilder();
        // The body must serialize to a JSON object. Values keep their JSON text, e.g.
        // {"a":"x","b":1} gives a="x"&b=1. An empty object gives an empty body.
        Iterator<Map.Entry<String, JsonElement2>> iterator =
                new GsonFactory().getGson().toJsonTree(body).getAsJsonObject().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement2> entry = iterator.next();
            result.append(entry.getKey()).append('=').append(entry.getValue().toString());
            if (iterator.hasNext()) result.append("&");
        }
        return new ByteArrayInputStream(result.toString().getBytes());
    }
}
