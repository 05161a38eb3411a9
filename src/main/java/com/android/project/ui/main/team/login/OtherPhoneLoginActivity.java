/*
 * Signs a user in, or binds a phone number to the current account, using a phone number and an SMS
 * code. The code button starts a 60-second countdown on codeText and asks the server to send a
 * code. The complete button posts either a bind request or a login request, depending on the
 * isBindTel extra. A successful login saves the returned token and then fetches user info, which
 * stores the user, broadcasts a login-success event and closes the screen. The countdown timer is
 * shared state: the code button starts it, finished bind or user-info requests reset it, and
 * onDestroy cancels it.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class OtherPhoneLoginActivity extends BaseActivity {
    /**
     * Time of the last accepted no-argument jump, in epoch milliseconds. Because it is static, it
     * throttles launches from every caller, not per instance.
     */
    public static long time;
    /**
     * Opens the screen for login with the given unionid, which may be null. requestLogn forwards
     * it to the server only when it is non-empty.
     */
    public static void jump(Activity context, String unionid) {
        Intent intent = new Intent(context, OtherPhoneLoginActivity.class);
        intent.putExtra("unionid", unionid);

        context.startActivity(intent);
    }

    /**
     * Opens the screen in bind mode when isBindTel is true, so the complete button binds the
     * number instead of logging in.
     */
    public static void jump(Activity context, boolean isBindTel) {
        Intent intent = new Intent(context, OtherPhoneLoginActivity.class);
        intent.putExtra("isBindTel", isBindTel);

        context.startActivity(intent);
    }

    public static void jump(Activity context) {
        //重复点击判断
        if (System.currentTimeMillis() - time < 1000) {
            return;
        }
        time = System.currentTimeMillis();
        // The null literal can only match the String overload, since a boolean cannot hold null,
        // so this opens plain login with no unionid.
        jump(context, null);
    }

    @BindView(R.id.activity_otherphonelogin_telEdit)
    public EditText telEdit;
    @BindView(R.id.activity_otherphonelogin_codeEdit)
    public EditText codeEdit;
    @BindView(R.id.activity_otherphonelogin_codeText)
    public TextView codeText;

    /**
     * 是否是用于绑定
     */
    public boolean isBindTel;
    /**
     * The countdown lasts 60000 ms with a tick every 1000 ms, so the code button stays locked for
     * about a minute.
     */
    public static final int countDownTime = 60000;
    public static final int countDownInterval = 1000;
    /**
     * Label shown on codeText. It holds the initial prompt, then the remaining seconds during a
     * countdown, then the retry text after onFinish.
     */
    public String downTimerString = "获取验证码";
    public CountDownTimer downTimer = new CountDownTimer(countDownTime, countDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows as 59.
            downTimerString = millisUntilFinished / 1000 + "";
            // codeText is null once the view bindings are cleared, so ticks that arrive after that
            // only update the string.
            if (codeText != null) {
                codeText.setText(downTimerString + "s");
                codeText.setTextColor(getResources().getColor(R.color.color_select_blue));
            }
        }

        @Override
        public void onFinish() {
            downTimerString = "重新获取";
            if (codeText != null) {
                codeText.setText(downTimerString);
                codeText.setTextColor(getResources().getColor(R.color.color_select_blue));
                // Re-enables the button that startCountDown disabled, letting the user ask for a
                // new code.
                codeText.setClickable(true);
            }
        }
    };

    /*******
     * 微信登陆获取
     */
    public String unionid;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_otherphonelogin;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // Falls back to the field's current value, which is false on a fresh instance, when the
        // intent carries no flag.
        isBindTel = getIntent().getBooleanExtra("isBindTel", isBindTel);
        unionid = getIntent().getStringExtra("unionid");
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("手机号登录");
        // Shows the initial prompt before any countdown has run.
        codeText.setText(downTimerString);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @OnClick({R.id.activity_otherphonelogin_codeText, R.id.activity_otherphonelogin_completeBtn, R.id.view_weixinlogin_weixinBtn})
    public void onClick(View view) {
        // Spaces are stripped so numbers typed in groups still pass PhoneUtil.isMobile.
        String telString = telEdit.getText().toString().replace(" ", "");
        // The code and complete buttons need a valid phone number first; WeChat login needs none.
        if (view.getId() != R.id.view_weixinlogin_weixinBtn && TextUtils.isEmpty(telString)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (view.getId() != R.id.view_weixinlogin_weixinBtn && !PhoneUtil.isMobile(telString)) {
            ToastUtils.showToast("手机号格式错误");
            return;
        }
        switch (view.getId()) {
            case R.id.activity_otherphonelogin_codeText: {
                //获取验证码
                startCountDown();
                requestSmscode(telString);
            }
            break;
            case R.id.activity_otherphonelogin_completeBtn: {
                //登录或者绑定
                String code = codeEdit.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // The same number and code go to the bind endpoint in bind mode and to the login
                // endpoint otherwise.
                if (isBindTel) {
                    requestBindtel(telString, code);
                } else {
                    requestLogn(telString, code);
                }
            }
            break;
            case R.id.view_weixinlogin_weixinBtn: {
                //微信登录
                WeiXinUtil.getInstance().scopeWeiXin(this);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer touches views after the activity is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /*****************************************访问网络数据**********************************************/

    private void requestLogn(String mobile, String code) {
        // The progress dialog stays up on success, because requestUserInfo dismisses it only after
        // the second request ends.
        progressDialogShow();
        HashMap<String, String> parasMap = new HashMap<>();
        parasMap.put("mobile", mobile);
        parasMap.put("code", code);
        // unionid is sent only when present, i.e. when the screen was opened with one.
        if (!TextUtils.isEmpty(unionid)) {
            parasMap.put("unionid", unionid);
        }
        NetRequest.postFormRequest(BaseAPI.login, parasMap, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                if (object != null) {
                    LogonBean bean = (LogonBean) object;
                    if (isRequestSuccess(bean.success)) {
                        //登录成功,保存token,请求用户数据
                        UserInfo.getInstance().setUserToken(bean.content);
                        // Chains the user-info fetch; the token from the line above is already
                        // saved before this request is made.
                        requestUserInfo();
                    } else {
                        ToastUtils.showToast(bean.message);
                        progressDismiss();
                    }
                } else {
                    ToastUtils.showToast(message + "");
                    progressDismiss();
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });

    }

    private void requestSmscode(String mobile) {
        HashMap<String, String> parasMap = new HashMap<>();
        parasMap.put("mobile", mobile);
        NetRequest.getFormRequest(BaseAPI.smscode, parasMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                if (object != null) {
                    BaseBean bean = (BaseBean) object;
                    if (isRequestSuccess(bean.success)) {
                        ToastUtils.showToast("验证码发送成功");
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    ToastUtils.showToast(message + "");
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * 绑定
     *
     * @param mobile
     * @param code
     */
    private void requestBindtel(String mobile, String code) {
        progressDialogShow();

        HashMap<String, String> parasMap = new HashMap<>();
        parasMap.put("mobile", mobile);
        parasMap.put("code", code);
        NetRequest.postFormRequest(BaseAPI.bindMobile, parasMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                // Any response ends the countdown early. cancel stops the ticks, and the direct
                // onFinish call restores the retry label and re-enables the button.
                progressDismiss();
                downTimer.cancel();
                downTimer.onFinish();
                if (object != null) {
                    BaseBean bean = (BaseBean) object;
                    if (isRequestSuccess(bean.success)) {
                        //绑定成功
                        UserInfo.getInstance().bindUserMobel(mobile);
                        finishActivity();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    ToastUtils.showToast(message + "");
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                progressDismiss();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo() {
        // Sends no parameters. Within this screen it is called right after a login saved the
        // token.
        NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int status, String message) {
                progressDismiss();
                downTimer.cancel();
                downTimer.onFinish();
                if (object != null) {
                    LogonBean bean = (LogonBean) object;
                    if (isRequestSuccess(bean.success)) {
                        //保存用户信息
                        UserInfo.getInstance().setLoginUser(bean.content);
                        // Nickname setup opens only for a new account with an empty nickname.
                        // Either way, the login event is still posted and this screen still
                        // closes.
                        if (bean.content.isNew && TextUtils.isEmpty(bean.content.nickname)) {
                            //新用户，跳转到 设置昵称页面
                            AddNickActivity.jump(OtherPhoneLoginActivity.this, 0);
                        }
                        // Lets subscribers react to the login before this screen finishes.
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINSUCCESS_CODE));
                        finishActivity();
                    } else {
                        // On a failed profile fetch, the token saved in requestLogn is cleared
                        // again and the screen stays open.
                        UserInfo.getInstance().setUserTokenEmpty();
                        ToastUtils.showToast(bean.message);
                        return;
                    }
                }
            }

            @Override
            public void onInternError(int status, String errorMessage) {
                ToastUtils.showToast(errorMessage);
                // The token is cleared here too, matching the failure branch above.
                UserInfo.getInstance().setUserTokenEmpty();
                progressDismiss();
            }
        });

    }

    private void finishActivity() {
        finish();
    }

    /**
     * Disables codeText until onFinish makes it clickable again, so a second tap cannot restart
     * the timer mid-countdown.
     */
    public void startCountDown() {
        downTimer.start();
        codeText.setClickable(false);
    }

}
