package com.fenrano.api;

/**
 * A condition read through getAsBoolean, with shared always-true and always-false instances.
 */
public interface Predicates {
    Predicates ALWAYS_TRUE = new AlwaysTrueSupplier();
    Predicates ALWAYS_FALSE = new AlwaysFalseSupplier();

    boolean getAsBoolean();
}
