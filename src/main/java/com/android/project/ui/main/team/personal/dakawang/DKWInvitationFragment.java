/*
 * Loads one page of invited users at a time from the inviteoneList endpoint and appends them to a
 * DKWInvitationAdapter. When type is 0 it loads the active list, and otherwise the noactive list.
 * The first page is requested on setup, and each load-more pull asks for the next page. pageNum is
 * advanced before a request and stepped back when it fails. An empty page turns load-more off, and
 * the empty-state text follows the adapter's stored items after each successful reply.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.luckdraw.DKWInviteOneListBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * 打卡王邀请列表
 */
public class DKWInvitationFragment extends BaseFragment{

    @BindView(R.id.fragment_dkwinvitation_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;
    @BindView(R.id.fragment_dkwinvitation_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_dkwinvitation_emptyText)
    public TextView emptyText;
    @BindView(R.id.fragment_dkwinvitation_moreBtn)
    public Button moreBtn;

    public DKWInvitationAdapter dkwInvitationAdapter;
    /**
     * Page last requested, starting at 1.
     */
    public int pageNum = 1;
    /**
     * Set by the owning activity before setup. It is read when the adapter and each request are
     * built.
     */
    public int type;//0是激活，1是没激活

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dkwinvitation;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        dkwInvitationAdapter = new DKWInvitationAdapter(getContext(), type);
        recyclerView.setAdapter(dkwInvitationAdapter);

        // Only load-more is enabled, so the list grows page by page but is not reloaded from page
        // 1.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting. A failed reply steps it back, so the next pull asks
                // for the same page again.
                pageNum++;
                requestData();
            }
        });

        requestData();
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Any type other than 0 is sent as noactive. Twenty items are requested per page.
        params.put("type", type == 0 ? "active" : "noactive");
        params.put("pageSize", "20");
        params.put("pageNum", pageNum + "");
        NetRequest.getFormRequest(BaseAPI.inviteoneList, params, DKWInviteOneListBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int requestCode, String message) {
                // Stops the load-more indicator in every outcome, before the result is examined.
                swipeRefresh.finishLoadMore();
                if (result != null) {
                    DKWInviteOneListBean o = (DKWInviteOneListBean) result;
                    if (isRequestSuccess(o.success)) {
                        if (o.content.list != null && o.content.list.size() > 0) {
                            dkwInvitationAdapter.addData(o.content.list);
                        } else {
                            // An empty or null page marks the end. Load-more is turned off, and
                            // pageNum stays on that empty page.
                            swipeRefresh.setEnableLoadMore(false);
                        }

                        // Checks the full stored count rather than the capped getItemCount. Both
                        // are zero at the same time.
                        if (dkwInvitationAdapter.data.size() == 0) {
                            emptyText.setVisibility(View.VISIBLE);
                        } else {
                            emptyText.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.showToast(o.message);
                        // Decrements only above 1, so a failed first page leaves pageNum at 1. For
                        // example, a failed page 3 returns it to 2.
                        if (pageNum > 1) pageNum--;
                    }
                } else if (pageNum > 1) {
                    // A null result counts as a failure too, but no message is shown.
                    pageNum--;
                }
            }

            @Override
            public void onInternError(int requestCode, String errMessage) {
                swipeRefresh.finishLoadMore();
                if (pageNum > 1) pageNum--;
                ToastUtils.showToast(errMessage);
            }
        });
    }
}
