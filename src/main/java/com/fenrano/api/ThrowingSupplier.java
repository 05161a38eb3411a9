/*
 * A single-method callback that produces a value and may throw any checked Exception to its
 * caller.
 */
package com.fenrano.api;

public interface ThrowingSupplier {
    Object call() throws Exception;
}
