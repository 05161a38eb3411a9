/*
 * Runs a two-step phone number change, driven by the "type" extra. With type 0 the user requests
 * an SMS code for the bound number and verifies it; success reopens this screen with type 1 and
 * closes the current one. With type 1 the user enters a new number and a code for it, and success
 * stores the number in the local user info. A 60-second CountDownTimer disables the code button
 * while it runs, is reset when a verify or replace response arrives, and is cancelled in
 * onDestroy.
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
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.PhoneUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

/*更换手机号*/
public class ChangePhoneActivity extends BaseActivity {
  /**
   * 60 000 ms in total, ticking every 1000 ms, so the button counts down from about 59s.
   */
  public static final int countDownTime = 1000 * 60;//倒计时时间
  public static final int countDownInterval = 1000;//倒计时时间间隔
  /**
   * Label shown on the code button: the seconds left while counting, then the retry text.
   */
  public String downTimerString = "获取验证码";
  public int type;

  @BindView(R.id.activity_otherphonelogin_telText)
  public TextView telText;
  @BindView(R.id.activity_otherphonelogin_telEdit)
  public EditText telEdit;

  @BindView(R.id.activity_otherphonelogin_telValue)
  public TextView telValue;

  @BindView(R.id.activity_otherphonelogin_codeText)
  public TextView codeText;

  @BindView(R.id.activity_otherphonelogin_codeEdit)
  public EditText codeEdit;

  @BindView(R.id.activity_otherphonelogin_topTips)
  public TextView topTips;


