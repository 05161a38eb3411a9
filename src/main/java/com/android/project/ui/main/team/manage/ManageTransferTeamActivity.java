/*
 * Lets the team owner pick another member and hand the team over to them. initViewsAndEvents sets
 * up the list and its adapter. initData then fills list, the full set of candidates, from
 * MemberDataUtil. As the user types, searchData gives the adapter either that full list or a copy
 * filtered by nickname. A tap maps the adapter row back to an index in list through the shared
 * position field and asks for confirmation in a dialog. requestTransfer then posts the team id and
 * the target's id. On success it sets the cached role to 0, releases MemberDataUtil, and returns
 * isTransferTeam true with RESULT_OK.
 */
package com.android.project.ui.main.team.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.MemberDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.adapter.ManageTransferTeamAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManageTransferTeamActivity extends BaseActivity {

    @BindView(R.id.activity_manage_transfer_editTxt)
    public EditText editText;

    @BindView(R.id.activity_manage_transfer_deleteImg)
    public ImageView deleteImg;

    @BindView(R.id.activity_manage_transfer_recycler)
    public RecyclerView recyclerView;

    @BindView(R.id.activity_manage_transfer_noTxt)
    public TextView noTxt;

    @BindView(R.id.fragment_member_progressRel)
    public RelativeLayout progressRel;

    /**
     * Full candidate list without the current user. The adapter may hold a filtered subset, so
     * adapter rows and indexes in this list can differ.
     */
    public List<MemberBean.Member> list;
    public ManageTransferTeamAdapter manageTransferTeamAdapter;

    /**
     * Index into list of the member last tapped. It is written on each tap and read by
     * requestTransfer after confirmation.
     */
    public int position = 0;

    public static void jump(Activity context, int requestCode) {
        Intent intent = new Intent(context, ManageTransferTeamActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_manage_transfer_team;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        noTxt.setVisibility(View.GONE);
        mHeadView.setTitle("转让团队");
        mHeadView.setLeftButton(R.drawable.icon_return);
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        manageTransferTeamAdapter = new ManageTransferTeamAdapter(this);
        recyclerView.setAdapter(manageTransferTeamAdapter);

        manageTransferTeamAdapter.setClickListener(new ManageTransferTeamAdapter.ClickListener() {
            @Override
            public void clickItem(int pos) {
                // The tapped row is looked up by equality rather than used directly. While a
                // search is active, adapter row 0 may be, for example, the third entry of list.
                position = list.indexOf(manageTransferTeamAdapter.mData.get(pos));
                DialogUtil.showTransferTeamDialog(ManageTransferTeamActivity.this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean state) {
                        // Only a confirmed dialog sends the request; cancelling leaves position
                        // set but does nothing more.
                        if (state) {
                            requestTransfer();
                        }
                    }
                }, list.get(position).nickname);
            }
        });

        // Members are requested before the text watcher is added, so no filter runs until the user
        // types.
        initData();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }
                // Every edit reruns the filter against the full list, not against the previous
                // result.
                searchData(s.toString());
            }
        });
    }

    public void initData() {
        // The spinner is shown only while list is still empty, which is the first load.
        if (list.size() == 0) {
            progressRel.setVisibility(View.VISIBLE);
        }
        MemberDataUtil.getInstance().getData(new MemberDataUtil.CallBack() {
            @Override
            public void callBack(List<MemberBean.Member> memberData) {
                progressRel.setVisibility(View.GONE);
                manageTransferTeamAdapter.setData(memberData);
                // list gets its own copy of the entries, so removing the current user below leaves
                // memberData itself unchanged.
                list.addAll(memberData);

                // The current user cannot be a transfer target
                for (int i = 0; i < list.size(); i++) {
                    // Members are matched by id, with the logged-in user's id on the left of
                    // equals.
                    if (UserInfo.getInstance().userBean.id.equals(list.get(i).id)) {
                        list.remove(i);
                    }
                }
                // noTxt appears only when no candidate remains after the current user is removed.
                if (list.size() != 0) {
                    noTxt.setVisibility(View.GONE);
                } else {
                    noTxt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @OnClick(R.id.activity_manage_transfer_deleteImg)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_manage_transfer_deleteImg:
                // Clearing the text also fires the watcher, which restores the full list; the next
                // two lines set the same state directly.
                editText.setText("");
                noTxt.setVisibility(View.GONE);
                manageTransferTeamAdapter.setData(list);
                break;
            default:
                break;
        }
    }

    public void requestTransfer() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        // The form sends the cached team's id and the chosen member's id as the transfer target.
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("targetUserId", list.get(position).id);

        NetRequest.postFormRequest(BaseAPI.transfer, map, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object response, int what, String url) {
                // Only a non-null response is handled, and the spinner is hidden inside this
                // branch.
                if (response != null) {
                    progressRel.setVisibility(View.GONE);
                    BaseBean baseBean = (BaseBean) response;
                    if (isRequestSuccess(baseBean.success)) {
                        // Role 0 is written into the shared TeamDataUtil content, so screens
                        // reading it, such as ManageTeamActivity, stop treating this user as the
                        // owner.
                        TeamDataUtil.initance().content.userRole = 0;
                        MemberDataUtil.getInstance().release();
                        Intent intent = new Intent();
                        intent.putExtra("isTransferTeam", true);
                        // Read by ManageTeamActivity.onActivityResult under
                        // REQUEST_TRANSFER_TEAMCODE, which forwards it and closes as well.
                        setResult(RESULT_OK, intent);
                        finish();
                        ToastUtils.showToast("转让成功");
                    } else {
                        // When the server reports failure, its message text is shown and the
                        // screen stays open.
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int what, String exception) {
                // A transport error hides the spinner and shows the error text; no result is set.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(exception);
            }
        });
    }

    public void searchData(String text) {
        List<MemberBean.Member> temList = new ArrayList<>();
        // Null or empty text restores the full candidate list.
        if (text != null && text.length() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The match is a case-sensitive substring test, so "an" matches "Dan" but not
                // "ANNA".
                if (list.get(i).nickname.contains(text)) {
                    temList.add(list.get(i));
                }
            }
            if (temList.size() > 0) {
                noTxt.setVisibility(View.GONE);
                manageTransferTeamAdapter.setData(temList);
            } else {
                noTxt.setVisibility(View.VISIBLE);
                // With no match, the adapter is given null and the empty-state text is shown.
                manageTransferTeamAdapter.setData(null);
            }
        } else {
            manageTransferTeamAdapter.setData(list);
            noTxt.setVisibility(View.GONE);
        }
    }

}
