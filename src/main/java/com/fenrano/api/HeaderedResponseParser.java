/*
 * Parser base that carries a captured result type from TypeToken2 together with a read-only header
 * map that subclasses can consult.
 */
package com.fenrano.api;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * <p>
 * 带响应头的解析器,也是带有泛型类型获取功能的类
 * </p>
 * 
 * @param <T>
 *                结果类型
 */
public abstract class HeaderedResponseParser<T> extends TypeToken2<T> implements ResponseParser<T> {

    public final Map<String, String> headers;

    public HeaderedResponseParser() {
        // The no-argument form leaves the type to TypeToken2's default constructor and uses an
        // empty header map.
        headers = Collections.emptyMap();
    }

    public HeaderedResponseParser(Type loadType) {
        this(loadType, Collections.<String, String>emptyMap());
    }

    public HeaderedResponseParser(Type loadType, Map<String, String> headers) {
        super(loadType);
        // unmodifiableMap returns a read-only view, so later changes to the caller's map still
        // show through; a null map throws here.
        this.headers = Collections.unmodifiableMap(headers);
    }
}
