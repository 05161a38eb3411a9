/*
 * Shows and toggles automatic photo upload ("sync") for the current team. Setup looks up the row
 * views, wires list clicks to requestSetSync, then initData reads the team's cached sync entry and
 * draws either one row with its own switch or a list of labels. A toggle posts the new value. On
 * success it registers a listener with TeamSyncDataUtil and asks it to re-fetch, and the listener
 * re-runs initData so the screen shows the refreshed state. onResume shows a prompt bar once the
 * user's upload count reaches the warning count, and tapping the bar opens a pay fragment.
 */
package com.android.project.ui.main.team.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.team.TeamSyncBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.PayFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.watermark.adapter.SyncEngineerLabelAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;

public class SyncPhotoActivity extends BaseActivity {

    @BindView(R.id.activity_syncphoto_oneteam_oneFile)
    public View oneFile;//只有一个项目
    @BindView(R.id.activity_syncphoto_oneteam_moreFileRel)
    public RelativeLayout moreFileRel;//多个项目
    @BindView(R.id.activity_syncphoto_oneteam_moreFile)
    public View moreFile;//多个项目，显示名称
    @BindView(R.id.activity_syncphoto_oneteam_moreFileRecycle)
    public RecyclerView recyclerView;//多个项目列表

    @BindView(R.id.activity_syncphoto_oneteam_promptView)
    public View promptRel;//提示约束区域
    @BindView(R.id.item_photo_prompt_title)
    public TextView promptText;

    /**
     * Not bound by ButterKnife: both included rows reuse the same child ids, so these are found
     * inside each row's root view in initViewsAndEvents.
     */
    public TextView oneFileTitle;
    public ImageView oneFileSwitchBtn;

    public TextView moreFileTitle;
    public ImageView moreFileSwitchBtn;

    public SyncEngineerLabelAdapter syncEngineerLabelAdapter;//多个项目 的列表 适配器
    public PayFragment payFragment;
    /**
     * The cached sync entry for the current team; both the single switch and initData read it, and
     * it is reloaded after every successful toggle.
     */
    public TeamSyncBean.Content teamSync;

    public static void jump(Context context) {
        Intent intent = new Intent(context, SyncPhotoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_syncphoto_oneteam;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("拍照自动上传");

        // Lookups are scoped to oneFile and moreFile because a window-wide search would return the
        // same child for both rows.
        oneFileTitle = oneFile.findViewById(R.id.item_syncteam_title);
        oneFileSwitchBtn = oneFile.findViewById(R.id.item_syncteam_switchBtn);

        moreFileTitle = moreFile.findViewById(R.id.item_syncteam_title);
        moreFileSwitchBtn = moreFile.findViewById(R.id.item_syncteam_switchBtn);
        moreFileSwitchBtn.setVisibility(View.GONE);//只需要一个总开关

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        syncEngineerLabelAdapter = new SyncEngineerLabelAdapter(this);
        recyclerView.setAdapter(syncEngineerLabelAdapter);
        // A switch in the list takes the same path as the single switch, but carries that item's
        // own team id, state and label id.
        syncEngineerLabelAdapter.setClickListener(new SyncEngineerLabelAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(String teamId, int isSync, String labelId) {
                requestSetSync(teamId, isSync, labelId);
            }
        });
        initData();
    }

    private void initData() {
        TeamBean.Content content = TeamDataUtil.initance().content;
        // If nothing is cached for this team, teamSync stays null and both layouts keep their
        // current visibility.
        teamSync = TeamSyncDataUtil.instance().getOneTeamData(content.id);
        if (teamSync != null) {
            // Zero or one label uses the single row; for example, three labels fill the list
            // instead.
            if (teamSync.cameraTeamLabelInfos.size() <= 1) {//只需要显示一个
                oneFile.setVisibility(View.VISIBLE);//1.单个名称
                moreFileRel.setVisibility(View.GONE);
                oneFileTitle.setText(teamSync.name);
                //2.上传的按钮
                if (teamSync.isSync == 1) {
                    oneFileSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                } else {
                    oneFileSwitchBtn.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                }
            } else {//超过一个，就是添加了拍照工程标签
                oneFile.setVisibility(View.GONE);
                moreFileRel.setVisibility(View.VISIBLE);
                moreFileTitle.setText(teamSync.name);

                syncEngineerLabelAdapter.setData(teamSync.cameraTeamLabelInfos);
            }
        }
    }

