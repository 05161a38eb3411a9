/*
 * Shows attendance statistics for one person: either the logged-in user, or another team member
 * whose id, portrait and name were passed in through setUserId. The header is first filled from
 * those fields or from UserInfo. After that, every date range that weekMonthView reports through
 * getDate triggers requestData, which redraws workTimeView and the header from the server
 * response. setUserId must run before initViewsAndEvents for the member mode to take effect.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.MyStatisticBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.detail.UserInfoActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.view.WeekMonthView;
import com.android.project.ui.main.view.WorkTimeView;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class MyWorkFragment extends BaseFragment implements WeekMonthView.DateListener {

    @BindView(R.id.fragment_mywork_icon)
    public ImageView icon;
    @BindView(R.id.fragment_mywork_iconText)
    public TextView iconText;
    @BindView(R.id.fragment_mywork_name)
    public TextView name;
    @BindView(R.id.fragment_mywork_weekMonthView)
    public WeekMonthView weekMonthView;
    @BindView(R.id.fragment_mywork_workTimeView)
    public WorkTimeView workTimeView;

    /**
     * These three fields stay null for the logged-in user. When non-empty, userId switches the
     * header, the profile link and the request over to another member.
     */
    public String userId;
    public String portrait;
    public String nickname;

    @OnClick({R.id.fragment_mywork_myInfoRel})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.fragment_mywork_myInfoRel:
                if (!TextUtils.isEmpty(userId)) {
                    UserInfoActivity.jump(getActivity(), userId, portrait, nickname);
                } else {
                    UserInfoActivity.jump(getActivity(), UserInfo.getInstance().userBean.id, UserInfo.getInstance().userBean.portrait, UserInfo.getInstance().userBean.nickname);
                }
                break;

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_mywork;
    }

    /**
     * Called when the user's own statistics are shown. Member mode already calls show() from
     * initViewsAndEvents.
     */
    public void initData() {
        weekMonthView.show();
    }

    @Override
    public void initViewsAndEvents() {
        weekMonthView.setDateListener(this);

        // Without a logged-in user the header is left empty and show() is not called here,
        // although the date listener is already registered.
        UserBean userBean = UserInfo.getInstance().userBean;
        if (userBean == null) {
            return;
        }
        String headPortrait = TextUtils.isEmpty(userId) ? userBean.portrait : portrait;
        String headName = TextUtils.isEmpty(userId) ? userBean.nickname : nickname;
        name.setText(headName);
        // With no portrait, the image is hidden and the name is shown as text in its place.
        if (TextUtils.isEmpty(headPortrait)) {
            icon.setVisibility(View.GONE);
            iconText.setVisibility(View.VISIBLE);
            iconText.setText(headName);
        } else {//网络图片
            icon.setVisibility(View.VISIBLE);
            iconText.setVisibility(View.GONE);
            GlidUtil.showIcon(headPortrait, icon);
        }

        if(!TextUtils.isEmpty(userId)){//是查看其他成员信息
            weekMonthView.show();
        }
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    /**
     * The view null check allows this to be called before the views are bound or after they are
     * released, and the new name is kept in nickname either way.
     */
    public void modifyName(String name){
        nickname = name;
        if(this.name != null){
            this.name.setText(nickname);
        }
    }

    @Override
    public void getDate(String startDate, String endDate) {
        requestData(startDate, endDate);
    }

    /**
     * The start and end strings go to the server exactly as weekMonthView supplied them. userId is
     * added only in member mode.
     */
    public void requestData(String startDate, String endDate) {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("start", startDate);
        map.put("end", endDate);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        NetRequest.getFormRequest(BaseAPI.myWork, map, MyStatisticBean.class, new OnResponseListener() {

            @Override
            public void onComplete(Object o, int i, String s) {
                if (o == null) {
                    return;
                }
                MyStatisticBean myStatisticBean = (MyStatisticBean) o;
                if (isRequestSuccess(myStatisticBean.success)) {
                    // On success, the server's nickname and portrait replace whatever the header
                    // showed before, using the same portrait-or-text rule as initViewsAndEvents.
                    workTimeView.setDate(weekMonthView.getDate());
                    workTimeView.setData(myStatisticBean.content.nickname, myStatisticBean.content.cameraTeamImageInfos);
                    workTimeView.setData(myStatisticBean.content.averageWorkingTimes, myStatisticBean.content.averagePunchNumber, myStatisticBean.content.attendanceDays);
                    name.setText(myStatisticBean.content.nickname);
                    if (TextUtils.isEmpty(myStatisticBean.content.portrait)) {
                        icon.setVisibility(View.GONE);
                        iconText.setVisibility(View.VISIBLE);
                        iconText.setText(myStatisticBean.content.nickname);
                    } else {//网络图片
                        icon.setVisibility(View.VISIBLE);
                        iconText.setVisibility(View.GONE);
                        GlidUtil.showIcon(myStatisticBean.content.portrait, icon);
                    }
                } else {
                    ToastUtils.showToast(myStatisticBean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
            }
        });
    }

    /**
     * Unlike initViewsAndEvents, this method does not check for a missing logged-in user before
     * reading userBean.
     */
    public void setName() {
        UserBean userBean = UserInfo.getInstance().userBean;
        name.setText(userBean.nickname);
    }

    public void setUserId(String userId, String portrait, String nickName) {
        this.userId = userId;
        this.portrait = portrait;
        this.nickname = nickName;
    }
}
