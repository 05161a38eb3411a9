/*
 * Supplies a file's bytes as a part body, named after the file, with a media type that defaults to
 * octet-stream. Each content read opens the file afresh.
 */
package com.fenrano.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A part body read from a file; the file's name is the part's file name.
 */
public class FileBody extends AbstractMimeBody {
    public final File file;

    public FileBody(File file) {
        this(file, MediaType.OCTET_STREAM);
    }

    public FileBody(File file, MediaType mediaType) {
        super(mediaType, file.getName());
        this.file = file;
    }

    @Override
    public InputStream getContent() throws IOException {
        // A new stream per call, owned by the caller; writeTo closes its own stream even when the
        // copy fails.
        return new FileInputStream(file);
    }

    @Override
    public long getContentLength() {
        // File.length gives 0 for a missing file, while getContent would then throw.
        return file.length();
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        InputStream in = getContent();
        try {
            StreamUtils.copyStream(in, outputStream);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    @Override
    public void close() throws IOException {
    }
}
