/*
 * Drives on-device log capture through an external logging SDK: a server-side task is created, the
 * pending task list is fetched, local logs for a task's time window are zipped into the app cache,
 * and the zip is uploaded against the task's id. A single lazily created instance holds the
 * environment and credentials set by init. Each step maps LogEnv to the SDK's own environment enum
 * and re-inits the SDK singleton it uses before calling it. Results flow back through Callback2 or
 * UploadListener, and batch uploads run one task at a time, each started from the previous task's
 * callback.
 */
package com.fenrano.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.logging.capture.LogTaskCreator;
import com.didi.sdk.logging.capture.LogTaskFetcher;
import com.didi.sdk.logging.capture.LogUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志抓取管理器
 * 封装 SDK 的 createTask → getTaskList → uploadLogFile 流程
 */
public class LogCaptureManager {
    /**
     * Log tag shared by every message in this class.
     */
    public static final String TAG = "LogCaptureManager";

    /**
     * 日志环境枚举
     */
    public enum LogEnv {
        ONLINE,    // 正式环境
        PRE,       // 预发环境
        LOCAL_TEST // 本地测试环境
    }

    /**
     * 任务上传进度回调
     */
    public interface UploadListener {
        /**
         * 单个任务上传完成
         *
         * @param taskId    任务ID
         * @param index     当前索引（从0开始）
         * @param total     总数
         */
        void onTaskUploaded(int taskId, int index, int total);

        /**
         * 单个任务上传失败
         *
         * @param taskId    任务ID
         * @param errNo     错误码
         * @param errMsg    错误信息
         * @param index     当前索引（从0开始）
         * @param total     总数
         */
        void onTaskFailed(String taskId, int errNo, Exception errMsg, int index, int total);

        /**
         * 全部任务处理完成
         *
         * @param successCount 成功数量
         * @param failCount    失败数量
         */
        void onBatchFinished(int successCount, int failCount);
    }

    // 单例
    public static volatile LogCaptureManager instance;

    /**
     * Application context kept from the constructor, used for the SDK singletons, the zip
     * processor and the cache directory.
     */
    public Context context;

    // 初始化参数
    public LogEnv env;
    public String accessKey;
    public String deviceId;
    public String appId;

