/*
 * Implements Logger2 by sending debug, info, warn and error text to com.dimap.api.log.Log.write at
 * levels 1 to 4, either formatted from varargs or followed by a stack trace, while most other
 * interface methods do nothing. All instances share static state: the application context,
 * driverId, the environment and the initialized flag. init stores the context, reloads the saved
 * driverId from SharedPreferences, sets up the writer through initLogger and then schedules a
 * delayed upload of unfinished tasks. The auto* methods post work to the main looper that proceeds
 * only when driverId, the DiDiAuth info and the package name are all non-empty, then initialise
 * LogCaptureManager with the current environment before uploading or creating tasks.
 */
package com.fenrano.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenrano.api.auth.DiDiAuth;

import java.io.File;
import java.util.Map;

/**
 * 基于文件存贮的日志收集器
 */
public class FileLogger implements Logger2 {

    /**
     * Becomes true once com.dimap.api.log.Log.init has been called; init and initLogger return
     * early while it is true, so repeated calls do not reinitialise the writer, and isReady
     * reports it.
     */
    public static volatile boolean initialized = false;
    /**
     * Application context set by init, or by initLogger when it is still null; loadDriverId and
     * saveDriverId return at once while it is null, so calling them before either setup method has
     * no effect.
     */
    public static Context sContext = null;
    /**
     * In-memory driver id read by the scheduled tasks inside run(), not when they are posted, so a
     * setDriverid call made during the 2000 or 3000 ms delay is still seen.
     */
    public static String driverId = null;
    /**
     * SharedPreferences file name; saveDriverId writes and loadDriverId reads the id under
     * DRIVER_ID_KEY in it.
     */
    public static final String PREF_NAME = "empty_logger_prefs";
    public static final String DRIVER_ID_KEY = "driverid";
    /**
     * Environment handed to LogCaptureManager.init and uploadUnfinishedTasks by the scheduled
     * tasks; setDefaultEnv changes it.
     */
    public static LogCaptureManager.LogEnv currentEnv = LogCaptureManager.LogEnv.ONLINE;

    public static LogCaptureManager.LogEnv getEnv() {
        return currentEnv;
    }

    /**
     * Copies the stored id into driverId only when it is non-empty, so a missing or empty entry
     * keeps whatever is already in memory; read errors are logged and swallowed.
     */
    public static void loadDriverId() {
        if (sContext == null) {
            return;
        }
        try {
            SharedPreferences prefs = sContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String savedDriverId = prefs.getString(DRIVER_ID_KEY, null);
            if (!TextUtils.isEmpty(savedDriverId)) {
                driverId = savedDriverId;
                // 仅构建日志文本，不输出
                new StringBuilder().append("从磁盘读取 driverid: ").append(savedDriverId);
            }
        } catch (Exception e) {
            Log.e("EmptyLogger", "从磁盘读取 driverid 失败", e);
        }
    }

    public static String getDriverId() {
        return driverId;
    }

    /**
     * Returns the same field as getEnv.
     */
    public static LogCaptureManager.LogEnv getCurrentEnv() {
        return currentEnv;
    }

    /**
     * 简化初始化方法，使用默认文件日志配置
     * 
     * 注意：建议在 Application.onCreate() 中调用此方法进行全局初始化
     * 默认配置：maxFileSize=5MB, maxBackupCount=7, logLevel=2, maskEnabled=true
     * 
     * @param context 应用上下文（建议使用 Application Context），为 null 时直接返回
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        
        if (initialized) {
            return; // 已初始化
        }
        
        if (initialized) {
            return;
        }
        
        // 保存 Context
        sContext = context.getApplicationContext();
        
        // 加载 driverid
        loadDriverId();
        
        // 获取日志目录路径
        File fileRoot = context.getExternalFilesDir(".dimaplg");
        // Returning here leaves initialized false, so a later init call repeats the setup,
        // although sContext and driverId have already been set above; no upload is scheduled in
        // this case.
        if (fileRoot == null) {
            Log.e("EmptyLogger", "can't access the didi log dir");
            return;
        }

        Log.e("EmptyLogger", "path:" + fileRoot.toString());
        
        // 初始化底层 Log 类，使用默认配置
        initLogger(context, 5 * 1024 * 1024, 7, 2, true);
        
        // The pending-task upload below is scheduled only after setup gets this far, so it never
        // runs when the log directory is unavailable.
        initialized = true;

        //自动上传未完成的任务
        autoUploadPendingTasks(context);
        Log.e("EmptyLogger", "autoUploadPendingTasks");
    }

    /**
     * 自动上传未完成/失败的任务
     * 延迟 3 秒执行，仅在 driverId 已存在时上传
     */
    public static void autoUploadPendingTasks(final Context context) {
        if (context == null) {
            return;
        }
        // The work runs on the main thread after 3000 ms; the id, auth info and environment are
        // read at that moment rather than now.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no driver id the task ends here and is not rescheduled, so pending
                    // uploads wait for the next call.
                    String deviceId = driverId;
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }

