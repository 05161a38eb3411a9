/*
 * Holds one pair from an expanded RSS barcode: a left and a right data character and the finder
 * pattern between them. Equality and hashing depend on those three parts only. The static helpers
 * let any of them be null. mustBeLast is derived from a missing right character, while mayBeLast
 * is a separate flag set at construction.
 */
package com.fenrano.api;

import com.google.zxing.oned.rss.DataCharacter;

public final class ExpandedPair {
    public final DataCharacter leftChar;
    public final DataCharacter rightChar;
    public final FinderPattern finderPattern;
    public final boolean mayBeLast;

    public ExpandedPair(DataCharacter leftChar, DataCharacter rightChar, FinderPattern finderPattern, boolean mayBeLast) {
        this.leftChar = leftChar;
        this.rightChar = rightChar;
        this.finderPattern = finderPattern;
        this.mayBeLast = mayBeLast;
    }

    /**
     * Two nulls count as equal. A null never equals a non-null value.
     */
    public static boolean equalsOrNull(Object a, Object b) {
        return (a == null) ? b == null : a.equals(b);
    }

    /**
     * A null part adds 0 to the combined hash.
     */
    public static int hashNotNull(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    public FinderPattern getFinderPattern() {
        return this.finderPattern;
    }

    public DataCharacter getLeftChar() {
        return this.leftChar;
    }

    public DataCharacter getRightChar() {
        return this.rightChar;
    }

    /**
     * mayBeLast is ignored, so pairs differing only in mayBeLast are equal. hashCode ignores it too
     * and stays consistent.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ExpandedPair)) {
            return false;
        } else {
            ExpandedPair other = (ExpandedPair) obj;
            return equalsOrNull(this.leftChar, other.leftChar) &&
                    equalsOrNull(this.rightChar, other.rightChar) &&
                    equalsOrNull(this.finderPattern, other.finderPattern);
        }
    }

    public boolean mayBeLast() {
        return this.mayBeLast;
    }

    /**
     * True whenever the pair has no right character, whatever mayBeLast holds.
     */
    public boolean mustBeLast() {
        return this.rightChar == null;
    }

    public int hashCode() {
        // XOR makes swapped leftChar and rightChar hash alike; equals still tells them apart.
        return hashNotNull(this.leftChar) ^ hashNotNull(this.rightChar) ^ hashNotNull(this.finderPattern);
    }

    public String toString() {
        // finderPattern is printed by its value, not its toString.
        return "[ " + this.leftChar + " , " + this.rightChar + " : " + (this.finderPattern == null ? "null" : this.finderPattern.getValue()) + " ]";
    }
}
