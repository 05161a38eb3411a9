/*
 * Uploads a file to a server in fixed-size chunks, one POST per chunk, and records the index of
 * the last accepted chunk in SharedPreferences so that a later call for the same task and file
 * resumes after it. A caller gets the shared instance and must call init with an environment and
 * an auth string before calling uploadLogFile. uploadLogFile works out the chunk count and the
 * start index, then hands them to uploadChunks. uploadChunks reads one chunk and sends it
 * asynchronously through a client that carries an auth interceptor and a LoggingInterceptor; on an
 * accepted response it saves progress and calls itself for the next chunk. The callback gets
 * onSuccess(true) once, after the last chunk, or onError at the first failure, which ends the
 * chain.
 */
package com.didi.sdk.logging.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.fenrano.api.ByteReader;
import com.fenrano.api.MediaType;
import com.fenrano.api.HttpRequestFactory;
import com.fenrano.api.HttpMethod;
import com.didichuxing.foundation.rpc.Rpc;
import com.fenrano.api.HttpClient;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.auth.DiDiAuth;
import com.fenrano.api.auth.http.AuthRpcInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONObject;

/**
 * 日志文件上传器（分片上传 + 断点续传）
 */
@Keep
public class LogUploader {
    
    public static final String TAG = "LogUploader";
    
    // 默认分片大小：2MB
    public static final int DEFAULT_CHUNK_SIZE = 2 * 1024 * 1024;
    
    // API 路径
    public static final String API_PATH_UPLOAD = "/api/v2/sdk/fcad083211178ef9";
    
    /**
     * Created lazily by getInstance and holds only the application context, so keeping it static
     * does not pin an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static LogUploader sInstance;
    public RpcServiceFactory mRpcFactory;
    public HttpClient mHttpClient;
    public Context mContext;
    /**
     * Stays ONLINE until init sets another environment; uploadChunks reads it to pick the base
     * URL.
     */
    public Environment2 mEnvironment = Environment2.ONLINE;
    public String mAuthInfo;  // 认证信息
    
    // 断点续传的 SharedPreferences 名称与 key 前缀
    public static final String PREF_NAME = "log_upload_progress";
    /**
     * Each full key is this prefix, the task id, an underscore and the hash of the file's absolute
     * path; the stored int is the index of the last chunk the server accepted.
     */
    public static final String KEY_LAST_CHUNK = "last_chunk_";
    
    /**
     * 上传结果回调
     */
    @Keep
    public interface LogUploaderCallback<T> {
        /**
         * 上传成功
         */
        void onSuccess(T result);
        
        /**
         * 上传失败
         * @param code 错误码
         * @param e 异常信息
         */
        void onError(int code, Exception e);
    }
    
    /**
     * 获取 LogUploader 单例实例
     */
    public static synchronized LogUploader getInstance(@NonNull Context context) {
        // Synchronized, so concurrent first calls create a single instance; the context passed on
        // any later call is ignored.
        if (sInstance == null) {
            sInstance = new LogUploader(context);
        }
        return sInstance;
    }
    
    public LogUploader(@NonNull Context context) {
        // Keeps the application context rather than the caller's context, because the instance
        // outlives the caller.
        mContext = context.getApplicationContext();
        // 注意：mAuthInfo 和 mRpcFactory 需要在 init() 中初始化
    }
    
    /**
     * 初始化上传器
     * @param environment 环境
     * @param authInfo 认证信息
     */
    public void init(@NonNull Environment2 environment, @NonNull String authInfo) {
        mEnvironment = environment;
        mAuthInfo = authInfo;
        
        // The factory and client are built only on the first init; later calls replace just the
        // environment and the auth string.
        if (mRpcFactory == null) {
            mRpcFactory = new RpcServiceFactory(mContext);
            mHttpClient = (HttpClient) mRpcFactory.getRpcClient("http");
        }
    }
    
    private boolean checkInit(@NonNull LogUploaderCallback<?> callback) {
        // Reports code -1 through the callback; a false return tells the caller to stop without
        // sending anything.
        if (TextUtils.isEmpty(mAuthInfo) || mHttpClient == null) {
            callback.onError(-1, new IllegalStateException("LogUploader not initialized. Call init() first."));
            return false;
        }
        return true;
    }
    
    /**
     * 上传日志文件
     * @param taskId 任务ID
     * @param file 要上传的文件
     * @param callback 上传回调
     */
    public void uploadLogFile(int taskId,
                             @NonNull File file, 
                             @NonNull LogUploaderCallback<Boolean> callback) {
        uploadLogFile(taskId, file, DEFAULT_CHUNK_SIZE, callback);
    }
    
