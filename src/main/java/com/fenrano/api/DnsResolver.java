/*
 * Produces an OkHttp interceptor for a given client configuration.
 */
package com.fenrano.api;

import okhttp3.Interceptor;

public interface DnsResolver {
    Interceptor resolve(ClientConfig dnsClientConfig);
}
