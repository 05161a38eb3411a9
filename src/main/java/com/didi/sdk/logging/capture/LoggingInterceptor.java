/*
 * Runs for each request sent through a client that includes it. It reads the request URL and
 * headers and forms a shortened Authorization value, then passes the same request on to
 * chain.proceed and returns that response unchanged.
 */
package com.didi.sdk.logging.capture;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.fenrano.api.HttpHeader;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;

import java.io.IOException;
import java.util.List;

/**
 * 日志拦截器实现 - 负责打印请求 URL 和头部信息
 * 使用 SDK 的 RpcInterceptor 接口
 */
public class LoggingInterceptor implements RpcInterceptor<RpcRequestImpl, RpcResponseImpl> {
    
    public static final String TAG = "LoggingInterceptor";
    
    @Override
    public RpcResponseImpl intercept(RpcChain<RpcRequestImpl, RpcResponseImpl> chain) throws IOException {
        RpcRequestImpl request = chain.getRequest();
 
        // 1. 打印 URL
        String url = request.getUrl();
 
        
        // 2. 打印请求头部信息
        List<HttpHeader> headers = request.getHeaderList();
        if (headers != null && !headers.isEmpty()) {
 
            for (HttpHeader header : headers) {
                String key = header.getName();
                String value = header.getValue();
                
                // 截断 Authorization header 的值
                if ("Authorization".equals(key) && value != null) {
                    // A value longer than 20 characters keeps its first 20 plus "...", so a
                    // 30-character token becomes 23 characters; a value of 20 or fewer stays
                    // whole.
                    String displayValue = value.length() > 20 
                        ? value.substring(0, 20) + "..." 
                        : value;
                } else {
                }
            }
        } else {
        }

        // 3. 将请求传递给下一个拦截器处理
        RpcResponseImpl response = chain.proceed(request);

        // The response from the rest of the chain is returned as it is.
        return response;
    }
}
