/*
 * Serializes the body to JSON with GsonFactory's customized Gson, and returns the text's bytes as
 * an in-memory stream.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GsonBodyEncoder extends BaseBodyEncoder<Object> {

    public final GsonFactory gsonHolder = new GsonFactory();

    @Override
    public InputStream open(Object body) throws IOException {
        return new ByteArrayInputStream(gsonHolder.getGson().toJson(body).getBytes());
    }
}
