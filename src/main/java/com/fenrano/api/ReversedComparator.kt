/*
 * Wraps a comparator to invert its order; reversing it again returns the wrapped comparator.
 */
package com.fenrano.api

import java.util.Comparator

public class ReversedComparator<T>(
    public val comparator: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T) = comparator.compare(b, a)
    override fun reversed() = comparator
}
