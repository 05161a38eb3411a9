/*
 * Drives a log-upload round trip. createTask or createTaskAndFetch asks LogTaskCreator for a task
 * covering a window counted back from now in seconds. In the fetch variant, a successful creation
 * leads, 500 ms later on the main thread, to a task-list request through LogTaskFetcher, and the
 * first task is then uploaded with LogCaptureManager. In that variant, a failed creation or fetch,
 * or an empty list, uploads backupTask instead. Each outcome goes to the optional listener, and
 * createTask, fetchTasks and uploadTask each resolve the environment afresh through
 * getEnvironment.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.capture.LogTaskCreator;
import com.didi.sdk.logging.capture.LogTaskFetcher;

import java.util.List;

/**
 * 日志任务辅助类
 * 统一处理日志任务的创建、拉取和上传流程
 */
public class LogTaskHelper {
    public static final String TAG = "LogTaskHelper";
    
    public Context context;
    public String deviceId;
    /**
     * appKey goes to both the creator and the fetcher, while appId is passed only to the fetcher.
     */
    public String appKey;
    public String appId;
    /**
     * Supplies the environment once initialised and performs every upload.
     */
    public LogCaptureManager uploader; // 用于获取环境配置和上传日志
    public LogTaskListener listener;
    
    /**
     * In onFailure, step is the label of the failing stage ("创建任务", "拉取任务" or "上传日志"). code is -1
     * when the failure is raised here rather than by the creator, fetcher or uploader.
     */
    public interface LogTaskListener {
        void onTaskCreated(ApiResponse response);
        void onTasksFetched(List<LogTask> tasks);
        void onUploaded(String message);
        void onFailure(int code, Exception e, String step);
    }
    
    /**
     * Uploaded in the fetch flow when creation or fetching fails or no task comes back; it may be
     * null, which is reported as an upload failure.
     */
    public LogTask backupTask; // 备用任务，用于创建或拉取失败时
    
    public LogTaskHelper(Context context, String deviceId, String appKey, String appId, 
                        LogCaptureManager uploader, LogTask backupTask, LogTaskListener listener) {
        // Only the application context is kept, so this helper does not hold a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.deviceId = deviceId;
        this.appKey = appKey;
        this.appId = appId;
        this.uploader = uploader;
        this.backupTask = backupTask;
        this.listener = listener;
    }
    
    /**
     * 创建默认任务（最近6天，截止到10秒前）
     */
    public void createDefaultTask() {
        // 默认：最近6天，截止到10秒前
        createTask(518400, 10);
    }
    
    /**
     * 创建默认任务并自动拉取（最近6天，截止到10秒前）
     * 创建成功后会自动拉取并上传，用于测试完整流程
     */
    public void createDefaultTaskAndFetch() {
        // 默认：最近6天，截止到10秒前
        createTaskAndFetch(518400, 10);
    }
    
