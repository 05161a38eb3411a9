/*
 * Sends the app's GET calls, form POST calls and file downloads through the shared OkHttpClient,
 * always asynchronously. getFormRequest and postFormRequest build the URL and body, and
 * newRequestBuilder adds the headers and the cache rule. request then enqueues the call, parses
 * the body and hands the result to postComplete or postError. downloadFile streams a body to disk
 * through writeFile and reports progress and the end through postProgress and postAfter. Each
 * result reaches the listener through a Handler on the main looper.
 */
package com.android.project.http.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.util.NetworkUtils;
import com.android.project.http.lsn.DownloadPregressListener;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.okhttputils.OkHttpUtils;
import com.android.project.http.okhttputils.cache.CacheMode;
import com.android.project.pro.bean.BaseBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.PhoneUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.VersionUtil;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's backend calls, with the convention of NoCheckHttpRequest: URL = BaseAPI.baseUrl + path
 * (or the path itself when it is a full http URL), the five headers, the JSON body parsed by Gson
 * with dates as yyyy-MM-dd HH:mm:ss into the requested class (String.class gives the raw body).
 * Every callback runs on the main thread.
 */
public class NetRequest {

    public final static String REQUESTTAG = "NetRequest";
    /**
     * Shown for every failure except a missing connection: a bad URL, an I/O failure, a non-2xx
     * status, an empty body or a parse error, all with code -4.
     */
    private final static String ERROR_NET = "网络连接异常，请稍后再试！";
    /**
     * Goes with code -1 and is sent before any call is made, when NetworkUtils reports no
     * connection.
     */
    private final static String ERROR_NO_NET = "网络未连接";

