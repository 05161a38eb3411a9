package com.fenrano.api;

import java.nio.charset.Charset;

/**
 * Base of the multipart part bodies: a media type and an optional file name.
 */
public abstract class AbstractMimeBody implements NamedBody {
    public final MediaType mediaType;
    public final String fileName;

    protected AbstractMimeBody(MediaType mediaType, String fileName) {
        this.mediaType = mediaType;
        this.fileName = fileName;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public Charset getCharset() {
        return mediaType != null ? mediaType.getCharset() : null;
    }
}
