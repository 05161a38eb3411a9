/*
 * Toast message holder that pairs a kind with its text.
 */
package com.fenrano.api;

/**
 * 吐司信息结构体
 */
public class ToastInfo {

    /**
     * Values for kind; nothing here checks that kind holds one of them.
     */
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;

    /**
     * Toast类型： KIND_XX
     */
    public int kind;

    /**
     * 信息条目
     */
    public String info;

    @Override
    public String toString() {
        // Wraps info in single quotes; a null info prints as 'null'.
        return "ToastInfo{" +
                "kind=" + kind +
                ", info='" + info + '\'' +
                '}';
    }

}
