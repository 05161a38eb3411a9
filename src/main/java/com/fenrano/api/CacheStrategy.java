package com.fenrano.api;

/**
 * How a resolved record is kept: not at all, for one use, or for its ttl.
 */
public enum CacheStrategy {
    NO_CACHE,
    USE_CACHE_ONCE,
    USE_CACHE_ONE_TTL
}
