/*
 * Holds the reply to a create-task request: the status code, the message, the trace id and, on
 * success, a data object with the creation time.
 */
package com.fenrano.api;

/**
 * 创建任务响应数据
 */
public class CreateTaskResponse {
    public int status;

    public String msg;

    public CreateTaskData data;

    public String trace_id;

    /**
     * 创建任务成功时的返回数据
     */
    public static class CreateTaskData {
        /**
         * 任务创建时间
         */
        public long createdAt;
    }

}
