/*
 * Personal center screen showing login state, membership tier and expiry, an update badge and a
 * team push toggle, and routing each tapped row to another screen or action. The VersionBean
 * arrives through the intent built by jump, is read once in initViewsAndEvents, and decides the
 * red dot. setData repaints everything from UserInfo and reruns on onResume, after the push
 * toggle, and on a login-success event. On those reruns it also dismisses a login dialog opened by
 * showLogin.
 */
package com.android.project.ui.main.team.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.VersionBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.set.RecommendActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.UserHeadIconView;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.VersionUtil;
import com.umeng.analytics.MobclickAgent;

public class PersonalSetActivity extends BaseActivity {

    /**
     * Preference keys set to a fixed marker string when the recommend or rating rows are tapped.
     */
    public static final String KEY_RECOMMENDATION_FRIENDS="key_recommendation_friends";//推荐好友
    public static final String KEY_GOTOGSCORE="key_gotogscore";//好评 - 去做个好评

    @BindView(R.id.view_title2_closeImg)
    public ImageView closeImg;
    @BindView(R.id.view_title2_rightText)
    public TextView rightTxt;
    @BindView(R.id.view_title2_title)
    public TextView titleTxt;

    @BindView(R.id.activity_personalSet_headImg)
    public UserHeadIconView userHeadIconView;
    @BindView(R.id.activity_personalSet_nameTxt)
    public TextView nameTxt;
    @BindView(R.id.activity_personalSet_phoneTxt)
    public TextView phoneTxt;
    @BindView(R.id.activity_personalSet_dakawangTxt)
    public TextView dakawangTxt;
    @BindView(R.id.activity_personalSet_dakawangTimeTxt)
    public TextView dakaTime;
    @BindView(R.id.activity_personalSet_dakawangRel)
    public RelativeLayout dakawangRel;
    @BindView(R.id.activity_personalSet_dakawangBtn)
    public Button dakaBtn;

    @BindView(R.id.activity_personalSet_versionRedCircle)
    public View versionRedCircle;

    @BindView(R.id.activity_personalSet_yesLoginRel)
    public RelativeLayout yesLoginRel;
    @BindView(R.id.activity_personalSet_noLoginTxt)
    public TextView noLoginTxt;


    @BindView(R.id.activity_personalSet_newsPushImage)
    public ImageView newsPushImage;




    /**
     * Version info passed in by jump; it is null if the activity started without that extra, which
     * setData treats as no update.
     */
    public VersionBean mVersionBean;
    /**
     * Login dialog kept between showLogin calls so it is not rebuilt each time; setData clears it
     * once the user is logged in.
     */
    public LoginFragment loginFragment;
    /**
     * Mode values passed to SetActivity.jump: 1 from the about row, 0 from the camera settings
     * row.
     */
    public final int isFromguan = 1;
    public final int isFromSet = 0;

    /**
     * Opting in here goes with the subBusComming override below, which refreshes the screen on
     * login success.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_personal_set;

    }

    /**
     * 个人中心主页
     *
     * @param activity
     */
    public static void jump(Context activity, VersionBean versionBean) {
        // The VersionBean travels as a Serializable extra and is read back in initViewsAndEvents
        // under the same versionBean key.
        Intent intent = new Intent(activity, PersonalSetActivity.class);
        intent.putExtra("versionBean", versionBean);
        activity.startActivity(intent);
    }



    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // getSerializableExtra returns null when the extra is missing, leaving mVersionBean null.
        mVersionBean = (VersionBean) getIntent().getSerializableExtra("versionBean");