    /**
     * Only the application context is kept, so the instance holds no reference to a passed-in
     * Activity or Service.
     */
    public LogCaptureManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LogCaptureManager getInstance(Context context) {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // instance exists, and the inner check stops two threads that both passed the outer check
        // from each constructing one. Only the first call's context is used; later calls return
        // the existing instance whatever context they pass.
        if (instance == null) {
            synchronized (LogCaptureManager.class) {
                if (instance == null) {
                    instance = new LogCaptureManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化配置
     *
     * @param env        日志环境
     * @param accessKey  访问密钥
     * @param deviceId   设备ID
     * @param appId      应用ID
     */
    public void init(LogEnv env, String accessKey, String deviceId, String appId) {
        // No validation here; isInitialized decides later whether these values are usable, and
        // calling init again simply overwrites them.
        this.env = env;
        this.accessKey = accessKey;
        this.deviceId = deviceId;
        this.appId = appId;
    }

    /**
     * 获取当前配置的环境
     */
    public LogEnv getEnv() {
        return env;
    }

    /**
     * 判断是否已初始化
     */
    public boolean isInitialized() {
        // All four values are required: env must be set and each string must be non-null and
        // non-empty, or createLogTask refuses to run.
        return env != null && !TextUtils.isEmpty(accessKey)
                && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(appId);
    }

    /**
     * env must be non-null, since a switch on a null enum throws NullPointerException; the default
     * branch falls back to ONLINE.
     */
    public static LogTaskCreator.Environment2 toCreatorEnv(LogEnv env) {
        switch (env) {
            case ONLINE: return LogTaskCreator.Environment2.ONLINE;
            case PRE: return LogTaskCreator.Environment2.PRE;
            case LOCAL_TEST: return LogTaskCreator.Environment2.LOCAL_TEST;
            default: return LogTaskCreator.Environment2.ONLINE;
        }
    }

    /**
     * Same mapping as toCreatorEnv, for the fetcher's enum.
     */
    public static LogTaskFetcher.Environment2 toFetcherEnv(LogEnv env) {
        switch (env) {
            case ONLINE: return LogTaskFetcher.Environment2.ONLINE;
            case PRE: return LogTaskFetcher.Environment2.PRE;
            case LOCAL_TEST: return LogTaskFetcher.Environment2.LOCAL_TEST;
            default: return LogTaskFetcher.Environment2.ONLINE;
        }
    }

    /**
     * Same mapping as toCreatorEnv, for the uploader's enum.
     */
    public static LogUploader.Environment2 toUploaderEnv(LogEnv env) {
        switch (env) {
            case ONLINE: return LogUploader.Environment2.ONLINE;
            case PRE: return LogUploader.Environment2.PRE;
            case LOCAL_TEST: return LogUploader.Environment2.LOCAL_TEST;
            default: return LogUploader.Environment2.ONLINE;
        }
    }

    /**
     * 创建日志抓取任务
     * @param startTime   任务开始时间（秒）
     * @param endTime     任务结束时间（秒）
     * @param description 任务描述
     * @param callback    结果回调
     */
    public void createLogTask(long startTime, long endTime, String description,
                              final Callback2<Integer> callback) {
        // Fails fast with error code -1 before touching the SDK; past this check env is non-null,
        // which the mapping switches need.
        if (!isInitialized()) {
            if (callback != null) {
                callback.onError(-1, new IllegalStateException("LogCaptureManager\u672a\u521d\u59cb\u5316\u6216\u53c2\u6570\u4e0d\u5b8c\u6574"));
            }
            return;
        }
        // All three SDK environments are resolved up front, so the asynchronous callbacks below
        // pass them on without rereading the env field, which init can change.
        final LogTaskCreator.Environment2 creatorEnv = toCreatorEnv(env);
        final LogTaskFetcher.Environment2 fetcherEnv = toFetcherEnv(env);
        final LogUploader.Environment2 uploaderEnv = toUploaderEnv(env);

        LogTaskCreator creator = LogTaskCreator.getInstance(context);
        // The creator singleton is re-initialised on every call, so it follows the current env,
        // deviceId and appId.
        creator.init(creatorEnv, deviceId, appId);

        // 通过反射调用 getDriverid 获取 open_oid
        String open_oid = null;
        // Best effort: any failure, including a missing class or method, is swallowed and open_oid
        // stays null, and createTask is then called with null. invoke(null) requires getDriverid
        // to be a static method with no arguments.
        try {
            Class<?> aclClass = Class.forName("com.fenrano.api.acl");
            java.lang.reflect.Method method = aclClass.getMethod("getDriverid");
            Object driverIdObj = method.invoke(null);
            if (driverIdObj != null) {
                open_oid = driverIdObj.toString();
                Log.d(TAG, "\u83b7\u53d6\u5230 open_oid: " + open_oid);
            }
        } catch (Exception e) {
        }


        Log.d(TAG, "createTask params: env=" + creatorEnv +
                ", deviceId=" + deviceId +
                ", appId=" + appId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", description=" + description +
                ", openOid=" + open_oid);

        // On success control continues into fetchPendingTask, so the caller's callback fires only
        // once the whole create, fetch, pack and upload chain has ended or failed.
        creator.createTask(startTime, endTime, description, null, open_oid, new LogTaskCreator.LogTaskCreatorCallback() {
            public void onResponse(ApiResponse response) {
                // Only status 10000 counts as created; any other status is reported with that
                // status as the error code and the response message in the exception.
                if (response.status == 10000) { // 创建成功
                    fetchPendingTask(fetcherEnv, uploaderEnv, callback);
                } else {
                    if (callback != null) {
                        callback.onError(response.status, new Exception("\u521b\u5efa\u4efb\u52a1\u5931\u8d25: " + response.msg));
                    }
                }
            }

            @Override
            public void onError(int i, Exception e) {
                Log.e(TAG, "\u521b\u5efa\u4efb\u52a1\u5931\u8d25", e);
                if (callback != null) {
                    callback.onError(i, e);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The SDK delivers the response as Object; it is cast to ApiResponse and handled
                // as in onResponse, so any other type would throw ClassCastException.
                onResponse((ApiResponse) o);
            }
        });
    }

    /**
     * 拉取待处理任务并收集日志上传
     */
    private void fetchPendingTask(final LogTaskFetcher.Environment2 fetcherEnv, final LogUploader.Environment2 uploaderEnv, final Callback2<Integer> callback) {
        LogTaskFetcher fetcher = LogTaskFetcher.getInstance(context);
        // Unlike the creator, the fetcher is also given the access key, and it too is
        // re-initialised on each call.
        fetcher.init(fetcherEnv, accessKey, deviceId, appId);

        fetcher.getTaskList(null, null, 1, new LogTaskFetcher.LogTaskFetcherCallback() {
            public void onTaskList(List<LogTask> taskRecords) {
                // A null or empty list is reported as error -1 rather than as success, so the
                // caller always hears back.
                if (taskRecords == null || taskRecords.isEmpty()) {
                    if (callback != null) {
                        callback.onError(-1, new Exception("\u672a\u627e\u5230\u5f85\u5904\u7406\u7684\u4efb\u52a1"));
                    }
                    return;
                }

                // Only the first record is processed; nothing checks that it is the task just
                // created.
                LogTask task = taskRecords.get(0);
                Log.d(TAG, "\u627e\u5230\u4efb\u52a1: " + task.taskId);

                // Packing failures reach the caller through this adapter's onError with code and
                // exception unchanged; the return value only tells this code whether to go on.
                File logFile = packLogFile(task.startTime, task.endTime, new Callback2<String>() {
                    @Override
                    public void onSuccess(String filePath) {
                        // packLogFile 内部不会触发此回调
                    }

                    @Override
                    public void onError(int errorCode, Exception e) {
                        if (callback != null) {
                            callback.onError(errorCode, e);
                        }
                    }
                });
                // The adapter above has already reported the error, so stopping here avoids a
                // second callback.
                if (logFile == null) {
                    return;
                }

                // When the upload finishes, callback.onSuccess receives this task's id.
                uploadLogFile(uploaderEnv, task.taskId, logFile, callback);
            }

            @Override
            public void onError(int errorCode, Exception e) {
                Log.e(TAG, "\u62c9\u53d6\u4efb\u52a1\u5931\u8d25", e);
                if (callback != null) {
                    callback.onError(errorCode, e);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object o) {
                // Unchecked cast: the SDK result is taken to be a List of LogTask.
                onTaskList((List<LogTask>) o);
            }
        });
    }

    /**
     * 直接使用已有任务上传日志
     *
     * @param env 日志环境
     * @param task  已有的任务
     * @param callback 结果回调
     */
    public void uploadExistingTask(LogEnv env, LogTask task, final Callback2<Integer> callback) {
        // env comes from the argument, not the stored field, and must be non-null for the mapping
        // switch; task must be non-null because its fields are read below.
        LogUploader.Environment2 uploaderEnv = toUploaderEnv(env);

        Log.d(TAG, "uploadLogsForExistingTask, taskId=" + task.taskId + ", start=" + task.startTime + ", end=" + task.endTime);

        File logFile = packLogFile(task.startTime, task.endTime, new Callback2<String>() {
            @Override
            public void onSuccess(String filePath) {
                // packLogFile 内部不会触发此回调
            }

            @Override
            public void onError(int errorCode, Exception e) {
                if (callback != null) {
                    callback.onError(errorCode, e);
                }
            }
        });
        // A null file means packLogFile already sent the error through the adapter, so this
        // returns without a second callback.
        if (logFile == null) {
            return;
        }

        uploadLogFile(uploaderEnv, task.taskId, logFile, callback);
    }

    /**
     * 批量上传所有未完成的任务
     */
    public void uploadUnfinishedTasks(LogEnv env, final UploadListener listener) {
        // Checks the same fields as isInitialized, but with the env argument in place of the
        // stored one; a missing value ends the batch at once as onBatchFinished(0, 0), not as an
        // error.
        if (env == null || TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.onBatchFinished(0, 0);
            }
            Log.e(TAG, "LogCaptureManager\u672a\u521d\u59cb\u5316\u6216\u53c2\u6570\u4e0d\u5b8c\u6574");
            return;
        }

        final LogTaskFetcher.Environment2 fetcherEnv = toFetcherEnv(env);
        final LogUploader.Environment2 uploaderEnv = toUploaderEnv(env);

        LogTaskFetcher fetcher = LogTaskFetcher.getInstance(context);
        fetcher.init(fetcherEnv, accessKey, deviceId, appId);

        fetcher.getTaskList(null, null, 1, new LogTaskFetcher.LogTaskFetcherCallback() {
            public void onTaskList(List<LogTask> taskRecords) {
                // An empty list, a fetch error and an empty filtered list all end with
                // onBatchFinished(0, 0), the same result as a batch with nothing to do.
                if (taskRecords == null || taskRecords.isEmpty()) {
                    if (listener != null) {
                        listener.onBatchFinished(0, 0);
                    }
                    return;
                }

                Log.d(TAG, "\u627e\u5230 " + taskRecords.size() + " \u4e2a\u672a\u5b8c\u6210\u7684\u4efb\u52a1\uff0c\u5f00\u59cb\u6279\u91cf\u4e0a\u4f20");

                // Only tasks whose needsUpload is false are kept; the rest are dropped without any
                // listener call.
                List<LogTask> unfinishedTasks = new ArrayList<>();
                for (LogTask task : taskRecords) {
                    if (!task.needsUpload) {
                        unfinishedTasks.add(task);
                    }
                }

                if (unfinishedTasks.isEmpty()) {
                    if (listener != null) {
                        listener.onBatchFinished(0, 0);
                    }
                    return;
                }

                Log.d(TAG, "\u5b9e\u9645\u9700\u8981\u4e0a\u4f20 " + unfinishedTasks.size() + " \u4e2a\u4efb\u52a1");
                // Starts the sequential chain at index 0 with both counters at 0.
                uploadTasksFor(uploaderEnv, unfinishedTasks, 0, 0, 0, listener);
            }

            @Override
            public void onError(int errorCode, Exception e) {
                Log.e(TAG, "\u62c9\u53d6\u4efb\u52a1\u5931\u8d25", e);
                if (listener != null) {
                    listener.onBatchFinished(0, 0);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object o) {
                onTaskList((List<LogTask>) o);
            }
        });
    }

    /**
     * 递归遍历任务列表进行上传
     */
    private void uploadTasksFor(
            final LogUploader.Environment2 uploaderEnv,
            final List<LogTask> tasks,
            final int index,
            final int successCount,
            final int failCount,
            final UploadListener listener) {
        // Base case: the counters carried through the parameters become the batch result. With
        // three tasks where the second fails, the calls go (0,0,0), then (1,1,0), then (2,1,1),
        // then (3,2,1), ending in onBatchFinished(2, 1).
        if (index >= tasks.size()) {
            Log.d(TAG, "\u6240\u6709\u4efb\u52a1\u4e0a\u4f20\u5b8c\u6210\uff0c\u6210\u529f: " + successCount + ", \u5931\u8d25: " + failCount);
            if (listener != null) {
                listener.onBatchFinished(successCount, failCount);
            }
            return;
        }

        final LogTask task = tasks.get(index);
        Log.d(TAG, "\u5f00\u59cb\u5904\u7406\u4efb\u52a1 [" + (index + 1) + "/" + tasks.size() + "]: " + task.taskId);

        // A packing failure runs this onError synchronously inside packLogFile, which reports the
        // failure and starts the next task before packLogFile returns null.
        File logFile = packLogFile(task.startTime, task.endTime, new Callback2<String>() {
            @Override
            public void onSuccess(String filePath) {
                // packLogFile 内部不会触发此回调
            }

            @Override
            public void onError(int errorCode, Exception e) {
                Log.e(TAG, "\u4efb\u52a1 " + task.taskId + " \u6253\u5305\u5931\u8d25", e);
                if (listener != null) {
                    listener.onTaskFailed(String.valueOf(task.taskId), errorCode, e, index, tasks.size());
                }
                uploadTasksFor(uploaderEnv, tasks, index + 1, successCount, failCount + 1, listener);
            }
        });
        // The next task was already started from the error callback, so returning here keeps the
        // chain from advancing twice.
        if (logFile == null) {
            return;
        }

        // The next task starts only from this callback, so uploads run strictly one after another;
        // if the SDK calls back synchronously, the call stack grows by one level per task.
        uploadLogFile(uploaderEnv, task.taskId, logFile, new Callback2<Integer>() {
            @Override
            public void onSuccess(Integer taskId) {
                Log.d(TAG, "\u4efb\u52a1 " + taskId + " \u4e0a\u4f20\u6210\u529f [" + (index + 1) + "/" + tasks.size() + "]");
                if (listener != null) {
                    // taskId here is the value uploadLogFile was given, that is, task.taskId.
                    listener.onTaskUploaded(taskId, index, tasks.size());
                }
                uploadTasksFor(uploaderEnv, tasks, index + 1, successCount + 1, failCount, listener);
            }

            @Override
            public void onError(int errorCode, Exception e) {
                Log.e(TAG, "\u4efb\u52a1 " + task.taskId + " \u4e0a\u4f20\u5931\u8d25 [" + (index + 1) + "/" + tasks.size() + "]", e);
                if (listener != null) {
                    listener.onTaskFailed(String.valueOf(task.taskId), errorCode, e, index, tasks.size());
                }
                uploadTasksFor(uploaderEnv, tasks, index + 1, successCount, failCount + 1, listener);
            }
        });
    }

    /**
     * 打包指定时间范围内的日志为 zip 文件
     */
    private File packLogFile(long startTime, long endTime, Callback2<String> callback) {
        try {
            LogFileProcessor processor = new LogFileProcessor(context);

            File cacheDir = context.getCacheDir();
            // The name uses the current millisecond time, so each call writes its own file in the
            // cache directory; uploadLogFile deletes it afterwards.
            File logFile = new File(cacheDir, "log_" + System.currentTimeMillis() + ".zip");

            // Task times are in seconds and the processor takes milliseconds, so a startTime of
            // 1700000000 becomes 1700000000000. A start of zero or below becomes 0, and an end of
            // zero or below becomes the current time.
            long startTimestamp = 0;
            if (startTime > 0) {
                startTimestamp = startTime * 1000L;
            }
            long endTimestamp = System.currentTimeMillis();
            if (endTime > 0) {
                endTimestamp = endTime * 1000L;
            }

            // A false result is reported as error -1; any exception, including one from
            // getCacheDir or the processor, is caught below and reported as -1 with that
            // exception.
            boolean zipSuccess = processor.zipLogsInRange(startTimestamp, endTimestamp, logFile.getAbsolutePath());
            if (zipSuccess) {
                Log.d(TAG, "\u65e5\u5fd7\u6253\u5305\u6210\u529f: " + logFile.getAbsolutePath());
                return logFile;
            } else {
                if (callback != null) {
                    callback.onError(-1, new Exception("\u65e5\u5fd7\u6253\u5305\u5931\u8d25"));
                }
                // Callers treat a null return as meaning the error callback has already run, and
                // stop without reporting again.
                return null;
            }
        } catch (Exception e) {
            Log.e(TAG, "\u6253\u5305\u65e5\u5fd7\u6587\u4ef6\u5f02\u5e38", e);
            if (callback != null) {
                callback.onError(-1, e);
            }
            return null;
        }
    }

    /**
     * 上传日志文件
     * 上传完成后自动删除临时日志文件
     */
    private void uploadLogFile(LogUploader.Environment2 uploaderEnv, final int taskId, final File file, final Callback2<Integer> callback) {
        LogUploader uploader = LogUploader.getInstance(context);
        // Re-initialised on every upload with the given environment and the stored access key.
        uploader.init(uploaderEnv, accessKey);

        uploader.uploadLogFile(taskId, file, new LogUploader.LogUploaderCallback() {
            // The temporary zip is removed before the caller is notified in both outcomes, so
            // callers never clean it up themselves.
            public void onUploadFinished(Boolean success) {
                if (file != null && file.exists()) {
                    boolean deleted = file.delete();
                    Log.d(TAG, "\u4e34\u65f6\u6587\u4ef6\u5df2\u5220\u9664: " + deleted);
                }
                if (callback != null) {
                    callback.onSuccess(taskId);
                }
            }

            @Override
            public void onError(int errorCode, Exception e) {
                if (file != null && file.exists()) {
                    file.delete();
                }
                Log.e(TAG, "\u4e0a\u4f20\u65e5\u5fd7\u5931\u8d25", e);
                if (callback != null) {
                    callback.onError(errorCode, e);
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The cast assumes the SDK delivers a Boolean here.
                onUploadFinished((Boolean) o);
            }
        });
    }

    /**
     * Generic success/error callback used across the chain; upload paths pass the task id on
     * success, and packLogFile's callers only ever receive onError from it.
     */
    public interface Callback2<T> {
        void onSuccess(T t);
        void onError(int errorCode, Exception e);
    }
}
