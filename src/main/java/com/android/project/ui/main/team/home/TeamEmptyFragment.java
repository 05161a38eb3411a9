/*
 * Shows the team tab's placeholder page for a user with no team, and routes its buttons to login,
 * team creation, joining, settings, profile, explanation and feedback screens. onClick branches on
 * the clicked view's id, and most actions first check the UserInfo login state, asking the hosting
 * MainActivity to show login otherwise. The fragment assumes it sits inside a MainActivity and,
 * for the join and function buttons, under a TeamHomeFragment parent; if it does not, the casts
 * throw ClassCastException. show() records visibility and, when shown, switches between the avatar
 * and the login text.
 */
package com.android.project.ui.main.team.home;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.feedback.FeedBackActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.set.SetActivity;
import com.android.project.ui.main.team.MyInfoActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.PersonalSetActivity;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.ui.main.team.set.TeamExplainActivity;
import com.android.project.ui.main.view.UserHeadIconView;

public class TeamEmptyFragment extends BaseFragment {

    @BindView(R.id.fragment_teamempty_userHeadIcon)
    public UserHeadIconView userHeadIconView;
    @BindView(R.id.fragment_teamempty_logonText)
    public TextView logonText;
    @BindView(R.id.fragment_teamempty_rightSetRel)
    public RelativeLayout rightSetRel;

    public final int isFrom = 1;
    /**
     * Last value passed to show(); it is set even when show is false.
     */
    public boolean isShow;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_teamempty;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initViewsAndEvents() {
    }

    @OnClick({R.id.fragment_teamempty_userHeadIcon, R.id.fragment_teamempty_logonText,
            R.id.fragment_teamempty_rightSetRel, R.id.fragment_teamempty_setBtn,
            R.id.fragment_teamempty_peapleInfoBtn, R.id.fragment_teamempty_explainBtn,
            R.id.fragment_teamempty_feedbackBtn,
            R.id.fragment_team_gongCheng, R.id.fragment_team_wuYe, R.id.fragment_team_zhuangXiu,
            R.id.fragment_team_xiaoShou, R.id.fragment_team_tongXin, R.id.fragment_team_wuLiu,
            R.id.fragment_team_bottomNew, R.id.fragment_team_bottomJoin,R.id.fragment_teamempty_function})
    public void onClick(View v) {
        switch (v.getId()) {
            // Joining is handed to the parent fragment's showAddTeam, which requires the parent to
            // be a TeamHomeFragment.
            case R.id.fragment_team_bottomJoin:
                if (UserInfo.getInstance().isLogin()) {
                    TeamHomeFragment fragment = (TeamHomeFragment) getParentFragment();
                    fragment.showAddTeam();
                } else {
                    ((MainActivity) getActivity()).showLogin();
                }
                break;
            // All six category buttons and the bottom new-team button share one path, so the
            // chosen category is not passed on to team creation.
            case R.id.fragment_team_bottomNew:
            case R.id.fragment_team_gongCheng:
            case R.id.fragment_team_wuYe:
            case R.id.fragment_team_zhuangXiu:
            case R.id.fragment_team_xiaoShou:
            case R.id.fragment_team_tongXin:
            case R.id.fragment_team_wuLiu:
                onCreateTeam();
                break;
            case R.id.fragment_teamempty_userHeadIcon:
                // The object from getActivity() must be a MainActivity, because its mVersionBean is passed
                // on.
                MainActivity activity = (MainActivity) getActivity();
                PersonalSetActivity.jump(getContext(), activity.mVersionBean);
                break;
            case R.id.fragment_teamempty_logonText:
                ((MainActivity) getActivity()).showLogin();
                break;
            // Tapping the settings panel itself only hides it. Each menu button below also hides
            // it before leaving, so the panel is closed when the user returns.
            case R.id.fragment_teamempty_rightSetRel:
                rightSetRel.setVisibility(View.GONE);
                break;
            case R.id.fragment_teamempty_setBtn:
                rightSetRel.setVisibility(View.GONE);
                SetActivity.jump(getActivity(), ((MainActivity) getActivity()).mVersionBean,1);
                break;
            case R.id.fragment_teamempty_peapleInfoBtn:
                rightSetRel.setVisibility(View.GONE);
                MyInfoActivity.jump(getContext(), 0);
                break;
            case R.id.fragment_teamempty_explainBtn:
                rightSetRel.setVisibility(View.GONE);
                TeamExplainActivity.jump(getContext());
                break;
            case R.id.fragment_teamempty_feedbackBtn:
                rightSetRel.setVisibility(View.GONE);
                FeedBackActivity.jump(getContext());
                break;
            // Reveals the parent's noLoginView rather than anything in this fragment.
            case R.id.fragment_teamempty_function:
                TeamHomeFragment parentFragment = (TeamHomeFragment) getParentFragment();
                parentFragment.noLoginView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses mContext rather than getActivity(). mContext must be an Activity when logged in and a
     * MainActivity when logged out.
     */
    public void onCreateTeam() {
        if (UserInfo.getInstance().isLogin()) {
            CreateTeamActivity.jump((Activity) mContext, 0);
        } else {
            ((MainActivity) mContext).showLogin();
        }
    }

    /**
     * Uses the same login gate as onCreateTeam, but with getContext and getActivity instead of
     * mContext.
     */
    public void searchTeam() {
        if (UserInfo.getInstance().isLogin()) {
            SearchTeamActivity.jump(getContext());
        } else {
            ((MainActivity) getActivity()).showLogin();
        }
    }

    public void show(boolean show) {
        isShow = show;
        // Hiding changes no views, so the avatar and login text keep whatever state the last
        // visible call gave them.
        if (!show) {
            return;
        }
        // Logged-in users see the avatar, refreshed by init() on each visible call, with the login
        // prompt hidden; logged-out users see the reverse.
        if (UserInfo.getInstance().isLogin()) {
            userHeadIconView.setVisibility(View.VISIBLE);
            userHeadIconView.init();
            logonText.setVisibility(View.GONE);
        } else {
            userHeadIconView.setVisibility(View.GONE);
            logonText.setVisibility(View.VISIBLE);
        }
    }

    public void isPopup() {
    }

}
