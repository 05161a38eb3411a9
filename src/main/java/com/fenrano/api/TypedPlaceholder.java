package com.fenrano.api;

/**
 * Typed placeholder.
 */
public class TypedPlaceholder<E> {
}
