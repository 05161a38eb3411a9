/*
 * Wraps an InputStream as a progress-reporting request body. The length is fixed once in the
 * constructor; writeTo copies the stream to the output in 1024-byte chunks, asks the progress
 * handler before and after each chunk whether to go on, and closes the stream when done.
 */
package com.fenrano.api;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.http.ProgressHandler;
import org.xutils.http.body.ProgressBody;

// UploadStreamBody: 封装上传数据流，支持取消等操作
public class UploadStreamBody implements ProgressBody {
    public InputStream stream;
    public final long contentLength;
    public long bytesWritten = 0;
    public ProgressHandler progressListener;
    public String contentType;

    public UploadStreamBody(final InputStream in) {
        this(in, null);
    }

    public UploadStreamBody(final InputStream in, String contentType) {
        stream = in;
        this.contentType = contentType;
        contentLength = availableLength(in);
    }

    // 仅文件流与内存流可预知长度，其余返回 -1
    public static long availableLength(InputStream in) {
        try {
            if (in instanceof FileInputStream || in instanceof ByteArrayInputStream) {
                return in.available();
            }
        } catch (Throwable e) {
        }
        return -1;
    }

    @Override
    public void setContentType(String type) {
        contentType = type;
    }

    @Override
    public void setProgressHandler(ProgressHandler listener) {
        progressListener = listener;
    }


    @Override
    public long getContentLength() {
        return contentLength;
    }

    @Override
    public String getContentType() {
        // A null or empty type falls back to application/octet-stream.
        return TextUtils.isEmpty(contentType) ? "application/octet-stream" : contentType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The handler is asked once before any byte is written, so it can cancel up front; a false
        // answer throws CancelledException.
        if (progressListener != null) {
            if (!progressListener.updateProgress(contentLength, bytesWritten, true)) {
                throw new Callback.CancelledException("upload stopped!");
            }
        }
        // The char literal U+0400 sizes the buffer at 1024 bytes.
        final byte[] tmp = new byte['Ѐ'];
        try {
            int l;
            while ((l = this.stream.read(tmp)) != -1) {
                out.write(tmp, 0, l);
                // Progress is reported after every chunk against contentLength, which may be -1
                // for stream types whose length is unknown.
                bytesWritten += l;
                if (progressListener != null) {
                    if (!progressListener.updateProgress(contentLength, bytesWritten, false)) {
                        throw new Callback.CancelledException("upload stopped!");
                    }
                }
            }
            out.flush();
            if (progressListener != null) {
                // The final report passes contentLength as both total and current value, and its
                // return value is ignored.
                progressListener.updateProgress(contentLength, contentLength, true);
            }
        } finally {
            // The stream is closed on success, cancellation or failure alike.
            IOUtil.closeQuietly(this.stream);
        }
    }

}
