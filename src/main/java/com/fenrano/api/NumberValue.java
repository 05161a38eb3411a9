package com.fenrano.api;

/**
 * A number value.
 */
public class NumberValue implements BaseSource, ExprVisitor {
    public final Number value;

    public NumberValue(Number value) {
        this.value = value;
    }

    public NumberValue(int value) {
        this.value = Integer.valueOf(value);
    }

    public NumberValue(long value) {
        this.value = Long.valueOf(value);
    }

    @Override
    public Number toNumber() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
