/*
 * A bounded FIFO that drops its oldest item when full. dequeue moves the head to the tail instead
 * of removing it, so repeated calls cycle through the items.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache;

import java.util.concurrent.ConcurrentLinkedQueue;

//环形队列
public class CircularQueue<T> {

    public final ConcurrentLinkedQueue<T> queue;
    public final int capacity;

    public CircularQueue(int capacity) {
        this.capacity = capacity;
        this.queue = new ConcurrentLinkedQueue<>();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public boolean isFull() {
        return queue.size() >= capacity;
    }

    public synchronized void enqueue(T item) {
        if (isFull()) {
            // 队列已满时丢弃最旧的元素
            queue.poll();
        }
        queue.offer(item);
    }

    /**
     * With [a, b, c], this returns a and leaves [b, c, a].
     */
    public synchronized T dequeue() {
        T item = queue.poll();
        if (item != null) {
            queue.offer(item);
        }
        return item;
    }
}
