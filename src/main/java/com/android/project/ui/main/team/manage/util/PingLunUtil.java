/*
 * Posts comment deletions and comment replies as form requests scoped to the team held in
 * TeamDataUtil, then reports the outcome to a CallBackListener. Both methods pass the parsed bean
 * when the server reports success. When the server reports failure or the request errors, they
 * show a toast and pass null. A null bean in onComplete produces neither a toast nor a callback,
 * so the caller hears nothing in that case.
 */
package com.android.project.ui.main.team.manage.util;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.PingLunItemBean;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingLunUtil {
    //相片的mergeId列表
    public static List<String> mergeIdList = new ArrayList<>();

    //删除评论
    public void requestDeletePinglun(String commentId, final CallBackListener callBack){
        Map<String, String> params=new HashMap<>();
        // TeamDataUtil.content must already be set; if it is null, reading its id throws before
        // any request is sent.
        params.put("teamId",TeamDataUtil.initance().content.id);
        params.put("commentId", commentId);
        NetRequest.postFormRequest(BaseAPI.CommentDeleteOne,params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int code, String msg) {
                if (bean!=null){
                    BaseBean baseBean= (BaseBean) bean;
                    // Success is judged by the bean's success field through ConUtil, not by the
                    // HTTP code passed to onComplete.
                    if(ConUtil.isRequestSuccess(baseBean.success)){//请求成功
                        if (callBack!=null)callBack.callBack(baseBean);
                    }else{
                        ToastUtils.showToast(baseBean.message);
                        if (callBack!=null)callBack.callBack(null);
                    }
                }
            }
            @Override
            public void onInternError(int code, String msg) {
                ToastUtils.showToast(msg);
                if (callBack!=null)callBack.callBack(null);
            }
        });
    }




    /**
     * 回复评论
     * mergeId	//评论的Id
     * content	//回复内容
     */
    public void requestHuiFuPinglun(String replyUserIdtext,String mergeId,String replyUserId, final CallBackListener callBackListener){
        // The first parameter is the reply text, sent as content; mergeId names the comment being
        // answered.
        Map<String, String> params=new HashMap<>();
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("mergeId", mergeId);
        params.put("content", replyUserIdtext);

        // When replyUserId is null, the field is left out of the form entirely rather than sent
        // empty.
        if (replyUserId!=null){
            params.put("replyUserId",replyUserId);//回复时需要提交
        }


        // The response is parsed as PingLunItemBean and handed to callBack, which takes a
        // BaseBean, so the caller must cast to read the reply's fields.
        NetRequest.postFormRequest(BaseAPI.CommentComment,params, PingLunItemBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int code, String msg) {
                if (bean!=null){
                    PingLunItemBean baseBean=(PingLunItemBean) bean;
                    if(ConUtil.isRequestSuccess(baseBean.success)){//请求成功
                        if (callBackListener!=null)callBackListener.callBack(baseBean);
                    }else{
                        ToastUtils.showToast(baseBean.message);
                        if (callBackListener!=null)callBackListener.callBack(null);
                    }
                }
            }
            @Override
            public void onInternError(int code, String msg) {
                ToastUtils.showToast(msg);
                if (callBackListener!=null)callBackListener.callBack(null);
            }
        });
    }


    /**
     * Receives the parsed bean on success, or null after a failure toast.
     */
    public interface CallBackListener {
        void callBack(BaseBean bean);
    }
}