    /**
     * 上传日志文件
     * @param taskId 任务ID
     * @param file 要上传的文件
     * @param chunkSize 分片大小（字节）
     * @param callback 上传回调
     */
    public void uploadLogFile(int taskId,
                             @NonNull File file, 
                             int chunkSize,
                             @NonNull LogUploaderCallback<Boolean> callback) {
        
        if (!checkInit(callback)) {
            return;
        }
        
        // A missing file is reported with code -1 before any progress record is read or changed.
        if (file == null || !file.exists()) {
            callback.onError(-1, new IllegalArgumentException("文件不存在"));
            return;
        }

        long fileSize = file.length();
        // Ceiling division: a 5 MB file with 2 MB chunks gives (5242880 + 2097151) / 2097152 = 3
        // chunks, and an empty file gives 0.
        int totalChunks = (int) ((fileSize + chunkSize - 1L) / chunkSize);

        // 检查是否有上次的上传进度
        String progressKey = getProgressKey(taskId, file);
        // Returns -1 when no progress is stored for this task and path.
        int startChunkIndex = getLastChunkIndex(progressKey);
        
        // 如果上次上传的分片索引 >= 总分片数 - 1，说明上次已经上传完成，从0重新开始上传
        if (startChunkIndex >= totalChunks - 1) {
            // A saved index at or past the last chunk restarts from 0. For example, with 3 chunks
            // a saved 2 restarts and a saved 1 resumes at 2. With 1 chunk a saved 0 restarts, and
            // with 0 chunks even -1 takes this branch.
            clearProgress(progressKey);
            startChunkIndex = 0;
        } else if (startChunkIndex < 0) {
            // 没有上传进度，从0开始
            startChunkIndex = 0;
            // 清除进度记录
            clearProgress(progressKey);
        } else {
            // startChunkIndex 是上次成功上传的分片索引，从下一个分片开始上传
            startChunkIndex = startChunkIndex + 1;
            // 获取文件类型（根据扩展名）
            String fileType = getFileType(file.getName());

            // 开始上传（如果有进度则从进度位置继续，否则从0开始）
            uploadChunks(taskId, file, fileType, chunkSize, totalChunks, startChunkIndex, callback);
            // Resume case: a saved 0 with 3 chunks starts at chunk 1, at byte offset 2097152.
            return; // 提前返回，避免重复调用
        }
      
        // 获取文件类型（根据扩展名）
        String fileType = getFileType(file.getName());
        // Reached by the restart and the no-progress cases, which both start at chunk 0.
        uploadChunks(taskId, file, fileType, chunkSize, totalChunks, startChunkIndex, callback);
    }
    
    /**
     * 获取文件类型
     */
    private String getFileType(String fileName) {
        int lastDotIndex = fileName.lastIndexOf('.');
        // "app.LOG" gives "log"; a name with no dot, a dot only at index 0 (".hidden") or a
        // trailing dot ("name.") gives "bin".
        if (lastDotIndex > 0 && lastDotIndex < fileName.length() - 1) {
            return fileName.substring(lastDotIndex + 1).toLowerCase();
        }
        return "bin";
    }
    
    /**
     * 分片上传
     */
    private void uploadChunks(int taskId,
                             @NonNull File file,
                             @NonNull String fileType,
                             int chunkSize,
                             int totalChunks,
                             int startChunkIndex,
                             @NonNull LogUploaderCallback<Boolean> callback) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Computed in long, so a large index times chunkSize cannot overflow int.
            long offset = (long) startChunkIndex * chunkSize;
            
            // 跳过已上传的分片
            long skipped = fis.skip(offset);
            // skip may move fewer bytes than asked, for instance when the file has shrunk, so a
            // short skip is reported as an error rather than sending the wrong bytes.
            if (skipped != offset) {
                fis.close();
                callback.onError(-1, new IOException("跳过文件位置失败: 期望 " + offset + ", 实际 " + skipped));
                return;
            }

            // 计算当前分片的实际大小
            int currentChunkSize = (int) Math.min(chunkSize, file.length() - offset);
            // The last chunk takes only what remains: a 5 MB file at chunk 2 has offset 4194304
            // and a chunk of 1048576 bytes.
            byte[] buffer = new byte[currentChunkSize];

