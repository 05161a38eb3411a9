/*
 * Builds a doubly linked list of tasks: append on the head fills its own empty slot first, then
 * links new nodes after tail, and run executes each node's task before recursing into next, so
 * tasks run in append order. commit hands the node to the store a single time, and toString walks
 * back to the first node to print the chain.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// A chain of runnables that is committed once to its TransactionStore; all calls except run must come from the creating thread.
public final class RunnableTransaction extends BaseTask {

    @Nullable
    public RunnableTransaction previous;

    @Nullable
    public RunnableTransaction next;

    /**
     * Kept current only on the node append is called on; each appended node's own tail still
     * points to itself.
     */
    @NonNull
    public RunnableTransaction tail = this;

    @NonNull
    public final TransactionStore manager;

    @Nullable
    public Runnable task;

    public final Thread ownerThread;

    /**
     * Set before the store is called, so a second commit returns false even if the first call
     * returned false.
     */
    public boolean committed = false;

    public RunnableTransaction(@Nullable final Runnable task, @NonNull final TransactionStore tm) {
        this.task = task;
        this.manager = tm;

        this.ownerThread = Thread.currentThread();
    }

    private void checkThread() {
        if (Thread.currentThread() != ownerThread) {
            throw new IllegalStateException("All setTransaction must be in the same thread");
        }
    }

    private String identityString() {
        // Calls the superclass toString, not this class's override, which would print the whole
        // chain again.
        return super.toString();
    }

    public boolean commit() {
        checkThread();

        if (!committed) {
            committed = true;
            return manager.commitTransaction(this);
        } else {
            return false;
        }
    }

    public void append(Runnable task) {
        checkThread();

        // A node created with a null task takes the first appended task itself instead of linking
        // a new node.
        if (this.task == null) {
            this.task = task;
        } else {
            // do inserting
            tail.next = new RunnableTransaction(task, manager);
            tail.next.previous = tail; // directly set its previous without null check
            tail = tail.next; // update tail
        }
    }

    @Override    // do task delivering
    public void run() {
        if (task != null) {
            task.run();
        }

        if (next != null) {
            // Each linked node adds nested run calls to the stack, so the depth grows with the
            // length of the chain.
            next.run();
        }
    }

    @Override
    public String toString() {
        checkThread();

        // Example: for A -> B -> C, calling this on C walks back to A and returns the three
        // identities joined by arrows.
        RunnableTransaction head = this;

        while (head.previous != null) {
            head = head.previous;
        }

        StringBuilder sb = new StringBuilder();
        while (head.next != null) {
            sb.append(head.identityString());
            sb.append(" -> ");
            head = head.next;
        }
        sb.append(head.identityString());

        return sb.toString();
    }

}
