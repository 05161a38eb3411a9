/*
 * Parses a response body as whatever single JSON value it starts with.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * 文件描述：返回JSON值解析器
 */
public class JsonValueParser extends HeaderedResponseParser<Object> {
    @Override
    public Object parse(final InputStream input) throws IOException {
        // A read failure is thrown directly as an IOException, since the read happens outside the
        // try block.
        final JSONTokener tokener = new JSONTokener(StreamUtils.readAll(new InputStreamReader(input)));
        try {
            // nextValue returns a JSONObject, a JSONArray, a String, a Number, a Boolean or
            // JSONObject.NULL; text after the first value is not checked.
            return tokener.nextValue();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
