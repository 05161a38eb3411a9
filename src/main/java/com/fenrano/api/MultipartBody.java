/*
 * Builds and serializes a multipart/form-data body. A Builder collects Parts, each a NamedBody
 * with its headers, together with a boundary and a charset. build snapshots these into an
 * immutable MultipartBody, and newBuilder copies one back into a new builder. writeParts emits
 * each part as a dash-prefixed boundary line, its header lines, an optional Content-Length, a
 * blank line, the body bytes and a CRLF, then closes with the boundary followed by "--".
 * getContent buffers that output in memory, and getContentLength measures it once by writing to a
 * discarding sink and caches the count.
 */
package com.fenrano.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 包含Builder构建者模式的multipart/form-data实体类
 */
public class MultipartBody extends HttpRequestFactory {

    public static final String CONTENT_DISPOSITION = "Content-Disposition";

    public static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String BOUNDARY_PREFIX = "--";

    public static final String CRLF = "\r\n";

    /**
     * Boundary alphabet of 64 characters: dash, underscore, ten digits and 52 letters.
     */
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            .toCharArray();

    /**
     * 生成一个随机的字符串，用于分割每一次的HTTP Body
     *
     * @return 随机字符串
     */
    public static String generateBoundary() {
        // Each call uses a new java.util.Random and draws every character independently from
        // BOUNDARY_CHARS.
        StringBuilder buffer = new StringBuilder();
        Random rand = new Random();
        int count = rand.nextInt(11) + 30; // a random size from 30 to 40
        for (int i = 0; i < count; i++) {
            buffer.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        return buffer.toString();
    }

    /**
     * 单个实体的消息内容
     */
    public static class Part {

        public final String mName;
        public final NamedBody body;
        public final List<HttpHeader> headers;

        /**
         * The first three headers are always Content-Disposition, Content-Type and
         * Content-Transfer-Encoding, in that order. Extra headers are appended without
         * de-duplication, which is how GzipMultipartBody's Content-Encoding becomes the fourth.
         * The name must be assigned before this point, because buildContentDisposition reads it
         * through getName.
         */
        public Part(String name, NamedBody body, HttpHeader... headers) {
            this.mName = name;
            this.body = body;
            List<HttpHeader> headerList = new ArrayList<HttpHeader>();
            headerList.add(new BasicHeader(CONTENT_DISPOSITION, buildContentDisposition(body)));
            // Requires a non-null body whose media type is non-null, otherwise this call throws
            // NullPointerException.
            headerList.add(new BasicHeader(CONTENT_TYPE, body.getMediaType().toString()));
            headerList.add(new BasicHeader(CONTENT_TRANSFER_ENCODING, body.getTransferEncoding()));
            if (headers != null && headers.length > 0) {
                for (HttpHeader header : headers) {
                    headerList.add(header);
                }
            }
            // The list itself is read-only, but the header objects are shared, not copied.
            this.headers = Collections.unmodifiableList(headerList);
        }

        public NamedBody getBody() {
            return body;
        }

        public List<HttpHeader> getHeaderList() {
            return headers;
        }

        /**
         * Name "file" with file name "a.txt" gives: form-data; name="file"; filename="a.txt". When
         * the file name is null, the filename parameter is omitted.
         */
        public String buildContentDisposition(NamedBody body) {
            StringBuilder sb = new StringBuilder();
            sb.append("form-data; name=\"");
            sb.append(getName());
            sb.append("\"");
            String filename = body.getFileName();
            if (filename != null) {
                sb.append("; filename=\"");
                sb.append(filename);
                sb.append("\"");
            }
            return sb.toString();
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * Mutable collector whose state is copied, not shared, each time build runs.
     */
    public static final class Builder {

        public Charset charset;
        public String boundary;
        public final List<Part> parts;

        public Builder() {
            charset = MimeConstants.UTF_8;
            boundary = generateBoundary();
            parts = new ArrayList<Part>();
        }

        /**
         * Creates a builder from an already built MultipartBody
         *
         * @param multipart the built MultipartBody to copy from
         */
        private Builder(MultipartBody multipart) {
            // Copies the Part references into a fresh list, so adding to this builder leaves the
            // source body unchanged.
            this.charset = multipart.charset;
            this.boundary = multipart.boundary;
            this.parts = new ArrayList<Part>();
            this.parts.addAll(multipart.parts);
        }

        public Builder setCharset(Charset charset) {
            this.charset = charset;
            return this;
        }

        public Charset getCharset() {
            return this.charset;
        }

        public Builder addPart(Part part) {
            this.parts.add(part);
            return this;
        }

        public Builder addPart(String name, NamedBody body) {
            Part part = new Part(name, body);
            return addPart(part);
        }

        public Builder addBytesWithType(String name, byte[] bytes, MediaType mediaType) {
            return addPart(name, new ByteArrayMimeBody(bytes, mediaType));
        }

        public Builder addBytes(String name, byte[] bytes) {
            return addPart(name, new ByteArrayMimeBody(bytes));
        }

        public Builder addFileWithType(String name, File file, MediaType mediaType) {
            return addPart(name, new FileBody(file, mediaType));
        }

        public Builder addFile(String name, File file) {
            return addPart(name, new FileBody(file));
        }

        public Builder addStreamWithType(String name, InputStream input, MediaType mediaType) {
            return addPart(name, new InputStreamBody(input, mediaType));
        }

        public Builder addInputStream(String name, InputStream inputStream) {
            return addPart(name, new InputStreamBody(inputStream));
        }

        /**
         * String.valueOf turns a null text into "null"; the encoding follows StringBody's charset
         * rule.
         */
        public Builder addTextWithType(String name, Object text, MediaType mediaType) {
            return addPart(name, new StringBody(String.valueOf(text), mediaType));
        }

        public Builder addText(String name, Object text) {
            return addPart(name, new StringBody(String.valueOf(text)));
        }

        /**
         * Null is accepted; build then substitutes a freshly generated boundary.
         */
        public Builder setBoundary(String boundary) {
            this.boundary = boundary;
            return this;
        }

        public String getBoundary() {
            return this.boundary;
        }

        /**
         * Each call yields an independent body holding a snapshot of the current parts.
         */
        public MultipartBody build() {
            return new MultipartBody(this);
        }
    }

    public final String boundary;

    public final Charset charset;

    public final List<Part> parts;

    /**
     * -1 means not yet measured; the first getContentLength call replaces it with the byte count.
     */
    public long cachedLength;


    public List<Part> getParts() {
        return parts;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public Charset getCharset() {
        return this.charset;
    }

    @Override
    public MediaType getMediaType() {
        // Boundary "abc" with UTF-8 gives "multipart/form-data; boundary=abc; charset=UTF-8".
        StringBuilder contentType = new StringBuilder();
        contentType.append("multipart/form-data; boundary=");
        contentType.append(boundary);
        if (charset != null) {
            contentType.append("; charset=").append(charset.name());
        }
        return MediaType.parse(contentType.toString());
    }

    public String getBoundary() {
        return boundary;
    }

    @Override
    public InputStream getContent() throws IOException {
        // Rewrites the whole body on every call, running each part's writeTo again.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        writeTo(os);
        return new ByteArrayInputStream(os.toByteArray());
    }

    @Override
    public long getContentLength() throws IOException {
        // Later calls return the first measurement without rewriting the parts.
        if (-1 != cachedLength) {
            return cachedLength;
        }

        // Only the single-byte write is overridden, so bulk writes reach it through OutputStream's
        // default per-byte loop, and the bytes are counted and then dropped.
        CountingOutputStream cos = new CountingOutputStream(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                // nop operation
            }
        });
        writeTo(cos);
        cachedLength = cos.getBytesWritten();
        return cachedLength;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        writeParts(os);
    }

    private MultipartBody(Builder builder) {
        // Generate boundary string if null;
        this.boundary = builder.getBoundary() != null ? builder.getBoundary() : generateBoundary();
        // Use UTF-8 if charset is null;
        this.charset = builder.getCharset() != null ? builder.getCharset() : MimeConstants.UTF_8;
        // This is a read-only copy of the builder's list, so parts added to that builder
        // afterwards do not appear here.
        this.parts = Collections.unmodifiableList(new ArrayList<Part>(builder.parts));
        this.cachedLength = -1;
    }

    public static byte[] encodeString(final Charset charset, final String s) {
        // charset.encode can leave spare room in the backing array, so only the remaining bytes
        // starting at index 0 are copied; "ab" in UTF-8 yields exactly 2 bytes.
        ByteBuffer encoded = charset.encode(CharBuffer.wrap(s));
        byte[] bytes = new byte[encoded.remaining()];
        System.arraycopy(encoded.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }

    private long writeParts(final OutputStream os) throws IOException {
        // The boundary is encoded with the body's charset, whereas the other framing text goes
        // through writeString as US-ASCII.
        byte[] boundary = encodeString(this.charset, this.boundary);
        CountingOutputStream countingOut = new CountingOutputStream(os);

        for (Part part : this.parts) {
            // With boundary "xyz", each part starts with "--xyz\r\n", and after the last part the
            // body ends with "--xyz--\r\n".
            writeString(BOUNDARY_PREFIX, countingOut);
            writeBytes(boundary, countingOut);
            writeString(CRLF, countingOut);
            for (HttpHeader header : part.getHeaderList()) {
                writeString(header.toString(), countingOut);
                writeString(CRLF, countingOut);
            }
            // get the part content length(Note: compressed body can not get length)
            long partContentLength = part.getBody().getContentLength();
            if (-1 != partContentLength) {
                writeString("Content-Length: " + partContentLength, countingOut);
                writeString(CRLF, countingOut);
            }
            // This blank line ends the part's header block, so the body bytes start right after
            // it.
            writeString(CRLF, countingOut);
            // The body writes through the counting wrapper; InputStreamBody, for example, closes
            // its stream once written.
            part.getBody().writeTo(countingOut);
            writeString(CRLF, countingOut);
        }
        writeString(BOUNDARY_PREFIX, countingOut);
        writeBytes(boundary, countingOut);
        writeString(BOUNDARY_PREFIX, countingOut);
        writeString(CRLF, countingOut);
        // writeTo ignores this count.
        return countingOut.getBytesWritten();
    }

    public static void writeBytes(final byte[] b, final OutputStream os) throws IOException {
        os.write(b, 0, b.length);
    }

    public static void writeString(final String s, final OutputStream os) throws IOException {
        // Unmappable characters become the charset's replacement byte, so a file name "é.txt" is
        // sent as "?.txt".
        os.write(encodeString(MimeConstants.US_ASCII, s));
    }

    /**
     * The parts' bodies are not closed here.
     */
    @Override
    public void close() throws IOException {
        // Nothing need to do
    }

}
