/*
 * Two static helpers send lucky-draw requests through NetRequest and only report problems. A
 * server reply whose success flag ConUtil rejects shows its message as a toast, and an internal
 * request error shows its text as a toast. A successful reply has no visible effect, and nothing
 * reaches the caller because results arrive only in the listener callbacks.
 */
package com.android.project.ui.main.luckdraw.util;

import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.InvitationBean;
import com.android.project.util.ConUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class LuckDrawTestUtil {

    public static void requestCreateActivity() {
        // GET with no parameters; a null response object is silently ignored.
        NetRequest.getFormRequest(BaseAPI.createActivity, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (o != null) {
                    BaseBean baseBean = (BaseBean) o;
                    if (!ConUtil.isRequestSuccess(baseBean.success)) {
                         ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
            }
        });
    }

    public static void requestInvitionData(String teamCode, String invitationCode) {
        HashMap<String, String> params = new HashMap<>();

        // Both values go in as form fields keyed teamCode and invitationCode; the map is posted to
        // inviteJoin_v2 and the reply is parsed as InvitationBean.
        params.put("teamCode",      teamCode);
        params.put("invitationCode",        invitationCode);

        NetRequest.postFormRequest(BaseAPI.inviteJoin_v2, params, InvitationBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int errorMessage, String errorMsg) {
                if (object != null) {
                    InvitationBean baseBean = (InvitationBean) object;
                    // A successful invitation reply falls through and does nothing.
                    if (!ConUtil.isRequestSuccess(baseBean.success)) {
                        ToastUtils.showToast(baseBean.message);
                        return;
                    }
                }
            }

            @Override
            public void onInternError(int errorMessage, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
