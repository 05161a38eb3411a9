/*
 * Runs tasks on a thread pool whose waiting queue is ordered by task priority. execute stamps each
 * PriorityRunnable2 with a number from one counter shared by all pools. The chosen comparator
 * breaks priority ties with that number, oldest first or newest first. Tasks of other types
 * compare as equal to everything.
 */
package com.fenrano.api;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadPool implements Executor {
    public static final int CORE_POOL_SIZE = 5;
    public static final int KEEP_ALIVE_SECONDS = 1;
    public static final int MAX_POOL_SIZE = 256;
    public static final Comparator<Runnable> FIFO_ORDER = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable r1, Runnable r2) {
            if (r1 instanceof com.fenrano.api.PriorityRunnable2 && r2 instanceof com.fenrano.api.PriorityRunnable2) {
                PriorityRunnable2 pr1 = (PriorityRunnable2)r1;
                PriorityRunnable2 pr2 = (PriorityRunnable2)r2;
                // The lower ordinal runs first, so ordinals 0 and 1 give -1. On a tie, sequences 5
                // and 7 give -2, so the earlier task runs first.
                int diff = pr1.priority.ordinal() - pr2.priority.ordinal();
                if (diff == 0) {
                    diff = (int)(pr1.sequence - pr2.sequence);
                }
                return diff;
            }
            return 0;
        }
    };
    public static final Comparator<Runnable> LIFO_ORDER = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable r1, Runnable r2) {
            if (r1 instanceof com.fenrano.api.PriorityRunnable2 && r2 instanceof com.fenrano.api.PriorityRunnable2) {
                PriorityRunnable2 pr1 = (PriorityRunnable2)r1;
                PriorityRunnable2 pr2 = (PriorityRunnable2)r2;
                int diff = pr1.priority.ordinal() - pr2.priority.ordinal();
                if (diff == 0) {
                    // The operands are reversed here, so sequences 5 and 7 give 2 and the later
                    // task runs first.
                    diff = (int)(pr2.sequence - pr1.sequence);
                }
                return diff;
            }
            return 0;
        }
    };
    public static final AtomicLong SEQUENCE = new AtomicLong(0);
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Starts at 1 and is shared by every pool, so thread names keep counting across instances.
        public final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "xTID#" + this.counter.getAndIncrement());
        }
    };

    public final ThreadPoolExecutor executor;

    public PriorityThreadPool(boolean fifo) {
        this(CORE_POOL_SIZE, fifo);
    }

    public PriorityThreadPool(int corePoolSize, boolean fifo) {
        // Because the priority queue has no bound, the executor queues extra tasks instead of
        // starting threads beyond the core size; MAX_POOL_SIZE also sets the queue's initial
        // capacity.
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(MAX_POOL_SIZE, fifo ? FIFO_ORDER : LIFO_ORDER);
        this.executor = new ThreadPoolExecutor(corePoolSize, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, queue, THREAD_FACTORY);
    }

    public int getCorePoolSize() {
        return this.executor.getCorePoolSize();
    }

    public ThreadPoolExecutor getExecutor() {
        return this.executor;
    }

    public boolean isBusy() {
        // True once as many tasks are running as there are core threads.
        return this.executor.getActiveCount() >= this.executor.getCorePoolSize();
    }

    public void setCorePoolSize(int size) {
        if (size > 0) {
            this.executor.setCorePoolSize(size);
        }
    }

    @Override
    public void execute(Runnable command) {
        if (command instanceof PriorityRunnable2) {
            PriorityRunnable2 prRunnable = (PriorityRunnable2)command;
            // The stamp must be set before the task enters the queue, because the comparator reads
            // it there; tasks handed to getExecutor() directly keep whatever sequence they already
            // had.
            prRunnable.sequence = SEQUENCE.getAndIncrement();
        }
        this.executor.execute(command);
    }
}
