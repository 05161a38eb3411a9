/*
 * A MIME part body backed by an in-memory byte array, with the octet-stream type and no file name
 * unless given.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A part body holding its bytes.
 */
public class ByteArrayMimeBody extends AbstractMimeBody {
    public final byte[] bytes;

    public ByteArrayMimeBody(byte[] bytes) {
        this(bytes, MediaType.OCTET_STREAM);
    }

    public ByteArrayMimeBody(byte[] bytes, MediaType mediaType) {
        this(bytes, mediaType, null);
    }

    public ByteArrayMimeBody(byte[] bytes, MediaType mediaType, String fileName) {
        super(mediaType, fileName);
        // A null array becomes an empty one, so length and stream calls see zero bytes.
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    @Override
    public InputStream getContent() {
        // Each call gives a new stream over the same array, so the content can be read again.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public long getContentLength() {
        return bytes.length;
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(bytes);
        // The target stream is flushed but left open.
        outputStream.flush();
    }

    /**
     * Nothing to release: the bytes are only held in memory.
     */
    @Override
    public void close() throws IOException {
    }
}
