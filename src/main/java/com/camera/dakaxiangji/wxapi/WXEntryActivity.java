/*
 * Receives callbacks from the WeChat SDK: onCreate passes the launch Intent to
 * IWXAPI.handleIntent, which delivers either a request from WeChat to onReq or the result of this
 * app's own request to onResp. Requests are either forwarded to GetFromWXActivity or have their
 * extInfo string parsed into a WXInfoBean for ActionActivity. A successful auth response yields a
 * code that loginWithCode posts to a login or bind endpoint. On success, fetchUserInfo loads the
 * profile into the UserInfo singleton and posts a login-success event on EventBus. Every path
 * through these two network callbacks ends by finishing the Activity through closeActivity.
 */
package com.camera.dakaxiangji.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.WXInfoBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.ActionActivity;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // handleIntent needs the SDK instance created just above; it routes the Intent's request
        // or response to this handler's onReq or onResp.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Paired with the unregister in onDestroy, so only a live Activity receives EventCenter
        // posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a spinner that neither the back key nor an outside tap can dismiss, and keeps it in
     * progressDialog.
     */
    private void showLoginProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("微信登录中，请稍后。。。");
        progressDialog.show();
    }

    private void closeSelf() {
        finish();
    }

    /**
     * Copies every extra of the WeChat launch Intent onto the Intent for GetFromWXActivity, so
     * that Activity can read the request, then finishes this one.
     */
    private void openGetFromWXActivity(){
        Intent intent = new Intent(this,GetFromWXActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    private void handleShowMessage(ShowMessageFromWX.Req req){
        // The cast assumes the shown message carries a WXAppExtendObject; its extInfo string
        // selects where the user is sent.
        WXAppExtendObject obj = (WXAppExtendObject)req.message.mediaObject;
        String extInfo = obj.extInfo;
        if (!TextUtils.isEmpty(extInfo)) {
            WXInfoBean bean = new WXInfoBean();
            // The text after the first '=' becomes markCode, so 'markCode=ab12' gives 'ab12'.
            if (extInfo.contains("markCode")) {
                bean.markCode = extInfo.split("=")[1];
                ActionActivity.jump(this, bean);
            } else if (extInfo.contains("invitationCode")) {   //团队邀请码
                String info = extInfo;
                // Reads the first two '&'-separated key=value pairs and looks them up by name, so
                // order does not matter: 'invitationCode=X1&teamCode=T9' gives teamCode T9 and
                // invitationCode X1. A key that is absent yields null.
                String[] array = info.split("&");
                String[] one = array[0].split("=");
                String[] two = array[1].split("=");
                Map<String,String> params = new HashMap<>();
                params.put(one[0], one[1]);
                params.put(two[0], two[1]);
                String teamCode = params.get("teamCode");
                String invitationCode = params.get("invitationCode");
                bean.teamCode=teamCode;
                bean.invitationCode=invitationCode;
                ActionActivity.jump(this, bean);
            } else {  //无参 默认跳转
                // A non-empty extInfo containing neither key still opens ActionActivity, with a
                // null bean. An empty extInfo opens nothing.
                ActionActivity.jump(this, null);
            }
        }
        new StringBuilder().append("goToShowMsg: obj.extInfo == ").append(obj.extInfo);
        // Runs whether or not a jump happened, so this Activity never stays open after a shown
        // message.
        finish();
    }

    private void loginWithCode(String code) {
        Map<String,String> params = new HashMap<>();
        params.put("code",code);

        // A user who is logged in and has a non-empty mobile number sends the code to bindWechat
        // instead of wxlogin_v2.
        String url = BaseAPI.wxlogin_v2;
        boolean isPhone = UserInfo.getInstance().isLogin() && !TextUtils.isEmpty(UserInfo.getInstance().userBean.mobile);
        if (isPhone) {
            url = BaseAPI.bindWechat;
        }
        NetRequest.postFormRequest(url, params, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                if(object != null) {
                    LogonBean logon = (LogonBean) object;
                    if (isSuccess(logon.success)) {
                        // An empty unionid stores the returned token and chains to fetchUserInfo,
                        // which does the closing. A non-empty unionid is passed to
                        // OtherPhoneLoginActivity instead, and no token is stored.
                        if(TextUtils.isEmpty(logon.content.unionid)) {
                            UserInfo.getInstance().setUserToken(logon.content);
                            fetchUserInfo();
                        }else{
                            OtherPhoneLoginActivity.jump(WXEntryActivity.this, logon.content.unionid);
                            closeActivity(WXEntryActivity.this);
                        }
                    }else{
                        ToastUtils.showToast(logon.message);
                        closeActivity(WXEntryActivity.this);
                    }
                } else {
                    // A null response object closes the Activity with no toast.
                    closeActivity(WXEntryActivity.this);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
                closeActivity(WXEntryActivity.this);
            }
        });
    }

    /**
     * Treats the success field as a short code: null or empty fails, any one- or two-character
     * string passes, and anything longer fails. So '0' and '1' both pass, while 'false' fails.
     */
    public boolean isSuccess(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        if (code.length() <= 2) {
            return true;
        }
        else {
            return false;
        }
    }

    public void fetchUserInfo() {
        // Issues a GET to userInfo with no parameters, right after loginWithCode has stored the
        // token.
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int flag, String msg) {
                if (object != null) {
                    LogonBean logon = (LogonBean) object;
                    if (isSuccess(logon.success)) {
                        // Stores the full user and posts EVENT_LOGINSUCCESS_CODE, so any
                        // registered subscriber can react to the completed login.
                        UserInfo.getInstance().setLoginUser(logon.content);
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINSUCCESS_CODE));
                    } else {
                        // Clears the token set by loginWithCode, so a failed profile fetch leaves
                        // no partial login behind.
                        UserInfo.getInstance().setUserTokenEmpty();
                        ToastUtils.showToast(logon.message);
                    }
                }
                // Also runs when the object is null, so every outcome of this request finishes the
                // Activity.
                closeActivity(WXEntryActivity.this);
            }

            @Override
            public void onInternError(int i, String s) {
                UserInfo.getInstance().setUserTokenEmpty();
                ToastUtils.showToast(s);
                closeActivity(WXEntryActivity.this);
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {
        new StringBuilder().append("onReq: ").append(baseReq.getType());
        // Only the two WeChat-originated message commands are handled; any other type leaves the
        // Activity open.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                openGetFromWXActivity();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req)baseReq);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onCenterEvent(eventCenter);
        }
    }

    public void onCenterEvent(EventCenter eventCenter){}


    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("ceshi", "onResp: extraData == "+baseResp.getType());
        // A response whose getType() is 2 finishes at once, without errCode being examined.
        if(baseResp.getType()==2){
            finish();
            return;
        }
        Log.e("ceshi", "onResp: baseResp.errCode == "+baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only the OK case casts to SendAuth.Resp to read the auth code. The Activity
                // stays open until the request started by loginWithCode completes.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                loginWithCode(code);
                new StringBuilder().append(code.toString()).append("微信token");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                // Any other error code is logged and the Activity finishes.
                Log.e("ceshi", "onResp: baseResp.errCode == "+baseResp.errCode);
                finish();
                break;
        }
    }

    /**
     * Static entry point that lets the anonymous network listeners finish the given Activity.
     */
    public static void closeActivity(WXEntryActivity activity) {
        activity.closeSelf();
    }
}
