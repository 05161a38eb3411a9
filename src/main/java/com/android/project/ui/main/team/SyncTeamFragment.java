/*
 * Shows the team and engineer entries held by TeamSyncDataUtil and lets a team's sync flag be
 * changed on the server. The host must be a MainActivity, because several paths cast
 * getActivity(). requestTeamList shows the spinner and asks TeamSyncDataUtil to fetch.
 * getTeamData(success) hides the spinner and, on success, pushes tuanduis into the RecyclerView
 * adapter and engineers with engineerLabels into the expandable list. requestSetSync sends one
 * change and, on success, reloads through requestTeamList.
 */
package com.android.project.ui.main.team;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.constant.CONSTANT;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.team.set.SaveSetActivity;
import com.android.project.ui.main.view.NestedExpandableListView;
import com.android.project.ui.main.watermark.adapter.SyncEngineerAdapter;
import com.android.project.ui.main.watermark.adapter.SyncTeamAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class SyncTeamFragment extends BaseFragment {

    @BindView(R.id.item_photo_prompt_title)
    public TextView promptText;
    @BindView(R.id.fragment_syncteam_recycle)
    public RecyclerView recycle;
    @BindView(R.id.fragment_syncteam_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.fragment_syncteam_promptView)
    public View promptRel;
    @BindView(R.id.fragment_syncteam_allListview)
    public NestedExpandableListView allListview;

    /**
     * Both adapters are created in initViewsAndEvents. getTeamData null-checks them, so a call
     * that arrives before that does nothing to them.
     */
    public SyncTeamAdapter syncTeamAdapter;
    public SyncEngineerAdapter syncEngineerAdapter;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void subBusComming(EventCenter mEvenCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_syncteam;
    }

    @Override
    public void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        syncTeamAdapter = new SyncTeamAdapter(SyncTeamFragment.this);
        recycle.setAdapter(syncTeamAdapter);
        // For a logged-in user, two delayed tasks are posted to mHandler. The team-list request
        // runs at 300 ms. At 1000 ms TeamSyncDataUtil.init() runs, but only if its teams are still
        // null, so an existing list is not reset.
        if (UserInfo.getInstance().isLogin()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(TeamSyncDataUtil.instance().teams == null){
                        TeamSyncDataUtil.instance().init();
                    }
                }
            },1000);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestTeamList();
                }
            },300);
        }else{
            // getActivity() must return a MainActivity here or the cast throws. The reference is captured
            // now and used 2.5 s later.
            MainActivity mianActivity = (MainActivity) getActivity();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mianActivity.getTeamData(false);
                }
            },2500);
        }
        // Runs on both branches while the delayed tasks are only scheduled, so the expandable-list
        // adapter exists before any of those tasks execute.
        syncEngineerAdapter = new SyncEngineerAdapter(this);
        allListview.setAdapter(syncEngineerAdapter);
    }

    @OnClick({R.id.fragment_syncteam_close, R.id.fragment_syncteam_save,R.id.fragment_syncteam_promptView})
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.fragment_syncteam_close:
                ((MainActivity) getActivity()).showSyncTeam(false);
                break;
            case R.id.fragment_syncteam_promptView:
                // The upload prompt opens VipActivity only for users who are not isSuperpunch; for
                // the others the tap does nothing.
                if(!UserInfo.getInstance().isSuperpunch()){
                    VipActivity.jump(getActivity());
                }
                break;
            case R.id.fragment_syncteam_save:
                SaveSetActivity.jump(getContext());
                break;
        }
    }

    /**
     * Always sends teamId, adds labelId only when it is non-empty, and converts isSync through
     * CONSTANT.getYesOrNo. progressRel is visible during the call. On success, requestTeamList
     * shows it again for the reload.
     */
    public void requestSetSync(String teamID,int isSync,String labelID){
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String,String> params = new HashMap<>();
        params.put("teamId",teamID);
        if(!TextUtils.isEmpty(labelID)){
            params.put("labelId",labelID);
        }
        params.put("isSync", CONSTANT.getYesOrNo(isSync));
        NetRequest.postFormRequest(BaseAPI.isSync_v3, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int requestCode, String msg) {
                progressRel.setVisibility(View.GONE);
                // A null obj just hides progressRel without a toast. A failed bean shows its
                // message and leaves the current list as it is.
                if(obj != null){
                    BaseBean bean = (BaseBean) obj;
                    if (isRequestSuccess(bean.success)) {
                        progressRel.setVisibility(View.GONE);
                        requestTeamList();
                    }else{
                        ToastUtils.showToast(bean.message);
                    }
                }
            }

            @Override
            public void onInternError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                progressRel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * progressRel and the adapters may be null when the views are unbound. When success is false,
     * only the spinner is hidden and the adapters keep their old data.
     */
    public void getTeamData(boolean success){
        if(progressRel != null){
            progressRel.setVisibility(View.GONE);
        }
        if(success){
            if(syncTeamAdapter!= null){
                syncTeamAdapter.setData(TeamSyncDataUtil.instance().tuanduis);
            }
            if(syncEngineerAdapter != null){
                syncEngineerAdapter.setData(TeamSyncDataUtil.instance().engineers,TeamSyncDataUtil.instance().engineerLabels);
            }
        }
    }

    /**
     * Returns at once for a logged-out user, so the prompt is not updated and nothing is fetched.
     */
    public void requestTeamList(){
        if(!UserInfo.getInstance().isLogin()){
            return;
        }
        if(promptRel != null && UserInfo.getInstance().isLogin()){
            // The test is inclusive. For example, uploadNum 100 with warningNum 100 shows the
            // prompt, reading 您已上传 100 张照片！, while uploadNum 99 hides it.
            UserBean bean = UserInfo.getInstance().userBean;
            // 上传数量达到提醒值时显示提示
            if(bean.uploadNum >= bean.warningNum){
                promptRel.setVisibility(View.VISIBLE);
                promptText.setText("您已上传 "+bean.uploadNum+" 张照片！");
            }else{
                promptRel.setVisibility(View.GONE);
            }
        }
        // This method only shows the spinner. In this class it is hidden again only by getTeamData
        // or by the requestSetSync callbacks.
        if(progressRel!= null){
            progressRel.setVisibility(View.VISIBLE);
        }
        
        TeamSyncDataUtil.instance().requestTeamList();
    }
}
