package com.fenrano.api;

/**
 * A collection that also tells, through getAsBoolean, whether more elements remain.
 */
public interface BooleanSupplier extends ElementCollection {
    boolean getAsBoolean();
}
