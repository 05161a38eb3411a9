package com.fenrano.api;

/**
 * 成功回调。
 *
 * @param <TResult> 回调参数类型
 */
public interface OnSuccessListener<TResult> {

    /**
     * 成功回调。
     *
     * @param result 回调参数(类型由用户定义)
     */
    void onSuccess(TResult result);
}
