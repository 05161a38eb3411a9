package com.fenrano.api;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A MIME type of an HTTP body, e.g. "application/json; charset=utf-8".
 */
public final class MediaType {
    public static final MediaType BINARY = parse("application/octet-stream");
    public static final MediaType TEXT_PLAIN = parse("text/plain");
    public static final MediaType OCTET_STREAM = BINARY;
    public static final MediaType PROTOBUF = parse("application/x-protobuf");

    private final String mediaType;
    private final String charset;

    private MediaType(String mediaType, String charset) {
        this.mediaType = mediaType;
        this.charset = charset;
    }

    /**
     * Null for a null or blank string.
     */
    public static MediaType parse(String string) {
        if (string == null || string.trim().isEmpty()) {
            return null;
        }
        String[] parts = string.split(";");
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                charset = p.substring("charset=".length()).replace("\"", "");
            }
        }
        return new MediaType(string.trim(), charset);
    }

    public static MediaType fromString(String string) {
        return parse(string);
    }

    /**
     * Null when the type names no charset or an unknown one.
     */
    public Charset getCharset() {
        try {
            return charset == null ? null : Charset.forName(charset);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
