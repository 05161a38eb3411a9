/*
 * Reads a whole InputStream into memory in 4096-byte chunks and decodes the bytes as UTF-8; parse
 * only delegates to readString.
 */
package com.fenrano.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body as UTF-8 text.
 */
public class StringStreamParser implements ResponseParser<String> {
    @Override
    public String parse(InputStream input) throws IOException {
        return readString(input);
    }

    public String readString(InputStream input) throws IOException {
        // A null stream yields null, not an empty string.
        if (input == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The stream is closed even when a read throws, so the caller must not reuse it.
            input.close();
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}
