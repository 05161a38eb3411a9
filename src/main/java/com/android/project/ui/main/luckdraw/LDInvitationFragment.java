/*
 * Shows a full-screen dialog listing the user's teams so one can be chosen for an invitation, or
 * offers buttons to create or search for a team when the user has none. getInstance stores a type
 * in the arguments, and onCreateDialog copies it into a field before onCreateView uses it to show
 * or hide the tips and the second create button. onCreateView wires the listeners and then starts
 * the team-list request, whose callback switches between the empty-state group and the list group.
 * Every button, close image and list item ends by dismissing the dialog, and onDismiss passes the
 * dismissal on to the host activity when it listens for it.
 */
package com.android.project.ui.main.luckdraw;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.ui.main.team.home.InvitationFriendActivity;
import com.android.project.ui.main.team.login.CreateTeamActivity;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.search.SearchTeamActivity;
import com.android.project.ui.main.watermark.adapter.TeamListAdapter1;
import com.android.project.util.ConUtil;
import com.android.project.util.ProgressDialogUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.ToastUtils;

public class LDInvitationFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Two view pairs toggled together by the request callback: noTeamGroup and noTeamClose for an
     * empty list, teamGroup and teamClose for a non-empty one.
     */
    public View                          teamGroup, noTeamClose, teamClose, noTeamGroup;
    public RecyclerView                  teamRecycler;
    public TeamListAdapter1 teamListAdapter;
    public ProgressDialog                progressDialog;
    /**
     * Copied from the "type" argument in onCreateDialog; 0 shows the tips and create button, 1
     * hides them, and any other value leaves the layout's own visibility.
     */
    public int type;

    /**
     * Opens the invitation screen for the chosen team, then closes this dialog.
     */
    private void invitation(TeamBean.Content content) {//邀请
        InvitationFriendActivity.jump(getContext(), content);
        dismiss();
    }

    /**
     * Sends a form request with no parameters and lets the callback pick which group to show from
     * the returned team count.
     */
    private void requestTeamList() {//请求团队列表
        NetRequest.getFormRequest(BaseAPI.teamList, null, TeamBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object data, int type, String msg) {
                // Null data returns without a toast, so neither group is toggled and the layout's
                // default visibility stays.
                if (data == null) {
                    return;
                }
                TeamBean bean = (TeamBean) data;
                if (ConUtil.isRequestSuccess(bean.success)) {
                    // With 0 teams the empty group and its close image are shown; with 3 teams the
                    // list group is shown and the adapter gets all 3 rows.
                    if (bean.content.size() == 0) {
                        noTeamGroup.setVisibility(View.VISIBLE);
                        noTeamClose.setVisibility(View.VISIBLE);
                        teamGroup.setVisibility(View.GONE);
                        teamClose.setVisibility(View.GONE);
                    } else {
                        noTeamGroup.setVisibility(View.GONE);
                        noTeamClose.setVisibility(View.GONE);
                        teamGroup.setVisibility(View.VISIBLE);
                        teamClose.setVisibility(View.VISIBLE);
                        teamListAdapter.setData(bean.content);
                    }
                } else {
                    // A response that is not successful shows the message passed to the callback.
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onInternError(int i, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * @param type 0：显示提示与创建团队按钮；1：隐藏提示与创建团队按钮
     */
    public static LDInvitationFragment getInstance(int type) {
        LDInvitationFragment fragment = new LDInvitationFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ldinvitation, container, false);
        View noTeamTips = view.findViewById(R.id.fragment_ldinviation_noTeamTips);
        View hasTeamTips = view.findViewById(R.id.fragment_ldinviation_hasTeamTips);
        // Both tip views and the second create button share one visibility, chosen by type.
        if (type == 0) {
            noTeamTips.setVisibility(View.VISIBLE);
            hasTeamTips.setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_ldinviation_createTeamBtn1).setVisibility(View.VISIBLE);
        } else if (type == 1) {
            noTeamTips.setVisibility(View.GONE);
            hasTeamTips.setVisibility(View.GONE);
            view.findViewById(R.id.fragment_ldinviation_createTeamBtn1).setVisibility(View.GONE);
        }
        noTeamGroup = view.findViewById(R.id.fragment_ldinviation_noTeamRel);
        noTeamClose = view.findViewById(R.id.fragment_ldinviation_closeNoTeamImg);
        noTeamClose.setOnClickListener(this);
        teamGroup = view.findViewById(R.id.fragment_ldinviation_hasTeamRel);
        teamClose = view.findViewById(R.id.fragment_ldinviation_closeTeamImg);
        teamClose.setOnClickListener(this);
        teamRecycler = (RecyclerView) view.findViewById(R.id.fragment_ldinviation_teamRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRecycler.setLayoutManager(layoutManager);
        teamListAdapter = new TeamListAdapter1(getContext());
        teamListAdapter.setClickListener(new TeamListAdapter1.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                // Stores the tapped team in TeamDataUtil's shared content before opening the
                // invitation; position indexes the adapter's current data list.
                TeamDataUtil.initance().content = teamListAdapter.data.get(position);
                invitation(teamListAdapter.data.get(position));
            }
        });
        teamRecycler.setAdapter(teamListAdapter);
        view.findViewById(R.id.fragment_ldinviation_emptyImg).setOnClickListener(this);
        view.findViewById(R.id.fragment_ldinviation_createTeamBtn).setOnClickListener(this);
        view.findViewById(R.id.fragment_ldinviation_searchTeamBtn).setOnClickListener(this);
        view.findViewById(R.id.fragment_ldinviation_createTeamBtn1).setOnClickListener(this);
        // Runs last, after every view field is assigned, because the callback uses those fields.
        requestTeamList();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView; it gives the window a transparent background,
        // full width and the screen height, and turns off the dim behind it.
        Window window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getHeight());
        WindowManager.LayoutParams attributesParams = window.getAttributes();
        attributesParams.dimAmount = 0.0f;  // 取消背景变暗
        window.setAttributes(attributesParams);
    }

    @Override
    public void onClick(View v) {
        // The three close targets only dismiss; both create buttons open CreateTeamActivity with 0
        // and the search button opens SearchTeamActivity, and each of them then dismisses.
        switch (v.getId()) {
            case R.id.fragment_ldinviation_emptyImg:
            case R.id.fragment_ldinviation_closeNoTeamImg:
            case R.id.fragment_ldinviation_closeTeamImg://关掉
                dismiss();
                break;
            case R.id.fragment_ldinviation_createTeamBtn:
            case R.id.fragment_ldinviation_createTeamBtn1://创建团队
                CreateTeamActivity.jump(getActivity(), 0);
                dismiss();
                break;
            case R.id.fragment_ldinviation_searchTeamBtn:
                SearchTeamActivity.jump(getActivity());
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps whatever ProgressDialogUtil.getLoading returns for the current context.
        progressDialog = ProgressDialogUtil.getLoading(getContext(), progressDialog);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read here because DialogFragment builds the dialog before it calls onCreateView, so type
        // is set before the views are configured; this assumes the arguments came from
        // getInstance.
        type = getArguments().getInt("type");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        //拿到Fragment所在的Activity，弹出框宽度设为屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is set from the activity's display metrics, while height is taken from the
        // window's current attributes, which onActivityCreated set to the screen height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景色透明
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The host activity is told only if it implements OnDismissListener; otherwise the
        // dismissal goes no further.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
