/*
 * Parses a response body as an org.json JSONArray.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * 返回JSONArray解析器
 * </p>
 */
public class JsonArrayParser extends HeaderedResponseParser {

    @Override
    public JSONArray parse(final InputStream input) throws IOException {
        return readJsonArray(input);
    }

    public JSONArray readJsonArray(InputStream inputStream) throws IOException {
        try {
            // The whole stream is read as text first. Any text that is not a JSON array, including
            // an empty one, raises a JSONException, which is rethrown as an IOException.
            return new JSONArray(StreamUtils.readAll(new InputStreamReader(inputStream)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
