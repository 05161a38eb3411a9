/*
 * Holds a task-list reply: the status code, the message, the trace id and the LogTask results.
 */
package com.fenrano.api;

import java.util.List;

/**
 * 日志任务列表响应
 * 
 * 对应接口响应的顶层结构
 */
public class LogTaskListResponse {
    /**
     * 响应状态码
     */
    public int status;
    
    /**
     * 响应消息
     */
    public String msg;

    public String trace_id;
    
    /**
     * 任务列表
     */
    public List<LogTask> results;

}
