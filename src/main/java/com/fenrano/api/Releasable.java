/*
 * Interface extending z51 with a single release method that frees held resources.
 */
package com.fenrano.api;

public interface Releasable extends z51 {

    /**
     * 释放资源
     */
    void release();
}
