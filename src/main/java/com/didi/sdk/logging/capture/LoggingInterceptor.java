package com.didi.sdk.logging.capture;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.fenrano.api.arf;
import com.fenrano.api.arx;
import com.fenrano.api.ary;

import java.io.IOException;
import java.util.List;

/**
 * 日志拦截器实现 - 负责打印请求 URL 和头部信息
 * 使用 SDK 的 RpcInterceptor 接口
 */
public class LoggingInterceptor implements RpcInterceptor<arx, ary> {
    
    public static final String TAG = "LoggingInterceptor";
    
    /**
     * The request URL and headers are only read. The request is passed on unchanged, and the
     * response is returned as received.
     */
    @Override
    public ary intercept(RpcChain<arx, ary> chain) throws IOException {
        arx request = chain.getRequest();
 
        // 1. 打印 URL
        String url = request.getUrl();
 
        
        // 2. 打印请求头部信息
        List<arf> headers = request.Vv();
        // A null or empty header list skips the loop.
        if (headers != null && !headers.isEmpty()) {
 
            for (arf header : headers) {
                String key = header.getName();
                String value = header.getValue();
                
                // 截断 Authorization header 的值
                if ("Authorization".equals(key) && value != null) {
                    // An Authorization value longer than 20 characters is cut to its first 20 plus
                    // "...".
                    String displayValue = value.length() > 20 
                        ? value.substring(0, 20) + "..." 
                        : value;
                } else {
                }
            }
        } else {
        }

        // 3. 将请求传递给下一个拦截器处理
        ary response = chain.proceed(request);

        return response;
    }
}
