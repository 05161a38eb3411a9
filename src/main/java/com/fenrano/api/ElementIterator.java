/*
 * Walks a sequence of Value objects one at a time; checking for more and fetching the next can
 * both throw ValueException.
 */
package com.fenrano.api;

/**
 * 针对Value对象的迭代器
 *
 */
public interface ElementIterator {
    boolean hasNext() throws ValueException;

    Value next() throws ValueException;

}
