package com.fenrano.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body fully into memory.
 */
public class ByteReader {
    /**
     * Reads to the end of the stream and closes it; a null stream gives an empty array.
     */
    public byte[] readBytes(InputStream input) throws IOException {
        if (input == null) {
            return new byte[0];
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copyStream(input, out);
            return out.toByteArray();
        } finally {
            input.close();
        }
    }
}
