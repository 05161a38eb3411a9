/*
 * Encodes a request body as form data, key=value pairs joined by &, with both key and value
 * URL-encoded as UTF-8.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class FormEncodedConverter extends BaseBodyEncoder<Object> {

    @Override
    public InputStream open(Object body) throws IOException {
        StringBuilder builder = new StringBuilder();
        // A Map is used as it is; any other object is first turned into a map by MapConverter.
        Map<?, ?> retVal = body instanceof Map ? (Map<?, ?>) body
            : MapConverter.toMap(body, true);
        JSONObject json = new JSONObject(retVal);
        try {
            for (Iterator<String> iterator = json.keys(); iterator.hasNext();) {
                // Pairs follow JSONObject's key order, and values are written via String.valueOf.
                String key = iterator.next(), val = String.valueOf(json.opt(key));
                builder.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(val, "UTF-8"));
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        // URL-encoded text is plain ASCII, so any ASCII-compatible default charset yields the same
        // bytes.
        byte[] bytes = builder.toString().getBytes();
        return new ByteArrayInputStream(bytes);
    }
}