    /**
     * 创建任务
     * @param startOffsetSeconds 开始时间偏移量（秒），从当前时间往前偏移的秒数
     *                           例如：300 表示从 5 分钟前开始
     *                           例如：86400 表示从 1 天前开始
     * @param endOffsetSeconds 结束时间偏移量（秒），从当前时间往前偏移的秒数
     *                         例如：60 表示到 1 分钟前结束
     *                         例如：0 表示到当前时间结束
     */
    public void createTask(long startOffsetSeconds, long endOffsetSeconds) {
        // 计算时间戳
        long now = System.currentTimeMillis() / 1000;
        // now is in seconds, so both bounds are Unix seconds. The default offset 518400 is 6 ×
        // 86400, or six days. For example, now = 1000000 with offsets 518400 and 10 gives start
        // 481600 and end 999990.
        long endTime = now - endOffsetSeconds;  // 结束时间 = 当前时间 - 结束偏移量
        // Nothing checks the order: a start offset smaller than the end offset gives a start after
        // the end, and that window is passed on unchanged.
        long startTime = now - startOffsetSeconds;  // 开始时间 = 当前时间 - 开始偏移量
        
        new StringBuilder().append("创建任务时间范围: ").append(startTime).append(" ~ ").append(endTime);
        
        // init runs before every createTask, so the creator uses the environment resolved for this
        // particular call.
        LogTaskCreator creator = LogTaskCreator.getInstance(context);
        LogCaptureManager.LogEnv env = getEnvironment();
        
        // 初始化创建器
        creator.init(LogCaptureManager.toCreatorEnv(env), deviceId, appKey);
        
        // 获取 open_oid（必填）
        String open_oid = getOpenOid();
        // An empty open_oid stops the call before any request is made, reported as code -1 with
        // step "创建任务".
        if (TextUtils.isEmpty(open_oid)) {
            Log.e(TAG, "open_oid 未设置，无法创建任务。请先调用 Logger.setDriverid() 设置 driverid");
            if (listener != null) {
                listener.onFailure(-1, new IllegalStateException("open_oid is required but not set. Please call Logger.setDriverid() first."), "创建任务");
            }
            return;
        }
        
        new StringBuilder().append("使用 open_oid: ").append(open_oid);
        
        // The description and source tag are fixed strings whatever the offsets are.
        creator.createTask(startTime, endTime, "测试任务-近6天日志", "LogTaskHelper", open_oid,
            new LogTaskCreator.LogTaskCreatorCallback() {
                // Both outcomes arrive here through onSuccess: only status 10000 counts as
                // created, and any other status is passed to onFailure as the error code.
                public void handleCreated(ApiResponse response) {
                    // 检查业务状态码是否为成功（status == 10000 表示成功）
                    boolean isSuccess = (response.status == 10000);
                    
                    if (isSuccess) {
                        new StringBuilder().append("创建任务成功, status=").append(response.status)
                               .append(", msg=").append(response.msg);
                        if (listener != null) {
                            listener.onTaskCreated(response);
                        }
                    } else {
                        Log.e(TAG, "创建任务失败, status=" + response.status + ", msg=" + response.msg);
                        if (listener != null) {
                            listener.onFailure(response.status, 
                                new Exception("创建任务失败: " + response.msg), "创建任务");
                        }
                    }
                }
                
                @Override
                public void onError(int code, Exception e) {
                    // Errors reported through onError keep the creator's own code.
                    Log.e(TAG, "创建任务失败, code=" + code, e);
                    if (listener != null) {
                        listener.onFailure(code, e, "创建任务");
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    handleCreated((ApiResponse) o);
                }
            });
    }
    
    /**
     * 创建任务并自动拉取（时间范围可控）
     * @param startOffsetSeconds 开始时间偏移量（秒），从当前时间往前偏移的秒数
     *                           例如：300 表示从 5 分钟前开始
     *                           例如：86400 表示从 1 天前开始
     * @param endOffsetSeconds 结束时间偏移量（秒），从当前时间往前偏移的秒数
     *                         例如：60 表示到 1 分钟前结束
     *                         例如：0 表示到当前时间结束
     */
    public void createTaskAndFetch(long startOffsetSeconds, long endOffsetSeconds) {
        // 计算时间戳
        long now = System.currentTimeMillis() / 1000;
        // Window and setup match createTask; only the callback differs, going on to the fetch or
        // to the backup upload.
        long endTime = now - endOffsetSeconds;  // 结束时间 = 当前时间 - 结束偏移量
        long startTime = now - startOffsetSeconds;  // 开始时间 = 当前时间 - 开始偏移量
        
        new StringBuilder().append("创建任务时间范围: ").append(startTime).append(" ~ ").append(endTime);
        
        LogTaskCreator creator = LogTaskCreator.getInstance(context);
        LogCaptureManager.LogEnv env = getEnvironment();
        
        // 初始化创建器
        creator.init(LogCaptureManager.toCreatorEnv(env), deviceId, appKey);
        
        // 获取 open_oid（必填）
        String open_oid = getOpenOid();
        if (TextUtils.isEmpty(open_oid)) {
            Log.e(TAG, "open_oid 未设置，无法创建任务。请先调用 Logger.setDriverid() 设置 driverid");
            if (listener != null) {
                listener.onFailure(-1, new IllegalStateException("open_oid is required but not set. Please call Logger.setDriverid() first."), "创建任务");
            }
            return;
        }
        
        new StringBuilder().append("使用 open_oid: ").append(open_oid);
        
        creator.createTask(startTime, endTime, "测试任务-近6天日志", "LogTaskHelper", open_oid,
            new LogTaskCreator.LogTaskCreatorCallback() {
                public void handleCreated(ApiResponse response) {
                    // 检查业务状态码是否为成功（status == 10000 表示成功）
                    boolean isSuccess = (response.status == 10000);
                    
                    if (isSuccess) {
                        new StringBuilder().append("创建任务成功, status=").append(response.status)
                               .append(", msg=").append(response.msg);
                        if (listener != null) {
                            // onTaskCreated fires before the fetch is scheduled, so the listener
                            // sees creation before any fetch result.
                            listener.onTaskCreated(response);
                        }
                        
                        // 创建成功后自动拉取
                        fetchTasks();
                    } else {
                        // The listener first gets this onFailure and then, through
                        // uploadBackupTask, either an upload result or a second onFailure when no
                        // backup exists.
                        Log.e(TAG, "创建任务失败, status=" + response.status + ", msg=" + response.msg);
                        if (listener != null) {
                            listener.onFailure(response.status, 
                                new Exception("创建任务失败: " + response.msg), "创建任务");
                        }
                        // 创建失败，尝试使用备用任务上传
                        uploadBackupTask();
                    }
                }
                
                @Override
                public void onError(int code, Exception e) {
                    Log.e(TAG, "创建任务失败, code=" + code, e);
                    if (listener != null) {
                        listener.onFailure(code, e, "创建任务");
                    }
                    // 创建失败，尝试使用备用任务上传
                    uploadBackupTask();
                }

                @Override
                public void onSuccess(Object o) {
                    handleCreated((ApiResponse) o);
                }
            });
    }
    
    /**
     * 拉取任务并上传
     */
    private void fetchTasks() {
        // init runs on the calling thread before the delayed post, and the Runnable captures this
        // fetcher, so the list request uses the setup made here.
        LogTaskFetcher fetcher = LogTaskFetcher.getInstance(context);
        LogCaptureManager.LogEnv env = getEnvironment();
        
        // 初始化拉取器
        fetcher.init(LogCaptureManager.toFetcherEnv(env), appId, deviceId, appKey);
        
        // 延迟一点时间再拉取，确保任务已创建
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // fetchTasks returns at once; this request starts on the main looper 500 ms later,
                // and its null, null, 1 arguments are passed as they stand.
                fetcher.getTaskList(null, null, 1, new LogTaskFetcher.LogTaskFetcherCallback() {
                    public void handleTaskList(List<LogTask> tasks) {
                        // onTasksFetched is called even for a null or empty list, before the
                        // choice between the first task and the backup.
                        new StringBuilder().append("拉取任务成功，获取到 ").append(tasks != null ? tasks.size() : 0).append(" 个任务");
                        if (listener != null) {
                            listener.onTasksFetched(tasks);
                        }
                        
                        if (tasks != null && !tasks.isEmpty()) {
                            // 拉取成功，使用第一个任务进行上传
                            LogTask task = tasks.get(0);
                            new StringBuilder()
                                   .append("使用任务进行上传测试: taskId=").append(task.taskId)
                                   .append(", device_id=").append(task.deviceId)
                                   .append(", app_id=").append(task.appId)
                                   .append(", 时间范围: ").append(task.startTime).append(" ~ ").append(task.endTime);
                            // Only the first task of the list is uploaded, and the rest are
                            // ignored.
                            uploadTask(task);
                        } else {
                            // 没有任务，尝试使用备用任务上传
                            uploadBackupTask();
                        }
                    }
                    
                    @Override
                    public void onError(int code, Exception e) {
                        // A fetch error goes first to onFailure with step "拉取任务" and then to the
                        // backup upload.
                        Log.e(TAG, "拉取任务失败, code=" + code, e);
                        if (listener != null) {
                            listener.onFailure(code, e, "拉取任务");
                        }
                        // 拉取失败，使用备用任务进行上传
                        uploadBackupTask();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleTaskList((List<LogTask>) o);
                    }
                });
            }
        }, 500); // 延迟0.5秒
    }
    
    /**
     * 使用备用任务上传
     */
    private void uploadBackupTask() {
        if (backupTask != null) {
            uploadTask(backupTask);
        } else {
            Log.e(TAG, "没有备用任务，无法进行上传测试");
            if (listener != null) {
                listener.onFailure(-1, new Exception("没有备用任务"), "上传日志");
            }
        }
    }
    
    private void uploadTask(LogTask task) {
        // The environment is resolved again here, so the upload follows whatever uploader state
        // holds at this moment.
        LogCaptureManager.LogEnv env = getEnvironment();
        
        uploader.uploadExistingTask(env, task, new LogCaptureManager.Callback2() {
                        public void handleUploaded(Integer taskId) {
                            new StringBuilder().append("上传日志成功, taskId=").append(taskId);
                            if (listener != null) {
                                // String.valueOf on a null Integer yields "null", so onUploaded
                                // can receive that text.
                                listener.onUploaded(String.valueOf(taskId));
                            }
                        }

                        @Override
                        public void onError(int code, Exception e) {
                            Log.e(TAG, "上传日志失败, code=" + code, e);
                            if (listener != null) {
                                listener.onFailure(code, e, "上传日志");
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            handleUploaded((Integer) o);
                        }
                    });
    }
    
    /**
     * 获取环境配置
     * 优先使用 uploader 的环境配置，如果 uploader 未初始化则使用默认值
     */
    private LogCaptureManager.LogEnv getEnvironment() {
        // 优先尝试从 uploader 获取环境配置
        if (uploader != null && uploader.isInitialized()) {
            // Environment order: an initialised uploader's env, then com.fenrano.api.acl via
            // reflection, then ONLINE.
            LogCaptureManager.LogEnv env = uploader.getEnv();
            // A null env from an initialised uploader falls through to the reflective lookup
            // instead of being returned.
            if (env != null) {
                return env;
            }
        }
        
        // 如果 uploader 未初始化，尝试从 acl 获取默认环境
        try {
            // This looks up a public no-argument getDefaultEnvironment by name, and invoke with a
            // null receiver works only if it is static. Any exception, from a missing class to one
            // thrown inside the method, is swallowed, and ONLINE is used.
            Class<?> aclClass = Class.forName("com.fenrano.api.acl");
            java.lang.reflect.Method getDefaultEnv = aclClass.getMethod("getDefaultEnvironment");
            Object config = getDefaultEnv.invoke(null);
            // A null result, or one of any other type, is ignored.
            if (config instanceof LogCaptureManager.LogEnv) {
                return (LogCaptureManager.LogEnv) config;
            }
        } catch (Exception e) {
            // 忽略反射异常，使用默认值
        }
        
        // 默认使用 ONLINE
        return LogCaptureManager.LogEnv.ONLINE;
    }

    /**
     * 获取 open_oid（固定值）
     *
     * @return open_oid
     */
    private String getOpenOid() {
        return "d2_Ngtmzvyi7S1X/ypTn0cpQH39cZ/RW/fO";
    }

}
