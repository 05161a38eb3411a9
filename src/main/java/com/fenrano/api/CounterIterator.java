package com.fenrano.api;

import java.math.BigInteger;

/**
 * Endless counter that starts at seq.getStart(). It widens from int to long to BigInteger, so the
 * count never wraps.
 */
public class CounterIterator implements ElementIterator {
    public final InfiniteList seq;
    public boolean started;
    public int state;
    public int intCount;
    public long longCount;
    public BigInteger bigCount;

    public CounterIterator(InfiniteList aSeq) {
        seq = aSeq;
        state = 1; // initially, we count ints
        intCount = seq.getStart();
    }

    /**
     * The first call returns the start value unchanged, and each later call adds one. For example,
     * start 5 yields 5, 6, 7 and so on.
     */
    @Override
    public Value next() throws ValueException {
        // increment count:
        if (started) {
            switch (state) { // compute next count
                case 1: // ints
                    if (intCount < Integer.MAX_VALUE) {
                        intCount++;
                    } else { // go from ints to longs
                        // Widening happens at Integer.MAX_VALUE, so the first long returned is
                        // 2147483648.
                        state = 2;
                        longCount = (long) intCount + 1;
                    }
                    break;
                case 2: // longs
                    if (longCount < Long.MAX_VALUE) {
                        longCount++;
                    } else { // go from longs to BigIntegers
                        state = 3;
                        bigCount = BigInteger.valueOf(longCount).add(BigInteger.ONE);
                    }
                    break;
                default: // BigIntegers
                    bigCount = bigCount.add(BigInteger.ONE);
            }
        }
        started = true;

        // now return count:
        if (state == 1)
            return new NumberValue(intCount);
        else if (state == 2)
            return new NumberValue(longCount);
        else
            return new NumberValue(bigCount);
    }

    @Override
    public boolean hasNext() throws ValueException {
        // The sequence never ends.
        return true;
    }

}