                    // The package name serves as the appId passed to LogCaptureManager.
                    String authInfo = DiDiAuth.getAuthInfo();
                    String appId = context.getPackageName();
                    // 仅构建日志文本，不输出
                    new StringBuilder().append("获取到的参数: authInfo=").append(TextUtils.isEmpty(authInfo) ? "null" : "已设置")
                        .append(", deviceId=").append(TextUtils.isEmpty(deviceId) ? "null" : deviceId)
                        .append(", appId=").append(TextUtils.isEmpty(appId) ? "null" : appId);
                    // All three values must be non-empty; if any is missing the task returns after
                    // building its description text, without uploading.
                    if (TextUtils.isEmpty(authInfo) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appId)) {
                        new StringBuilder().append("authInfo=").append(TextUtils.isEmpty(authInfo) ? "null" : "已设置")
                            .append(", deviceId=").append(TextUtils.isEmpty(deviceId) ? "null" : deviceId)
                            .append(", appId=").append(TextUtils.isEmpty(appId) ? "null" : appId);
                        return;
                    }
                    LogCaptureManager logCaptureManager  = LogCaptureManager.getInstance(context);
                    // LogCaptureManager is initialised with the current credentials and
                    // environment on every run, before uploadUnfinishedTasks is called.
                    logCaptureManager.init(getEnv(), authInfo, deviceId, appId);
                    LogCaptureManager manager = logCaptureManager;
                    // The success callbacks only build strings; only onTaskFailed writes anything,
                    // to the Android log with the exception attached.
                    manager.uploadUnfinishedTasks(getEnv(), new LogCaptureManager.UploadListener() {
                        @Override
                        public void onTaskUploaded(int uploadedCount, int totalCount, int failCount) {
                            new StringBuilder().append("自动上传任务成功: ").append(uploadedCount)
                                .append(" [").append(totalCount + 1).append("/").append(failCount).append("]");
                        }

                        @Override
                        public void onTaskFailed(String taskId, int index, Exception exception, int totalCount, int failCount) {
                            Log.e("EmptyLogger", "自动上传任务失败: " + taskId + " [" + (totalCount + 1) + "/" + failCount + "]", exception);
                        }

                        @Override
                        public void onBatchFinished(int totalCount, int failCount) {
                            new StringBuilder().append("自动上传完成: 成功 ").append(totalCount)
                                .append(" 个, 失败 ").append(failCount).append(" 个");
                        }
                    });
                } catch (Exception e) {
                    Log.e("EmptyLogger", "自动上传未完成任务失败", e);
                }
            }
        }, 3000);
    }

    /**
     * 带延迟的自动创建任务并上传
     * @param context 应用上下文
     */
    public static void autoCreateAndUpload(final Context context) {
        if (context == null) {
            return;
        }
        // Waits 2000 ms and then applies the same driver id, auth info and package name checks as
        // autoUploadPendingTasks.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = driverId;
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }

                    String authInfo = DiDiAuth.getAuthInfo();
                    String appId = context.getPackageName();
                    if (TextUtils.isEmpty(authInfo) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appId)) {
                        // 仅构建日志文本，不输出
                        new StringBuilder().append("authInfo=").append(TextUtils.isEmpty(authInfo) ? "null" : "已设置")
                            .append(", deviceId=").append(TextUtils.isEmpty(deviceId) ? "null" : deviceId)
                            .append(", appId=").append(TextUtils.isEmpty(appId) ? "null" : appId);
                        return;
                    }
                    LogCaptureManager logCaptureManager  = LogCaptureManager.getInstance(context);
                    logCaptureManager.init(getEnv(), authInfo, deviceId, appId);

                    // The listener only builds strings on success; onFailure is the one callback
                    // that writes to the Android log, with the operation and the stage number.
                    LogTaskHelper helper = new LogTaskHelper(context, deviceId, appId, authInfo,
                            logCaptureManager, null, new LogTaskHelper.LogTaskListener() {
                                @Override
                                public void onTaskCreated(ApiResponse response) {
                                    new StringBuilder().append("自动创建任务成功: status=").append(response.status)
                                        .append(", msg=").append(response.msg);
                                }

                                @Override
                                public void onTasksFetched(java.util.List<LogTask> taskList) {
                                    new StringBuilder().append("自动拉取任务成功，获取到 ")
                                        .append(taskList != null ? taskList.size() : 0).append(" 个任务");
                                }

                                @Override
                                public void onUploaded(String taskId) {
                                    new StringBuilder().append("自动上传日志成功: taskId=").append(taskId);
                                }

                                @Override
                                public void onFailure(int stage, Exception e, String operation) {
                                    Log.e("EmptyLogger", "自动创建/上传任务失败, stage=" + operation + ", code=" + stage, e);
                                }
                            });
                    // Unlike autoCreateTasks, this calls createDefaultTaskAndFetch, and the
                    // listener above also handles onTasksFetched and onUploaded with text.
                    helper.createDefaultTaskAndFetch();
                } catch (Exception e) {
                    Log.e("EmptyLogger", "自动创建任务并上传失败", e);
                }
            }
        }, 2000);
    }

    /**
     * 带延迟的自动创建任务（只创建，不上传）
     * @param context 应用上下文
     */
    public static void autoCreateTasks(final Context context) {
        if (context == null) {
            return;
        }
        // Same 2000 ms main-thread delay as autoCreateAndUpload.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String deviceId = driverId;
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        return;
                    }

                    String authInfo = DiDiAuth.getAuthInfo();
                    String appId = context.getPackageName();
                    // Missing values end the task without building any description text.
                    if (TextUtils.isEmpty(authInfo) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appId)) {
                        return;
                    }
                    LogCaptureManager logCaptureManager  = LogCaptureManager.getInstance(context);
                    logCaptureManager.init(getEnv(), authInfo, deviceId, appId);

                    LogTaskHelper helper = new LogTaskHelper(context, deviceId, appId, authInfo,
                            logCaptureManager, null, new LogTaskHelper.LogTaskListener() {
                                @Override
                                public void onTaskCreated(ApiResponse response) {
                                    // 仅构建日志文本，不输出
                                    new StringBuilder().append("自动创建任务成功: status=").append(response.status)
                                        .append(", msg=").append(response.msg);
                                }
                                @Override
                                public void onFailure(int stage, Exception e, String operation) {
                                    Log.e("EmptyLogger", "自动创建任务失败, stage=" + operation + ", code=" + stage, e);
                                }

                                // The fetch and upload callbacks are left empty because only
                                // createDefaultTask is called below.
                                @Override
                                public void onTasksFetched(java.util.List<LogTask> taskList) {
                                }

                                @Override
                                public void onUploaded(String taskId) {
                                }
                            });
                    helper.createDefaultTask();
                } catch (Exception e) {
                    Log.e("EmptyLogger", "自动创建任务失败", e);
                }
            }
        }, 2000);
    }

    /**
     * 保存 driverid 到私有数据目录
     * 使用 commit() 确保数据立即写入磁盘
     */
    public static void saveDriverId(String driverId) {
        // The parameter shadows the static driverId and the field is not updated here; setDriverid
        // sets the field before calling this.
        if (sContext == null) {
            return;
        }
        try {
            SharedPreferences prefs = sContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(DRIVER_ID_KEY, driverId);
            // 使用 commit() 确保数据立即写入磁盘，保证 driverid 的准确性
            boolean success = editor.commit();
            if (success) {
                // 仅构建日志文本，不输出
                new StringBuilder().append("driverid 已保存到磁盘: ").append(driverId);
            } else {
                Log.e("EmptyLogger", "driverid 保存到磁盘失败: " + driverId);
            }
        } catch (Exception e) {
            Log.e("EmptyLogger", "保存 driverid 到磁盘失败: " + driverId, e);
        }
    }

    /**
     * 初始化底层日志记录器
     * 
     * @param context 应用上下文
     * @param maxFileSize 日志文件最大大小（字节），未使用
     * @param maxBackupCount 日志文件最大备份数量，未使用
     * @param logLevel 日志级别（D=1, I=2, W=3, E=4）
     * @param maskEnabled 是否启用数据脱敏，未使用
     */
    public static void initLogger(Context context, long maxFileSize, int maxBackupCount, 
                                    int logLevel, boolean maskEnabled) {
        // Callable directly without init; it then stores the application context and loads the
        // saved id itself, because sContext is still null.
        if (context == null) {
            return;
        }
        
        if (initialized) {
            return; // 已初始化
        }
        
        if (initialized) {
            return;
        }
        
        // 如果 sContext 还未设置，保存它
        if (sContext == null) {
            sContext = context.getApplicationContext();
            // 加载 driverid
            loadDriverId();
        }
        
        // 获取日志目录路径
        File fileRoot = context.getExternalFilesDir(".dimaplg");
        // Returns with initialized still false, so the log methods still call Log.write and
        // isReady keeps returning false.
        if (fileRoot == null) {
            Log.e("EmptyLogger", "can't access the didi log dir");
            return;
        }
        
        String path = fileRoot.toString();
        Log.e("EmptyLogger", "path:" + path);
        
        // 初始化底层日志记录器
        // maxFileSize、maxBackupCount、maskEnabled 未使用
        com.dimap.api.log.Log.init(path, "dimaplg-", logLevel);
        
        initialized = true;
    }

    @Override
    public boolean isReady() {
        // Each call made before setup logs an error to the Android log.
        if (!initialized) {
            Log.e("EmptyLogger", "Logger not initialized");
            return false;
        }
        return true;
    }

    @Override
    public void setStyle(LogStyle style) {
        // 空实现，不做任何操作
    }

    @Override
    public LogStyle getStyle() {
        // Returns SHORT whatever setStyle was given, because setStyle stores nothing.
        return LogStyle.SHORT;
    }

    @Override
    public void traceException(String msg, Throwable t) {
        // 空实现，不做任何操作
    }

    /**
     * A null message drops the entry even when a Throwable is given; otherwise the stack trace
     * goes on a new line, so ("boom", e) writes "boom\n" followed by the trace at level 1.
     */
    @Override
    public void debugException(String msg, Throwable e) {
        if (msg == null) {
            return;
        }
        // 统一格式：使用统一的拼接规则
        String message = msg;
        if (e != null) {
            String throwableInfo = Log.getStackTraceString(e);
            message += "\n" + throwableInfo;
        }
        com.dimap.api.log.Log.write(1, message);
    }

    @Override
    public void traceMap(String msg, Map<?, ?> map) {
        // 空实现，不做任何操作
    }

    @Override
    public void debugMap(String msg, Map<?, ?> map) {
        // 空实现，不做任何操作
    }

    @Override
    public void infoMap(String msg, Map<?, ?> map) {
        // 空实现，不做任何操作
    }

    /**
     * If String.format throws, for example on "%d" given "x", the template is written unchanged;
     * error("id=%s", 7) writes "id=7" at level 4, and with no args the message is written as is.
     */
    @Override
    public void error(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = msg;
        if (args != null && args.length > 0) {
            try {
                message = String.format(msg, args);
            } catch (Exception e) {
                // 格式化失败，使用原始消息
            }
        }
        com.dimap.api.log.Log.write(4, message);
    }

    /**
     * Same concatenation as debugException, written at level 2.
     */
    @Override
    public void infoException(String msg, Throwable e) {
        if (msg == null) {
            return;
        }
        // 统一格式：使用统一的拼接规则
        String message = msg;
        if (e != null) {
            String throwableInfo = Log.getStackTraceString(e);
            message += "\n" + throwableInfo;
        }
        com.dimap.api.log.Log.write(2, message);
    }

    @Override
    public void warnMap(String msg, Map<?, ?> map) {
        // 空实现，不做任何操作
    }

    @Override
    public void errorMap(String msg, Map<?, ?> map) {
        // 空实现，不做任何操作
    }

    @Override
    public void trace(String msg, Object... args) {
        // 空实现，不做任何操作
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean isDebugEnabled() {
        // Each is*Enabled method returns false in every state, so callers that check them first
        // write nothing, while direct calls to debug, info, warn or error still reach Log.write.
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return false;
    }

    @Override
    public void notice(String msg, Object... args) {
    }

    @Override
    public void verbose(String msg, Object... args) {
    }

    @Override
    public void critical(String msg, Object... args) {
    }

    @Override
    public void fine(String msg, Object... args) {
    }

    @Override
    public void finest(String msg, Object... args) {
    }

    /**
     * Same concatenation as debugException, written at level 3.
     */
    @Override
    public void warnException(String msg, Throwable e) {
        if (msg == null) {
            return;
        }
        // 统一格式：使用统一的拼接规则
        String message = msg;
        if (e != null) {
            String throwableInfo = Log.getStackTraceString(e);
            message += "\n" + throwableInfo;
        }
        com.dimap.api.log.Log.write(3, message);
    }

    /**
     * Same concatenation as debugException, written at level 4, like error.
     */
    @Override
    public void errorException(String msg, Throwable e) {
        if (msg == null) {
            return;
        }
        // 统一格式：使用统一的拼接规则
        String message = msg;
        if (e != null) {
            String throwableInfo = Log.getStackTraceString(e);
            message += "\n" + throwableInfo;
        }
        com.dimap.api.log.Log.write(4, message);
    }

    /**
     * Formats the same way as error and writes at level 1.
     */
    @Override
    public void debug(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = msg;
        if (args != null && args.length > 0) {
            try {
                message = String.format(msg, args);
            } catch (Exception e) {
                // 格式化失败，使用原始消息
            }
        }
        com.dimap.api.log.Log.write(1, message);
    }

    /**
     * Formats the same way as error and writes at level 2.
     */
    @Override
    public void info(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = msg;
        if (args != null && args.length > 0) {
            try {
                message = String.format(msg, args);
            } catch (Exception e) {
                // 格式化失败，使用原始消息
            }
        }
        com.dimap.api.log.Log.write(2, message);
    }

    @Override
    public void println(String msg) {
        // 空实现，不做任何操作
    }

    /**
     * The id is stored in memory before it is written to disk, so the scheduled tasks can use it
     * even when the SharedPreferences commit fails.
     */
    @Override
    public void setDriverid(String driverid) {
        if (TextUtils.isEmpty(driverid)) {
            return; // 拒绝 null/空字符串，保留已有的 driverId
        }
        // 先保存到内存中的变量
        driverId = driverid;
        // 仅构建日志文本，不输出
        new StringBuilder().append("driverid 已设置到内存: ").append(driverid);
        // 然后持久化保存到 SharedPreferences
        saveDriverId(driverid);
    }

    /**
     * Formats the same way as error and writes at level 3.
     */
    @Override
    public void warn(String msg, Object... args) {
        if (msg == null) {
            return;
        }
        String message = msg;
        if (args != null && args.length > 0) {
            try {
                message = String.format(msg, args);
            } catch (Exception e) {
                // 格式化失败，使用原始消息
            }
        }
        com.dimap.api.log.Log.write(3, message);
    }

    @Override
    public void write(byte[] data) {
        // 空实现，不做任何操作
    }

    /**
     * 设置默认环境配置
     * 设置后，自动任务将使用这个环境
     * 
     * @param env 要设置的环境，为 null 时忽略
     */
    public static void setDefaultEnv(LogCaptureManager.LogEnv env) {
        // Because the scheduled tasks read the environment inside run(), a change made here also
        // applies to tasks already posted but not yet run.
        if (env != null) {
            currentEnv  = env;
            // 仅构建日志文本，不输出
            new StringBuilder().append("默认环境已设置为: ").append(env);
        }
    }

}
