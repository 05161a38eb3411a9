package com.fenrano.api;

/**
 * A value readable as a string; EMPTY_VALUE is the shared empty string.
 */
public interface XPathEmptyValue extends Value {
    XPathEmptyValue EMPTY_VALUE = new ScalarValue("");

    String asString() throws ValueException;
}
