package com.fenrano.api;

/**
 * 日志上传任务
 * 
 * 表示从接口获取的日志上传任务信息
 */
public class LogTask {
    /**
     * 任务ID
     */
    public int taskId;
    
    /**
     * 设备ID
     */
    public String deviceId;
    
    /**
     * 应用ID
     */
    public String appId;
    
    /**
     * 需要上传的日志起始时间
     */
    public long startTime;
    
    /**
     * 需要上传的日志结束时间
     */
    public long endTime;
    
    /**
     * 任务描述
     */
    public String description;
    
    /**
     * 任务来源
     */
    public String sourceTag;
    
    /**
     * 是否需要上传日志文件
     */
    public boolean needsUpload;
    
    /**
     * 任务创建时间
     */
    public long createTime;
}
