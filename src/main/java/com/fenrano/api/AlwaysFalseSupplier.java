/*
 * Supplies false on every call, and deserialization replaces each copy with
 * Predicates.ALWAYS_FALSE.
 */
package com.fenrano.api;

public final class AlwaysFalseSupplier implements SerializableType {
    @Override
    public boolean getAsBoolean() {
        return false;
    }

    private Object readResolve() {
        return Predicates.ALWAYS_FALSE;
    }
}
