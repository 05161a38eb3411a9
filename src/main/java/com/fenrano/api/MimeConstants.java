package com.fenrano.api;

import java.nio.charset.Charset;

/**
 * Charsets of the multipart and text bodies.
 */
public final class MimeConstants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    private MimeConstants() {
    }
}
