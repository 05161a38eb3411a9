/*
 * Panel inside ManagerSetActivity for picking team members and submitting them in one request.
 * initData makes the host's container visible and fills the adapter with members whose userRole is
 * 0. The header's done button calls requestData, which joins the chosen ids and posts them with
 * the current team id to BaseAPI.admin. On success the shared member data is released, the host
 * reloads, and the panel hides; a failed reply has its server message toasted. The host must be a
 * ManagerSetActivity, since every path casts getActivity to it.
 */
package com.android.project.ui.main.team.set;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.team.MemberBean;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.manage.adapter.MemberAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;
import com.android.project.view.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMemberFragment extends BaseFragment {

    @BindView(R.id.fragment_selectMember_headerView)
    public HeaderView headerView;

    @BindView(R.id.fragment_selectMember_recycleView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_selectMember_emptyData)
    public View emptyData;

    public MemberAdapter memberAdapter;

    /**
     * Hides the host's container instead of removing the fragment, so the fragment and its adapter
     * remain for the next initData.
     */
    private void close() {
        ManagerSetActivity activity = (ManagerSetActivity) getActivity();
        activity.container.setVisibility(View.GONE);
    }

    private void requestData() {
        // With nothing selected, done just closes the panel and sends no request.
        if (memberAdapter.selectPositions.size() == 0) {
            close();
            return;
        }

        String selectId = "";
        // selectPositions holds adapter positions as strings. Each one is parsed, used as an index
        // into mData, and its id is appended with a comma separator. For positions "0" and "2"
        // over members with ids a, b, c, the result is "a,c".
        for (String s : memberAdapter.selectPositions) {
            if (TextUtils.isEmpty(selectId)) {
                selectId = memberAdapter.mData.get(Integer.parseInt(s)).id;
            } else {
                selectId += ("," + memberAdapter.mData.get(Integer.parseInt(s)).id);
            }
        }

        // The team id comes from TeamDataUtil's shared content, which must already be loaded when
        // done is pressed.
        TeamBean.Content content = TeamDataUtil.initance().content;
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", selectId);
        map.put("teamId", content.id);

        NetRequest.postFormRequest(BaseAPI.admin, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int state, String message) {
                // A null object leaves the panel open and shows no message.
                if (object != null) {

                    BaseBean bean = (BaseBean) object;

                    if (isRequestSuccess(bean.success)) {

                        // Releases the shared member data before the host runs its own initData.
                        MemberDataUtil.getInstance().release();

                        ManagerSetActivity activity = (ManagerSetActivity) getActivity();
                        activity.initData();

                        close();
                    } else {
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int state, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @OnClick({R.id.fragment_selectMember_empty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_selectMember_empty:
                close();
                break;
        }
    }

    /**
     * Makes the panel visible before asking MemberDataUtil for the members.
     */
    public void initData() {
        ManagerSetActivity activity = (ManagerSetActivity) getActivity();
        activity.container.setVisibility(View.VISIBLE);

        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> data) {

                // A fresh list is built so that null data still gives the adapter an empty list.
                List<MemberBean.Member> newdata = new ArrayList<>();

                if (data != null) {
                    for (MemberBean.Member member : data) {

                        // Only role-0 members are offered. For members with roles 0, 1, 0, the
                        // adapter gets the first and third.
                        if (member.userRole == 0) {
                            newdata.add(member);
                        }
                    }
                }

                memberAdapter.setData(newdata);

                // The empty view follows the filtered list, so it shows whenever no role-0 member
                // exists.
                if (memberAdapter.mData.size() == 0) {
                    emptyData.setVisibility(View.VISIBLE);
                } else {
                    emptyData.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_selectmember;
    }

    @Override
    public void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        headerView.setTitle("成员列表");
        headerView.setRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });

        memberAdapter = new MemberAdapter(getContext());
        memberAdapter.setSelectState(1);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(memberAdapter);

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter event) {

    }
}
