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

    /**
     * The version of a protocol name such as OkHttp gives ("http/1.1", "h2", "h2_prior_knowledge");
     * case is ignored. Any other name throws IllegalArgumentException.
     */
    public static HttpVersion parse(String protocol) {
        for (HttpVersion version : values()) {
            if (version.name.equalsIgnoreCase(protocol)) {
                return version;
            }
        }
        if (protocol != null && protocol.startsWith("h2")) {
            return HTTP_2;
        }
        throw new IllegalArgumentException("Unexpected protocol: " + protocol);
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
