/*
 * Fetches the log-capture task list for a device and app from a server and returns it as LogTask
 * objects through a callback. A shared instance comes from getInstance, and init must run before
 * any request: it stores the environment, credentials and default ids, and creates the HTTP client
 * once. getTaskList builds a GET URL from the environment's LBS base and passes it, with a JSON
 * parser, to executeRequest. executeRequest checks the global DiDiAuth state, adds interceptors
 * and routes the parsed body or any failure to the caller's callback. Every error raised here uses
 * code -1.
 */
package com.didi.sdk.logging.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.LogTask;
import com.fenrano.api.ByteReader;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.RpcService2;
import com.fenrano.api.HttpClient;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.auth.DiDiAuth;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务获取封装：仅负责请求服务端并解析为 LogTask 列表。
 * 使用 DiDiAuth 的 id 和 authInfo 进行认证。
 */
@Keep
public class LogTaskFetcher {
    public static final String TAG = "LogTaskFetcher";

    /**
     * 任务列表接口，返回指定设备和APP对应的任务列表
     */
    public static final String API_PATH_TASK_LIST = "/api/v2/sdk/8923f6a886af7293";

    /**
     * Each constant pairs an API base URL with an LBS base URL; getTaskList builds its request URL
     * from lbsUrl.
     */
    public enum Environment2 {
        ONLINE("https://lbs-map.intra.example", "https://lbs.example"),
        PRE("https://map-openapi-pre.intra.example", "https://map-openapi-pre.intra.example"),
        LOCAL_TEST("http://203.0.113.10:8080", "http://203.0.113.10:8080");
        public final String apiUrl;
        public final String lbsUrl;
        Environment2(String apiUrl, String lbsUrl) { this.apiUrl = apiUrl; this.lbsUrl = lbsUrl; }
        public static String getLbsUrl(Environment2 environment) { return environment.lbsUrl; }
    }

    /**
     * The cached instance holds only an application context, taken in the constructor, so the
     * static field does not keep an activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static LogTaskFetcher sInstance;
    public Context mContext;
    public RpcServiceFactory mRpcFactory;
    public HttpClient mHttpClient;
    /**
     * Defaults to ONLINE, so requests use the online LBS base unless init supplies another
     * environment.
     */
    public Environment2 mEnvironment = Environment2.ONLINE;
    public String mAuthInfo;
    public String mDeviceId;
    public String mAppId;


