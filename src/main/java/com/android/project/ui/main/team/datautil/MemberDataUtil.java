/*
 * Keeps one shared, lazily filled list of the current team's members. getData hands back the
 * cached list at once, or calls refrushData. refrushData requests the member list for the team
 * held by TeamDataUtil and caches it on success. release clears the cache, so the next getData
 * fetches again. Callbacks fire only when a list is available; failures show a toast instead.
 */
package com.android.project.ui.main.team.datautil;

import android.text.TextUtils;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class MemberDataUtil {


    public static final MemberDataUtil mMemberDataUtil = new MemberDataUtil();

    public static MemberDataUtil getInstance() {
        return mMemberDataUtil;
    }


    /**
     * Null until the first successful fetch. It is not keyed by team id, so it keeps the previous
     * team's members until release is called.
     */
    public List<MemberBean.Member> mData;


    public interface CallBack {

        void callBack(List<MemberBean.Member> data);
    }

    public void getData(CallBack callBack) {
        if (mData != null) {
            if (callBack != null)
                callBack.callBack(mData);
            return;
        }
        refrushData(callBack);
    }

    /**
     * A non-empty value of at most two characters counts as success, so a one-character value
     * passes and a five-character value fails.
     */
    public boolean isRequestSuccess(String success) {

        boolean isSuccess = false;
        if (TextUtils.isEmpty(success)) {
            isSuccess = false;
        } else {

            isSuccess = success.length() <= 2;
        }
        return isSuccess;
    }

    public void refrushData(final CallBack callBack) {

        // Without a current team there is no id to query, so it returns without calling the
        // callback.
        if (null == TeamDataUtil.initance().content)
            return;
        final HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.users, map, MemberBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int responseCode, String message) {

                if (data != null) {

                    MemberBean bean = (MemberBean) data;
                    if (isRequestSuccess(bean.success)) {

                        mData = bean.content;
                        if (null != callBack) {
                            callBack.callBack(mData);
                        }

                    } else {

                        // On a rejected result the cache and the callback are left untouched.
                        ToastUtils.showToast(bean.message);
                    }

                }

            }

            @Override
            public void onInternError(int responseCode, String failMes) {

                ToastUtils.showToast(failMes);
            }
        });


    }


    public void release() {
        if (mData != null)
            mData = null;
    }

}
