/*
 * Computes a signature string from a request's parameter map.
 */
package com.fenrano.api;

import java.util.Map;

public interface DnsRequestSigner {
    String sign(Map<String, String> params);
}
