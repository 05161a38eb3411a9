/*
 * Lists method sort orders, each holding a method comparator; JVM holds null, so getComparator
 * returns null for it.
 */
package com.fenrano.api;

import java.lang.reflect.Method;
import java.util.Comparator;
import org.junit.internal.MethodSorter;

/**
 * The orders to sort methods in.
 *
 */
public enum MethodSortOrder {
    NAME_ASCENDING(MethodSorter.NAME_ASCENDING),
    JVM(null),
    DEFAULT(MethodSorter.DEFAULT);
    public final Comparator<Method> comparator;

    MethodSortOrder(final Comparator<Method> comparator) {
        this.comparator = comparator;
    }

    public Comparator<Method> getComparator() {
        return comparator;
    }
}
