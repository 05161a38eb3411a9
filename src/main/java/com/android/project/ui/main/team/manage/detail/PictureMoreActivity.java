/*
 * Shows one label's pictures for a single date as a three-column grid, fetched from the server
 * thirty at a time. jump puts the label id and date into the intent, and initViewsAndEvents reads
 * them back, titles the header, builds the grid and requests the first page. requestData sends the
 * team id, label id, date and pageNum. Its callback replaces the adapter data on page 1, appends
 * on later pages, and advances pageNum only after a non-empty page. Pull-to-refresh is disabled,
 * so load-more at the bottom of the grid is the only way to request later pages.
 */
package com.android.project.ui.main.team.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.team.LabelImagePageBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.manage.adapter.DakaPictureAdapter;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class PictureMoreActivity extends BaseActivity {

    @BindView(R.id.activity_picturemore_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_picturemore_swipeRefresh)
    public SmartRefreshLayout swipeRefresh;
    @BindView(R.id.activity_picturemore_progressRel)
    public RelativeLayout progressRel;
    /**
     * Both come from the intent extras that jump writes and are sent unchanged with every page
     * request.
     */
    public String labelId;
    public String date;
    /**
     * Next page to ask for. It starts at 1 and is only incremented after a successful, non-empty
     * page, so a failed request retries the same page.
     */
    public int pageNum = 1;
    public DakaPictureAdapter dakaPictureAdapter;

    /**
     * The extra keys must match the ones read in initViewsAndEvents.
     */
    public static void jump(Context context, String labelId, String date) {
        Intent intent = new Intent(context, PictureMoreActivity.class);
        intent.putExtra("labelId", labelId);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_picturemore;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        labelId = getIntent().getStringExtra("labelId");
        date = getIntent().getStringExtra("date");
        // Precondition for a non-empty date: three numeric parts separated by dashes. Each part is
        // parsed to int, so leading zeros are dropped in the title; a part "05" shows as 5.
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            mHeadView.setTitle(year + "-" + month + "-" + day);
        }
        dakaPictureAdapter = new DakaPictureAdapter(this, 1);
        recyclerView.setAdapter(dakaPictureAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        dakaPictureAdapter.setViewClickListener(new DakaPictureAdapter.ClickListener() {
            @Override
            public void clickItem(int atPosition) {
                // Hands the adapter's whole loaded list and the tapped position to the big-image
                // viewer, so the viewer can page across every picture loaded so far, not just the
                // tapped one.
                TeamBigImgActivity.jump(PictureMoreActivity.this, (ArrayList) dakaPictureAdapter.mData,
                        0, atPosition, null);
            }
        });

        // Refresh stays off, and onRefresh below is deliberately empty; only onLoadMore triggers
        // requests.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // The overlay stays visible until the first response or error hides it.
        progressRel.setVisibility(View.VISIBLE);
        requestData();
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

    /**
     * Requests the page in pageNum with a fixed page size of 30; the team id comes from the shared
     * TeamDataUtil instance.
     */
    public void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamId", TeamDataUtil.initance().content.id);
        map.put("labelId", labelId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 30 + "");
        map.put("date", date);

        NetRequest.getFormRequest(BaseAPI.labelImagesPage, map, LabelImagePageBean.class,
                new OnResponseListener() {
                    @Override
                    public void onComplete(Object o, int id, String bean) {
                        // These steps come before any result check, so the spinner and overlay
                        // stop even on a null or failed response.
                        swipeRefresh.finishLoadMore();
                        progressRel.setVisibility(View.GONE);
                        progressDismiss();
                        if (null != o) {
                            LabelImagePageBean pageBean = (LabelImagePageBean) o;
                            if (isRequestSuccess(pageBean.success)) {
                                // Page 1 replaces the adapter contents and any later page appends.
                                // A null content leaves the list unchanged.
                                if (null != pageBean.content && pageNum == 1) {
                                    dakaPictureAdapter.setData(pageBean.content.list);
                                } else if (null != pageBean.content) {
                                    dakaPictureAdapter.addData(pageBean.content.list);
                                }
                                // An empty or missing page disables load-more, and nothing in this
                                // screen turns it back on. For example, if page 3 returns zero
                                // items, pageNum stays 3 and no further requests are made.
                                if (null != pageBean.content && pageBean.content.list.size() > 0) {
                                    ++pageNum;
                                } else {
                                    swipeRefresh.setEnableLoadMore(false);
                                }
                            } else {
                                // The server's message is shown and pageNum is left alone, so the
                                // next load-more asks for the same page.
                                ToastUtils.showToast(pageBean.message);
                            }
                        }
                    }

                    @Override
                    public void onInternError(int id, String errorInfo) {
                        progressRel.setVisibility(View.GONE);
                        swipeRefresh.finishLoadMore();
                        progressDismiss();
                        ToastUtils.showToast(errorInfo);
                    }
                });
    }
}
