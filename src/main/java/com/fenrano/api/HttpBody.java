/*
 * Contract for an HTTP entity: charset, media type, transfer encoding and length metadata, with
 * content readable as a stream or writable to an output stream.
 */
package com.fenrano.api;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Http实体类
 */
public interface HttpBody extends Closeable {

    Charset getCharset();

    MediaType getMediaType();

    InputStream getContent() throws IOException;

    long getContentLength() throws IOException;

    String getTransferEncoding();

    void writeTo(OutputStream outputStream) throws IOException;
}
