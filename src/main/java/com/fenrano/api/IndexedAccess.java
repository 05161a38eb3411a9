package com.fenrano.api;

/**
 * A sequence: values reached by a 0-based index.
 */
public interface IndexedAccess extends Value {
    /**
     * The value at index, or null when there is none.
     */
    Value get(int index) throws ValueException;

    int size() throws ValueException;
}
