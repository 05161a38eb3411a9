/*
 * Parses a response body as an org.json JSONObject.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 返回JSONObject解析器
 * </p>
 */
public class JsonObjectParser extends HeaderedResponseParser {

    @Override
    public JSONObject parse(final InputStream input) throws IOException {
        return readJsonObject(input);
    }

    public JSONObject readJsonObject(InputStream inputStream) throws IOException {
        try {
            // The whole stream is read as text first. Input that is not a JSON object raises a
            // JSONException, which is rethrown as an IOException.
            return new JSONObject(StreamUtils.readAll(new InputStreamReader(inputStream)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
