/*
 * Runs as a continuation that gathers the results of a fixed collection of tasks into a new list,
 * in the collection's iteration order. The result of the task that triggered the continuation is
 * not used.
 */
package com.fenrano.api;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskResultCollector implements Continuation2 {

    public TaskResultCollector(Collection<Task> tasks) {
        this.tasks = tasks;
    }

    public final Object then(@NonNull Task result) throws Exception {
        List<Object> results = new ArrayList<>();
        for (Task task : tasks) {
            // Task.getResult throws if a task is unfinished or failed, and that failure propagates
            // out of then.
            results.add(task.getResult());
        }
        return results;
    }

    public final Collection<Task> tasks;
}
