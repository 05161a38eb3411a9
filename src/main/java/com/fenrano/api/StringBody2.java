/*
 * HTTP request body that holds a string already encoded to bytes. The second constructor argument
 * names the charset and defaults to UTF-8 when it is null or empty. getContentType reports JSON
 * with that charset unless a content type has been set.
 */
package com.fenrano.api;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.xutils.http.body.RequestBody;

public class StringBody2 implements RequestBody {

    public String contentType;

    public String charset = "UTF-8";

    public byte[] bytes;

    public StringBody2(String body, String content) throws UnsupportedEncodingException {

        if (!TextUtils.isEmpty(content)) {
            charset = content;
        }
        // An unknown charset name throws UnsupportedEncodingException at this point, and a null
        // body throws NullPointerException.
        bytes = body.getBytes(charset);
    }

    @Override
    public void setContentType(String remoteContentType) {
        contentType = remoteContentType;
    }

    @Override
    public long getContentLength() {
        return bytes.length;
    }

    @Override
    public String getContentType() {
        // When no content type is set and the charset is the default, this yields
        // "application/json;charset=UTF-8".
        return TextUtils.isEmpty(contentType) ? "application/json" + ";charset=" + charset : contentType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
        out.flush();
    }
}
