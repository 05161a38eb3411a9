package com.fenrano.api;

/**
 * Base of the objects that stand alone as a result of a method lookup (a found member or one of
 * the sentinel outcomes), compared by identity.
 */
public abstract class AbstractSingleton {
}
