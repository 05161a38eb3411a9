/*
 * Encodes the body as JSON text using JsonConverter and returns it as an in-memory stream.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

/**
 * <p>
 * 将body转换为JSON的编码器
 * </p>
 */
public class JsonBodyEncoder extends BaseBodyEncoder<Object> {
    @Override
    public InputStream open(Object body) throws IOException {
        try {
            // A conversion failure (JSONException) is rethrown as an IOException, so callers
            // handle one checked exception.
            return new ByteArrayInputStream(JsonConverter.toJsonString(body).getBytes());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
