// Stand-in for the DMap SDK's bounded queue (not in the repository): keeps the newest {@code limit} items, dropping
// the oldest.
package com.fenrano.api;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.List;

public class LimitedQueue<T> {
    private final int limit;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    public synchronized void add(T item) {
        items.addLast(item);
        while (items.size() > limit) {
            items.removeFirst();
        }
    }

    public synchronized List<T> toList() {
        return new ArrayList<>(items);
    }

    public synchronized void clear() {
        items.clear();
    }
}