    @OnClick({R.id.activity_syncphoto_oneteam_promptView, R.id.item_syncteam_switchBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_syncteam_switchBtn://只有一个拍照工程标签的情况下，直接点击总的
                if (teamSync != null) {
                    // Flips 0 to 1; any non-zero value, not just 1, becomes 0.
                    int isSync = teamSync.isSync == 0 ? 1 : 0;
                    // teamSync.labelId is passed as it is, and requestSetSync drops it when it is
                    // empty.
                    requestSetSync(teamSync.id, isSync, teamSync.labelId);
                }
                break;
            case R.id.activity_syncphoto_oneteam_promptView://打卡王
                showDaKaWangPay();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updated only for a logged-in user; otherwise the prompt keeps whatever visibility it
        // had.
        if (promptRel != null && UserInfo.getInstance().isLogin()) {
            UserBean userBean = UserInfo.getInstance().userBean;
            // Shown when the limit is reached, not only when it is exceeded; for example,
            // uploadNum 50 and warningNum 50 show "您已拍照同步 50 张！".
            if (userBean.uploadNum >= userBean.warningNum) {//要提示
                promptRel.setVisibility(View.VISIBLE);
                promptText.setText("您已拍照同步 " + userBean.uploadNum + " 张！");
            } else {
                promptRel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the progress dialog, which is dismissed on an error, on a failed result, or after the
     * refresh finishes.
     */
    public void requestSetSync(String teamId, int isSync, String labelId) {
        progressDialogShow();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("teamId", teamId);
        // labelId is sent only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(labelId)) {
            paramsMap.put("labelId", labelId);
        }
        // The int state is converted by CONSTANT.getYesOrNo before it is sent as a form value.
        paramsMap.put("isSync", CONSTANT.getYesOrNo(isSync));
        NetRequest.postFormRequest(BaseAPI.isSync_v3, paramsMap, BaseBean.class, new OnResponseListener() {
            @Override
            public void onInternError(int httpCode, String error) {
                ToastUtils.showToast(error);
                progressDismiss();
            }

            @Override
            public void onComplete(Object object, int responseCode, String message) {
                if (object != null) {
                    BaseBean baseBean = (BaseBean) object;
                    if (isRequestSuccess(baseBean.success)) {//请求成功
                        //1.数据刷新后更新界面
                        TeamSyncDataUtil.instance().setTeamDataListener(new TeamSyncDataUtil.TeamDataListener() {
                            @Override
                            public void getTeamData(boolean isSuccess) {
                                // The UI work is posted through mHandler so it runs on that
                                // handler's thread, whatever thread delivers the callback.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDismiss();
                                        initData();//设置界面
                                    }
                                });
                            }
                        });
                        //2.重新获取同步数据
                        TeamSyncDataUtil.instance().requestTeamList();
                    } else {//请求失败
                        progressDismiss();
                        ToastUtils.showToast(baseBean.message);
                    }
                }
            }
        });
    }

    /**
     * Reuses one PayFragment instance, and the isAdded check keeps it from being shown twice.
     */
    public void showDaKaWangPay() {
        try {
            if (payFragment == null) {
                payFragment = PayFragment.newInstance();
            }
            if (!payFragment.isAdded()) {
                payFragment.show(getSupportFragmentManager(), "SyncPhotoActivity");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter busCenter) {

    }

    @Override
    public void handleMessage(Message msg) {
    }
}
