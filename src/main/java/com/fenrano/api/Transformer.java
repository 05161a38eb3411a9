package com.fenrano.api;

/**
 * Maps a value to a new value of the same type.
 */
public interface Transformer<T> {
    /**
     * 实现这个方法来将传进来的类型进行转换并返回
     *
     * @param value 要被转换的数据
     * @return 转换后的新值
     */
    T transform(T value);
}
