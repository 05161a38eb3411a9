package com.fenrano.api;

/**
 * A collection whose size is known.
 */
public interface ValueList extends ElementCollection {
    int size() throws ValueException;
}
