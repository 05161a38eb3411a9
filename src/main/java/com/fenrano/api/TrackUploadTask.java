/*
 * Runs one track upload per task. start or startDelayed posts to the main looper, which records
 * the start time and hands the task to a shared serial executor that runs queued tasks one after
 * another on the AsyncTask thread pool. On the worker thread, buildAndSend checks the channel,
 * user info, client and queued tasks for the same client, takes a location, builds a request,
 * sends it through the data channel and maps the reply to an UploadResult. finish reports the
 * timings and server fields gathered in the task's fields, then posts the result to the callback
 * on the main thread.
 */
package com.fenrano.api;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.didi.trackupload.sdk.datachannel.protobuf.CollectSvrCoordinateReq;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackUploadReq;
import com.didi.trackupload.sdk.storage.BizNodeEntity;
import com.fenrano.wire.Wire;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class TrackUploadTask implements Runnable {
    public static final String TAG = "TrackUploadTask";
    public static final String TAG_DETAIL = TAG + "Detail"; // for some detail upload info
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every task, so uploads from all instances run strictly one at a time in submission
     * order.
     */
    public static final SerialExecutor EXECUTOR = new SerialExecutor();
    public TrackClient client;
    /**
     * Bit set tested with FlagUtil; FLAG_VALUE_4 lets fetchLocation ask for a fresh fix when the
     * cache is empty, and the whole value is passed to the channel upload and to the report.
     */
    public long flags = 0;
    // 上报统计用
    public Long locTimestamp;
    /**
     * These timing fields stay null until their step runs, so a task that stops early reports null
     * for every later stage.
     */
    public Long startTimeMillis;
    public Long uploadStartMillis;
    public Long sendTimeMillis;
    /**
     * Set only when the channel returns a non-null result; otherwise the report gets null and
     * zeros.
     */
    public Integer serverCode;
    public int serverField1;
    public int serverField2;

    /**
     * GSON and WIRE are used only to dump the request into debug logs.
     */
    public static final JsonConverter GSON = new JsonConverterBuilder().configure().create();
    public static final Wire WIRE = new Wire();

    public interface ResultCallback {
        void onResult(UploadResult result);
    }

    public ResultCallback callback;

    public TrackUploadTask(TrackClient client) {
        this(client, 0, null);
    }

    public TrackUploadTask(TrackClient client, long flags) {
        this(client, flags, null);
    }

    /**
     * callback may be null, in which case the result is reported but nobody is notified.
     */
    public TrackUploadTask(TrackClient client, long flags, ResultCallback callback) {
        this.client = client;
        this.flags = flags;
        this.callback = callback;
    }

    private void recordStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }


    /**
     * Runs on the executor thread; buildAndSend always returns a result, so finish runs once per
     * execution.
     */
    private void runUploadOnce() {
        uploadStartMillis = System.currentTimeMillis();
        finish(buildAndSend());
    }

    public static SerialExecutor getExecutor() {
        return EXECUTOR;
    }

    /**
     * Each failed check returns its own UploadResult code without sending anything.
     */
    private UploadResult buildAndSend() {
        if (!DataChannel.getInstance().isConnected()) {
            return UploadResult.ERR_STATE_DATA_CHANNEL_NOT_CONNECTED;
        }
        final AppContext context = AppContext.getInstance();
        UserInfo userInfo = context.getOptions().getUserInfo();
        if (userInfo == null) {
            return UploadResult.ERR_PARAMS_COMMON_INFO_DELEGATE;
        }
        if (client == null) {
            return UploadResult.ERR_PARAMS_TRACK_CLIENT;
        }
        // The executor uncounts a task before running it, so this sees only later queued tasks
        // with the same client tag. Example: two tasks for tag A queued gives count 2; the first
        // starts, count drops to 1, it returns ERR_STATE_HAS_PENDING_TASK, and only the last one
        // uploads.
        if (getExecutor().hasPending(this)) {
            return UploadResult.ERR_STATE_HAS_PENDING_TASK;
        }
        TrackLocationInfo loc = fetchLocation();
        if (loc == null) {
            return UploadResult.ERR_STATE_LAST_LOCATION;
        }
        // Kept for the report even if building or sending fails later.
        locTimestamp = loc.timestamp64_loc;

        BizNodeEntity bizNodeEntity = BizNodeFactory.createBizNode(client);
        TrackUploadReq request = null;
        // Any Throwable while building is reported and leaves request null, which maps to
        // ERR_STATE_BUILD_UPLOAD_REQ below. A uid that is not a number is sent as 0 by parseUid.
        try {
            request = new TrackUploadReq.Builder()
                    .phone("")
                    .user_id(parseUid(userInfo.getUid()))
                    .upload_time64_mobile(System.currentTimeMillis())
                    .upload_time64_loc(loc.timestamp64_loc)
                    .loc(loc)
                    .loc_rectified(null)
                    .loc_recent(null)
                    .track_nodes(null)
                    .biz_info(BizNodeEntity.toPBMessages(Collections.singletonList(bizNodeEntity)))
                    .map_extra_message_data(loc.map_extra_message_data)
                    .build();
        } catch (Throwable e) {
            Reporter.reportError(202, e);
        }

        if (request == null) {
            return UploadResult.ERR_STATE_BUILD_UPLOAD_REQ;
        }

        // Checked again because fetching a location can wait, and the channel may have dropped in
        // the meantime.
        if (!DataChannel.getInstance().isConnected()) {
            return UploadResult.ERR_STATE_DATA_CHANNEL_NOT_CONNECTED;
        }

        DebugLog.i(TAG, "upload once task=" + toString() + " loc=" + LocationFormatter.format(loc));
        // Debug dumps swallow every exception so logging can never change the upload outcome.
        if (TrackConfig.DEBUG) {
            try {
                DebugLog.d(TAG_DETAIL, "---------------------------------------------------");
                DebugLog.d(TAG_DETAIL, "upload once task=" + toString() + " TrackUploadReq=" + GSON.toJson(request, TrackUploadReq.class));
                CollectSvrCoordinateReq collectSvrCoordinateReq = WIRE.parseFrom(bizNodeEntity.getExtra_data(), CollectSvrCoordinateReq.class);
                DebugLog.d(TAG_DETAIL, "upload once biz_info task=" + toString() + " tag={" + bizNodeEntity.getTag() + "} CollectSvrCoordinateReq=" + GSON.toJson(collectSvrCoordinateReq, CollectSvrCoordinateReq.class));
            } catch (Exception e) {
            }
        }


        sendTimeMillis = System.currentTimeMillis();
        // elapsedRealtime is monotonic, so the measured send time is unaffected by wall-clock
        // changes; sendTimeMillis holds the wall-clock value for the report.
        final long startTime = SystemClock.elapsedRealtime();
        OperationResult result = DataChannel.getInstance().upload(request, flags, String.valueOf(bizNodeEntity.getClient_type()));
        final long timediff = SystemClock.elapsedRealtime() - startTime;
        // Only sends slower than 5000 ms are logged.
        if (timediff > 5000) {
            DebugLog.i(TAG, "upload once sendmsg task=" + toString() + " timediff=" + timediff + "ms");
        }
        if (result == null) {
            return UploadResult.ERR_STATE_UPLOAD_FAILED;
        }
        // 方便统计
        serverCode = result.getSubCode();
        serverField1 = result.getType();
        serverField2 = result.getErrorCode();

        // Result code 0 is success; -1 together with error code -1100 counts as a build failure;
        // -2 is a timeout; anything else is a plain failure.
        if (result.getResultCode() == 0 /*success*/) {
            return UploadResult.ERR_OK;
        } else if (result.getResultCode() == -1 && result.getErrorCode() == -1100) {
            return UploadResult.ERR_STATE_BUILD_UPLOAD_REQ;
        } else if (result.getResultCode() == -2) {
            return UploadResult.ERR_STATE_UPLOAD_TIMEOUT;
        } else {
            return UploadResult.ERR_STATE_UPLOAD_FAILED;
        }
    }

    private TrackLocationInfo fetchLocation() {
        // The cached fix is preferred; both paths return a copy with map_extra_point_data cleared.
        TrackLocationInfo loc = LocationCache.getInstance().getCachedLocation();
        if (loc != null) {
            DebugLog.d(TAG, "upload task=" + toString() + " getLocFromLocCache");
            // 上传的坐标不带 map_extra_point_data
            return new TrackLocationInfo.Builder(loc)
                    .map_extra_point_data(null)
                    .build();
        }
        // Without FLAG_VALUE_4, an empty cache ends the upload with ERR_STATE_LAST_LOCATION.
        if (FlagUtil.intersects(flags, FlagUtil.FLAG_VALUE_4)) {
            final long startTime = SystemClock.elapsedRealtime();
            // Blocks this worker thread, passing 10_000 to the one-shot request, and the serial
            // executor cannot start another task meanwhile.
            loc = LocationCache.getInstance().requestLocationOnce(10_000);
            if (loc != null) {
                DebugLog.i(TAG, "upload task=" + toString() + " getLocFromLocOnce timediff=" + (SystemClock.elapsedRealtime() - startTime) + "ms");
                // 上传的坐标不带 map_extra_point_data
                return new TrackLocationInfo.Builder(loc)
                        .map_extra_point_data(null)
                        .build();
            }
        }
        DebugLog.i(TAG, "upload task=" + toString() + " getLocFail");
        return null;
    }

    private void finish(UploadResult result) {
        final long now = System.currentTimeMillis();
        // A success time is set only for ERR_OK; every other result reports null.
        final Long successTimestamp = (result == UploadResult.ERR_OK) ? now : null;
        DebugLog.d(TAG, "upload once completed task=" + toString() + " flags=" + flags + " result=" + result.getMessage(), true);
        Reporter.reportUpload(result,
                locTimestamp,
                startTimeMillis,
                uploadStartMillis,
                sendTimeMillis,
                successTimestamp,
                serverCode,
                true,
                flags,
                serverField1,
                serverField2);
        notifyResult(result);
    }

    private void notifyResult(final UploadResult result) {
        // The callback is read when the posted runnable runs on the main thread, so a callback set
        // after start still receives the result.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(TrackUploadTask.this) != null) {
                    getCallback(TrackUploadTask.this).onResult(result);
                }
            }
        });
    }

    public void start() {
        startDelayed(0);
    }

    /**
     * offset is the postDelayed delay in milliseconds; the start time is stamped when the delay
     * ends, not when this is called.
     */
    public void startDelayed(long offset) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordStart(TrackUploadTask.this);
                getExecutor().execute(TrackUploadTask.this);
            }
        }, offset);
    }

    public static void recordStart(TrackUploadTask task) {
        task.recordStartTime();
    }


    public static ResultCallback getCallback(TrackUploadTask task) {
        return task.callback;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void run() {
        runUploadOnce();
    }

    /**
     * Returns 0 for a uid that is null or not a parseable long.
     */
    private long parseUid(String uid) {
        try {
            return Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // The identity hash tells tasks apart in the logs.
        return "UploadOnceTask@" + Integer.toHexString(hashCode());
    }

    /**
     * Queues wrapped runnables and keeps at most one of them on the thread pool at a time;
     * activeTask is null whenever nothing is running.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<Runnable>();
        public Runnable activeTask;

        /**
         * Counts queued, not yet started tasks per client tag; entries are decremented to 0 but
         * never removed.
         */
        public final Map<String, Integer> pendingCounts = new HashMap<>();

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(@NonNull final Runnable r) {
            // Counting happens before queueing, so hasPending sees the task as soon as execute
            // returns.
            countTask(r);
            taskQueue.offer(new Runnable() {
                public void run() {
                    try {
                        // The task is uncounted before it runs, so its own hasPending check does
                        // not see itself.
                        uncountTask(r);
                        r.run();
                    } finally {
                        // In finally so the queue keeps draining even if a task throws.
                        onTaskDone(SerialExecutor.this);
                    }
                }
            });
            // Only starts work when idle; otherwise the running task's finally block picks up the
            // new entry.
            if (activeTask == null) {
                scheduleNext();
            }
        }

        public static void onTaskDone(SerialExecutor executor) {
            executor.scheduleNext();
        }


        private synchronized void scheduleNext() {
            // Sets activeTask to null when the queue is empty, which marks the executor idle for
            // the next execute call.
            if ((activeTask = taskQueue.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(activeTask);
            }
        }

        // 按客户端标识统计排队中的任务数，用于判断是否已有待执行任务
        public synchronized void countTask(@NonNull Runnable task) {
            if (!(task instanceof TrackUploadTask)) {
                return;
            }
            TrackUploadTask track = (TrackUploadTask) task;
            if (getClient(track) != null) {
                final String symbol = getClient(track).getTag();
                final Integer origin = pendingCounts.get(symbol);
                final Integer count = origin != null ? (origin + 1) : 1;
                pendingCounts.put(symbol, count);
            }
        }

        public synchronized void uncountTask(@NonNull Runnable task) {
            if (!(task instanceof TrackUploadTask)) {
                return;
            }
            TrackUploadTask track = (TrackUploadTask) task;
            if (getClient(track) != null) {
                final String symbol = getClient(track).getTag();
                final Integer origin = pendingCounts.get(symbol);
                // Never goes below 0, even if uncount is called more times than count.
                final Integer count = origin != null && origin > 0 ? (origin - 1) : 0;
                pendingCounts.put(symbol, count);
            }
        }

        public synchronized boolean hasPending(@NonNull Runnable task) {
            if (!(task instanceof TrackUploadTask)) {
                return false;
            }
            TrackUploadTask track = (TrackUploadTask) task;
            if (getClient(track) != null) {
                final String symbol = getClient(track).getTag();
                final Integer count = pendingCounts.get(symbol);
                return count != null && count > 0;
            }
            // A task without a client counts as pending; buildAndSend rejects a null client before
            // reaching this check.
            return true;
        }
    }


    public static TrackClient getClient(TrackUploadTask task) {
        return task.client;
    }
}
