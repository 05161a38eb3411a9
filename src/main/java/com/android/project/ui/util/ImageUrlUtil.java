/*
 * Sends image URL requests to the server through NetRequest, keyed by the value from
 * PhoneUtil.getDeviceIMEI under "uuid". It can upload, delete and fetch them. Delete and fetch
 * report back through ImageUrlListener. Upload ignores its result. isRequestSuccess is a separate
 * length check on a response string.
 */
package com.android.project.ui.util;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.view.ImageUrlBean;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class ImageUrlUtil {


    /**
     * 删除图片地址
     */
    public static void deleteImageUrl(String imageUrl, final ImageUrlListener imageUrlListener) {
        // An empty URL returns at once and the listener is never called.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("uuid", PhoneUtil.getDeviceIMEI());
        stringHashMap.put("imageUrl", imageUrl);
        NetRequest.postFormRequest(BaseAPI.imageUrlDelete, stringHashMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (imageUrlListener != null) {
                    // Success passes null, not the parsed BaseBean, so a caller only learns that
                    // the delete finished.
                    imageUrlListener.imageUrlResult(null);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                if (imageUrlListener != null) {
                    // On failure the listener is not called. The server message is toasted only
                    // when a listener was supplied.
                    ToastUtils.showToast(s);
                }
            }
        });
    }

    /**
     * 获取所有图片地址
     */
    public static void getImageUrl(final ImageUrlListener imageUrlListener) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("uuid", PhoneUtil.getDeviceIMEI());
        NetRequest.getFormRequest(BaseAPI.imageUrlGet, stringHashMap, ImageUrlBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {

                if (imageUrlListener != null) {
                    // The object is the parsed ImageUrlBean, passed on as Object, so the caller
                    // must cast it.
                    imageUrlListener.imageUrlResult(o
                    );
                }
            }

            // On error the listener is called with null, so a failed fetch is reported.
            @Override
            public void onInternError(int i, String s) {
                if (imageUrlListener != null) {
                    imageUrlListener.imageUrlResult(null);
                }
            }
        });
    }

    /**
     * 是否请求成功
     */
    public static boolean isRequestSuccess(String res) {
        if (TextUtils.isEmpty(res)) {
            return false;
        }
        // Only strings of length 1 or 2 count as success. For example "ok" gives true, "abc" gives
        // false, and null or "" gives false.
        if (res.length() <= 2) {
            return true;
        }
        return false;
    }

    /**
     * 上传图片地址
     */
    public static void loadImageUrl(String imageUrl) {
        // Upload sends the same uuid and imageUrl fields as delete, but to the upload endpoint.
        // Both callbacks are empty, so the caller gets no result.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("uuid", PhoneUtil.getDeviceIMEI());
        stringHashMap.put("imageUrl", imageUrl);
        NetRequest.postFormRequest(BaseAPI.imageUrlUpload, stringHashMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
            }

            @Override
            public void onInternError(int i, String s) {
            }
        });

    }

    public interface ImageUrlListener {
        void imageUrlResult(Object o);
    }


}
