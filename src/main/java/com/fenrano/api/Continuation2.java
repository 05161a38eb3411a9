package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.tasks.Task;

/**
 * 根据前一个任务计算后续结果
 *
 * @param <TResult>
 * @param <TContinuationResult>
 */
public interface Continuation2<TResult, TContinuationResult> {
    /**
     * @param task the previous task.
     * @return the result of the continuation.
     */
    @RecentlyNonNull
    TContinuationResult then(@RecentlyNonNull Task<TResult> task) throws Exception;
}
