/*
 * Parses a response body into the parser's captured type using GsonFactory's customized Gson.
 */
package com.fenrano.api;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

/**
 * <p>
 * 将body转换为实体对象的解析器
 * </p>
 */
public class GsonBodyParser<T> extends HeaderedResponseParser<T> {

    public final GsonFactory gsonHolder = new GsonFactory();

    @Override
    public T parse(InputStream input) throws IOException {
        try {
            // The whole stream is read into a string before parsing; a JsonSyntaxException is
            // rethrown as an IOException, so callers handle only that one exception type.
            return gsonHolder.getGson().fromJson(StreamUtils.readAll(new InputStreamReader(input)), getType());
        } catch (JsonSyntaxException e) {
            throw new IOException(e);
        }
    }

    public GsonBodyParser() {
        super();
    }

    public GsonBodyParser(Type loadType) {
        super(loadType);
    }

}
