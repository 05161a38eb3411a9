/*
 * Shows the team-management function grid and keeps two red-dot badges in step with the server:
 * one for pending audits and one for new team announcements. initViewsAndEvents builds a
 * two-column grid and then calls initData, which binds the adapter, clears both badges and starts
 * delayed background checks. The announcement state is kept in the database through
 * DBAnnouncementUtil and re-read on every onResume. Both badges are drawn in two places: on the
 * adapter's items and on the host TeamManagerActivity's bottom2NotifyRedImg. Because of that, the
 * fragment assumes it is hosted by TeamManagerActivity.
 */
package com.android.project.ui.main.team.manage.checkwork;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.db.Util.DBAnnouncementUtil;
import com.android.project.db.bean.AnnouncementBean;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.teamwm.TeamAnnouncementBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.manage.ManageActivity;
import com.android.project.ui.main.team.manage.TeamManagerActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.AuditNoticeActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.CheckWorkActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ExportActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ForwardActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.ProgramIntroduceActivity;
import com.android.project.ui.main.team.manage.checkwork.activity.TeamAnnouncementActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.FunctionAdapter;
import com.android.project.ui.main.team.manage.checkwork.bean.AuditNoticeBean;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.ui.main.team.teamwatermark.TeamWMOneActivity;
import com.android.project.util.ExecutorManager;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class FunctionFragment extends BaseFragment {

    @BindView(R.id.fragment_function_recycle)
    public RecyclerView recyclerView;
    public FunctionAdapter functionAdapter;
    public static final String KEY_FUNCTION = null;
    /**
     * Maps a grid position to its screen, so this order must match the item order in
     * FunctionAdapter. Positions outside 0 to 7 do nothing. Positions 0 and 7 start their screens
     * with request codes 101 and 102, so the host can react to their results.
     */
    public void clickItem(int position) {
        switch (position) {
            case 0://团队管理
                ManageActivity.jump(getActivity(), 101);
                break;
            case 1://导出报表
                ExportActivity.jump(getActivity());
                break;
            case 2://查看考勤
                CheckWorkActivity.jump(getActivity());
                break;
            case 3://工作转交
                ForwardActivity.jump(getActivity());
                break;
            case 4://展示团队公告
                // The announcement screen gets the current team's id and the user's role from
                // TeamDataUtil's shared content, which must already be loaded.
                TeamBean.Content content = TeamDataUtil.initance().content;
                TeamAnnouncementActivity.jump(getActivity(), content.id, content.userRole);
                break;
            case 5://随手拍水印列表
                TeamWMOneActivity.jump(getContext());
                break;
            case 6://程序管理
                // When nothing is stored yet, the marker is saved first and the introduction
                // screen is shown. Every later tap goes straight to ProgramActivity.
                if (SharedPreferencesUtil.getInstance().getValue(KEY_FUNCTION) == null) {
                    SharedPreferencesUtil.getInstance().setValue(KEY_FUNCTION, "function");
                    ProgramIntroduceActivity.jump(getActivity(), 1);
                } else {
                    ProgramActivity.jump(getActivity());
                }
                break;
            case 7://审核中心
                AuditNoticeActivity.jump(getActivity(), 102, 0);
                break;
        }
    }

    /**
     * The adapter must exist before any badge call, because showAnnouncementRed and the audit
     * callback both call functionAdapter.
     */
    public void initData() {
        functionAdapter = new FunctionAdapter(getActivity());
        recyclerView.setAdapter(functionAdapter);
        functionAdapter.setClickListener(new FunctionAdapter.ClickItemListener() {
            @Override
            public void clickItemContent(int position) {
                clickItem(position);
            }
        });

        TeamBean.Content content = TeamDataUtil.initance().content;
        // Both badges start hidden, and the checks below turn them on only when there is something
        // to show.
        functionAdapter.setShenHeRedShow(false);

        ((TeamManagerActivity)getActivity()).bottom2NotifyRedImg.setVisibility(View.GONE);

        //检查是否显示审核红点
        if (content.userRole != 0) {//只有管理员才需要判断是否有新的审核消息,并显示
            // Only non-zero roles are checked for audits. The request runs on the shared executor
            // after a 2 second sleep, which keeps it off the thread running initData.
            ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    requestApplylistData();
                }
            });
        }

        //检查是否显示公告红点
        announcementBean = DBAnnouncementUtil.findTeamAnnouncement(content.id);
        // A stored showType of 1 means the dot was still pending last time, so it is shown at once
        // with no network call. Otherwise the list is fetched after a 1 second delay on the
        // executor.
        if (announcementBean != null && announcementBean.showType == 1) {//显示公告红点
            showAnnouncementRed(announcementBean.lastId, true);
        } else {
            ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    requestAnnouncementData();
                }
            });
        }
    }

    @Override
    public void initViewsAndEvents() {
        // The grid has two columns, and position 0 spans both, so the first item is full width and
        // the rest sit in pairs. The layout manager is set before initData attaches the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        initData();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_function;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Holds the last announcement record read from the database for the current team. It is
     * refreshed by initData and onResume, and read later by the announcement callback.
     */
    public AnnouncementBean announcementBean;
    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    //当前界面可见再检查一次（防止不再本界面看团队公告）
    @Override
    public void onResume() {
        super.onResume();

        // Either branch writes back to the database through showAnnouncementRed. The hidden branch
        // keeps the stored lastId for the team.
        announcementBean = DBAnnouncementUtil.findTeamAnnouncement(TeamDataUtil.initance().content.id);
        if (announcementBean != null && announcementBean.showType == 1) {//显示公告红点
            showAnnouncementRed(announcementBean.lastId, true);
        } else {
            showAnnouncementRed(announcementBean != null ? announcementBean.lastId : null, false);
        }
    }

    //团队公告
    public void requestAnnouncementData() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for the current team's announcement list. Only the first entry is compared, so the
        // list is assumed to be newest first.
        map.put("teamId", TeamDataUtil.initance().content.id);
        NetRequest.getFormRequest(BaseAPI.announcementlist, map, TeamAnnouncementBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (o == null) {
                    return;
                }
                // This local variable shadows the field of the same name, which is why the posted
                // runnable reaches the stored record through FunctionFragment.this.
                TeamAnnouncementBean announcementBean = (TeamAnnouncementBean) o;
                if (isRequestSuccess(announcementBean.success)) {

                    final List<TeamAnnouncementBean.Content> content = announcementBean.content;
                    // An empty or missing list leaves both the badge and the stored record
                    // unchanged.
                    if (content != null && content.size() > 0) {//去最新的比较lastId
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The stored lastId is read when the runnable runs, not when the
                                // request was sent. For example, if the stored id is "A", a newest
                                // id of "A" hides the dot and "B" shows it. A null or empty stored
                                // id always shows it.
                                String lastId = null;
                                if (FunctionFragment.this.announcementBean != null) {
                                    lastId = FunctionFragment.this.announcementBean.lastId;
                                }
                                if (!TextUtils.isEmpty(lastId)) {
                                    if (content.get(0).id.equals(lastId)) {//无最新公告，不显示红点
                                        showAnnouncementRed(lastId, false);
                                    } else {//有最新公告，显示红点
                                        showAnnouncementRed(lastId, true);
                                    }
                                } else {//有最新公告，显示红点
                                    showAnnouncementRed(lastId, true);
                                }
                            }
                        });
                    }
                } else {
                    // A response with an unsuccessful flag shows the server's message, while
                    // transport errors show the listener's message.
                    ToastUtils.showToast(announcementBean.message);
                }
            }

            @Override
            public void onInternError(int truestate, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Saves team id, lastId and flag before touching views, so the state persists even when getActivity()
     * returns null and the view update is skipped.
     */
    private void showAnnouncementRed(String lastId, boolean isShow) {
        //保存第一个公告id，下次比较用
        DBAnnouncementUtil.saveAnnouncement(TeamDataUtil.initance().content.id, lastId, isShow);
        // A null activity means the fragment is detached. The database write above has already
        // happened, so only the view update is skipped.
        TeamManagerActivity managerActivity = (TeamManagerActivity) getActivity();
        if (managerActivity == null) {
            return;
        }
        if (isShow) {
            managerActivity.bottom2NotifyRedImg.setVisibility(View.VISIBLE);
            functionAdapter.setGongGaoRedShow(true);
        } else {
            managerActivity.bottom2NotifyRedImg.setVisibility(View.GONE);
            functionAdapter.setGongGaoRedShow(false);
        }
    }


    /**
     * Fetches the first page of 12 audit applications. Any non-empty page counts as pending work
     * and turns on the audit badge.
     */
    private void requestApplylistData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("pageNum", "1");
        map.put("pageSize", "12");
        NetRequest.getFormRequest(BaseAPI.applyList, map, AuditNoticeBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object o, int i, String s) {
                if (o == null) {
                    return;
                }
                AuditNoticeBean auditNoticeBean = (AuditNoticeBean) o;
                if (isRequestSuccess(auditNoticeBean.success) && auditNoticeBean.content != null) {

                    List<AuditNoticeBean.AuditNotice> list = auditNoticeBean.content.list;
                    if (list != null && list.size() > 0) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //显示审核红点
                                functionAdapter.setShenHeRedShow(true);
                                TeamManagerActivity managerActivity = (TeamManagerActivity) getActivity();
                                if (managerActivity != null) {
                                    ImageView bottom2NotifyRedImg = managerActivity.bottom2NotifyRedImg;
                                    if (bottom2NotifyRedImg != null) {
                                        bottom2NotifyRedImg.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // Audit errors are ignored, so the badge simply stays hidden.
            @Override
            public void onInternError(int i, String s) {

            }
        });
    }

}
