/*
 * Encodes an object as a multipart/form-data stream in which every field's content is
 * gzip-compressed and tagged with a Content-Encoding: gzip header. open first turns the input into
 * a String-keyed map, either by copying a Map's entries with stringified keys or by converting any
 * other object through MapConverter. It then copies the multipartBuilder template, adds one part
 * per entry through createPart, and returns the built body's serialized bytes. createPart picks a
 * compressor by runtime type. Byte arrays, files and streams are compressed at once into an
 * in-memory okio Buffer. A NamedBody is wrapped so that compression happens when it is read.
 * Anything else is compressed as its String.valueOf text.
 */
package com.fenrano.api;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 增加gzip压缩功能的MultipartBody模版实现
 */
public class GzipMultipartBody extends BaseBodyEncoder<Object> {
    /**
     * Template for every encoded body: its boundary, charset and any preset parts are copied into
     * each result, and open never adds parts to this builder.
     */
    public final MultipartBody.Builder multipartBuilder;

    /**
     * The template starts with Builder's defaults, UTF-8 and a fresh random boundary, and callers
     * may reconfigure it before calling open.
     */
    public GzipMultipartBody(){
        multipartBuilder = new MultipartBody.Builder();
    }

    /**
     * Only the content is transformed; charset, file name, media type and transfer encoding are
     * passed through from the wrapped body unchanged.
     */
    private NamedBody wrapWithGzip(final NamedBody namedBody){

        return new NamedBody(){
            @Override
            public Charset getCharset() {
                return namedBody.getCharset();
            }

            @Override
            public String getFileName() {
                return namedBody.getFileName();
            }

            @Override
            public MediaType getMediaType() {
                return namedBody.getMediaType();
            }

            @Override
            public void close() throws IOException {
                // 转调namedBody的close
                namedBody.close();
            }

            @Override
            public InputStream getContent() throws IOException {
                // Compresses the whole wrapped body into memory on each call. The sink must be
                // closed before reading the buffer, because closing flushes the remaining deflate
                // output and the gzip trailer.
                Buffer buffer=new Buffer();
                BufferedSink sink=Okio.buffer( new GzipSink(buffer));
                namedBody.writeTo(sink.outputStream());
                sink.close();
                return buffer.inputStream();
            }

            @Override
            public String getTransferEncoding() {
                return namedBody.getTransferEncoding();
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                // Goes through getContent so the bytes written are the compressed form, and closes
                // that intermediate stream even if copying fails.
                final InputStream inputStream=getContent();
                try {
                    StreamUtils.copyStream(inputStream,outputStream);
                }finally {
                    StreamUtils.closeQuietly(inputStream);
                }
            }

            // Returning -1 makes MultipartBody.writeParts leave out the Content-Length line for
            // this part.
            @Override
            public long getContentLength() throws IOException {
                // 压缩流无法预知长度
                return -1;
            }

        };
    }
    /**
     * Closing the buffered sink flushes all compressed data and the gzip trailer into the buffer
     * before readByteArray takes it out. The result holds only the compressed bytes.
     */
    private NamedBody gzipBytes(byte[] bytes) throws IOException{
        Buffer buffer=new Buffer();
        GzipSink sink= new GzipSink(buffer);
        Okio.buffer(sink).write(bytes).close();
        return new ByteArrayMimeBody(buffer.readByteArray());
    }

    /**
     * The type checks run in this order, so an object that is both an InputStream and a NamedBody
     * is handled as a stream. A null value falls through to gzipText and is sent as the text
     * "null". Every part gets the gzip header appended after the three standard part headers.
     */
    private MultipartBody.Part createPart(String name,Object object) throws IOException{
        // 在已有消息头基础上补充压缩编码消息头信息
        final HttpHeader gzipHeader= HttpHeaderUtils.parseHeader("Content-Encoding: gzip");

        if (object instanceof  byte[]){
            // gzip byte[]
            return new MultipartBody.Part(name,gzipBytes((byte[]) object),gzipHeader);
        }else if (object instanceof File){
            // gzip file
            return new MultipartBody.Part(name,gzipFile((File)object),gzipHeader);
        }else if (object instanceof InputStream){
            // gzip inputStream
            return new MultipartBody.Part(name,gzipStream((InputStream)object),gzipHeader);
        }else if (object instanceof NamedBody){
            // warp NamedBody with Gzip
            return new MultipartBody.Part(name,wrapWithGzip((NamedBody) object),gzipHeader);
        }else {
            // gzip text
            return new MultipartBody.Part(name,gzipText(object),gzipHeader);
        }
    }

