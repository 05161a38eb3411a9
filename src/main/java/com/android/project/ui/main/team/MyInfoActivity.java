/*
 * Shows the signed-in user's profile (nickname, phone number, WeChat binding) and sends each row
 * tap to the screen that handles it, along with account cancellation and sign-out. The values come
 * from the shared UserInfo singleton's userBean and are re-read in onResume, so edits made on
 * other screens appear when the user returns. Taps reach onClick through the view binding. The
 * avatar row must pass a storage-permission check before CropActivity opens. Sign-out posts to the
 * server, clears local login state, posts a logout event on the default EventBus and closes the
 * screen.
 */
package com.android.project.ui.main.team;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.bean.view.CropBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.ChangePhoneActivity;
import com.android.project.ui.main.team.login.OtherPhoneLoginActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.set.LogOffActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.PermissionManagement;
import com.android.project.util.PermissionUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.weixin.WeiXinUtil;
import com.android.project.view.PermissionView;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseActivity {

    /**
     * Starts the screen with teamSize as an Intent extra. initViewsAndEvents reads it back, and
     * onClick passes it unchanged to LogOffActivity.
     */
    public static void jump(Context context,int teamSize){
        Intent intent = new Intent(context,MyInfoActivity.class);
        intent.putExtra("teamSize",teamSize);
        context.startActivity(intent);
    }

    @BindView(R.id.activity_myinfo_nameText)
    public TextView nameText;
    @BindView(R.id.activity_myinfo_weixinImg)
    public ImageView weixinImg;
    @BindView(R.id.activity_myinfo_weixinText)
    public TextView weixinText;
    @BindView(R.id.activity_myinfo_telImg)
    public ImageView telImg;
    @BindView(R.id.activity_myinfo_telText)
    public TextView telText;
    @BindView(R.id.activity_myinfo_permissionView)
    public PermissionView permissionView;
    public int teamSize;

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void subBusComming(EventCenter mEvenCenter) {

    }

    /**
     * Returns false for event-bus binding. requestSignout posts through EventBus.getDefault()
     * directly, so posting does not depend on this flag.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_myinfo;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("个人信息");
        // The field's current value is the fallback, which is 0 on a fresh instance, so a launch
        // without the extra leaves teamSize at 0.
        teamSize = getIntent().getIntExtra("teamSize",teamSize);
    }

    @OnClick({R.id.activity_myinfo_nameRel, R.id.activity_myinfo_weixinRel, R.id.activity_myinfo_telRel, R.id.activity_myinfo_signOutBtn,R.id.activity_myinfo_cancellationRel,R.id.activity_myinfo_iconRel})
    public void onClick(View view) {
        // Read at click time, so each branch sees the profile UserInfo holds at that moment.
        UserBean userBean = UserInfo.getInstance().userBean;
        switch (view.getId()) {
            case R.id.activity_myinfo_iconRel:
                // There are two routes to the crop screen. It opens directly when the permissions
                // are already granted. Otherwise it opens only after the user accepts the dialog
                // and the permission request succeeds; declining the dialog does nothing.
                if (PermissionUtil.lacksPermissions(this)) {
                    DialogUtil.showWritePermissionDilaog(this, new DialogUtil.ClickListener() {
                        @Override
                        public void onClick(boolean sure) {
                            if (sure) {
                                // show(2) is set while the system request is pending, and show(-1)
                                // is set as soon as the callback arrives, whatever the result.
                                permissionView.show(2);
                                PermissionUtil.checkWriteStoragePermission(MyInfoActivity.this, new PermissionUtil.CallLisenter() {
                                    @Override
                                    public void onCall(boolean hasPermission) {
                                        permissionView.show(-1);
                                        // The outcome comes from calling lacksPermissions again,
                                        // not from the hasPermission argument. If anything is
                                        // still missing, the user gets a toast and is sent to the
                                        // settings page instead.
                                        if (PermissionUtil.lacksPermissions(MyInfoActivity.this)) {
                                            ToastUtils.showLongToast("获取权限失败！" + "请到设置权限页面打开需要的权限");
                                            PermissionManagement.goToSetting(MyInfoActivity.this);
                                        }else{
                                            CropBean cropBean = new CropBean();
                                            cropBean.pictureType = 0;
                                            CropActivity.jump(MyInfoActivity.this,cropBean);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else{
                    CropBean cropBean = new CropBean();
                    cropBean.pictureType = 0;
                    CropActivity.jump(MyInfoActivity.this,cropBean);
                }
                break;
            case R.id.activity_myinfo_nameRel:
                AddNickActivity.jump(this, userBean.nickname, 1);
                break;
            case R.id.activity_myinfo_weixinRel:
                // Only an account without WeChat bound starts the WeChat authorization. For a
                // bound account, which initData labels 已绑定, the tap does nothing.
                if (!userBean.isbindWechat)
                    WeiXinUtil.getInstance().scopeWeiXin(this);
                break;
            case R.id.activity_myinfo_telRel:
                // TextUtils.isEmpty counts both null and "" as no phone. In that case
                // OtherPhoneLoginActivity opens with true; an existing number opens
                // ChangePhoneActivity with 0.
                if (TextUtils.isEmpty(userBean.mobile)) {
                    OtherPhoneLoginActivity.jump(MyInfoActivity.this, true);
                } else {
                    ChangePhoneActivity.jump(MyInfoActivity.this, 0);
                }
                break;
            case R.id.activity_myinfo_cancellationRel:
                LogOffActivity.jump(this,teamSize);
                break;
            case R.id.activity_myinfo_signOutBtn:
                requestSignout();
                break;
        }
    }

    /**
     * Rebuilds every row from UserInfo. Because onResume calls it, it runs on first display and
     * after every return from an edit screen.
     */
    private void initData() {
        UserBean userBean = UserInfo.getInstance().userBean;
        nameText.setText(userBean.nickname);
        // Uses the same emptiness test as onClick, so a missing number shows the text 绑定手机号 and
        // the tap leads to the phone-login screen.
        if (!TextUtils.isEmpty(userBean.mobile)) {
            telText.setText(userBean.mobile);
        } else {
            telText.setText("绑定手机号");
        }
        if (userBean.isbindWechat) {
            // INVISIBLE, unlike GONE, keeps the image's space, so the row layout does not shift
            // between the bound and unbound states.
            weixinImg.setVisibility(View.INVISIBLE);
            weixinText.setText("已绑定");
        } else {
            weixinImg.setVisibility(View.VISIBLE);
            weixinText.setText("未绑定");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    private void requestSignout() {
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.signout, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String msg) {
                // The progress dialog is dismissed first in both callbacks, so it closes whatever
                // the outcome.
                progressDismiss();
                if (obj != null) {
                    BaseBean bean = (BaseBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        ToastUtils.showToast("已经退出登录");
                        // Local login state is cleared before the logout event is posted and the
                        // screen is finished, so EVENT_LOGINOUT_CODE listeners always run after
                        // logoOut.
                        UserInfo.getInstance().logoOut();
                        EventBus.getDefault().post(new EventCenter<>(CONSTANT.EVENT_LOGINOUT_CODE));
                        finish();
                    } else {
                        // On a server-reported failure only bean.message is shown, and local login
                        // state is kept.
                        ToastUtils.showToast(bean.message);
                    }
                } else {
                    // A null obj means no parsed BaseBean. The concatenation always hands the
                    // toast a String, which is the text "null" when msg is null.
                    ToastUtils.showToast("" + msg);
                }
            }

            @Override
            public void onInternError(int errorCode, String msg) {
                progressDismiss();
                ToastUtils.showToast(msg);
            }
        });
    }
}