    /**
     * Stores the application context rather than the one passed in, so the cached instance does
     * not hold on to an activity or service.
     */
    public LogTaskFetcher(@NonNull Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore their
     * context argument and return the existing one.
     */
    public static synchronized LogTaskFetcher getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new LogTaskFetcher(context);
        }
        return sInstance;
    }

    /**
     * May be called again to switch environment, credentials or default ids; the RPC factory and
     * HTTP client are created only on the first call and reused after that.
     */
    public void init(@NonNull Environment2 environment, @NonNull String authInfo, @NonNull String deviceId, @NonNull String appId) {
        this.mEnvironment = environment;
        this.mAuthInfo = authInfo;
        this.mDeviceId = deviceId;
        this.mAppId = appId;
        if (mRpcFactory == null) {
            mRpcFactory = new RpcServiceFactory(mContext);
            mHttpClient = (HttpClient) mRpcFactory.getRpcClient("http");
        }
    }

    /**
     * 检查初始化状态
     */
    private boolean checkInit(@NonNull LogTaskFetcherCallback<?> callback) {
        // Since init sets both values, this fails only when init was never called or was given an
        // empty authInfo.
        if (TextUtils.isEmpty(mAuthInfo) || mHttpClient == null) {
            callback.onError(-1, new IllegalStateException("LogTaskFetcher not initialized. Call init() first."));
            return false;
        }
        return true;
    }

    /**
     * errorCode is -1 for every failure reported by this class.
     */
    @Keep
    public interface LogTaskFetcherCallback<T> {
        void onSuccess(T result);
        void onError(int errorCode, Exception exception);
    }

    /**
     * Turns the raw response body into the callback's result type; a JSONException thrown here
     * ends up as an onError call.
     */
    public interface ResponseParser<T> {
        T parse(byte[] body) throws JSONException;
    }

    /**
     * 实际执行请求
     */
    private <T> void executeRequest(@NonNull RpcRequestImpl request,
                                   @NonNull final ResponseParser<T> parser,
                                   @NonNull final LogTaskFetcherCallback<T> callback) {
        // 检查 DiDiAuth 状态
        try {
            // These are global DiDiAuth values, checked apart from the authInfo given to init; an
            // id of 0 or a null or empty authInfo stops the request before anything is sent.
            long currentAuthId = DiDiAuth.getId();
            String currentAuthInfo = DiDiAuth.getAuthInfo();
            if (currentAuthId == 0 || currentAuthInfo == null || currentAuthInfo.isEmpty()) {
                Log.e(TAG, "DiDiAuth 未正确初始化");
                callback.onError(-1, new IllegalStateException("DiDiAuth not initialized properly"));
                return;
            }
        } catch (Exception e) {
            // An exception while reading the auth state is wrapped and reported instead of being
            // thrown to the caller.
            Log.e(TAG, "检查 DiDiAuth 状态失败", e);
            callback.onError(-1, new IllegalStateException("Failed to check DiDiAuth status", e));
            return;
        }
        
        // Each call derives a builder from the shared client and adds the auth interceptor before
        // the logging interceptor, then sends the request with execute2.
        HttpClient.HttpClientBuilder builder = mHttpClient.newBuilder();
        builder.addInterceptor(new AuthRpcInterceptor(mContext, "log_sdk_v1.0.0"));
        builder.addInterceptor(new LoggingInterceptor());
        builder.build().newRpc(request).execute2(new RpcService2.Callback2() {
            @Override
            public void onSuccess(RpcResponseImpl response) {
                try {
                    ByteReader pump = new ByteReader();
                    // The whole body is read into memory before parsing.
                    byte[] bodyBytes = pump.readBytes(response.getBody().getContent());

                    T parsed = parser.parse(bodyBytes);
                    callback.onSuccess(parsed);
                } catch (Exception e) {
                    Log.e(TAG, "getTaskList 解析响应失败", e);
                    callback.onError(-1, new IOException("Failed to parse response", e));
                }
            }

            @Override
            public void onFailure(RpcRequestImpl request, IOException exception) {
                Log.e(TAG, "getTaskList 请求失败", exception);
                callback.onError(-1, exception);
            }
        });
    }

    /**
     * 调用任务列表接口，返回指定设备和APP对应的任务列表
     *
     * @param deviceId 设备ID（为 null 时使用 init 传入的 deviceId）
     * @param appid    应用ID（为 null 时使用 init 传入的 appId）
     * @param status   任务状态
     * @param callback 回调：成功返回 LogTask 列表，失败返回错误信息
     */
    public void getTaskList(@Nullable String deviceId, @Nullable String appid, int status,
                           @NonNull LogTaskFetcherCallback<List<LogTask>> callback) {
        // checkInit has already sent onError when this returns.
        if (!checkInit(callback)) {
            return;
        }
        try {
            String base = Environment2.getLbsUrl(mEnvironment) + API_PATH_TASK_LIST;
            StringBuilder urlBuilder = new StringBuilder(base);
            // A null argument falls back to the id from init; for example, a null deviceId with an
            // init id of "a b" gives "device_id=a+b" after encoding. If both values are null,
            // encode throws, and the catch below reports it.
            String finalDeviceId = deviceId != null ? deviceId : mDeviceId;
            String finalAppId = appid != null ? appid : mAppId;
            urlBuilder.append("?device_id=").append(URLEncoder.encode(finalDeviceId, "UTF-8"))
                      .append("&app_id=").append(URLEncoder.encode(finalAppId, "UTF-8"))
                      .append("&status=").append(status);
            String url = urlBuilder.toString();

            RpcRequestImpl req = new RpcRequestImpl.RequestBuilder()
                    .withUrl(url)
                    .withMethod(HttpMethod.GET, null)
                    .build();

            executeRequest(req, new ResponseParser<List<LogTask>>() {
                @Override
                public List<LogTask> parse(byte[] body) throws JSONException {
                    String responseBody = new String(body, Charset.forName("UTF-8"));
                    
                    JSONObject json = new JSONObject(responseBody);
                    List<LogTask> taskList = new ArrayList<>();
                    
                    // 优先检查新格式 metadata 中的 msgId（10000 表示成功）
                    boolean isSuccess = false;
                    // Success is judged by metadata.msgId when a metadata key exists, and
                    // otherwise by a top-level status field; either must equal 10000. A
                    // non-success code comes back as an empty list through onSuccess rather than
                    // through onError.
                    if (json.has("metadata")) {
                        JSONObject metadata = json.optJSONObject("metadata");
                        if (metadata != null) {
                            int msgId = metadata.optInt("msgId", -1);
                            isSuccess = (msgId == 10000);
                            if (!isSuccess) {
                                return taskList;
                            }
                        }
                    } else {
                        // 兼容旧格式：检查顶层 status 字段（10000 表示成功）
                        int status = json.optInt("status", -1);
                        isSuccess = (status == 10000);
                        if (!isSuccess) {
                            return taskList;
                        }
                    }
                    
                    // 解析 results 数组
                    JSONArray results = json.optJSONArray("results");
                    // A missing or non-array results field yields an empty list. An element that
                    // is not an object makes getJSONObject throw, which fails the whole parse.
                    if (results != null) {
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject taskJson = results.getJSONObject(i);
                            LogTask task = new LogTask();
                            // Missing fields default to 0, an empty string or false through the
                            // opt getters.
                            task.taskId = taskJson.optInt("task_id", 0);
                            task.deviceId = taskJson.optString("device_id");
                            task.appId = taskJson.optString("app_id");
                            task.startTime = taskJson.optLong("start_time");
                            task.endTime = taskJson.optLong("end_time");
                            task.description = taskJson.optString("description");
                            task.createTime = taskJson.optLong("create_time");
                            task.needsUpload = taskJson.optBoolean("is_completed", false);
                            task.sourceTag = taskJson.optString("creator");
                            taskList.add(task);
                        }
                    }
                    return taskList;
                }
            }, callback);
        } catch (Exception e) {
            // Exceptions while building the URL or request, such as a null id reaching URLEncoder,
            // are reported here; parse failures are handled inside executeRequest instead.
            callback.onError(-1, new IOException("Failed to build request", e));
        }
    }

}
