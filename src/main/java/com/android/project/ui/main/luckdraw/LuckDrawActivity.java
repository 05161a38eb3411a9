/*
 * Shows a lottery screen built from one server query: the draw phase, the prize rules, a
 * countdown, and either a join button or the user's draw codes and invitation list.
 * initViewsAndEvents sets up the two lists and calls getLuckDrawJoninInfo. Its callback picks one
 * of four layouts: ended, not joined, joined without codes, or joined with codes. setTime and
 * timeHandler form a one-second countdown loop through mDiffTime, and when the countdown reaches
 * zero the handler queries the server again. A tap on the join image acts on the last loaded bean:
 * it either sends a join request, which reloads the info on success, or opens the invitation
 * dialog.
 */
package com.android.project.ui.main.luckdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.luckdraw.LuckDrawJoinInfoBean;
import com.android.project.pro.bean.luckdraw.LuckDrawRule;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.luckdraw.adapter.AwardCodeAdapter;
import com.android.project.ui.main.luckdraw.adapter.InvitationAdapter;
import com.android.project.ui.main.team.login.LoginFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 抽奖
 */

public class LuckDrawActivity extends BaseActivity {

    /**
     * Remote images loaded through GlidUtil; several are swapped at runtime as the screen state
     * changes.
     */
    public static final String backImg_url="https://images.example/cameraconfig/android/back_luckdraw.png";

    public static final String topImg_url="https://images.example/cameraconfig/android/icon_luckdraw_top.png";

    /**
     * Join-button images: 0 is shown when not joined, 1 after the activity has ended, and 2 when
     * joined without codes; 2 is also used for invitBtnImg.
     */
    public static final String joinImg_url0="https://images.example/cameraconfig/android/luckdraw_button1.png";

    public static final String joinImg_url1="https://images.example/cameraconfig/android/luckdraw_button2.png";

    public static final String joinImg_url2="https://images.example/cameraconfig/android/luckdraw_button3.png";

    public static final String rightImg0_url="https://images.example/cameraconfig/android/icon_luckdraw_right0.png";

    public static final String rightImg1_url="https://images.example/cameraconfig/android/icon_luckdraw_right1.png";

    @BindView(R.id.activity_luckdraw_backImg)
    public ImageView backImg;

    @BindView(R.id.activity_luckdraw_topImg)
    public ImageView topImg;

    @BindView(R.id.activity_luckdraw_joinImg)
    public ImageView joinImg;

    @BindView(R.id.activity_luckdraw_invitBtnImg)
    public ImageView invitBtnImg;

    @BindView(R.id.activity_luckdraw_rightImg0)
    public ImageView rightImg0;

    @BindView(R.id.activity_luckdraw_rightImg1)
    public ImageView rightImg1;

    @BindView(R.id.activity_luckdraw_topText)
    public TextView topText;

    @BindView(R.id.activity_luckdraw_joinTopText)
    public TextView joinTopText;

    @BindView(R.id.activity_luckdraw_joinBottomText)
    public TextView joinBottomText;

    @BindView(R.id.activity_luckdraw_hourText)
    public TextView hourText;

    @BindView(R.id.activity_luckdraw_minuteText)
    public TextView minuteText;

    @BindView(R.id.activity_luckdraw_secondText)
    public TextView secondText;

    @BindView(R.id.activity_luckdraw_awardsCodeText)
    public TextView awardsCodeText;

    @BindView(R.id.activity_luckdraw_oneLuck)
    public TextView oneLuckText;

    @BindView(R.id.activity_luckdraw_twoLuck)
    public TextView twoLuckText;

    @BindView(R.id.activity_luckdraw_threeLuck)
    public TextView threeLuck;

    @BindView(R.id.activity_luckdraw_joinPeopleText)
    public TextView joinPeopleText;

    @BindView(R.id.activity_luckdraw_joinTipsText)
    public TextView joinTipsText;

    @BindView(R.id.activity_luckdraw_awardsLinear)
    public LinearLayout awardsLinear;

    @BindView(R.id.activity_luckdraw_joinLinear)
    public LinearLayout joinLinear;

    @BindView(R.id.activity_luckdraw_invitRel)
    public RelativeLayout invitRel;

    /**
     * 获奖码
     */
    @BindView(R.id.activity_luckdraw_awardsCodeRecycle)
    public RecyclerView awardsCodeRecycle;

    /**
     * 邀请列表
     */
    @BindView(R.id.activity_luckdraw_invitRecycler)
    public RecyclerView invitRecycler;

    @BindView(R.id.activity_luckdraw_progressRel)
    public RelativeLayout progressRel;

    @BindView(R.id.activity_luckdraw_progress)
    public ProgressBar progressBar;

