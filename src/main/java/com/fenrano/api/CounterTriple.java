/*
 * Three mutable int counters, each starting at zero, with no synchronization.
 */
package com.fenrano.api;

public final class CounterTriple {
    public int primary = 0;
    public int secondary = 0;
    public int tertiary = 0;
}
