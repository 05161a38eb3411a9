/*
 * Stand-in for the DiDi foundation RPC library's client configuration (no registry serves it): the
 * timeouts an OkHttp-based AndroidRpcClient is built with.
 */
package com.fenrano.api;

public class ClientConfig {
    /**
     * Milliseconds; 0 means no timeout, as in OkHttp.
     */
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public int writeTimeout = 10000;
}
