package com.fenrano.api;

/**
 * The IP versions a connection can use: IPv4 only, IPv6 only, or both (Dual).
 */
public enum IpVersion {
    IPv4,
    IPv6,
    Dual
}
