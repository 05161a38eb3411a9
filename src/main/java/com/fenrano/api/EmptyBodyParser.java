/*
 * Treats every response as bodiless: parse returns null and leaves the stream unread.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;

public class EmptyBodyParser extends HeaderedResponseParser<Object> {
    @Override
    public Object parse(InputStream stream) throws IOException {
        return null;
    }
}
