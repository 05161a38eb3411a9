/*
 * Builds request bodies whose content is streamed. The create methods wrap a byte array, or text
 * encoded in the media type's charset (UTF-8 when none is given), and writeTo copies the
 * getContent stream to an output stream. Subclasses supply getMediaType and getContent. Content
 * length defaults to -1 unless the byte-array form reports its size.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Base of request bodies: a subclass gives its media type and content stream; the rest follows
 * from them. create/createBody make a body of given bytes or text.
 */
public abstract class HttpRequestFactory implements HttpBody {

    public static HttpRequestFactory create(final MediaType mediaType, final byte[] content) {
        // A null array is treated as empty, so the length is 0 and writeTo writes nothing.
        final byte[] bytes = content == null ? new byte[0] : content;
        return new HttpRequestFactory() {
            @Override
            public MediaType getMediaType() {
                return mediaType;
            }

            @Override
            public InputStream getContent() {
                // Each call opens a new stream over the same array, so the body can be written
                // more than once.
                return new ByteArrayInputStream(bytes);
            }

            @Override
            public long getContentLength() {
                return bytes.length;
            }
        };
    }

    public static HttpRequestFactory create(MediaType mediaType, String content) {
        // For "text/plain; charset=ISO-8859-1" that charset is used. A null or charset-less media
        // type falls back to UTF-8.
        Charset charset = mediaType != null && mediaType.getCharset() != null ? mediaType.getCharset() : Charset.forName("UTF-8");
        return create(mediaType, content == null ? new byte[0] : content.getBytes(charset));
    }

    public static HttpRequestFactory createBody(String mimeType, String content) {
        return create(MediaType.parse(mimeType), content);
    }

    @Override
    public Charset getCharset() {
        MediaType type = getMediaType();
        return type != null && type.getCharset() != null ? type.getCharset() : Charset.forName("UTF-8");
    }

    @Override
    public long getContentLength() throws IOException {
        return -1;
    }

    @Override
    public String getTransferEncoding() {
        return null;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        InputStream in = getContent();
        // A subclass that has no content returns null, and nothing is written.
        if (in == null) {
            return;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
        } finally {
            // The input stream is closed even when reading or writing fails. The output stream is
            // left to the caller.
            in.close();
        }
    }

    @Override
    public void close() throws IOException {
    }
}
