/*
 * Lists the team's members and keeps the host TeamManagerActivity's title showing their count.
 * initData shows a spinner only while the list is empty, fetches members through MemberDataUtil
 * and fills the adapter; refrushData uses MemberDataUtil's refresh path and always shows the
 * spinner. A tip panel is shown only for a team whose isPublic and userRole are both 0.
 */
package com.android.project.ui.main.team.manage.fragment;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;

import java.util.List;

/**
 * 功能描述：团队成员
 */
public class MemberFragment extends BaseFragment {

    @BindView(R.id.fragment_member_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_member_tipsRel)
    public RelativeLayout tipsRel;
    @BindView(R.id.fragment_member_progressRel)
    public RelativeLayout progressRel;

    public MemberAdapter memberAdapter;

    @Override
    public void initViewsAndEvents() {
        memberAdapter = new MemberAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberAdapter);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_member;
    }

    /**
     * The count comes from the adapter's current data, so a call made before members load shows
     * "(0人)".
     */
    private void setTitleText(){
        ((TeamManagerActivity) getActivity()).title.setText("团队成员(" + memberAdapter.mData.size() + "人)");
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

    public void initData() {
        // This returns early while the views are unbound, so callers may call it before the view
        // exists or after it is destroyed.
        if (progressRel == null) {
            return;
        }
        // Members already listed stay visible without a spinner while they reload.
        if(memberAdapter.mData.size()==0){
            progressRel.setVisibility(View.VISIBLE);
        }
        // The title is set now from the current rows, and again once the callback delivers the new
        // list.
        setTitleText();
        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> list) {
                // The callback may arrive after the fragment has lost its views or activity, so it
                // returns without touching them.
                if (progressRel == null || getActivity() == null) {
                    return;
                }
                progressRel.setVisibility(View.GONE);
                memberAdapter.setData(list);
                setTitleText();
            }
        });
        TeamBean.Content team = TeamDataUtil.initance().content;
        // The tip shows only when both values are 0; any other combination hides it.
        if (team.isPublic == 0 && team.userRole == 0) {
            tipsRel.setVisibility(View.VISIBLE);
        } else {
            tipsRel.setVisibility(View.GONE);
        }
    }

    public void refrushData() {
        // Unlike initData, this shows the spinner even when members are already listed.
        progressRel.setVisibility(View.VISIBLE);
        MemberDataUtil.getInstance().refrushData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> list) {
                if (progressRel == null || getActivity() == null) {
                    return;
                }
                progressRel.setVisibility(View.GONE);
                memberAdapter.setData(list);
                setTitleText();
            }
        });
    }
}
