/*
 * A Value exposing an inner Value, whose retrieval may throw ValueException.
 */
package com.fenrano.api;

public interface Wrapper extends Value {
   Value getWrapped() throws ValueException;
}