  /**
   * Created with the activity, so one timer instance serves every code request, and each start
   * restarts it from the full minute.
   */
  public CountDownTimer downTimer = new CountDownTimer(countDownTime, countDownInterval) {

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division drops the fraction: 59 400 ms left shows as 59s.
      downTimerString = millisUntilFinished / 1000 + "";

      // Guards against ticks that arrive after the view field has been cleared.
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
        // Re-enables the button that startCountDown disabled; this also runs when onFinish is
        // called directly after a response.
        codeText.setClickable(true);
      }
    }
  };


  /**
   * 开始倒计时
   */
  public void startCountDown() {
    downTimer.start();
    codeText.setClickable(false);
  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Override
  public void initViewsAndEvents() {
    initCommonWindow();
    // Defaults to the field's 0, so a launch without the extra opens the verify step.
    type = getIntent().getIntExtra("type", type);

    mHeadView.setLeftButton(R.drawable.icon_return);

    if (type == 0) {
      mHeadView.setTitle("更换手机号");
      telText.setText("已绑定手机号");
      telValue.setVisibility(View.VISIBLE);
      telEdit.setVisibility(View.GONE);


      // The bound number is only shown, not editable; a null user leaves the value empty.
      UserBean userBean = UserInfo.getInstance().userBean;
      if (userBean != null) {
        telValue.setText(userBean.mobile);
      }

    } else if (type == 1) {
      topTips.setVisibility(View.VISIBLE);
      mHeadView.setTitle("绑定新手机号");
      telText.setText("新手机号");
      telEdit.setHint("请输入新手机号");
      telValue.setVisibility(View.GONE);
      telEdit.setVisibility(View.VISIBLE);
    }

    codeText.setText(downTimerString);
  }

  @Override
  public boolean isBindEventBusHere() {
    return true;
  }

  @Override
  public void subBusComming(EventCenter eventCenter) {

  }

  @Override
  public int getContentViewLayoutID() {
    return R.layout.activity_otherphonelogin;
  }

  @OnClick({R.id.activity_otherphonelogin_completeBtn, R.id.activity_otherphonelogin_codeText})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_otherphonelogin_codeText:
        String phone = null;
        if (type == 0) {
          // Step 0 sends the code to the number held in the stored user.
          phone = UserInfo.getInstance().userBean.mobile;
        } else if (type == 1) {
          phone = getRightPhone();
        }

        // A null phone means validation already failed with a toast, or the type is unknown, and
        // then the timer is not started.
        if (phone == null) {
          return;
        }

        startCountDown();
        requestSmscode(phone);
        break;

      case R.id.activity_otherphonelogin_completeBtn:
        // Spaces are removed before the empty check, so a code made only of spaces counts as
        // missing.
        String codeText = codeEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(codeText)) {
          ToastUtils.showToast("请输入验证码");
          return;
        }

        if (type == 0) {
          // Step 0 sends only the code, not the number.
          verificationMobel(codeText);
        } else if (type == 1) {
          // The new number is validated again on submit, since the field may have changed after
          // the code was requested.
          String newPhone = getRightPhone();
          if (newPhone == null) {
            return;
          }
          requestReplaceMobile(newPhone, codeText);
        }
        break;
    }
  }

  /**
   * Returns the typed number without spaces, or null after a toast when it is empty or fails
   * PhoneUtil.isMobile.
   */
  private String getRightPhone() {
    final String phone = telEdit.getText().toString().replace(" ", "");
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast("请输入手机号");
      return null;
    }

    if (!PhoneUtil.isMobile(phone)) {
      ToastUtils.showToast("手机号格式错误");
      return null;
    }

    return phone;
  }

  /**
   * 验证这个手机号
   */
  private void verificationMobel(String code) {
    progressDialogShow();
    HashMap<String, String> map = new HashMap<>();
    map.put("code", code);
    NetRequest.postFormRequest(BaseAPI.verification, map, LogonBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object result, int error, String errorMsg) {
        progressDismiss();
        // The countdown is cancelled once the server answers, whether the answer is a success or a
        // failure, and the code button is reset so a new code can be asked for.
        downTimer.cancel();
        downTimer.onFinish();
        if (result != null) {
          LogonBean bean = (LogonBean) result;
          if (isRequestSuccess(bean.success)) {
            // Opens the second step before finishing this instance, so the user moves straight on
            // to entering the new number.
            ChangePhoneActivity.jump(ChangePhoneActivity.this, 1);
            finishActivity();

          } else {
            ToastUtils.showToast(bean.message);
          }
        } else {
          ToastUtils.showToast("" + errorMsg);
        }
      }

      @Override
      public void onInternError(int error, String errorMsg) {
        progressDismiss();
        ToastUtils.showToast(errorMsg);
      }
    });
  }


  /**
   * 更换手机号
   */
  private void requestReplaceMobile(final String phone, String code) {
    progressDialogShow();
    HashMap<String, String> map = new HashMap<>();
    map.put("mobile", phone);
    map.put("code", code);
    NetRequest.postFormRequest(BaseAPI.replaceMobile, map, BaseBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object result, int error, String errorMsg) {
        progressDismiss();
        downTimer.cancel();
        downTimer.onFinish();
        if (result != null) {
          BaseBean bean = (BaseBean) result;
          if (isRequestSuccess(bean.success)) {
            // Stores the new number locally only after the server accepts it.
            UserInfo.getInstance().bindUserMobel(phone);
            finishActivity();
          } else {
            ToastUtils.showToast(bean.message);
          }
        } else {
          ToastUtils.showToast("" + errorMsg);
        }
      }

      @Override
      public void onInternError(int error, String errorMsg) {
        progressDismiss();
        ToastUtils.showToast(errorMsg);
      }
    });
  }


  /**
   * 获取手机验证码
   */
  private void requestSmscode(String telPhone) {

    HashMap<String, String> param = new HashMap<>();
    param.put("mobile", telPhone);
    // The SMS request shows no progress dialog and leaves the already-running countdown alone,
    // whatever the outcome.
    NetRequest.getFormRequest(BaseAPI.smscode, param, BaseBean.class, new OnResponseListener() {
      @Override
      public void onComplete(Object result, int type, String msg) {
        if (result != null) {
          BaseBean bean = (BaseBean) result;
          if (isRequestSuccess(bean.success)) {
            ToastUtils.showToast("验证码发送成功");
          } else {
            ToastUtils.showToast(bean.message);
          }
        } else {
          ToastUtils.showToast("" + msg);
        }
      }

      @Override
      public void onInternError(int error, String errorMsg) {
        ToastUtils.showToast(errorMsg);
      }
    });
  }

  /*更换手机号*/
  public static void jump(Activity activity, int type) {
    Intent intent = new Intent(activity, ChangePhoneActivity.class);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }


  private void finishActivity() {
    this.finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops pending ticks once the screen is destroyed.
    if (downTimer != null) {
      downTimer.cancel();
    }
  }
}
