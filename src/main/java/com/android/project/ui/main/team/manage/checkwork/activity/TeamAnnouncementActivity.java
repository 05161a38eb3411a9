/*
 * Lists a team's announcements, lets an administrator delete them or open the publish screen, and
 * reloads the list after either succeeds. The role passed to jump decides whether the publish
 * controls are shown and which mode AnnouncementAdapter is built in. The adapter's item callback
 * feeds requestDelete. Both requests send teamId to BaseAPI endpoints through NetRequest and
 * report outcomes with toasts. A successful delete, or an OK result from the publish screen under
 * request code 100, triggers requestList again.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.db.Util.DBAnnouncementUtil;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.AnnouncementAdapter;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队公告
 */
public class TeamAnnouncementActivity extends BaseActivity {

    @BindView(R.id.activity_announcement_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.view_title2_title)
    public TextView announcementTitle;
    @BindView(R.id.view_title2_rightText)
    public TextView announcementRightTitle;
    @BindView(R.id.view_title2_closeImg)
    public ImageView imgClose;
    @BindView(R.id.activity_announcement_releaseBtn)
    public Button releaseBtn;
    @BindView(R.id.activity_announcement_reLayout)
    public RelativeLayout reLayout;

    /**
     * 1 marks an administrator; initViewsAndEvents lowers it to 0 for role 0, and that must happen
     * before the adapter is created because the value is passed to its constructor.
     */
    public int isAdministrator = 1;
    public AnnouncementAdapter announcementAdapter;
    public String teamId;
    public int userRole;

    public static void jump(Activity activity, String teamId, int role) {
        Intent intent = new Intent(activity, TeamAnnouncementActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("userRole", role);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_team_announcement;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();

        teamId = getIntent().getStringExtra("teamId");
        // The default is the field's own initial value 0, so a missing role is treated like role 0
        // and hides the publish controls.
        userRole = getIntent().getIntExtra("userRole", userRole);

        announcementTitle.setText("团队公告");
        announcementRightTitle.setText("发布公告");
        requestList();

        // Only role 0 loses publishing; any other role, such as 1 or 2, keeps both publish entries
        // and administrator mode.
        if (userRole == 0) {
            announcementRightTitle.setVisibility(View.GONE);
            releaseBtn.setVisibility(View.GONE);
            isAdministrator = 0;
        }

        announcementAdapter = new AnnouncementAdapter(this, isAdministrator);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(announcementAdapter);
        announcementAdapter.notifyDataSetChanged();

        // The callback gets an adapter position and turns it into an announcement id through the
        // adapter's list, so that list must match what is on screen.
        announcementAdapter.setOnClickItemListener(new AnnouncementAdapter.OnClickItemListener() {
            @Override
            public void OnClickItem(int position) {
                requestDelete(announcementAdapter.list.get(position).id);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.view_title2_closeImg, R.id.activity_announcement_releaseBtn, R.id.view_title2_rightText})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.view_title2_closeImg:
                finish();
                break;
            case R.id.activity_announcement_releaseBtn:
            case R.id.view_title2_rightText:
                // Request code 100 is the value onActivityResult checks before refreshing the list
                // after a publish.
                AnnouncementCompileActivity.jump(this, 100);
                break;
            default:
        }
    }

    /**
     * 删除
     */
    public void requestDelete(String noticeId) {


        Map<String, String> params = new HashMap<String, String>();
        params.put("teamId", teamId);
        params.put("noticeId", noticeId);

        // teamId and noticeId go out as form fields; a null result is ignored without any message.
        NetRequest.postFormRequest(BaseAPI.announcementdelete, params, BaseBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int requestType, String msg) {
                        if (result != null) {
                            BaseBean data = (BaseBean) result;
                            if (isRequestSuccess(data.success)) {
                                // The deleted row is not removed locally; the whole list is
                                // fetched again to show the server's current state.
                                requestList();
                                Toast.makeText(TeamAnnouncementActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // On a rejected delete, the server's message is shown first,
                                // followed by a generic failure toast.
                                ToastUtils.showToast(data.message);
                                Toast.makeText(TeamAnnouncementActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onInternError(int requestType, String msg) {
                        ToastUtils.showToast(msg);
                    }

                });
    }

    /**
     * 公告列表
     */
    public void requestList() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("teamId", teamId);

        // The adapter and the empty-state layout are updated only when the response is non-null
        // and marked successful.
        NetRequest.getFormRequest(BaseAPI.announcementlist, params, TeamAnnouncementBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object result, int requestType, String msg) {
                        if (result != null) {
                            TeamAnnouncementBean data = (TeamAnnouncementBean) result;
                            if (isRequestSuccess(data.success)) {
                                List<TeamAnnouncementBean.Content> list = data.content;
                                if (list != null && list.size() > 0) {
                                    reLayout.setVisibility(View.GONE);
                                    // The first announcement's id is saved for this team through
                                    // DBAnnouncementUtil with a false flag.
                                    DBAnnouncementUtil.saveAnnouncement(teamId, list.get(0).id, false);
                                } else {
                                    // A null or empty list shows the empty-state layout, and that
                                    // same list is still passed to setData.
                                    reLayout.setVisibility(View.VISIBLE);
                                }
                                announcementAdapter.setData(list);
                            } else {
                                ToastUtils.showToast(data.message);
                            }
                        }
                    }

                    @Override
                    public void onInternError(int requestType, String msg) {
                        ToastUtils.showToast(msg);
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled publish screen or a result for another request
        // code leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            requestList();
        }
    }
}
