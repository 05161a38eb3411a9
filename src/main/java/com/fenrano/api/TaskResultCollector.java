package com.fenrano.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskResultCollector implements Continuation2 {

    public TaskResultCollector(Collection<MapEngine> tasks) {
        this.tasks = tasks;
    }

    /**
     * The argument is ignored. Results come from every stored task in iteration order, one entry
     * per task, giving an empty list for no tasks.
     */
    public final Object then(@NonNull MapEngine result) throws Exception {
        List<Object> results = new ArrayList<>();
        for (MapEngine task : tasks) {
            results.add(task.getResult());
        }
        return results;
    }

    /**
     * The collection is stored by reference, so changes made before then() runs are seen.
     */
    public final Collection<MapEngine> tasks;
}
