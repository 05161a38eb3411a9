/*
 * A Value that holds child values by string key; checking emptiness and looking up a key may both
 * throw ValueException.
 */
package com.fenrano.api;

public interface ValueTree extends Value {
    boolean isEmpty() throws ValueException;
    Value get(String key) throws ValueException;
}
