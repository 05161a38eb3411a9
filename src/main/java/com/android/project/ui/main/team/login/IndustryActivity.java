/*
 * Shows a list of industries to pick from and returns the chosen name to the caller as the
 * "industry" extra. jump starts this screen for a result. requestData fetches the data once and
 * fills two adapters: a three-column grid of common names, and an expandable list whose groups are
 * top-level industries and whose children are their sub-entries. Tapping an entry in either
 * adapter calls activityFinish, which sets RESULT_OK and closes the screen.
 */
package com.android.project.ui.main.team.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.api.BaseAPI;
import com.android.project.http.lsn.OnResponseListener;
import com.android.project.http.util.NetRequest;
import com.android.project.pro.bean.IndustryBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.adapter.IndustryAllAdapter;
import com.android.project.ui.main.team.login.adapter.IndustryCommonAdapter;
import com.android.project.ui.main.view.NestedExpandableListView;
import com.android.project.util.ScreenUtils;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;

/**
 * @description 所有行业
 */
public class IndustryActivity extends BaseActivity {
    @BindView(R.id.activity_industry_commonRecycle)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_industry_nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.activity_industry_allListview)
    public NestedExpandableListView allListview;       //所有行业类型
    /**
     * Holds the common names in mData, which the grid click reads by position.
     */
    public IndustryCommonAdapter industryCommonAdapter;    //常用行业类型
    public IndustryAllAdapter allAdapter;

    public static void jump(Activity context, int code) {
        Intent intent = new Intent(context, IndustryActivity.class);
        context.startActivityForResult(intent, code);
    }


    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("行业类型");

        // The common grid shows three names per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        industryCommonAdapter = new IndustryCommonAdapter(this);
        recyclerView.setAdapter(industryCommonAdapter);
        industryCommonAdapter.setViewClickListener(new IndustryCommonAdapter.ClickListener() {
            @Override
            public void clickItem(int position) {
                // The tapped position indexes the adapter's mData, and that name is returned
                // unchanged.
                String industry = industryCommonAdapter.mData.get(position);
                activityFinish(industry);
            }
        });
        allAdapter = new IndustryAllAdapter(this);
        allListview.setAdapter(allAdapter);
        allAdapter.setViewClickListener(new IndustryAllAdapter.ClickListener() {
            @Override
            public void clickItem(String industry) {
                activityFinish(industry);
            }
        });
        // Group taps are handled here instead of by the list's default behaviour, and expansion is
        // toggled by hand.
        allListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                if (expandableListView.isGroupExpanded(groupPosition)) {//是否展开
                    expandableListView.collapseGroup(groupPosition);//收起
                } else {
                    expandableListView.expandGroup(groupPosition, true);//展开
                    // setSelectedGroup keeps the tapped group in view after it opens.
                    expandableListView.setSelectedGroup(groupPosition);//展开后位置不动
                    //展开后
                    if (groupPosition == allAdapter.mItemList.size() - 1) {
                        //让scrollView直接滚到底部
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 50 ms after the last group opens, giving its new child rows
                                // time to lay out below the visible area. The large y value is
                                // clamped to the end of the content, so the outer scroll view ends
                                // at the bottom.
                                nestedScrollView.smoothScrollTo(ScreenUtils.getWidth(), 100000);
                            }
                        }, 50);
                    }
                }
                // Returning true consumes the tap, so the list does not toggle the group a second
                // time.
                return true;
            }
        });


        requestData();
    }

    /**
     * The "industry" key must match the one CreateTeamActivity reads in onActivityResult.
     */
    private void activityFinish(String industry) {
        Intent intent = new Intent();
        intent.putExtra("industry", industry);
        setResult(RESULT_OK, intent);
        finish();
    }

    //加载行业类型
    private void requestData() {
        NetRequest.getFormRequest(BaseAPI.industry, null, IndustryBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object result, int method, String hintString) {
                if (result != null) {
                    IndustryBean industryBean = (IndustryBean) result;
                    if (isRequestSuccess(industryBean.success)) {
                        // header and child are filled in step, so index i in header pairs with
                        // list i in child. For example, entries A with [a1, a2] and B with [b1]
                        // give header [A, B] and child [[a1, a2], [b1]].
                        industryCommonAdapter.setData(industryBean.content.common);
                        ArrayList<String> header = new ArrayList<>();
                        ArrayList<ArrayList<String>> child = new ArrayList<>();
                        for (IndustryBean.Industry industry : industryBean.content.industry) {
                            header.add(industry.first);
                            ArrayList<String> secondList = new ArrayList<>();
                            for (String second : industry.second) {
                                secondList.add(second);
                            }
                            child.add(secondList);
                        }
                        allAdapter.setData(header, child);
                    } else {
                        // On failure both adapters stay empty and the server message is toasted.
                        ToastUtils.showToast(industryBean.message);
                    }
                }
            }

            @Override
            public void onInternError(int method, String hintString) {
                ToastUtils.showToast(hintString);
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_industry;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
