package com.fenrano.api;

import com.google.zxing.oned.rss.DataCharacter;

public final class ExpandedPair {
    public final DataCharacter first;
    public final DataCharacter second;
    public final FinderPattern third;
    public final boolean reversed;

    public ExpandedPair(DataCharacter first, DataCharacter second, FinderPattern third, boolean reversed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.reversed = reversed;
    }

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return (a == null) ? b == null : a.equals(b);
    }

    public static int hashOf(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    public FinderPattern getThird() {
        return this.third;
    }

    public DataCharacter getFirst() {
        return this.first;
    }

    public DataCharacter getSecond() {
        return this.second;
    }

    /**
     * reversed is ignored, so keys differing only in direction are equal. hashCode ignores it too
     * and stays consistent.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ExpandedPair)) {
            return false;
        } else {
            ExpandedPair other = (ExpandedPair) obj;
            return objectsEqual(this.first, other.first) &&
                    objectsEqual(this.second, other.second) &&
                    objectsEqual(this.third, other.third);
        }
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public boolean hasNoSecond() {
        return this.second == null;
    }

    public int hashCode() {
        // XOR makes swapped first and second hash alike; equals still tells them apart.
        return hashOf(this.first) ^ hashOf(this.second) ^ hashOf(this.third);
    }

    public String toString() {
        // third is printed by its key, not its toString.
        return "[ " + this.first + " , " + this.second + " : " + (this.third == null ? "null" : this.third.getKey()) + " ]";
    }
}
