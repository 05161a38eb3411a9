package com.fenrano.api;

/**
 * A hash whose keys and values can also be listed.
 */
public interface ValueMap extends ValueTree {
    int size() throws ValueException;

    ValueCollection keys() throws ValueException;

    ValueCollection values() throws ValueException;
}
