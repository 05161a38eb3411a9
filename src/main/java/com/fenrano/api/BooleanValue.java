/*
 * Boolean template value; TRUE and FALSE are constant lambda implementations.
 */
package com.fenrano.api;

/**
 * A boolean value.
 */
public interface BooleanValue extends Value {
    BooleanValue TRUE = () -> true;
    BooleanValue FALSE = () -> false;

    boolean getAsBoolean() throws ValueException;
}
