package com.fenrano.api;

import com.didichuxing.foundation.rpc.RpcProtocol;

/**
 * The HTTP protocol versions a message may use.
 */
public enum HttpVersion implements RpcProtocol {
    HTTP_1_0("HTTP/1.0"),
    HTTP_1_1("HTTP/1.1"),
    HTTP_2("h2");

    private final String name;

    HttpVersion(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
