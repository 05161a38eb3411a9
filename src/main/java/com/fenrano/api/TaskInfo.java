/*
 * Plain holder for a log capture task's device, app, time window and description.
 */
package com.fenrano.api;

public class TaskInfo {
    public String deviceId;
    public String appId;
    public String taskName;
    public long startTime; // 开始时间戳，单位s
    public long endTime; // 结束时间戳，单位s
    public String description;// 任务描述
    public String open_oid;
}
