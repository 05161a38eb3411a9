/*
 * Sends a GET request relative to BaseAPI.baseUrl and reports the result to an OnResponseListener.
 * request checks connectivity, then in an ExecutorManager task adds token and device headers, runs
 * the call synchronously and passes the Response to handleCommonResponse. handleCommonResponse
 * parses the body with Gson or returns the raw text. Every failure reports code -4, except no
 * network, which reports -1.
 */
package com.android.project.http.nocheck;

import android.text.TextUtils;
import android.util.Log;

import com.android.project.api.BaseAPI;
import com.android.project.util.NetworkUtils;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.okhttputils.OkHttpUtils;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ExecutorManager;
import com.android.project.util.PhoneUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.VersionUtil;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NoCheckHttpRequest {

    public final static String REQUESTTAG = "TamarauApi";

    /**
     * Reads the body once with string(). A successful but empty body still counts as an error.
     * When responseType is null, the listener gets the body String itself.
     */
    public static void handleCommonResponse(String requestUrl, Response response, Class responseType, OnResponseListener listener) {
        try {
            if (response != null && response.isSuccessful()) {
                String responseStr = response.body().string();
                Log.e(REQUESTTAG, "handleCommonResponse: response--->> " + requestUrl + ", " + responseStr);
                if (TextUtils.isEmpty(responseStr)) {
                    listener.onInternError(-4, "网络连接异常，请稍后再试！");
                } else {
                    if (responseType != null) {
                        // Dates must match yyyy-MM-dd HH:mm:ss. Malformed or mismatched JSON
                        // throws and ends in the catch below with -4.
                        Object bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(responseStr, responseType);
                        listener.onComplete(bean, response.code(), response.message());
                    } else {
                        listener.onComplete(responseStr, response.code(), response.message());
                    }
                }
            } else {
                // Only unsuccessful responses are closed here, because string() already closes a
                // successful body.
                if (response != null) {
                    response.close();
                }
                listener.onInternError(-4, "网络连接异常，请稍后再试！");
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by the listener's onComplete, so the listener
            // then receives onInternError as well.
            e.printStackTrace();
            listener.onInternError(-4, "网络连接异常，请稍后再试！");
        }
    }

    @SuppressWarnings("rawtypes")
    public static void request(final String url, final Class responseType, final OnResponseListener listener) {
        // url is appended as is, so it must supply any slash that baseUrl lacks.
        final String requestUrl = BaseAPI.baseUrl + url;
        Log.e(REQUESTTAG, "handleCommonResponse: requestUrl--->> " + requestUrl);
        // The check runs before scheduling, so the -1 callback fires on the calling thread rather
        // than in the executor task.
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(OkHttpUtils.getContext());
        if (!isNetworkConnected) {
            listener.onInternError(-1, "网络未连接");
            return;
        }
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String token = SharedPreferencesUtil.getInstance().getValue(UserInfo.KEY_TOKEN);
                // Each null or empty header value becomes an empty string, because OkHttp's
                // addHeader rejects null values.
                if (TextUtils.isEmpty(token)) {
                    token = "";
                }
                String uuid = PhoneUtil.getDeviceIMEI();
                if (TextUtils.isEmpty(uuid)) {
                    uuid = "";
                }
                String versionName = VersionUtil.versionName();
                if (TextUtils.isEmpty(versionName)) {
                    versionName = "";
                }
                String deviceModel = PhoneUtil.getDeviceModel();
                if (TextUtils.isEmpty(deviceModel)) {
                    deviceModel = "";
                }
                Request request = new Request.Builder().url(requestUrl).addHeader("mobileOS", "Android").addHeader("token", token)
                        .addHeader("uuid", uuid).addHeader("versionName", versionName).addHeader("deviceModel", deviceModel).build();
                try {
                    // A new client is built for every call, so no connection pool or settings are
                    // shared between requests.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    OkHttpClient okHttpClient = builder.build();
                    // execute() blocks this task until the response arrives. I/O failures end in
                    // the catch below.
                    Response response = okHttpClient.newCall(request).execute();
                    handleCommonResponse(requestUrl, response, responseType, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onInternError(-4, "网络连接异常，请稍后再试！");
                }
            }
        });
    }

}
