/*
 * Shows a paged list of applications for a team and lets the user agree to or refuse each one. The
 * team id comes from TeamDataUtil when isFrom is 0, and otherwise from the teamId extra passed by
 * jump1. initData fetches one page of 12 from applyList into AuditNoticeAdapter, at start and on
 * each load-more. A decision from the adapter's click callback is posted by isAudit. On success,
 * isAudit resets pageNum and reloads from the first page, so pageNum is state shared by both
 * requests.
 */
package com.android.project.ui.main.team.manage.checkwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.BaseBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.checkwork.adapter.AuditNoticeAdapter;
import com.android.project.ui.main.team.manage.checkwork.bean.AuditNoticeBean;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

public class AuditNoticeActivity extends BaseActivity {
    @BindView(R.id.activity_audit_notice_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_audit_notice_noTxt)
    public TextView noTxt;
    @BindView(R.id.activity_audit_notice_progressRel)
    public RelativeLayout progressRel;
    @BindView(R.id.activity_audit_notice_smart)
    public SmartRefreshLayout smartRefreshLayout;

    public AuditNoticeAdapter auditNoticeAdapter;
    public String teamId;
    /**
     * The page the next initData asks for, starting at 1. It advances only after a non-empty page
     * and is reset to 1 after a successful audit.
     */
    public int pageNum = 1;
    /**
     * Chooses the team source: 0 reads TeamDataUtil's content, and any other value uses the teamId
     * extra.
     */
    public int isFrom =0;

    /**
     * Starts the screen for a result and passes only isFrom; no teamId extra is put in the intent.
     */
    public static void jump(Activity activity, int requestCode, int isFrom) {
        Intent intent = new Intent(activity, AuditNoticeActivity.class);
        intent.putExtra("isFrom",isFrom);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * A plain start without a result, carrying the teamId that initData uses when isFrom is not 0.
     */
    public static void jump1(Activity activity,String teamId,int isFrom) {
        Intent intent = new Intent(activity, AuditNoticeActivity.class);
        intent.putExtra("teamId",teamId);
        intent.putExtra("isFrom",isFrom);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_audit_notice;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initViewsAndEvents() {
        teamId = getIntent().getStringExtra("teamId");
        // If the extra is missing, the field's initial value 0 is used.
        isFrom = getIntent().getIntExtra("isFrom",this.isFrom);
        initCommonWindow();
        mHeadView.setTitle("审核通知");
        mHeadView.setLeftButton(R.drawable.icon_return);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        auditNoticeAdapter = new AuditNoticeAdapter(this);
        recyclerView.setAdapter(auditNoticeAdapter);
        initData();

        // Pull-to-refresh is turned off, so onRefresh stays empty and initData runs only from
        // load-more (after the first call above).
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        auditNoticeAdapter.setOnClickListener(new AuditNoticeAdapter.OnClickListener() {
            @Override
            public void OnClick(int position, String tag) {
                // The adapter reports a tag per click; only "no" maps to refuse, and any other tag
                // counts as agree.
                if("no".equals(tag)){
                    isAudit("refuse",position);
                }else {
                    isAudit("agree",position);
                }
            }
        });
    }

    private void initData() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String,String> params = new HashMap<>();
        // With isFrom 0 and no team content loaded, the spinner and load-more state are cleared
        // and no request is sent.
        if(isFrom==0){
            if(TeamDataUtil.initance().content == null){
                progressRel.setVisibility(View.GONE);
                smartRefreshLayout.finishLoadMore();
                return;
            }
            params.put("teamId", TeamDataUtil.initance().content.id);
        }else {
            params.put("teamId",teamId);
        }
        params.put("pageNum",""+pageNum);
        params.put("pageSize","12");
        NetRequest.getFormRequest(BaseAPI.applyList, params, AuditNoticeBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int i, String s) {
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                AuditNoticeBean bean = (AuditNoticeBean) object;
                if(isRequestSuccess(bean.success)){
                    // Page 1 replaces the adapter data and decides whether the empty text shows;
                    // later pages are appended.
                    if(pageNum ==1){
                        if(bean.content.list.size()<=0){
                            noTxt.setVisibility(View.VISIBLE);
                        }else {
                            noTxt.setVisibility(View.GONE);
                        }
                        auditNoticeAdapter.setData(bean.content.list);
                    }else {
                        auditNoticeAdapter.addData(bean.content.list);
                    }

                    // Paging stops only on an empty page, not a short one. For example, pages of
                    // 12, 5 and 0 items move pageNum 1→2→3, and the empty third page disables
                    // load-more, leaving pageNum at 3.
                    if(bean.content.list != null && bean.content.list.size()>0){
                        pageNum++;
                    }else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                }else {
                    // A response that is not successful shows its message and closes the screen.
                    ToastUtils.showToast(bean.message);
                    finish();
                }
            }

            @Override
            public void onInternError(int i, String s) {
                ToastUtils.showToast(s);
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                // On a request error the empty text appears only if nothing has been loaded yet;
                // rows that are already loaded stay visible.
                if(auditNoticeAdapter.list == null || auditNoticeAdapter.list.size()<=0){
                    noTxt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 审核加入
     */
    public void isAudit(String result, final int position){
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String,String> params = new HashMap<>();
        params.put("result",result);
        // position indexes the adapter's current list, so it must match the row as it is now
        // loaded. That row's id is sent as applyId, with result set to agree or refuse.
        params.put("applyId",auditNoticeAdapter.list.get(position).id);

        NetRequest.postFormRequest(BaseAPI.examineApply, params, BaseBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object object, int i, String s) {
                progressRel.setVisibility(View.GONE);
                BaseBean bean = (BaseBean) object;
                if(isRequestSuccess(bean.success)){
                    // After a decision the list is fetched again from page 1, and load-more is
                    // turned back on, because an earlier empty page may have disabled it.
                    pageNum = 1;
                    smartRefreshLayout.setEnableLoadMore(true);
                    initData();
                }else {
                    ToastUtils.showToast(bean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // On failure the list is left as it was and only the message is shown.
                progressRel.setVisibility(View.GONE);
                ToastUtils.showToast(s);
            }
        });
    }
}
