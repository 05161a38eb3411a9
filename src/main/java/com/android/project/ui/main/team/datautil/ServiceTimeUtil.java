/*
 * Polls the server time while active and keeps the latest value in time. init starts a loop: a
 * handler message triggers a request, and each response schedules the next message, 30 seconds
 * after a success and 5 seconds after a failure. A generation counter and the isInit flag stop
 * responses from a stopped or restarted loop from queuing extra messages, so only one loop keeps
 * running.
 */
package com.android.project.ui.main.team.datautil;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.nocheck.NoCheckHttpRequest;
import com.android.project.pro.bean.teamwm.ServiceTimeBean;
import com.android.project.util.ToastUtils;

public class ServiceTimeUtil {

    public long time;

    public static final ServiceTimeUtil sServiceTimeUtil = new ServiceTimeUtil();

    public static ServiceTimeUtil inistance() {

        return sServiceTimeUtil;
    }

    public boolean isInit;

    /**
     * Bumped by each init. A response whose captured value no longer matches belongs to an older
     * loop and schedules nothing.
     */
    private int generation;

    /**
     * Retry delay in milliseconds after a failed or rejected request; successTime is the delay
     * after a success.
     */
    public static final int errorTime = 5000;

    public static final int successTime = 30000;

    public CallBackListener callBackListener;


    public interface CallBackListener {

        void callBack();
    }

    public Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                requestTimeData();
            }
        }
    };


    private void requestTimeData() {

        // Guards against a message that is handled after release.
        if (!isInit)
            return;

        final int requestGeneration = generation;

        NoCheckHttpRequest.request(BaseAPI.getTime, ServiceTimeBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                int doTime = errorTime;

                if (null != data) {

                    ServiceTimeBean bean = (ServiceTimeBean) data;

                    if (isRequestSuccess(bean.success)) {

                        ServiceTimeUtil.this.time = bean.content;
                        doTime = successTime;

                    } else {

                        ToastUtils.showToast(bean.message);
                    }
                }

                if (isInit && requestGeneration == generation) {
                    mHandler.sendEmptyMessageDelayed(0, doTime);
                }
            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                // Transport errors reset time to 0, while a rejected response keeps the last good
                // value.
                ServiceTimeUtil.this.time = 0;

                if (isInit && requestGeneration == generation) {
                    mHandler.sendEmptyMessageDelayed(0, errorTime);
                }

            }
        });

    }


    public void init() {

        // Dropping pending messages first keeps a second init from leaving two loops queued.
        mHandler.removeMessages(0);
        generation++;
        isInit = true;
        mHandler.sendEmptyMessage(0);
    }

    public boolean isRequestSuccess(String success) {

        boolean isSuccess = false;
        if (TextUtils.isEmpty(success)) {
            isSuccess = false;
        } else {

            isSuccess = success.length() <= 2;
        }
        return isSuccess;
    }

    public void release() {
        // Clearing isInit makes any request still in flight skip rescheduling; the next init bumps
        // the generation before polling resumes.
        isInit = false;
        time = 0;
        mHandler.removeMessages(0);
    }


    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
