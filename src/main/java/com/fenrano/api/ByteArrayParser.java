/*
 * Parses a response as raw bytes by reading the whole stream into an array.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * 字节数组解析器
 * </p>
 */
public class ByteArrayParser extends HeaderedResponseParser<byte[]> {

    @Override
    public byte[] parse(InputStream input) throws IOException {
        return readBytes(input);
    }

    /**
     * Reads until the stream ends, so it is only meant for finite responses.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        return StreamUtils.readAllBytes(inputStream);
    }

}
