/*
 * Runs a two-step payment flow through the shared instance. pay posts a product id to create an
 * order, keeps the returned order in mWxOrderBean and, when the server reports success, hands it
 * to WeiXinUtil to start payment. requestWeiXinPayResult later queries the result using the prepay
 * id from that stored order, so pay must first have stored an order with content. Both requests
 * report success or failure through a toast, then call the listener passed in whatever the
 * outcome.
 */
package com.android.project.ui.main.team.datautil;

import android.content.Context;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.WXOrderBean;
import com.android.project.pro.bean.user.WXPayResultBean;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;

import java.util.HashMap;

public class PayUtil {

    public static final PayUtil sPayUtil = new PayUtil();


    public static PayUtil instance() {

        return sPayUtil;
    }


    public CallBackListener callBackListener;

    public WXOrderBean mWxOrderBean;

    public interface CallBackListener {

        void callBack();
    }

    public void pay(final Context context, String productId, final CallBackListener callBackListener) {

        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);

        NetRequest.postFormRequest(BaseAPI.order, map, WXOrderBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                if (null != data) {
                    WXOrderBean bean = (WXOrderBean) data;
                    // Stored before the success check, so a rejected order still replaces the
                    // previous one and is what requestWeiXinPayResult will read.
                    mWxOrderBean = bean;
                    if (ConUtil.isRequestSuccess(bean.success)) {
                        WeiXinUtil.getInstance().payWeiXin(context, bean);

                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }

                // Runs after success, rejection and a null response alike, so callers can use it
                // to end a loading state but not to learn the result.
                if (callBackListener != null)
                    callBackListener.callBack();
            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);

                if (callBackListener != null)
                    callBackListener.callBack();
            }
        });

    }

    public void requestWeiXinPayResult(final CallBackListener callBackListener) {

        HashMap<String, String> map = new HashMap<>();
        // Throws if pay has not yet stored an order, because mWxOrderBean starts out null.
        map.put("prepayId", mWxOrderBean.content.prepayid);

        NetRequest.getFormRequest(BaseAPI.weiXinPayResult, map, WXPayResultBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                if (null != data) {

                    WXPayResultBean bean = (WXPayResultBean) data;

                    if (ConUtil.isRequestSuccess(bean.success)) {

                        // On success only the server's description text is shown; no result is
                        // kept.
                        ToastUtils.showToast(bean.content.des);

                    } else {
                        ToastUtils.showToast(bean.message);
                    }

                }


                if (callBackListener != null)
                    callBackListener.callBack();
            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);
                if (callBackListener != null)
                    callBackListener.callBack();
            }
        });
    }


}
