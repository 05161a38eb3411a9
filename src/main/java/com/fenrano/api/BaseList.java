package com.fenrano.api;

/**
 * An increasing range with step 1 and no end (start..): never empty.
 */
public abstract class BaseList extends IntRangeList {
    public BaseList(int start) {
        super(start);
    }

    @Override
    public boolean isIncreasing() {
        return true;
    }

    @Override
    public boolean isDecreasing() {
        return false;
    }

    @Override
    public int getIncrement() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
