/*
 * Lists the current team's labels for editing, opens label creation and confirms label deletion.
 * initViewsAndEvents loads the adapter with requestLables(true). An EVENT_ADDSOFT_CODE event
 * reloads with false, which also asks TeamSyncDataUtil to refresh the team list. Creation is gated
 * by isAllowCreate, which counts the adapter's items; when the limit is reached, VipActivity opens
 * instead. Deletion goes through a confirm dialog, then a POST, then a reload plus an event post.
 */
package com.android.project.ui.main.team.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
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
import com.android.project.pro.bean.team.FileInfoBean;
import com.android.project.pro.bean.team.PicturesSortBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.datautil.TeamSyncDataUtil;
import com.android.project.ui.main.team.login.AddNickActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.adapter.EditSortAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 编辑文件夹
 */
public class EditSortActivity extends BaseActivity {

    @BindView(R.id.activity_editsort_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_editsort_titleText)
    public TextView titleText;
    @BindView(R.id.activity_editsort_btn)
    public TextView btn;

    public EditSortAdapter editSortAdapter;

    public static void jump(Context context) {
        Intent intent = new Intent(context, EditSortActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only addLinear has a case; a click on titleRel reaches this method but matches no branch and
     * does nothing.
     */
    @OnClick({R.id.activity_editsort_titleRel, R.id.activity_editsort_addLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_editsort_addLinear:
                if (isAllowCreate()) {
                    // An empty FileInfoBean is handed to AddNickActivity for the new entry.
                    AddNickActivity.jump(EditSortActivity.this, new FileInfoBean());
                } else {
                    VipActivity.jump(EditSortActivity.this);
                }
                break;
        }
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("编辑相册");
        btn.setText("+  新建相册");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        editSortAdapter = new EditSortAdapter(this);
        recyclerView.setAdapter(editSortAdapter);

        requestLables(true);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_editsort;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true lets subBusComming receive EVENT_ADDSOFT_CODE, which is how a label added
        // elsewhere refreshes this list.
        return true;
    }

    @Override
    public void subBusComming(EventCenter event) {
        // Reloading with false also runs the team list sync inside requestLables.
        if (event.eventCode == CONSTANT.EVENT_ADDSOFT_CODE) {
            requestLables(false);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    //判断是否允许创建新的相册：isSuperpunch 时最多4个（高级会员不限），否则最多1个
    private boolean isAllowCreate() {
        // The limit is checked against the adapter's current item count. For example, with
        // isSuperpunch but not isGaojiVip, a count of 3 passes and 4 fails. Without isSuperpunch,
        // only a count of 0 passes.
        int count = editSortAdapter.getItemCount();
        if (UserInfo.getInstance().isSuperpunch()) {
            if (UserInfo.getInstance().isGaojiVip() || count < 4) {
                return true;
            } else {
                return false;
            }
        } else {
            if (count < 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 请求标签列表
     */
    public void requestLables(final boolean isShowLoad) {
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamDataUtil.initance().content.id);

        // isShowLoad shows nothing here; it only decides whether a successful load also calls
        // requestTeamList, which happens on reloads (false) and not on first open (true).
        NetRequest.getFormRequest(BaseAPI.allLabels, params, PicturesSortBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int code, String message) {
                // A null bean is ignored without a toast, and the list keeps its previous data.
                if (bean != null) {
                    PicturesSortBean infoBean = (PicturesSortBean) bean;
                    if (isRequestSuccess(infoBean.success)) {
                        editSortAdapter.setData(infoBean.content);
                        if (!isShowLoad) {
                            TeamSyncDataUtil.instance().requestTeamList();
                        }
                    } else {
                        ToastUtils.showToast(infoBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int code, String e) {
                ToastUtils.showToast(e);
            }
        });
    }

    //删除标签
    private void requestDeleteLables(String labelId) {
        // The progress dialog is dismissed in both the completion and error callbacks, so it
        // closes whatever the outcome.
        progressDialogShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("teamId", TeamDataUtil.initance().content.id);
        params.put("labelId", labelId);

        NetRequest.postFormRequest(BaseAPI.deleteLabel_v3, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int code, String message) {
                progressDismiss();
                if (bean != null) {
                    BaseBean infoBean = (BaseBean) bean;
                    if (isRequestSuccess(infoBean.success)) {
                        // The list is reloaded here, and the event tells other listeners that
                        // labels changed.
                        requestLables(false);
                        EventBus.getDefault().post(new EventCenter(CONSTANT.EVENT_ADDSOFT_CODE));
                    } else {
                        ToastUtils.showToast(infoBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int code, String e) {
                ToastUtils.showToast(e);
                progressDismiss();
            }
        });
    }

    //显示删除文件夹的dialog
    public void showDeleteDialog(final String labelId) {
        // Only a confirmed choice sends the delete; cancelling leaves the list unchanged.
        DialogUtil.showDeleteDilaog(EditSortActivity.this, "确定要删除此文件夹？", "数据也将删除，其他成员拍照将无法同步。", new DialogUtil.ClickListener() {
            @Override
            public void onClick(boolean isSure) {
                if (isSure) {
                    requestDeleteLables(labelId);
                }
            }
        });
    }
}
