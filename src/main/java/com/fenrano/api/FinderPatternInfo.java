/*
 * Holds three RunningStats taken from the first three slots of an array. The array needs at least
 * three elements, and any beyond those are ignored.
 */
package com.fenrano.api;

public final class FinderPatternInfo {
    public final RunningStats first;
    public final RunningStats second;
    public final RunningStats third;

    public FinderPatternInfo(RunningStats[] array) {
        first = array[0];
        second = array[1];
        third = array[2];
    }

    public RunningStats getFirst() {
        return first;
    }

    public RunningStats getSecond() {
        return second;
    }

    public RunningStats getThird() {
        return third;
    }
}
