package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * Encodes a request's content into the stream sent as its body.
 */
public interface StreamOpener<T> {
    InputStream open(T content) throws IOException;
}
