/*
 * Account cancellation screen. The caller's team count arrives through the intent, and a count of
 * zero marks the second condition as met. Tapping the agree image toggles isSelect, and initView
 * redraws the checkbox and button from isSelect and teamSize. The cancel button goes ahead only
 * when both conditions hold. It then shows two confirm dialogs in order before posting the cancel
 * request. On success the user is logged out, a logout event is posted, MainActivity opens and
 * this screen finishes.
 */
package com.android.project.ui.main.team.set;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends BaseActivity {

    @BindView(R.id.activity_logoff_aggressImg)
    public ImageView aggressImg;
    @BindView(R.id.activity_logoff_logoffBtn)
    public Button logoffBtn;
    @BindView(R.id.activity_logoff_selectTwoImg)
    public ImageView selectTwoImg;

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_logoff;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Team count read from the intent in initViewsAndEvents; only a value of 0 allows
     * cancellation.
     */
    public int teamSize;
    /**
     * Agreement toggle; it is reset to false on every setup and flipped on each tap of the agree
     * image.
     */
    public boolean isSelect;
    @Override
    public void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("注销账号");
        Intent intent = getIntent();
        // The field's starting value 0 is the default, so a missing extra counts as having no
        // teams.
        teamSize = intent.getIntExtra("teamSize", teamSize);
        // selectTwoImg shows whether the no-teams condition is met. It is set once here and not
        // redrawn by initView.
        if (teamSize == 0) {
            selectTwoImg.setImageResource(R.drawable.icon_ok);
        } else {
            selectTwoImg.setImageResource(R.drawable.icon_no);
        }
        isSelect = false;
        initView();
    }

    /**
     * The button gets the active background only when isSelect is true and teamSize is 0; every
     * other combination gets the no-click background. This is appearance only, and the click
     * handler checks both conditions again.
     */
    private void initView() {
        if (isSelect) {
            aggressImg.setImageResource(R.drawable.icon_ok);
            if (teamSize == 0) {
                logoffBtn.setBackgroundResource(R.drawable.back_btn);
            } else {
                logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            }
        } else {
            logoffBtn.setBackgroundResource(R.drawable.back_btn_noclick);
            aggressImg.setImageResource(R.drawable.icon_circle_shape_gray1);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    public static void jump(Context context, int teamSize) {
        Intent intent = new Intent(context, LogOffActivity.class);
        intent.putExtra("teamSize", teamSize);
        context.startActivity(intent);
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.activity_logoff_aggressImg, R.id.activity_logoff_logoffBtn, R.id.activity_logoff_knowText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_logoff_aggressImg:
                // Flips the toggle and then redraws, so the checkbox and button match the new
                // state.
                isSelect = !isSelect;
                initView();
                break;
            case R.id.activity_logoff_logoffBtn:
                // 注销账号
                if (teamSize == 0) {
                    // A tap while teams remain or before agreeing does nothing at all.
                    if (isSelect) {
                        dialogSave();
                    }
                }
                break;
            // Opens the cancellation notice page in the in-app web view with a fixed title.
            case R.id.activity_logoff_knowText:
                // 注销须知
                WebViewActivity.jump(this, "https://mp.weixin.qq.com/s/zqDw54tBBf1v2LsaMbz4xA", "示例应用注销须知");
                break;
        }
    }

    /**
     * First confirmation. Only a confirm moves on to dialogLogOff; a cancel ends the flow.
     */
    private void dialogSave() {
        DialogUtil.showSaveDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isSure) {
                if (isSure) {
                    dialogLogOff();
                }
            }
        });
    }

    /**
     * Second confirmation. Only its confirm sends the cancel request.
     */
    private void dialogLogOff() {
        DialogUtil.showLogOffDilaog(this, new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isSure) {
                if (isSure) {
                    requestLogoff();
                }
            }
        });
    }

    private void requestLogoff() {
        // The progress dialog shown here is dismissed in both response callbacks.
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.cancel, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int requestCode, String resultCode) {
                progressDismiss();
                // A null result means no parsed body, so the toast shows resultCode as text
                // instead.
                if (result != null) {
                    BaseBean baseBean = (BaseBean) result;
                    // On success the order matters. The local logout runs first, then the logout
                    // event is posted, then MainActivity opens, and finish removes this screen
                    // from the back stack.
                    if (isRequestSuccess(baseBean.success)) {
                        ToastUtils.showToast("已经注销成功");
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINOUT_CODE));
                        MainActivity.jump(LogOffActivity.this, null);
                        finish();
                    } else {
                        ToastUtils.showToast(baseBean.message);
                    }
                } else {
                    ToastUtils.showToast(""+resultCode);
                }
            }

            @Override
            public void onInternError(int requestCode, String resultCode) {
                progressDismiss();
                ToastUtils.showToast(resultCode);
            }
        });
    }


}
