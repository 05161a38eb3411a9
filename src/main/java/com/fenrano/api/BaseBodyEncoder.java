/*
 * Base for request body encoders: it pairs the captured body type from TypeToken2 with the
 * StreamOpener contract.
 */
package com.fenrano.api;

import java.lang.reflect.Type;

/**
 * 请求body转化器
 * @param <T> body类型
 */
public abstract class BaseBodyEncoder<T> extends TypeToken2<T> implements StreamOpener<T> {
    public BaseBodyEncoder() {
        super();
    }

    public BaseBodyEncoder(Type loadType) {
        super(loadType);
    }
}
