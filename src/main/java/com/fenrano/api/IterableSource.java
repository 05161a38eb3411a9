package com.fenrano.api;

/**
 * A wrapped Java object that can be walked as a collection.
 */
public interface IterableSource extends ElementCollection {
}
