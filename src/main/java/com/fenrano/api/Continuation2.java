package com.fenrano.api;

import androidx.annotation.RecentlyNonNull;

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
    TContinuationResult then(@RecentlyNonNull Task2<TResult> task) throws Exception;
}
