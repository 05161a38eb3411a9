package com.fenrano.api;

/**
 * A value produced by an object wrapper (BaseResolver) from a plain Java object.
 */
public interface BaseSource extends Value {
}
