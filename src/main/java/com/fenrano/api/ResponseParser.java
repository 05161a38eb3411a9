/*
 * Implementations turn a response stream into a T and report read or format failures as
 * IOException.
 */
package com.fenrano.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * 代码文件：ResponseParser 文件功能描述：将输入流解码为结果对象的数据解码器
 * 
 */
public interface ResponseParser<T> {

    T parse(InputStream input) throws IOException;

}
