/*
 * Read-only view of one HTTP header field as a name and value.
 */
package com.fenrano.api;

/**
 * Http消息头的域
 */
public interface HttpHeader {
    String getName();

    String getValue();
}
