package com.fenrano.api;

/**
 * Root type of every value a template can hold (string, number, hash, sequence ...).
 */
public interface Value {
}
