/*
 * Wraps one string as a template value.
 */
package com.fenrano.api;

/**
 * A string value.
 */
public class ScalarValue implements XPathEmptyValue, BaseSource {
    public final String value;

    public ScalarValue(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        // A null value reads as an empty string here, while toString returns the null itself.
        return value == null ? "" : value;
    }

    @Override
    public String toString() {
        return value;
    }
}
