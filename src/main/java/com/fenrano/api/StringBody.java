/*
 * Text entity whose string is encoded to bytes once at construction and which reports an 8bit
 * transfer encoding.
 */
package com.fenrano.api;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * 只有文本信息的实体信息
 */
public class StringBody extends ByteArrayMimeBody {
    public StringBody(String text) {
        this(text, MediaType.TEXT_PLAIN);
    }

    public StringBody(String text, MediaType contentType) {
        super(encodeText(text, contentType), contentType, null);
    }

    public static byte[] encodeText(String text, MediaType contentType) {
        // A null text or media type throws NullPointerException. When the media type has no
        // charset, US-ASCII is used, so "é" becomes "?".
        Charset charset = contentType.getCharset();
        if (null == charset) {
            charset = MimeConstants.US_ASCII;
        }

        try {
            return text.getBytes(charset.name());
        } catch (UnsupportedEncodingException e) {
            // Rethrows an unsupported charset name as the unchecked UnsupportedCharsetException.
            throw new UnsupportedCharsetException(charset.name());
        }
    }

    @Override
    public String getTransferEncoding() {
        return "8bit";
    }
}