    public InvitationAdapter invitationAdapter;

    public AwardCodeAdapter awardCodeAdapter;

    /**
     * Last response from getLuckDrawJoninInfo, stored before its success flag is checked; onClick
     * reads it to decide what the join image does, and it is null until the first response
     * arrives.
     */
    public LuckDrawJoinInfoBean luckDrawJoinInfoBean;

    /**
     * The three prize labels in rule order; the j-th parsed rule is written to entry j.
     */
    public TextView[] luckTexts;

    //倒计时刷新时间
    public Handler timeHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // what 0 is a countdown tick and what 1 is a reload; both are ignored once
            // isFinishActivity is set.
            if (msg.what==0){
                if (isFinishActivity){
                    return;
                }
                // Each tick subtracts 1000 from the stored time instead of rereading the clock,
                // and setTime queues the next tick, e.g. 3000, 2000, 1000, then 0 switches to the
                // reload path.
                setTime(mDiffTime-1000);
            }else if (msg.what==1 && !isFinishActivity){
                getLuckDrawJoninInfo();
            }
        }
    };

    /**
     * Set in onDestroy so that delayed handler messages still queued do nothing afterwards.
     */
    public boolean isFinishActivity;

    /**
     * Remaining milliseconds until the draw, as last passed to setTime.
     */
    public long mDiffTime;

    public static void jump(Activity activity){
        Intent intent=new Intent(activity,LuckDrawActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_luckdraw;
    }

    @Override
    public void initViewsAndEvents() {

        // Reset on every setup so that handler messages are processed again.
        isFinishActivity=false;
        luckTexts=new TextView[]{oneLuckText,twoLuckText,threeLuck};
        GlidUtil.showZhiJiaoIcon(backImg_url,backImg);
        GlidUtil.showZhiJiaoIcon(topImg_url,topImg);
        GlidUtil.showZhiJiaoIcon(rightImg0_url,rightImg0);
        GlidUtil.showZhiJiaoIcon(rightImg1_url,rightImg1);
        GlidUtil.showZhiJiaoIcon(joinImg_url0,joinImg);
        // The invite button image is set here and set again when codes are shown.
        GlidUtil.showZhiJiaoIcon(joinImg_url2,invitBtnImg);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        invitRecycler.setLayoutManager(manager);
        invitationAdapter=new InvitationAdapter(this);
        invitRecycler.setNestedScrollingEnabled(false);
        invitRecycler.setAdapter(invitationAdapter);

        // Award codes are laid out four per row.
        GridLayoutManager manager1=new GridLayoutManager(this,4);
        awardsCodeRecycle.setLayoutManager(manager1);
        awardCodeAdapter=new AwardCodeAdapter(this);
        awardsCodeRecycle.setNestedScrollingEnabled(false);
        awardsCodeRecycle.setAdapter(awardCodeAdapter);

        // The loading overlay stays until the first response; onComplete hides progressRel, while
        // onInternError hides only the spinner and leaves the overlay visible.
        progressRel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        getLuckDrawJoninInfo();
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.activity_luckdraw_close,R.id.activity_luckdraw_historyBtn,R.id.activity_luckdraw_invitBtnImg,R.id.activity_luckdraw_joinImg,
    R.id.activity_luckdraw_rightImg0,R.id.activity_luckdraw_rightImg1})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_luckdraw_close:
                finish();
                break;
            // Both the history button and rightImg1 open the history screen, but only for a
            // logged-in user; otherwise the login dialog is shown.
            case R.id.activity_luckdraw_historyBtn:
            case R.id.activity_luckdraw_rightImg1:
                if (!UserInfo.getInstance().isLogin()){
                    showLogin();
                    return;
                }
                HistoryAwardActivity.jump(this);
                break;
            case R.id.activity_luckdraw_invitBtnImg:
                LDInvitationFragment.getInstance(0)
                        .show(getSupportFragmentManager(), "LuckDrawActivity");
                break;
            case R.id.activity_luckdraw_joinImg:
                // When loaded info reports a status other than 1 (ended), the tap does nothing;
                // with no info loaded yet, it falls through to the login and join checks.
                if (luckDrawJoinInfoBean!=null && luckDrawJoinInfoBean.content!=null && luckDrawJoinInfoBean.content.activity.status!=1){
                    return;
                }
                if (!UserInfo.getInstance().isLogin()){
                    showLogin();
                    return;
                }
                // Missing info or isJoin 0 sends the join request; otherwise the tap opens the
                // same invitation dialog as invitBtnImg.
                if (luckDrawJoinInfoBean==null || luckDrawJoinInfoBean.content==null || luckDrawJoinInfoBean.content.isJoin==0){
                    requestJoin();
                }else {
                    //邀请好友助力
                    LDInvitationFragment.getInstance(0)
                            .show(getSupportFragmentManager(), "LuckDrawActivity");
                }
                break;
            case R.id.activity_luckdraw_rightImg0:
                // Opens the rules page in WebViewActivity with a fixed link and a fixed title.
                WebViewActivity.jump(this,"https://mp.weixin.qq.com/s/5AuvPvJy-P0iQOICFnasYw","活动规则");
                break;
        }

    }

    /**
     * Sends the join form with a progress dialog. On success the dialog stays open until
     * getLuckDrawJoninInfo's callback dismisses it and redraws the screen; on failure the server
     * message is toasted and the dialog closes.
     */
    private void requestJoin(){
        progressDialogShow();
        NetRequest.postFormRequest(BaseAPI.activityinvolve, null, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (o!=null){
                    BaseBean baseBean=(BaseBean)o;
                    if (isRequestSuccess(baseBean.success)){
                        getLuckDrawJoninInfo();
                    }else {
                        ToastUtils.showToast(baseBean.message);
                        progressDismiss();
                    }
                }
            }

            @Override
            public void onInternError(int i, String s) {
                progressDismiss();
            }
        });
    }

    //查询抽奖相关信息
    public void getLuckDrawJoninInfo(){

        // Used on start, after a successful join, and when the countdown reaches zero; every
        // callback first dismisses the progress indicators, whatever the outcome.
        NetRequest.getFormRequest(BaseAPI.activityJoinInfo, null, LuckDrawJoinInfoBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                progressDismiss();
                progressRel.setVisibility(View.GONE);
                if (o!=null){
                    // Kept even on failure, so onClick may later read a bean whose success flag
                    // was false.
                    luckDrawJoinInfoBean=(LuckDrawJoinInfoBean) o;
                    if (!isRequestSuccess(luckDrawJoinInfoBean.success)){
                        ToastUtils.showToast(luckDrawJoinInfoBean.message);
                        return;
                    }
                    //请求成功，显示抽奖界面和数据
                    LuckDrawJoinInfoBean.Content content=luckDrawJoinInfoBean.content;
                    //期数
                    topText.setText("距第"+content.activity.phase+"期开奖还有");

                    //参与人数和奖品码数
                    joinPeopleText.setText("本期共有 "+content.joinPeopleNum+" 人参与，"+content.allCodeNum+"个抽奖码");

                    //奖励信息
                    List<LuckDrawRule> luckDrawRuleList=getLuckDrawRule(content.activity.rule);
                    // content.activity.rule is a JSON string parsed into rules; each becomes a
                    // line of prizeDes, des, and numbers followed by 位.
                    for (int j=0;j<luckDrawRuleList.size();j++){
                        LuckDrawRule rule=luckDrawRuleList.get(j);
                        luckTexts[j].setText(rule.prizeDes+rule.des+" "+rule.numbers+"位");
                    }

                    // Default invitation texts are set first; the ended and not-joined branches
                    // overwrite them.
                    joinTopText.setText("邀请同事加入团队，");
                    joinBottomText.setText("获得抽奖码，即可参与抽奖！");
                    //活动已经结束
                    if (content.activity.status!=1){
                        joinTopText.setText("活动已结束，");
                        joinBottomText.setText("查看是否中奖，点击中奖名单！");

                        joinLinear.setVisibility(View.VISIBLE);
                        awardsLinear.setVisibility(View.GONE);
                        GlidUtil.showZhiJiaoIcon(joinImg_url1,joinImg);

                        //置灰提示文字，倒计时归零
                        joinTopText.setTextColor(getResources().getColor(R.color.color_878787));
                        joinBottomText.setTextColor(getResources().getColor(R.color.color_878787));
                        joinTipsText.setVisibility(View.GONE);
                        hourText.setText("0");
                        minuteText.setText("0");
                        secondText.setText("0");
                        return;
                    }
                    // Remaining time is the server's drawTime minus the device clock in
                    // milliseconds, e.g. a drawTime 10,000 ms ahead gives setTime(10000), which
                    // shows 0, 0 and 10. If the status is still 1 once drawTime has passed,
                    // setTime's zero path reloads every second until the status changes.
                    long diffTime=content.activity.drawTime-System.currentTimeMillis();

                    //计算开奖时间,活动未结束
                    setTime(diffTime);
                    joinTopText.setTextColor(getResources().getColor(R.color.color_5A47FF));
                    joinBottomText.setTextColor(getResources().getColor(R.color.color_5A47FF));
                    joinTipsText.setVisibility(View.VISIBLE);
                    //还没抽，显示去抽
                    if (content.isJoin==0){
                        joinLinear.setVisibility(View.VISIBLE);
                        awardsLinear.setVisibility(View.GONE);
                        invitRel.setVisibility(View.GONE);

                        GlidUtil.showZhiJiaoIcon(joinImg_url0,joinImg);
                        joinTopText.setText("你未参与此活动，");
                        joinBottomText.setText("点击立即参与一起来抽奖吧！");
                        return;
                    }
                    //参与了，显示抽奖码和好友列表
                    List<LuckDrawJoinInfoBean.UserCodeInfo> userCodeInfoList=content.userCodeInfos;
                    // Joined but no codes returned: the join layout stays, showing button image 2
                    // instead of the code list.
                    if (userCodeInfoList==null || userCodeInfoList.size()==0){
                        //没有抽奖码
                        joinLinear.setVisibility(View.VISIBLE);
                        awardsLinear.setVisibility(View.GONE);
                        invitRel.setVisibility(View.GONE);
                        GlidUtil.showZhiJiaoIcon(joinImg_url2,joinImg);
                        return;
                    }
                    // Joined with codes: the code grid and the invitation list replace the join
                    // layout.
                    joinLinear.setVisibility(View.GONE);
                    awardsLinear.setVisibility(View.VISIBLE);
                    invitRel.setVisibility(View.VISIBLE);
                    //显示邀请好友加入按钮图标
                    GlidUtil.showZhiJiaoIcon(joinImg_url2,invitBtnImg);
                    //加入抽奖码列表和好友列表
                    awardCodeAdapter.setData(luckDrawJoinInfoBean.content.userCodeInfos);
                    // Both adapters receive the same userCodeInfos list.
                    invitationAdapter.setData(luckDrawJoinInfoBean.content.userCodeInfos);

                    // The count is read from the adapter's data after setData.
                    awardsCodeText.setText("我的抽奖码（"+awardCodeAdapter.data.size()+")：");
                }
            }

            @Override
            public void onInternError(int errorCode, String errorInfo) {
                progressDismiss();
                // Only the spinner is hidden here; the texts and layouts keep whatever the last
                // successful response set.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the remaining time as total hours, minutes and seconds, with whole days folded into
     * the hour field. For example, diffTime 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, so the
     * fields show 25, 1 and 1. At zero or below, all fields show 0 and the info is reloaded one
     * second later so the screen follows the server's status; no countdown tick is scheduled on
     * that path.
     */
    private void setTime(long diffTime){
        mDiffTime=diffTime;
        if (diffTime<=0){
            //本期活动已结束
            hourText.setText("0");
            minuteText.setText("0");
            secondText.setText("0");
            // Clearing pending reloads first keeps at most one reload queued when the zero path is
            // reached repeatedly.
            timeHandler.removeMessages(1);
            timeHandler.sendEmptyMessageDelayed(1,1000);
            return;
        }
        // Each unit is the total in that unit minus the larger units already counted, e.g.
        // 3,725,000 ms gives day 0, hour 1, minute 62-60=2, and second 3725-3600-120=5.
        long day=diffTime/(1000*60*60*24);
        long hour=diffTime/(1000*60*60)-day*24;
        long minute=diffTime/(1000*60)-day*24*60-hour*60;
        long second=diffTime/1000-day*24*60*60-hour*60*60-minute*60;

        hourText.setText((day*24+hour)+"");
        minuteText.setText(minute+"");
        secondText.setText(second+"");

        // Removing any pending tick first keeps a single countdown running when setTime is called
        // both by the handler and by a fresh server response.
        timeHandler.removeMessages(0);
        timeHandler.sendEmptyMessageDelayed(0,1000);
    }

    /**
     * The TypeToken keeps the generic element type, so Gson builds LuckDrawRule objects rather
     * than untyped maps.
     */
    private List<LuckDrawRule> getLuckDrawRule(String luckDrawString){
        Type type=new TypeToken<List<LuckDrawRule>>(){}.getType();
        return new Gson().fromJson(luckDrawString,type);
    }

    public LoginFragment loginFragment;
    /**
     * One LoginFragment is reused, and the isAdded check stops it from being shown twice on
     * repeated taps.
     */
    public void showLogin() {
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        if (!loginFragment.isAdded()) {
            loginFragment.show(getSupportFragmentManager(), "LuckDrawActivity");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the activity as finished so that queued countdown and reload messages become
        // no-ops.
        isFinishActivity=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the user is logged in, the login dialog is closed and released on resume, so the
        // next showLogin builds a new one.
        if (UserInfo.getInstance().isLogin()) {
            if (loginFragment != null) {
                loginFragment.dismiss();
                loginFragment = null;
            }
        }
    }
}
