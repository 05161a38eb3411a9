/*
 * Shows a paged grid of brand watermark previews fetched from the server, where the first grid
 * item spans the whole row. initViewsAndEvents sets up the grid and adapter, requests the first
 * page and then lets the load-more gesture ask for each later page. requestBrandData sends pageNum
 * with a page size of 15. Page 1 replaces the adapter data and later pages are appended; an empty
 * page turns load-more off. Tapping an item copies its content into the shared team watermark
 * state and opens TeamWMEditActivity in "Brand" mode. Tapping the banner opens BrandSetActivity.
 */
package com.android.project.ui.main.team.teamwatermark.fragment;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.teamwm.BrandPreviewBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.TeamWMEditActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandAdapter;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

/**
 * 品牌
 */

public class BrandWMFragment extends BaseFragment {

    @BindView(R.id.fragment_brandwm_recycleView)
    public RecyclerView recycleView;

    /**
     * Its data list is indexed by the position the click listener receives, so each click reads
     * the preview, id and content of the same item.
     */
    public BrandAdapter brandAdapter;

    /**
     * Read both when the adapter is built and on every click, so it should be assigned before
     * initViewsAndEvents runs.
     */
    public String teamId;

    @BindView(R.id.fragment_brandwm_progressRel)
    public RelativeLayout progressRel;

    /**
     * Next page to request. It starts at 1 and rises only after a page that returned items, so the
     * check against 1 decides whether the response replaces or extends the list.
     */
    public int pageNum = 1;

    @BindView(R.id.fragment_brand_smartLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_brandwm;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void initViewsAndEvents() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans per row, position 0 takes a full row and every other item takes one
                // column, so items 1 to 3 share the second row.
                return position == 0 ? 3 : 1;
            }
        });
        recycleView.setLayoutManager(gridLayoutManager);
        brandAdapter = new BrandAdapter(getContext(), teamId);
        recycleView.setAdapter(brandAdapter);
        brandAdapter.setClickItemListener(new BrandAdapter.ClickItemListener() {
            @Override
            public void clickItem(int position) {
                // The shared selected content is replaced with the newly created content before
                // the brand bean is set and the editor opens, so the editor receives this state
                // rather than an earlier selection.
                WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());
                EngineTeamUtil.setBrandBean(brandAdapter.data.get(position).content);
                TeamWMEditActivity.jump(getContext(), teamId, brandAdapter.data.get(position).preview, brandAdapter.data.get(position).id, "Brand");
            }
        });
        // The first page is requested here, and later pages come only from onLoadMore below.
        requestBrandData();
        // Pull-to-refresh is disabled, so the empty onRefresh is not reached through the gesture,
        // and only load-more triggers further requests.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestBrandData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick(R.id.fragment_brandwm_bannerImg)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_brandwm_bannerImg:
                BrandSetActivity.jump(getContext());
                break;
        }
    }

    private void requestBrandData() {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        // The page number is sent as a string form value, for example "2" for the second page.
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "15");
        NetRequest.getFormRequest(BaseAPI.brand, params, BrandPreviewBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object bean, int page, String logId) {
                // The binding's unbind sets these view fields to null, so a response arriving
                // after the views are gone skips the UI updates instead of throwing.
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMore();
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
                BrandPreviewBean brandPreviewBean = (BrandPreviewBean) bean;
                if (isRequestSuccess(brandPreviewBean.success)) {
                    if (pageNum == 1) {
                        brandAdapter.setData(brandPreviewBean.content.list);
                    } else {
                        brandAdapter.addData(brandPreviewBean.content.list);
                    }
                    // An empty or null list ends paging and leaves pageNum unchanged. For example,
                    // if pages 1 and 2 return items, pageNum becomes 3; if page 3 is empty,
                    // load-more is switched off.
                    if (brandPreviewBean.content.list == null || brandPreviewBean.content.list.size() <= 0) {
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        pageNum++;
                    }
                } else {
                    // On a server-side failure pageNum is left unchanged, so the next load-more
                    // asks for the same page again.
                    ToastUtils.showToast(brandPreviewBean.message);
                }
            }

            @Override
            public void onInternError(int i, String s) {
                // On a transport error the server's list is untouched, but the spinner and
                // load-more indicator are still cleared so the UI does not stay busy.
                ToastUtils.showToast(s);
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishLoadMore();
                if (progressRel != null) {
                    progressRel.setVisibility(View.GONE);
                }
            }
        });
    }
}
