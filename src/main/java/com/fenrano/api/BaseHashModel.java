package com.fenrano.api;

/**
 * Base of the hash values: a name-to-value store.
 */
public abstract class BaseHashModel {
}