    /**
     * Reads and compresses the entire file up front. The file stream is closed in the finally
     * block even when copying fails, while the sink is closed only on success.
     */
    private NamedBody gzipFile(File file) throws IOException{
        /**
         * 使用buffer做中间缓冲
         */
        final Buffer buffer = new Buffer();
        BufferedSink sink=Okio.buffer(new GzipSink(buffer));
        FileInputStream fileInputStream=new FileInputStream(file);
        try {
            StreamUtils.copyStream(fileInputStream,sink.outputStream());
            sink.close();
        }finally {
            StreamUtils.closeQuietly(fileInputStream);
        }


        // Keeps FileBody's file-derived name and type but serves the compressed buffer. Reading
        // through getContent or writeTo drains that shared buffer, so the compressed bytes are
        // delivered once.
        return new FileBody(file){

            @Override
            public void close() throws IOException {
                buffer.close();
            }

            @Override
            public InputStream getContent() throws IOException {
                return buffer.inputStream();
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                StreamUtils.copyStream(buffer.inputStream(),outputStream);
            }

            @Override
            public long getContentLength() {
                // 压缩流无法预知长度
                return -1;
            }
        };
    }

    /**
     * Reads the caller's stream to its end without closing it, and wraps the compressed bytes as
     * an octet-stream InputStreamBody. That body reports length -1 because its stream is neither a
     * file nor a byte-array stream.
     */
    private NamedBody gzipStream(InputStream inputStream) throws IOException{
        final Buffer buffer = new Buffer();
        BufferedSink sink=Okio.buffer(new GzipSink(buffer));
        StreamUtils.copyStream(inputStream,sink.outputStream());
        sink.close();
        return new InputStreamBody(buffer.inputStream());
    }
    /**
     * String.valueOf maps null to "null"; the text is encoded as UTF-8 before compression and
     * typed text/plain.
     */
    private NamedBody gzipText(Object content) throws IOException{
        Buffer buffer=new Buffer();
        GzipSink sink= new GzipSink(buffer);
        Okio.buffer(sink).writeUtf8(String.valueOf(content)).close();
        return new ByteArrayMimeBody(buffer.readByteArray(), MediaType.TEXT_PLAIN);
    }

    /**
     * Matches the boundary in open output as long as multipartBuilder's boundary is not
     * null.
     */
    public String getBoundary() {
        return multipartBuilder.getBoundary();
    }

    @Override
    public InputStream open(Object object) throws IOException {
        Map<String, Object> objectMap=null;
        if (object instanceof Map){
            // The copy keeps the source's ordering style. Note that a TreeMap source is re-sorted
            // by its stringified keys, so Integer keys 9 and 10 come out as "10" then "9".
            if (object instanceof TreeMap) {
                objectMap=new TreeMap<String,Object>();
            }else if (object instanceof LinkedHashMap){
                objectMap=new LinkedHashMap<String,Object>();
            }else {
                objectMap=new HashMap<String,Object>();
            }
            // Keys that stringify the same collapse to one entry, with the later one winning;
            // Integer 1 and String "1" yield a single part.
            for (Map.Entry<?,?> entry:((Map<?,?>)object).entrySet()){
                // 将原始Map的Key值进行字符串化处理
                objectMap.put(String.valueOf(entry.getKey()),entry.getValue());
            }
        }else {
            objectMap= MapConverter.toMap(object,true);
        }

        // 构建新的多表单对象
        MultipartBody.Builder builder=multipartBuilder.build().newBuilder();
        // Parts are appended after any preset template parts, in the map's iteration order.
        for (Map.Entry<String,Object> entry:objectMap.entrySet()){
            // 遍历表单
            builder.addPart(createPart(entry.getKey(),entry.getValue()));
        }
        // Serializes the whole body into memory, which runs every part's writeTo here.
        return builder.build().getContent();
    }
}
