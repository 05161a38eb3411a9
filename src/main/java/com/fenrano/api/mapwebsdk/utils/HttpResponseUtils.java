/*
 * The content length of a response body is read and any Throwable is swallowed, so response
 * handling continues. The body is never closed here.
 */
package com.fenrano.api.mapwebsdk.utils;

import com.fenrano.api.RpcResponseImpl;

public class HttpResponseUtils {

    /**
     * 读取响应体长度，不关闭响应体（由 readBody 读取后关闭）
     *
     * @param response HTTP响应对象
     */
    public static void logResponseInfo(RpcResponseImpl response, String tag) {
        try {
            if (response.getBody() != null) {
                response.getBody().getContentLength();
            }
        } catch (Throwable ignore) {
        }
    }
}