            // 循环读取直到读取到所有数据为止
            int bytesRead = 0;
            // A single read may return fewer bytes than requested, so the loop keeps filling until
            // the buffer is full.
            while (bytesRead < buffer.length) {
                int read = fis.read(buffer, bytesRead, buffer.length - bytesRead);
                // End of stream before the buffer is full means the file became shorter after its
                // length was taken.
                if (read == -1) {
                    // 文件结束
                    fis.close();
                    callback.onError(-1, new IOException("读取文件分片失败: 文件提前结束，期望 " + currentChunkSize + " 字节，实际读取 " + bytesRead + " 字节"));
                    return;
                }
                bytesRead += read;
            }

            // The stream is closed before the network call, so no file handle stays open while the
            // request is in flight.
            fis.close();
 
            // 确保读取到了所有字节
            if (bytesRead != buffer.length) {
                callback.onError(-1, new IOException("读取文件分片不完整: 期望 " + buffer.length + " 字节，实际 " + bytesRead + " 字节"));
                return;
            }
            
            // 如果实际读取的字节数小于分片大小，调整数组大小
            if (bytesRead < buffer.length) {
                byte[] trimmedBuffer = new byte[bytesRead];
                System.arraycopy(buffer, 0, trimmedBuffer, 0, bytesRead);
                buffer = trimmedBuffer;
            }
  
            // 构建请求 URL（包含查询参数）
            String url = Environment2.getBaseUrl(mEnvironment) + API_PATH_UPLOAD;
            StringBuilder urlBuilder = new StringBuilder(url);
            // Chunk index and total travel as query parameters; only file_type is URL-encoded,
            // because the other values are plain integers.
            urlBuilder.append("?task_id=").append(taskId);
            urlBuilder.append("&chunk_index=").append(startChunkIndex);
            urlBuilder.append("&chunk_total=").append(totalChunks);
            urlBuilder.append("&file_type=").append(URLEncoder.encode(fileType, "UTF-8"));
            String fullUrl = urlBuilder.toString();
            
 
            byte[] chunkData = buffer;

            // 检查分片数据是否有效
            if (chunkData.length == 0) {
                Log.e(TAG, "错误：分片数据为空！");
                callback.onError(-1, new IOException("分片数据为空"));
                return;
            }

            // 构建 HttpBody
            HttpRequestFactory httpBody = HttpRequestFactory.create(MediaType.OCTET_STREAM, chunkData);
 
            // A null body is reported with code -1 and the request is not sent.
            if(httpBody == null){
                Log.e(TAG, "错误：HttpBody 创建失败！");
                callback.onError(-1, new IOException("HttpBody 创建失败"));
                return;
            }
            // 构建上传请求
            RpcRequestImpl uploadRequest = new RpcRequestImpl.RequestBuilder()
                    .withUrl(fullUrl)
                    .withMethod(HttpMethod.POST, httpBody)
                    .build();

            // 检查 DiDiAuth 是否已正确初始化
            try {
                // Checked on every chunk: an id of 0 or an empty or null auth string aborts with
                // -1 before sending, and an exception thrown by the check is reported the same
                // way.
                long authId = DiDiAuth.getId();
                String authInfo = DiDiAuth.getAuthInfo();
 
                if (authId == 0 || authInfo == null || authInfo.isEmpty()) {
                    Log.e(TAG, "DiDiAuth 未正确初始化");
                    callback.onError(-1, new IllegalStateException("DiDiAuth not initialized properly"));
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "检查 DiDiAuth 状态失败", e);
                callback.onError(-1, new IllegalStateException("Failed to check DiDiAuth status", e));
                return;
            }

            // 使用拦截器发送请求
            final int finalChunkIndex = startChunkIndex;
            // Final copies, so the anonymous callback below can read the index and the total of
            // the chunk it belongs to.
            final int finalTotalChunks = totalChunks;

            // 创建带拦截器的 HttpClient（使用 SDK 的 AuthRpcInterceptor 和自定义的 LoggingInterceptor）
            HttpClient.HttpClientBuilder httpClientBuilder = mHttpClient.newBuilder();
            
            // 添加 SDK 的 AuthRpcInterceptor
            httpClientBuilder.addInterceptor(new AuthRpcInterceptor(
                mContext, 
                "log_sdk_v1.0.0"
            ));
            
            // 添加自定义的 LoggingInterceptor（负责日志打印）
            httpClientBuilder.addInterceptor(new LoggingInterceptor());
            
            // 构建带拦截器的 HttpClient
            HttpClient interceptedHttpClient = httpClientBuilder.build();
            
