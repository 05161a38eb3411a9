package com.fenrano.api;

import java.util.List;

/**
 * HTTP消息<br/>
 * 1、消息头<br/>
 * 2、连接资源<br/>
 * 3、消息体
 */
public interface HttpRequest2 {
    /**
     * HttpHeaderUtils groups these entries case-insensitively and treats a null from getHeader as
     * a missing header.
     */
    List<HttpHeader> getHeaderList();

    HttpBody getBody();

    String getUrl();

    /**
     * 返回http请求的单个消息头的值
     *
     * @param headerName 消息头名称
     * @return HTTP请求中该消息头的值
     */
    String getHeader(String headerName);

    /**
     * 返回http请求中指定消息头的所有值
     *
     * @param headerName 消息头名称
     * @return HTTP请求中该消息头的所有值
     */
    List<String> getHeaderValues(String headerName);
}
