package com.fenrano.api;

import com.google.zxing.oned.rss.DataCharacter;

public final class CountedHolder extends DataCharacter {
    public final PointCluster holder;
    public int count;

    public CountedHolder(int lane, int distance, PointCluster holder) {
        super(lane, distance);
        this.holder = holder;
    }

    public int getCount() {
        return count;
    }

    public PointCluster getHolder() {
        return holder;
    }

    /**
     * count starts at 0 and only grows; nothing here resets it.
     */
    public void increment() {
        ++count;
    }
}
