/*
 * Shows a membership screen. setData draws either the member state (days left and expiry date) or
 * the non-member state from the cached UserInfo, and a vertical list of tips scrolls at the
 * bottom. A DaKaWangPayFragment inside payContainer handles payment, and that container's
 * visibility doubles as screen state: onResume refreshes the user only while it is hidden, a key
 * press hides it, and a successful refresh hides it. Watching a rewarded video ad leads to a
 * reward claim and then a user refresh, while event code 1006 hands a payment-result check to the
 * fragment.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.LogonBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.util.AdvertRewardVideoUtil;
import com.android.project.util.ConUtil;
import com.android.project.util.TimeUtil;
import com.android.project.util.ToastUtils;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.ArrayList;

public class DakawangActivity extends BaseActivity {
    public @BindView(R.id.activity_dakawang_nestedScrollView)
    NestedScrollView nestedScrollView;
    public @BindView(R.id.activity_dakawang_informationImg)
    ImageView informationImg;
    public @BindView(R.id.activity_dakawang_deadlineTime)
    TextView deadlineTime;
    public @BindView(R.id.activity_dakawang_dkwDayNumLinear)
    LinearLayout dkwDayNumLinear;
    public @BindView(R.id.activity_dakawang_dkwDayNumText)
    TextView dkwDayNumText;

    public @BindView(R.id.activity_dakawang_getDKWNameLinear)
    LinearLayout getDKWNameLinear;
    public @BindView(R.id.activity_dakawang_getDKWNameText)
    VerticalTextview getDKWNameText;

    public @BindView(R.id.activity_dakawang_payContainer)
    FrameLayout payContainer;

    public @BindView(R.id.activity_dakawang_tip0)
    TextView tip0;
    public @BindView(R.id.activity_dakawang_tip1)
    TextView tip1;
    public @BindView(R.id.activity_dakawang_seekVideoBtn)
    TextView seekVideoBtn;
    public @BindView(R.id.activity_dakawang_seekVideoBtnFree)
    TextView seekVideoBtnFree;

    /**
     * Created in initViewsAndEvents; showPayPage and subBusComming both call it, so they rely on
     * that method having run.
     */
    public DaKaWangPayFragment daKaWangPayFragment;
    /**
     * Read from the "showPage" intent extra and copied to the pay fragment; the value 2 opens the
     * screen with the pay container showing.
     */
    public int showPage;
    public boolean isPaySuccessIng;

    public AdvertRewardVideoUtil advertRewardVideoUtil;


    //===========================methods==========================================================

    private ArrayList<String> getBottomTips()
    {
        // Builds a fixed list of sixteen lines with masked names, each announcing a 30-day
        // membership, for the scrolling text view; none of it comes from the server.
        ArrayList<String> tips = new ArrayList<>();
        tips.add("小**可获得了30天会员");
        tips.add("老**万获得了30天会员");
        tips.add("工**民获得了30天会员");
        tips.add("于**好获得了30天会员");
        tips.add("^_^**哈获得了30天会员");
        tips.add("A**谷获得了30天会员");
        tips.add("嗯**嗯获得了30天会员");
        tips.add("一**只获得了30天会员");
        tips.add("小**过获得了30天会员");
        tips.add("帝**敌获得了30天会员");
        tips.add("咪**咪获得了30天会员");
        tips.add("乘**早获得了30天会员");
        tips.add("随**风获得了30天会员");
        tips.add("贵**风获得了30天会员");
        tips.add("花**树获得了30天会员");
        tips.add("无**缺获得了30天会员");

        return tips;
    }
    private void showPayPage()
    {
        // Showing the container puts the activity into pay-page state: onResume then skips the
        // refresh, and onKeyDown hides the container instead of passing the key on.
        payContainer.setVisibility(View.VISIBLE);
        daKaWangPayFragment.show();
    }

    private void setData()
    {
        UserBean userBean = UserInfo.getInstance().userBean;
        // A null userBean falls into the non-member branch, as does any isSuperPunch value other
        // than 1.
        if(userBean != null && userBean.isSuperPunch == 1)
        {
            tip0.setText("你已是会员，使用时间还有");
            tip1.setVisibility(View.GONE);

            dkwDayNumLinear.setVisibility(View.VISIBLE);
            // The current time passes through TimeUtil.timeFormat and getLongtime1 before it is
            // subtracted from validityTime, giving milliseconds left.
            long sub = userBean.validityTime - TimeUtil.getLongtime1(TimeUtil.timeFormat(System.currentTimeMillis()));        //毫秒
            // Whole days are truncated. For example, 2.5 days left is 216,000,000 ms, and dividing
            // by 86,400,000 gives 2. An expired membership gives a negative count, which the next
            // line raises to 0.
            int ms = (int)(sub / (1000*60*60*24));
            ms = ms < 0 ? 0 : ms;
            dkwDayNumText.setText(""+ms);

            deadlineTime.setVisibility(View.VISIBLE);
            // The member branch hides the scrolling tips. The other branch shows them and hides
            // the day count and the deadline.
            getDKWNameLinear.setVisibility(View.GONE);

            deadlineTime.setText("有效期至："+ TimeUtil.couponTimeFormat5(userBean.validityTime));

            informationImg.setImageResource(R.drawable.vip_bg_yes);
        }
        else {
            tip0.setText("你还不是会员");
            tip1.setVisibility(View.VISIBLE);
            tip1.setText("会员无广告、解锁所有功能");

            dkwDayNumLinear.setVisibility(View.GONE);
            getDKWNameLinear.setVisibility(View.VISIBLE);

            deadlineTime.setVisibility(View.GONE);

            informationImg.setImageResource(R.drawable.vip_bg_no);
        }


    }
    public void requesUserInfo()
    {
        // Nothing is requested unless ConUtil.isUseOkhttp() is true and a user is logged in;
        // otherwise the screen keeps its current state.
        if(ConUtil.isUseOkhttp())
        {
            if(UserInfo.getInstance().isLogin() )
            {
                NetRequest.getFormRequest(BaseAPI.userInfo, null, LogonBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object data, int flag, String msg) {
                        // The dialog is dismissed on every outcome. This also closes the dialog
                        // that requestAdvertReward leaves open on its success path.
                        progressDismiss();
                        if(data != null)
                        {
                            LogonBean logonBean = (LogonBean)data;
                            // Only a successful response updates the shared UserInfo, redraws
                            // through setData and hides the pay container. A failed or null
                            // response leaves the screen as it was.
                            if(isRequestSuccess(logonBean.success))
                            {
                                UserInfo.getInstance().setUserInfo(logonBean.content);

                                setData();

                                payContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onInternError(int flag, String msg) {
                        progressDismiss();
                    }
                });
            }
        }

    }



    //==================================广告奖励=========================================================================

    private void requestAdvertReward()
    {
        if(ConUtil.isUseOkhttp())
        {
            if(UserInfo.getInstance().isLogin() )
            {
                // The dialog is shown once the checks above pass.
                progressDialogShow();
                NetRequest.postFormRequest(BaseAPI.superReward, null, BaseBean.class, new OnResponseListener() {
                    @Override
                    public void onComplete(Object data, int flag, String msg) {
                        // On success the dialog stays up, because requesUserInfo dismisses it when
                        // the refresh returns. Every other outcome dismisses it here, and a failed
                        // response also shows the server's message.
                        if(data != null)
                        {
                            BaseBean baseBean = (BaseBean)data;
                            if(isRequestSuccess(baseBean.success))
                            {
                                requesUserInfo();       //成功后要请求用户个人信息
                            }
                            else {
                                progressDismiss();
                                ToastUtils.showToast(baseBean.message);
                            }
                        }
                        else {
                            progressDismiss();
                        }
                    }

                    @Override
                    public void onInternError(int flag, String msg) {
                        progressDismiss();
                        ToastUtils.showToast(msg);
                    }
                });
            }
        }
    }



    //==============================super=============================================================
    public static void jump(Activity activity, int showPage)
    {
        // The page number travels as the "showPage" extra and is read back in initViewsAndEvents.
        Intent intent = new Intent(activity, DakawangActivity.class);
        intent.putExtra("showPage", showPage);
        activity.startActivity(intent);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-scrolling runs only while the activity is resumed; onPause stops it.
        getDKWNameText.startAutoScroll();

        // The refresh is skipped while the pay container is showing, since a successful refresh
        // would hide it under the user.
        if(payContainer.getVisibility() == View.GONE)
            requesUserInfo();                           //重新请求用户信息，并刷新会员界面
    }

    @Override
    public void onPause() {
        super.onPause();
        getDKWNameText.stopAutoScroll();
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {
        Log.e("ceshi", "DaKaWangActivity: eventCenter.eventCode == " + eventCenter.eventCode);
        // Each code is logged, but only 1006 is handled: it marks a payment as in progress and
        // asks the pay fragment to query the payment result.
        switch (eventCenter.eventCode) {
            case 1006:
                isPaySuccessIng = true;

                daKaWangPayFragment.requestWeiXinPayResult();
                break;

            default:
                break;
        }
    }


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_dakawang;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindowBlack();

        // The field's current value, 0 unless set, is the default when the extra is missing.
        showPage = getIntent().getIntExtra("showPage", showPage);
        ArrayList<String> tips = getBottomTips();
        getDKWNameText.setTextList(tips);
        //设置属性
        getDKWNameText.setText(13, 0, Color.WHITE);
        //设置停留时长间隔
        getDKWNameText.setTextStillTime(3000);
        //设置动画时间间隔
        getDKWNameText.setAnimTime(300);


        // The fragment is created and given showPage before the transaction is committed into
        // payContainer.
        daKaWangPayFragment = new DaKaWangPayFragment();
        daKaWangPayFragment.showPage = showPage;
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_dakawang_payContainer, daKaWangPayFragment).commit();

        advertRewardVideoUtil = new AdvertRewardVideoUtil(this);

        // Draws once from the cached user before any network refresh; onResume fetches fresh data
        // later.
        setData();

        // Page 2 opens straight onto the pay container; any other value starts on the membership
        // view.
        if(showPage == 2)
        {
            payContainer.setVisibility(View.VISIBLE);
        }

        // An advert type of 0 hides both video buttons, so the rewarded-ad path can't be started
        // from this screen.
        if(CONSTANT.sShowAdvertType == 0)
        {
            seekVideoBtn.setVisibility(View.GONE);
            seekVideoBtnFree.setVisibility(View.GONE);
        }
        else {
            seekVideoBtn.setVisibility(View.VISIBLE);
            seekVideoBtnFree.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
    }


    @OnClick({R.id.activity_dakawang_rightBtn, R.id.activity_dakawang_invationFriendBtn, R.id.activity_dakawang_closeImg, R.id.activity_dakawang_payBtn, R.id.activity_dakawang_seekVideoBtn})
    public void OnClick(View view) {
        // All five ids bound to this method arrive here. seekVideoBtnFree is not among them, so
        // only its visibility ever changes.
        switch (view.getId()) {
            case R.id.activity_dakawang_invationFriendBtn:
                InvitationFriendActivity.jump(this, null);
                break;

            case R.id.activity_dakawang_rightBtn:
                DKWInvitationActivity.jump(this, 0);
                break;

            case R.id.activity_dakawang_closeImg:
                finish();
                break;

            case R.id.activity_dakawang_payBtn:
                showPayPage();
                break;

            case R.id.activity_dakawang_seekVideoBtn:




                final String superRewardCodeId = "YOUR_REWARD_CODE_ID";        //广告位ID
                // The callback reports whether the ad was watched through. Only then is the reward
                // claimed from the server; otherwise a long toast says that no VIP was granted.
                advertRewardVideoUtil.loadAd(this, superRewardCodeId, new AdvertRewardVideoUtil.CallBackListener() {
                    @Override
                    public void callBack(boolean isSuccess) {
                        if(isSuccess)
                        {
                            requestAdvertReward();      //收到广告完成接收后就可以服务器请求广告积分等
                        }
                        else {
                            ToastUtils.showLongToast("未认真看完广告，无法获取VIP");
                        }
                    }
                });


                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pay container is visible, any key, not only back, hides it and is consumed.
        // Back therefore closes the pay page before it can leave the activity.
        if(payContainer.getVisibility() == View.VISIBLE)
        {
            payContainer.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
