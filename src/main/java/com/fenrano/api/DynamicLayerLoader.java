/*
 * Fetches dynamic map layer data with a POST request whose query string carries signed user
 * parameters. requestDynamicLayer first checks that phone number, token and uid are present; if
 * not, it reports null to the map view straight away. Otherwise it builds the URL on the
 * background executor and sends the request. On success the bytes go to BaseMapView, which returns
 * a server time in seconds. The gap between that and the local clock is kept in cacheDiffTime and
 * added to the time parameter of later requests.
 */
package com.fenrano.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.hawaii.HwMapGlobal;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.EncryptUtil;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawaii.utils.Md5Util;

import java.net.URLEncoder;

public class DynamicLayerLoader {
    @NonNull
    public final BaseMapView baseMapView;
    /**
     * Written in the network callback and read in buildParams on an executor thread, so volatile
     * makes each new offset visible to the next request.
     */
    public volatile long cacheDiffTime = 0;

    public DynamicLayerLoader(@NonNull BaseMapView baseMapView) {
        this.baseMapView = baseMapView;
    }

    private String buildParams(String params) {
        String mid;
        String oid;
        String encodedOid;
        String token;
        String encodedToken;
        String uid;
        String time;
        String sign;
        String appVersion;
        String urboId;
        String app_name = "";

        // mid is the phone number encrypted by EncryptUtil; it is sent as is, without URL
        // encoding.
        mid = EncryptUtil.aesCbcPKCS7PaddingEncrypt(HwMapGlobal.getPhoneNum(), "YOUR_AES_KEY");
        oid = DMapSdk.getOmegaId();
        try {
            encodedOid = URLEncoder.encode(oid, "UTF-8");
        } catch (Exception e) {
            // When encoding fails, the raw value is blanked as well, so the signature and the
            // query string both carry an empty oid rather than disagreeing.
            oid = "";
            encodedOid = "";
            HWLog.i("generateParams", "generate oid failed");
        }
        token = HwMapGlobal.getToken();
        try {
            encodedToken = URLEncoder.encode(token, "UTF-8");
        } catch (Exception e) {
            token = "";
            encodedToken = "";
            HWLog.i("generateParams", "generate token failed");
        }
        uid = HwMapGlobal.getUid();
        // Time is in seconds and corrected by the server offset: with a local time of 1000 and a
        // last offset of 12, the request carries time=1012.
        time = String.valueOf(HWSystem.currentTime() / 1000 + cacheDiffTime);
        // the signature covers the raw, unencoded oid and token
        sign = Md5Util.getHmacMD5(mid + oid + token + uid + "ddbasemapsdk" + time, "YOUR_HMAC_KEY");
        appVersion = HwMapGlobal.getAppVersion();
        urboId = HwMapGlobal.getUrbo();
        try {
            // On failure app_name stays the empty string; it is not part of the signature.
            app_name = URLEncoder.encode(HWSystem.getPackageName(), "UTF-8");
        } catch (Exception e) {
            HWLog.i("generateParams", "generate app_name failed");
        }
        return "mid=" + mid +
                "&oid=" + encodedOid +
                "&token=" + encodedToken +
                "&uid=" + uid +
                "&src=ddbasemapsdk" +
                "&time=" + time +
                "&sign=" + sign +
                "&appversion=" + appVersion +
                "&urbo=" + urboId +
                "&app_name=" + app_name + "&" + params;
    }

    /**
     * All three of phone number, token and uid must be non-empty, because each one feeds mid, the
     * signature or the query.
     */
    private boolean hasLoginInfo() {
        return !TextUtils.isEmpty(HwMapGlobal.getPhoneNum()) && !TextUtils.isEmpty(HwMapGlobal.getToken()) && !TextUtils.isEmpty(HwMapGlobal.getUid());
    }

    /**
     * 拉取动态图层的接口
     *
     * @param params ：自定义参数
     * @param data   ：post数据
     */
    public void requestDynamicLayer(final String params, final byte[] data) {
        if (!hasLoginInfo()) {
            baseMapView.onDynamicLayerLoaded(params, null);
            return;
        }

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The URL is built inside the task, so the time and signature reflect the moment
                // the request is sent rather than the moment it was queued.
                final String url = ApiConfig.dynamicLayerUrl + "?" + buildParams(params);

                // Only the base URL is logged, leaving out the query string that holds the token
                // and signature.
                HWLog.i("doGetDynamicLayer", "url = " + ApiConfig.dynamicLayerUrl);
                AsyncNetUtils.doPost(url, data, new AsyncNetUtils.Callback() {
                    @Override
                    public void onSuccess(byte[] data) {
                        int size = data == null ? 0 : data.length;
                        long serverTime = baseMapView.onDynamicLayerLoaded(params, data);
                        long currentTime = HWSystem.currentTime() / 1000;
                        // If the view returns 1012 while the local clock reads 1000, the offset
                        // becomes 12; each successful response replaces the earlier value.
                        cacheDiffTime = serverTime - currentTime;
                        HWLog.i("doGetDynamicLayer", "size = " + size + ", serverTime = " + serverTime + ", cacheDiffTime = " + cacheDiffTime);
                    }

                    @Override
                    public void onFailed(int error, Exception e) {
                        HWLog.i("HWTrafficMapHandler", "error = " + error + ", e = " + e);
                        // A failure leaves cacheDiffTime unchanged, and the view is told which
                        // params failed.
                        baseMapView.onDynamicLayerFailed(params);
                    }
                }, true);
            }
        });
    }
}