            // A fresh client is built for each chunk from mHttpClient's builder with both
            // interceptors added. enqueue is asynchronous, so uploadChunks returns at once and the
            // result arrives later through this callback.
            interceptedHttpClient.newRpc(uploadRequest).enqueue(new Rpc.Callback() {
                @Override
                public void onSuccess(Object response) {
                    // The response is cast to RpcResponseImpl before parsing.
                    handleResponse((RpcResponseImpl) response);
                }

                @Override
                public void onFailure(Object request, IOException e) {
                    logRequestFailure((RpcRequestImpl) request, e);
                }
                
                public void handleResponse(RpcResponseImpl response) {
                    try {
                        // 读取响应体
                        ByteReader reader = new ByteReader();
                        // The whole body is read and decoded as UTF-8 JSON; a read or parse
                        // failure goes to the catch below and is reported as -1.
                        byte[] bodyBytes = reader.readBytes(response.getBody().getContent());
                        String responseBody = new String(bodyBytes, Charset.forName("UTF-8"));
 
                        // 解析 JSON 响应
                        JSONObject jsonResponse = new JSONObject(responseBody);
 
                        // These defaults stand when the body has a metadata key that is not an
                        // object: success stays false and the code stays 0.
                        boolean success = false;
                        String errorMsg = "上传失败";
                        int errorCode = 0;
                        
                        // 尝试解析两种响应格式
                        if (jsonResponse.has("metadata")) {
                            // metadata 格式: {"metadata":{"msgId":0,"msgInfo":""}}
                            JSONObject metadata = jsonResponse.optJSONObject("metadata");
                            // optJSONObject returns null when metadata is not an object, so the
                            // defaults above are kept.
                            if (metadata != null) {
                                errorCode = metadata.optInt("msgId", -1);
                                errorMsg = metadata.optString("msgInfo", "");
                                // A missing msgId counts as -1. The chunk is accepted if msgId is
                                // 0 or msgInfo is "success" in any letter case.
                                success = (errorCode == 0 || errorMsg.equalsIgnoreCase("success"));
                                if (success && errorMsg.isEmpty()) {
                                    errorMsg = "成功";
                                }
                            }
                        } else {
                            // status 格式: {"status":10000,"msg":""}
                            errorCode = jsonResponse.optInt("status", 0);
                            // In the status format a missing status reads as 0, so only an
                            // explicit 10000 counts as success.
                            errorMsg = jsonResponse.optString("msg", "上传失败");
                            success = (errorCode == 10000);
                        }
 
                        if (success) {
                            // 保存当前分片的上传进度
                            String progressKey = getProgressKey(taskId, file);
 
                            // Progress is committed before the next chunk starts, so if the next
                            // chunk fails, a later call resumes right after this one.
                            saveProgress(progressKey, finalChunkIndex);

                            // 检查是否还有下一个分片需要上传
                            // finalChunkIndex 是当前成功上传的分片索引，如果 finalChunkIndex + 1 < finalTotalChunks，说明还有下一个分片
                            if (finalChunkIndex + 1 < finalTotalChunks) {
                                // The next chunk index is always this chunk's index plus one.
                                int nextChunkIndex = finalChunkIndex + 1;
 
                                double progress = (nextChunkIndex * 100.0) / finalTotalChunks;

                                // The next chunk starts only from this chunk's success handler, so
                                // chunks go strictly in order with one request in flight at a
                                // time.
                                uploadChunks(taskId, file, fileType, chunkSize,
                                        finalTotalChunks, nextChunkIndex, callback);
                            } else {
                                // 所有分片上传完成，清除进度记录
 
                                clearProgress(progressKey);

                                // After the last chunk the progress key is cleared first, then the
                                // file is deleted if it is a cache zip, and then success is
                                // reported once.
                                deleteTempFileIfNeeded(file);
                                callback.onSuccess(true);
                            }
                        } else {
                            // 失败时不保存进度，以便下次重试该分片
                            Log.e(TAG, "========== 分片上传失败 ==========");
                            Log.e(TAG, "分片索引: " + finalChunkIndex + "/" + (finalTotalChunks - 1));
                            Log.e(TAG, "失败状态码: " + errorCode);
                            Log.e(TAG, "失败消息: " + errorMsg);
                            Log.e(TAG, "=====================================");
                            // The server's code goes to the caller. No progress is saved, so the
                            // next uploadLogFile call resends this chunk.
                            callback.onError(errorCode, new Exception("上传失败: " + errorMsg));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "处理上传响应时发生异常", e);
                        // Any exception while reading or parsing the response ends the chain with
                        // code -1.
                        callback.onError(-1, new IOException("解析上传响应失败", e));
                    }
                }
                
                public void logRequestFailure(RpcRequestImpl originalRequest, IOException e) {
                    Log.e(TAG, "========== 上传请求失败 ==========");
                    Log.e(TAG, "分片索引: " + finalChunkIndex + "/" + (finalTotalChunks - 1));
                    Log.e(TAG, "任务ID: " + taskId);
                    Log.e(TAG, "失败原因: " + e.getMessage());
                    
                    // A transport failure leaves the stored index as it was; it is read back here
                    // only to log where a retry would resume.
                    String progressKey = getProgressKey(taskId, file);
                    int savedIndex = getLastChunkIndex(progressKey);
                    Log.e(TAG, "当前保存的进度: " + progressKey + " = " + savedIndex);
                    Log.e(TAG, "下次可以从分片 " + (savedIndex + 1) + " 继续上传");
                    Log.e(TAG, "=====================================");
                    // The IOException from the transport goes to the caller unchanged, with code
                    // -1.
                    callback.onError(-1, e);
                }
            });
            
        } catch (IOException e) {
            // The stream may still be open if the exception came from skip or read, so it is
            // closed here and any close failure is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            Log.e(TAG, "读取文件分片失败", e);
            callback.onError(-1, new IOException("读取文件分片失败", e));
        }
    }
    
    /**
     * 获取进度存储的 key
     */
    private String getProgressKey(int taskId, @NonNull File file) {
        // 使用任务ID和文件路径的 hash 作为 key
        return KEY_LAST_CHUNK + taskId + "_" + file.getAbsolutePath().hashCode();
    }
    
    /**
     * 获取上次上传的分片索引
     */
    private int getLastChunkIndex(@NonNull String progressKey) {
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // -1 is the no-progress value that uploadLogFile tests for.
            int value = prefs.getInt(progressKey, -1);
  
            return value;
        } catch (Exception e) {
            Log.e(TAG, "获取上传进度失败: " + progressKey, e);
            return -1;
        }
    }
    
    /**
     * 保存上传进度
     * 使用 commit() 同步写入
     */
    private void saveProgress(@NonNull String progressKey, int chunkIndex) {
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(progressKey, chunkIndex);
            
            // commit writes synchronously, so the index is stored before the next chunk is sent; a
            // false result is only logged and the upload goes on.
            boolean success = editor.commit();
            if (success) {
 
            } else {
                Log.e(TAG, "✗ 上传进度保存失败: " + progressKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "保存上传进度失败: " + progressKey + " = " + chunkIndex, e);
        }
    }
    
    /**
     * 清除上传进度记录
     */
    private void clearProgress(@NonNull String progressKey) {
        try {
            SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(progressKey);
            
            // A failed commit is only logged, so a stale index can remain and change where a later
            // call starts.
            boolean success = editor.commit();
            if (success) {
 
            } else {
                Log.e(TAG, "✗ 上传进度清除失败: " + progressKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "清除上传进度失败: " + progressKey, e);
        }
    }
    
    /**
     * 如果文件是临时文件（上传成功后）则删除
     */
    private void deleteTempFileIfNeeded(@NonNull File file) {
        if (file == null || !file.exists()) {
            return;
        }
        
        try {
            // Only zip files whose absolute path starts with the cache directory path are deleted.
            File cacheDir = mContext.getCacheDir();
            String filePath = file.getAbsolutePath();
            String cacheDirPath = cacheDir.getAbsolutePath();
            
            // 检查文件是否在cache目录下，且是zip文件
            boolean isInCacheDir = filePath.startsWith(cacheDirPath);
            boolean isZipFile = file.getName().toLowerCase().endsWith(".zip");
            
            // The result of delete is not checked; a file that stays behind does not change the
            // success reported to the caller.
            if (isInCacheDir && isZipFile) {
                // 删除临时文件
                if (file.delete()) {
 
                } else {
 
                }
            } else {
            
            }
        } catch (Exception e) {
            // Exceptions here are only logged, so the success callback after this call still runs.
            Log.e(TAG, "检查/删除临时文件时发生异常", e);
        }
    }

    /**
     * 上传环境
     */
    public enum Environment2 {
        /**
         * Each constant holds a base URL; API_PATH_UPLOAD and the query string are appended to it
         * to form each chunk's request URL.
         */
        ONLINE("https://openapi.example"),
        PRE("https://openapi-pre.example"),
        LOCAL_TEST("http://203.0.113.10:8080");

        public final String baseUrl;

        Environment2(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Returns the baseUrl field of the given constant.
         */
        public static String getBaseUrl(Environment2 environment) {
            return environment.baseUrl;
        }
    }
}
