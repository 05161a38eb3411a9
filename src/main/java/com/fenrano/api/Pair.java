package com.fenrano.api;

import com.google.zxing.oned.rss.DataCharacter;

public final class Pair extends DataCharacter {
    public final FinderPattern holder;
    public int count;

    public Pair(int lane, int distance, FinderPattern holder) {
        super(lane, distance);
        this.holder = holder;
    }

    public int getCount() {
        return count;
    }

    public FinderPattern getHolder() {
        return holder;
    }

    /**
     * count starts at 0 and only grows; nothing here resets it.
     */
    public void increment() {
        ++count;
    }
}