        titleTxt.setText("个人中心");
        rightTxt.setText("联系客服");
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Repainting on every resume redraws state that may have changed while another screen was
        // in front.
        setData();
    }


    private void setData() {
        //设置版本更新小红点
        if (mVersionBean != null && mVersionBean.versionCode > VersionUtil.packageCode()) {
            // The dot shows only when the server version code is above the installed package code.
            // For example, 120 over 118 shows it, while equal codes hide it.
            versionRedCircle.setVisibility(View.VISIBLE);
        } else {
            versionRedCircle.setVisibility(View.GONE);
        }

        // Member styling needs either the superpunch or the ad-free flag and a non-null user bean;
        // otherwise the non-member texts and the other background are used.
        boolean isShowVip = UserInfo.getInstance().isSuperpunch() || UserInfo.getInstance().isFreeADsVip();
        UserBean userBean = UserInfo.getInstance().userBean;
        if (isShowVip && userBean != null) {
            // Ad-free is checked first, so a user who is both ad-free and isGaojiVip is still
            // labelled ad-free with an upgrade button.
            if(UserInfo.getInstance().isFreeADsVip()){//是免广告会员
                dakaBtn.setText("升级会员");
                dakawangTxt.setText("已是免广告会员");
            }else{
                // Without isGaojiVip the button offers an upgrade; with it, a renewal.
                if(!UserInfo.getInstance().isGaojiVip()){//不是高级
                    dakaBtn.setText("升级会员");
                    dakawangTxt.setText("已是初级会员");
                }else{
                    dakaBtn.setText("续费会员");
                    dakawangTxt.setText("已是高级会员");
                }
            }

            // userBean was null-checked at the top of this branch, so validityTime is safe to read
            // here.
            dakaTime.setText("有效期至：" + TimeUtil.couponTimeFormat5(userBean.validityTime));
            dakawangRel.setBackgroundResource(R.drawable.frame_3189fe_top);
        } else {
            dakawangTxt.setText("你还不是会员");
            dakaBtn.setText("开通");
            dakaTime.setText("去广告、解锁所有功能");
            dakawangRel.setBackgroundResource(R.drawable.frame_53575b_top);
        }

        userHeadIconView.init();

        // Once logged in, a login dialog still showing from showLogin is dismissed and dropped, so
        // a later showLogin builds a fresh one.
        if (UserInfo.getInstance().isLogin()) {//已经登录
            DialogFragment loginFragment = this.loginFragment;
            if (loginFragment != null) {
                loginFragment.dismiss();
                this.loginFragment = null;
            }
        }

        // The profile row needs both a login and a user bean; with either missing, only the login
        // prompt is shown.
        if (UserInfo.getInstance().isLogin() && UserInfo.getInstance().userBean != null) {//登陆之后
            nameTxt.setText(UserInfo.getInstance().userBean.nickname);
            // A null or empty mobile shows the unbound text instead of a blank number.
            if (TextUtils.isEmpty(UserInfo.getInstance().userBean.mobile)) {//手机号为空的时候
                phoneTxt.setText("手机号：未绑定");
            } else {
                phoneTxt.setText("手机号：" + UserInfo.getInstance().userBean.mobile);
            }
            yesLoginRel.setVisibility(View.VISIBLE);
            noLoginTxt.setVisibility(View.GONE);
        } else {//没登陆只显示登陆按钮
            yesLoginRel.setVisibility(View.GONE);
            noLoginTxt.setVisibility(View.VISIBLE);
        }





        //团队的消息推送
        if (CameraSetUtil.isTeamNewPushShow()) {
            // The switch image mirrors the stored team push setting, which is why the toggle
            // handler reruns setData.
            newsPushImage.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            newsPushImage.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }



    /**
     * One handler for every listed view, dispatched on view id; the profile and VIP rows fall back
     * to the login dialog when logged out.
     */
    @OnClick({R.id.activity_personalSet_contentRel, R.id.view_title2_rightText, R.id.activity_personalSet_dakawangRel, R.id.activity_personalSet_recommendedRel,
            R.id.activity_personalSet_commentRel, R.id.activity_personalSet_cameraSetRel, R.id.view_title2_closeImg,R.id.activity_personalSet_aboutRel,R.id.activity_personalSet_newsPushImage})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_title2_rightText://联系客服：用户反馈
                FeedBackActivity.jump(this);
                break;
            case R.id.activity_personalSet_contentRel://个人信息
                if (UserInfo.getInstance().isLogin()) {
                    MyInfoActivity.jump(this,0);
                } else {
                    showLogin();
                }
                break;
            case R.id.activity_personalSet_dakawangRel://开通vip
                if (UserInfo.getInstance().isLogin()) {
                    VipActivity.jump(this);

                } else {
                    showLogin();
                }
                break;
            case R.id.activity_personalSet_recommendedRel://推荐好友
                RecommendActivity.jump(this);
                // The marker is written right after the screen is started, so it is set whether or
                // not the user does anything there.
                SharedPreferencesUtil.getInstance().setValue(KEY_RECOMMENDATION_FRIENDS, "FRIENDS");
                MobclickAgent.onEvent(this, "setView_click", "set_shareFriendapp");
                break;
            case R.id.activity_personalSet_commentRel://去做个好评
                GoToScoreUtils.goToMarket(this, VersionUtil.getPackageName(this));
                SharedPreferencesUtil.getInstance().setValue(KEY_GOTOGSCORE, "GOTOGSCORE");
                MobclickAgent.onEvent(this, "setView_click", "set_GoToScore");
                break;
            case R.id.activity_personalSet_cameraSetRel://拍照讲究
                SetActivity.jump(this, mVersionBean,isFromSet);
                break;
            case R.id.view_title2_closeImg://返回
                finish();
                break;
            case R.id.activity_personalSet_aboutRel://关于
                SetActivity.jump(this, mVersionBean,isFromguan);
                break;
            case R.id.activity_personalSet_newsPushImage://消息推送开关
                // Flips the stored setting, then re-registers the push user id, then reruns
                // setData so the switch image shows the new value.
                CameraSetUtil.updateTeamNewPush(!CameraSetUtil.isTeamNewPushShow());
                UserInfo.getInstance().pushInitUserId();//重新调用一下
                setData();
                break;
            default:
                break;
        }
    }





    /**
     * 显示登录fragment
     */
    public void showLogin() {
        // Reuses the existing dialog instead of creating another; isAdded guards against showing a
        // fragment that is already attached.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        if (!loginFragment.isAdded()) {
            loginFragment.show(getSupportFragmentManager(), "PersonalSetActivity");
        }
    }

    @Override
  public void subBusComming(EventCenter centent) {
      // Only the login-success code triggers a refresh; other events are ignored here.
      if(centent.eventCode==CONSTANT.EVENT_LOGINSUCCESS_CODE){
          setData();
      }
    }




}