    /**
     * A new Handler for each post; all of them post to the same main-thread queue, so posts made
     * from one thread run in the order they were made.
     */
    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * GET with the params as query parameters (null values are left out).
     */
    public static void getFormRequest(String url, Map<String, ?> params, Class<?> responseType, OnResponseListener listener) {
        // A URL that cannot be parsed ends the call at once with -4, and no request is sent.
        HttpUrl httpUrl = HttpUrl.parse(getRequestUrl(url));
        if (httpUrl == null) {
            postError(listener, -4, ERROR_NET);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Values become text through String.valueOf, so 3 is sent as "3" and true as
                    // "true"; HttpUrl encodes them.
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        request(newRequestBuilder().url(urlBuilder.build()).get().build(), responseType, listener);
    }

    /**
     * POST with the params as an application/x-www-form-urlencoded body (null values are left out).
     */
    public static void postFormRequest(String url, Map<String, ?> params, Class<?> responseType, OnResponseListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(getRequestUrl(url));
        if (httpUrl == null) {
            postError(listener, -4, ERROR_NET);
            return;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // FormBody url-encodes each pair; with no params the body is empty, but the
                    // POST is still sent.
                    formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        request(newRequestBuilder().url(httpUrl).post(formBuilder.build()).build(), responseType, listener);
    }

    /**
     * Saves the file at url as dirPath/fileName. onBefore, onProgress and onAfter run on the main
     * thread; onAfter comes once the download ends, also after a failure (the partial file is then
     * deleted).
     */
    public static void downloadFile(String url, final String dirPath, final String fileName, final DownloadPregressListener listener) {
        // onBefore is queued first, so it reaches the listener ahead of any progress report or
        // onAfter, even when the URL fails to parse.
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onBefore();
            }
        });
        HttpUrl httpUrl = HttpUrl.parse(getRequestUrl(url));
        if (httpUrl == null) {
            postAfter(listener);
            return;
        }
        // Unlike request, downloads go out without the five headers and without the connection
        // check.
        Request request = new Request.Builder().url(httpUrl).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(REQUESTTAG, "downloadFile: " + e);
                postAfter(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(dirPath);
                File file = new File(dir, fileName);
                boolean isSuccess = false;
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body leaves isSuccess false, so the file is
                    // deleted and onAfter still comes.
                    if (response.isSuccessful() && body != null) {
                        if (!dir.exists()) {
                            // If the folder cannot be made, opening the file in writeFile throws,
                            // and the catch below treats that like any other I/O failure.
                            dir.mkdirs();
                        }
                        writeFile(body, file, listener);
                        isSuccess = true;
                    }
                } catch (IOException e) {
                    Log.e(REQUESTTAG, "downloadFile: " + e);
                } finally {
                    // Closing in finally releases the connection whether writing succeeded or
                    // threw.
                    response.close();
                }
                if (!isSuccess) {
                    // Removes a half-written file; when nothing was written, delete just returns
                    // false.
                    file.delete();
                }
                postAfter(listener);
            }
        });
    }

    private static void writeFile(ResponseBody body, File file, final DownloadPregressListener listener) throws IOException {
        // This is -1 when the server sends no length; current then never equals total, and
        // postProgress reports progress 0.
        final long total = body.contentLength();
        long current = 0;
        long startTime = SystemClock.elapsedRealtime();
        // Starting at 0 makes the first chunk report at once, since elapsedRealtime counts
        // milliseconds from boot.
        long lastPostTime = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = SystemClock.elapsedRealtime();
                // At most one progress report every 100 ms, and always one for the last bytes.
                if (now - lastPostTime >= 100 || current == total) {
                    lastPostTime = now;
                    // The floor of 1 ms avoids dividing by zero. For example, 500000 bytes after
                    // 250 ms give 500000 * 1000 / 250 = 2000000 bytes per second.
                    long elapsed = Math.max(1, now - startTime);
                    postProgress(listener, current, total, current * 1000 / elapsed);
                }
            }
            out.flush();
        } finally {
            // Both streams are closed even when a read or write throws; the exception then passes
            // on to downloadFile.
            out.close();
            in.close();
        }
    }

    private static void postProgress(final DownloadPregressListener listener, final long current, final long total, final long speed) {
        // For example, 4096 of 16384 bytes gives 0.25; an unknown or zero total gives 0 instead of
        // dividing by it.
        final float progress = total > 0 ? current * 1.0f / total : 0;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(current, total, progress, speed);
            }
        });
    }

    private static void postAfter(final DownloadPregressListener listener) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onAfter();
            }
        });
    }

    private static String getRequestUrl(String url) {
        // Any URL starting with "http", https included, is used as given; anything else is
        // appended to BaseAPI.baseUrl, so "/camera/oss/config" becomes baseUrl +
        // "/camera/oss/config".
        if (url != null && url.startsWith("http")) {
            return url;
        }
        return BaseAPI.baseUrl + url;
    }

    /**
     * The five headers of every call; each falls back to an empty string.
     */
    private static Request.Builder newRequestBuilder() {
        // Read on every call, so a new token after login is sent from the next request on.
        String token = SharedPreferencesUtil.getInstance().getValue(UserInfo.KEY_TOKEN);
        String uuid = PhoneUtil.getDeviceIMEI();
        String versionName = VersionUtil.versionName();
        String deviceModel = PhoneUtil.getDeviceModel();
        Request.Builder builder = new Request.Builder().addHeader("mobileOS", "Android")
                .addHeader("token", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("uuid", TextUtils.isEmpty(uuid) ? "" : uuid)
                .addHeader("versionName", TextUtils.isEmpty(versionName) ? "" : versionName)
                .addHeader("deviceModel", TextUtils.isEmpty(deviceModel) ? "" : deviceModel);
        // CacheMode has only NO_CACHE, so every request built here carries FORCE_NETWORK and skips
        // any HTTP cache.
        if (OkHttpUtils.getInstance().getCacheMode() == CacheMode.NO_CACHE) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder;
    }

    private static void request(Request request, final Class<?> responseType, final OnResponseListener listener) {
        final String requestUrl = request.url().toString();
        Log.d(REQUESTTAG, "request: " + request.method() + " " + requestUrl);
        // Checked on the caller's thread before anything is enqueued; without a connection the
        // listener gets -1.
        if (!NetworkUtils.isNetworkConnected(OkHttpUtils.getContext())) {
            postError(listener, -1, ERROR_NO_NET);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(REQUESTTAG, "onFailure: " + requestUrl + ", " + e);
                postError(listener, -4, ERROR_NET);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    // string() reads the whole body into memory; a missing body counts as empty.
                    String responseStr = body == null ? null : body.string();
                    Log.d(REQUESTTAG, "onResponse: " + requestUrl + ", " + response.code() + ", " + responseStr);
                    // A non-2xx status and an empty body both end as -4, so the listener never
                    // sees the HTTP code of a failed call.
                    if (!response.isSuccessful() || TextUtils.isEmpty(responseStr)) {
                        postError(listener, -4, ERROR_NET);
                        return;
                    }
                    Object result;
                    // With a null type or String.class the raw text is delivered; otherwise Gson
                    // maps the JSON onto the class, and malformed JSON throws into the catch
                    // below.
                    if (responseType == null || responseType == String.class) {
                        result = responseStr;
                    } else {
                        result = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(responseStr, responseType);
                    }
                    // Results that are BaseBean instances report the server's message field; other
                    // results carry OkHttp's status text, such as "OK".
                    String message = result instanceof BaseBean ? ((BaseBean) result).message : response.message();
                    postComplete(listener, result, response.code(), message);
                } catch (Exception e) {
                    Log.e(REQUESTTAG, "onResponse: " + requestUrl + ", " + e);
                    postError(listener, -4, ERROR_NET);
                } finally {
                    // Closed in finally so the connection is released on every path, including the
                    // early return for errors.
                    response.close();
                }
            }
        });
    }

    private static void postComplete(final OnResponseListener listener, final Object result, final int code, final String message) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result, code, message);
            }
        });
    }

    private static void postError(final OnResponseListener listener, final int code, final String message) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onInternError(code, message);
            }
        });
    }
}
