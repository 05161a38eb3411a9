/*
 * Passes data through the registered transformers in order, each one getting the previous one's
 * output. A null result stops the chain and is returned. Registration ignores duplicates. The
 * copy-on-write list lets transform iterate while transformers are added or removed.
 */
package com.fenrano.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据转化
 */
class TransformChain<T> {
    private List<Transformer<T>> transformers = new CopyOnWriteArrayList<>();

    /**
     * 添加数据转化实现者
     */
    void addTransformer(Transformer transformer) {
        if (!transformers.contains(transformer)) {
            transformers.add(transformer);
        }
    }

    /**
     * 删除实现者
     */
    void removeTransformer(Transformer transformer) {
        if (transformers.contains(transformer)) {
            transformers.remove(transformer);
        }
    }

    /**
     * 转换for循环 去实现者获取数据
     */
    T transform(T data) {
        for (Transformer<T> transformer : transformers) {
            if (data == null) {
                break;
            }
            data = transformer.transform(data);
        }
        return data;
    }
}
