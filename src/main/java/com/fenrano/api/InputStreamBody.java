package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流实体类表示
 */
public class InputStreamBody extends AbstractMimeBody {

    /**
     * The body reads this stream directly. It is one-shot, since writeTo and close both close it.
     */
    public final InputStream stream;

    public InputStreamBody(final InputStream inputStream) {
        this(inputStream, MediaType.OCTET_STREAM);
    }

    public InputStreamBody(InputStream inputStream, MediaType mediaType) {
        this(inputStream, mediaType, null);
    }

    public InputStreamBody(InputStream inputStream, MediaType mediaType, String filename) {
        super(mediaType, filename);
        this.stream = inputStream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public InputStream getContent() throws IOException {
        // Returns the live stream, not a copy; anything read from it is no longer sent by writeTo.
        return stream;
    }

    @Override
    public long getContentLength() {
        try {
            // Only file and in-memory streams report every remaining byte through available(); any
            // other stream, or a failing call, gives -1, the unknown length, and MultipartBody then
            // writes no Content-Length for the part.
            return stream instanceof FileInputStream || stream instanceof ByteArrayInputStream
                    ? stream.available() : -1;
        } catch (IOException ex) {
            return -1;
        }
    }

    @Override
    public String getTransferEncoding() {
        return "binary";
    }

    public InputStream getInputStream() {
        return stream;
    }

    /**
     * 写入流对象的内容
     *
     * @param out 写入流目标流
     * @throws IOException 读取或写入失败时抛出
     */
    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] tmp = new byte[4096];
        int l;
        try {
            while ((l = stream.read(tmp)) != -1) {
                out.write(tmp, 0, l);
            }
            out.flush();
        } finally {
            // The stream is closed whether copying succeeds or fails.
            stream.close();
        }
    }
}
