/*
 * Shows three membership tasks (invite a user, create or join a team, give a rating), each with a
 * button styled as done or pending. setData first writes the done texts and keeps them if the
 * user's isSuperPunch is 1 or all three task flags in content are 1. Otherwise it styles each task
 * on its own flag. OnClick acts on a task button only while that task is pending. The rating
 * button also reports the rating through requestSuperPraise.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.application.BaseApplication;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.user.SuperStatusBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.AddTeamDialogView;
import com.android.project.util.GoToScoreUtils;
import com.android.project.util.ToastUtils;
import com.android.project.util.VersionUtil;

/**
 * 打卡任务
 */

public class DaKaWangTaskFragment extends BaseFragment {

    @BindView(R.id.fragment_dakawangtask_invitationTxt)
    public Button invitationTxt;
    @BindView(R.id.fragment_dakawangtask_joinTxt)
    public Button joinTxt;
    @BindView(R.id.fragment_dakawangtask_scoreTxt)
    public Button scoreTxt;
    @BindView(R.id.fragment_dakawangtask_addTeamDialogView)
    public AddTeamDialogView addTeamDialogView;
    @BindView(R.id.fragment_dakawangtask_content1Txt)
    public TextView content1Txt;
    @BindView(R.id.fragment_dakawangtask_content2Txt)
    public TextView content2Txt;

    /**
     * Task flags read by setData and OnClick. A null value means no status is known, and every
     * task is treated as pending. Nothing in this class assigns it, so setData has to run again
     * after it changes.
     */
    public SuperStatusBean.Content content;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dakawangtask;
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

    @Override
    public void initViewsAndEvents() {
        setData();
    }

    /**
     * The content lines start with the done text, and only the pending branches below replace
     * them. A finished task therefore keeps its counted or joined text.
     */
    public void setData() {
        content1Txt.setText("1.邀请1个新用户安装工作蜂（1/1）");
        content2Txt.setText("2.创建或加入团队（已加入）");
        // An isSuperPunch of 1 overrides the task flags: all three buttons show as done even when
        // content is null.
        if (UserInfo.getInstance().userBean.isSuperPunch == 1){
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            invitationTxt.setText("已完成");
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            joinTxt.setText("已完成");
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            scoreTxt.setText("已完成");
            return;
        }
        //如果后台有返回
        if (content != null && content.superTaskInvite == 1 && content.superTaskJoin == 1 && content.superTaskPraise == 1){
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            invitationTxt.setText("已完成");
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            joinTxt.setText("已完成");
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            scoreTxt.setText("已完成");
            return;
        }

        // Each task is styled on its own flag. A flag of 1 gives the gray done button; any other
        // value gives the blue button with its action label.
        if (content != null && content.superTaskInvite == 1) {
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            invitationTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            invitationTxt.setText("已完成");
        } else {
            invitationTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
            invitationTxt.setBackgroundResource(R.drawable.frame_blue1);
            invitationTxt.setText("邀请同事");
            content1Txt.setText("1.邀请1个新用户安装工作蜂（0/1）");
        }
        if (content != null && content.superTaskJoin == 1) {
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            joinTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            joinTxt.setText("已完成");
        } else {
            joinTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
            joinTxt.setBackgroundResource(R.drawable.frame_blue1);
            joinTxt.setText("创建或加入团队");
            content2Txt.setText("2.创建或加入团队（未加入）");
        }
        // The rating task has no content line, so only its button changes.
        if (content != null && content.superTaskPraise == 1) {
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.color_898989));
            scoreTxt.setBackgroundResource(R.drawable.back_btn_gray4);
            scoreTxt.setText("已完成");
        } else {
            scoreTxt.setTextColor(BaseApplication.getColorByResId(R.color.white));
            scoreTxt.setBackgroundResource(R.drawable.frame_blue1);
            scoreTxt.setText("评5星好评");
        }
    }

    @OnClick({
            R.id.fragment_dakawangtask_closeImg,
            R.id.fragment_dakawangtask_invitationTxt,
            R.id.fragment_dakawangtask_joinTxt,
            R.id.fragment_dakawangtask_scoreTxt
    })
    public void OnClick(View view){
        // A button acts only when content is null or its flag is 0. A tap on a button already
        // marked done does nothing.
        switch (view.getId()){
            case R.id.fragment_dakawangtask_invitationTxt:{
                if (content == null || content.superTaskInvite == 0){
                    InvitationFriendActivity.jump(getContext(), null);
                }
                break;
            }
            case R.id.fragment_dakawangtask_joinTxt:{//加入或创建团队
                if (content == null || content.superTaskJoin == 0){
                    addTeamDialogView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // The close image only hides the team dialog that the join button opened.
            case R.id.fragment_dakawangtask_closeImg:{
                addTeamDialogView.setVisibility(View.GONE);
                break;
            }
            case R.id.fragment_dakawangtask_scoreTxt:{
                if (content == null || content.superTaskPraise == 0){
                    // The market opens for this app's own package name, and the rating is reported
                    // at once, without waiting for the user to come back.
                    GoToScoreUtils.goToMarket(getContext(), VersionUtil.getPackageName(getContext()));
                    requestSuperPraise();
                }
                break;
            }
        }
    }

    /**
     * Reports the rating to the server. content is not updated from the response, so the buttons
     * keep their state. A failed result or a network error only shows a toast.
     */
    private void requestSuperPraise(){
        NetRequest.getFormRequest(BaseAPI.superPraise, null, SuperStatusBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int response, String err) {
                if (result != null){
                    SuperStatusBean bean = (SuperStatusBean)result;
                    if (!isRequestSuccess(bean.success)) {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int respo, String err) {
                ToastUtils.showToast(err);
            }
        });
    }
}
