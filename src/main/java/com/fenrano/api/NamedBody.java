/*
 * An HttpBody that also carries an optional file name, which MultipartBody writes as the filename
 * parameter when it is non-null.
 */
package com.fenrano.api;

/**
 * 仅扩展了HttpBody类，包含一个针对body的文件名字段
 */
public interface NamedBody extends HttpBody {
    String getFileName();
}
