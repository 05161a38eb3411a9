package com.fenrano.api;

/**
 * 结果监听
 */
public interface ResultListener {

    /**
     * KIND_1
     */
    int KIND_1 = 1;

    /**
     * KIND_2
     */
    int KIND_2 = 2;

    /**
     * KIND_3
     */
    int KIND_3 = 3;

    /**
     * @param code
     * @param msg
     */
    void onResult(int code, String msg);
}
