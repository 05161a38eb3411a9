package com.fenrano.api;

/**
 * A collection of values that can be walked with an ElementIterator.
 */
public interface ElementCollection extends Value {
    ElementIterator iterator() throws ValueException;
}
