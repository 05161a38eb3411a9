/*
 * Static helpers for HTTP headers: a null-safe case-insensitive name order, grouping a request's
 * header values by name, reading Content-Length, and parsing one "Name: value" line into a
 * BasicHeader.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Http消息头的工具类
 */
public abstract class HttpHeaderUtils {

    /**
     * Orders null before any name and otherwise ignores case, so "content-type" and "Content-Type"
     * compare equal.
     */
    public static final Comparator<String> HEADER_NAME_COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String header1, String header2) {
            if (header1 == header2) {
                return 0;
            } else if (header1 == null) {
                return -1;
            } else if (header2 == null) {
                return 1;
            } else {
                return String.CASE_INSENSITIVE_ORDER.compare(header1,header2);
            }
        }
    };

    /**
     *
     * @param request Http请求
     * @return 按消息头名称（不区分大小写）分组的消息头值映射
     */
    public static Map<String, List<String>> toHeaderMap(HttpRequest2 request) {
        // Because the TreeMap uses the case-insensitive comparator, differently cased names share
        // one key, and that key keeps the first spelling seen. For example, "Accept: a" followed
        // by "ACCEPT: b" gives {"Accept": [a, b]}, with values in request order.
        Map<String, List<String>> headerMap = new TreeMap<String, List<String>>(HEADER_NAME_COMPARATOR);
        for (HttpHeader header : request.getHeaderList()) {

            String name = header.getName();
            String value = header.getValue();
            List<String> list;
            if (headerMap.containsKey(name)) {
                list = headerMap.get(name);
            } else {
                list = new ArrayList<String>();
            }
            list.add(value);
            headerMap.put(name, list);
        }
        // Only the outer map is read-only; the value lists are plain ArrayLists.
        return Collections.unmodifiableMap(headerMap);
    }

    /**
     *
     * @param request Http请求
     * @return 返回Http请求的ContentLength值
     */
    public static long parseContentLength(HttpRequest2 request) {
        // A missing or non-numeric value yields -1. For example, "42" gives 42, while "12a" or "
        // 42" with a leading space gives -1 because parseLong accepts no whitespace.
        String contentLengthValue = request.getHeader("Content-Length");
        if (contentLengthValue == null) {
            return -1;
        } else {
            long contentLength = -1;
            try {
                contentLength = Long.parseLong(contentLengthValue);
            } catch (NumberFormatException fe) {
                //invalid content length return -1
            }
            return contentLength;

        }
    }

    /**
     * 将http消息头单个域的字符串解析成HttpHeader
     *
     * @param header Http消息头的单个域的字符串表示
     * @return 一个HttpHeader实例对象
     */
    public static HttpHeader parseHeader(String header) {
        // Splits at the first colon only, so "Host: a:80" gives the value "a:80". The header is
        // rejected when it has no colon (-1), starts with a colon (0), or ends with one. Both
        // sides are trimmed afterwards, so "A: " passes the check and yields an empty value.
        int index = header.indexOf(':');
        if (index < 1 || index == header.length() - 1) {
            throw new IllegalArgumentException("Malformed HTTP header");
        }

        String name = header.substring(0, index).trim();
        String value = header.substring(index + 1).trim();

        return new BasicHeader(name, value);
    }
}
