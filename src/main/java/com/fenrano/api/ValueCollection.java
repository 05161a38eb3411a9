package com.fenrano.api;

/**
 * The keys or values of a ValueMap, walked as a collection.
 */
public interface ValueCollection extends ElementCollection {
}
