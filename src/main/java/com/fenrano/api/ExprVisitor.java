package com.fenrano.api;

/**
 * A numeric value.
 */
public interface ExprVisitor extends Value {
    Number toNumber() throws ValueException;
}
