/*
 * Extends the zxing DataCharacter, whose value and checksum portion go to its constructor, with a
 * fixed finder pattern and a counter.
 */
package com.fenrano.api;

import com.google.zxing.oned.rss.DataCharacter;

public final class Pair extends DataCharacter {
    public final FinderPattern finderPattern;
    /**
     * Starts at 0 and only grows, through incrementCount.
     */
    public int count;

    public Pair(int value, int checksumPortion, FinderPattern finderPattern) {
        super(value, checksumPortion);
        this.finderPattern = finderPattern;
    }

    public int getCount() {
        return count;
    }

    public FinderPattern getFinderPattern() {
        return finderPattern;
    }

    public void incrementCount() {
        ++count;
    }
}
