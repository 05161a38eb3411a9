/*
 * Compares two references for equality, treating two nulls as equal.
 */
package com.fenrano.api;

public class NullSafe {
    public static boolean equal(final Object a, final Object b) {
        return (a == null && b == null) || (a != null && a.equals(b));
    }
}
