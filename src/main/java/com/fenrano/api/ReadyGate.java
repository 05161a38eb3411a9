/*
 * Defers Runnables until a ready flag is set: under lock, whenReady runs the task at once on the
 * calling thread when ready is true, and otherwise appends it to pendingTasks.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.List;

public final class ReadyGate extends AbstractReadyGate {
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final Object lock = new Object();
    public boolean ready = false;

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final AbstractReadyGate whenReady(Runnable r) {
        // 使用同步块确保线程安全
        synchronized (lock) {
            if (ready) {
                // 如果已经准备好，直接执行
                r.run();
            } else {
                // 否则添加到待执行队列
                pendingTasks.add(r);
            }
            return this;
        }
    }

}
