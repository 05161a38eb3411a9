package com.fenrano.api.mapwebsdk.utils;

import com.fenrano.api.RpcResponseImpl;

public class HttpResponseUtils {

    /**
     * 读取响应体长度并消费响应体
     *
     * @param response HTTP响应对象
     */
    public static void logResponseInfo(RpcResponseImpl response, String tag) {
        try {
            if (response.getBody() != null) {
                response.getBody().getContentLength();
                response.getBody().close();
            }
        } catch (Throwable ignore) {
        }
    }
}
