/*
 * Searches brand watermarks by name, shows them in a three-column grid and opens
 * TeamWMEditActivity for the tapped one. The search button resets pageNum, stores the text in
 * searchKey and calls requestBrandData. That method asks BaseAPI.brand for 12 items per page,
 * replaces the list on page 1, appends later pages, and advances pageNum after each non-empty
 * page. Load-more repeats the request with searchKey. A tap first stores the new-create content as
 * the selected content in WMTeamDataUtil and the item's content in EngineTeamUtil, then opens the
 * editor. It passes along the teamId extra from the launching intent.
 */
package com.android.project.ui.main.team.teamwatermark;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.team.teamwatermark.adapter.BrandWMSearchAdapter;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class BrandWMSearchActivity extends BaseActivity {

    @BindView(R.id.activity_brand_search_edtxt)
    public EditText searchEdtxt;

    @BindView(R.id.activity_brand_searchDeleteImg)
    public ImageView searchDeleteImg;

    @BindView(R.id.activity_brand_search_recycler)
    public RecyclerView recycler;

    @BindView(R.id.activity_brand_search_no)
    public LinearLayout searchNo;

    @BindView(R.id.fragment_brand_wm_progressRel)
    public RelativeLayout progressRel;

    @BindView(R.id.activity_brand_w_m_search_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the listed items. Taps read from its data list by position.
     */
    public BrandWMSearchAdapter brandAdapter;

    /**
     * Next page to request. It is set to 1 by the search button and by emptied text, and raised
     * only after a non-empty response.
     */
    public int pageNum = 1;

    /**
     * Text of the last submitted search, reused by load-more. It is null after the field is
     * emptied.
     */
    private String searchKey;

    /**
     * The team id passes through this screen unchanged to TeamWMEditActivity.
     */
    public static void jump(Context context, String teamId){
        Intent intent = new Intent(context,BrandWMSearchActivity.class);
        intent.putExtra("teamId",teamId);
        context.startActivity(intent);
    }

    /**
     * Receives clicks for the delete icon, the search button and the no-result button.
     */
    @OnClick({R.id.activity_brand_searchDeleteImg, R.id.activity_brand_wm_searchBtn,R.id.activity_brand_search_noBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_brand_search_noBtn:
                BrandSetActivity.jump(this);
                break;
            case R.id.activity_brand_searchDeleteImg:
                // Emptying the field fires afterTextChanged, which also resets pageNum and
                // searchKey when the field had text.
                searchEdtxt.setText("");
                searchNo.setVisibility(View.GONE);
                brandAdapter.setData(null);
                brandAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_brand_wm_searchBtn:
                String searchContent = searchEdtxt.getText().toString();
                if (!TextUtils.isEmpty(searchContent)){
                    // Load-more is turned back on because an empty page from an earlier search may
                    // have switched it off.
                    smartRefreshLayout.setEnableLoadMore(true);
                    pageNum = 1;
                    searchKey = searchContent;
                    requestBrandData(searchContent);
                } else {
                    ToastUtils.showToast(this,"请输入内容！");
                }
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_brand_w_m_search;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("搜索品牌水印");

        // Read once here and captured by the item click listener below.
        String teamId = getIntent().getStringExtra("teamId");

        searchEdtxt.addTextChangedListener(new TextWatcher() {
            public long actionTime;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                actionTime = System.currentTimeMillis();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text shows the delete icon. Empty text hides it and drops results and paging
                // state.
                if (s.toString().length() > 0) {
                    searchDeleteImg.setVisibility(View.VISIBLE);
                } else {
                    searchDeleteImg.setVisibility(View.GONE);
                    brandAdapter.setData(null);
                    brandAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    searchKey = null;
                }
            }
        });

        // Three columns, unlike the two-column brand picture search.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recycler.setLayoutManager(gridLayoutManager);
        brandAdapter = new BrandWMSearchAdapter(this);
        recycler.setAdapter(brandAdapter);

        brandAdapter.setOnClickItemListener(new BrandWMSearchAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                // Both shared stores are set before the jump, presumably so the editor can read
                // them when it opens.
                WMTeamDataUtil.instance().setSelectContent(WMTeamDataUtil.instance().getNewCreateContent());
                EngineTeamUtil.setBrandBean(brandAdapter.data.get(position).content);
                // Passes the item's preview and id, plus the fixed type string "Brand".
                TeamWMEditActivity.jump(BrandWMSearchActivity.this,teamId, brandAdapter.data.get(position).preview,
                        brandAdapter.data.get(position).id,"Brand");
            }
        });

        // Focuses the field and opens the keyboard 500 ms after setup.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchEdtxt.setFocusable(true);
                searchEdtxt.setFocusableInTouchMode(true);
                searchEdtxt.setSelection(searchEdtxt.getText().length());
                searchEdtxt.setCursorVisible(true);
                SoftKeyboardUtil.showSoftInputFromWindow(searchEdtxt);
            }
        }, 500);

        // Pull-to-refresh is off. Load-more fetches the next page for the last searched text.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is sent while searchKey is null or empty.
                if (!TextUtils.isEmpty(searchKey)) requestBrandData(searchKey);

            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false, and subBusComming below is empty.
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same paging as the picture search. For example, searching "abc" loads page 1 and sets
     * pageNum to 2, the next load-more appends page 2, and an empty page switches load-more off
     * without changing pageNum.
     */
    private void requestBrandData(String content) {
        progressRel.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "12");
        params.put("name", content);
        NetRequest.getFormRequest(BaseAPI.brand, params, BrandPreviewBean.class, new OnResponseListener() {
            @Override
            public void onComplete(Object obj, int tag, String message) {
                // The footer and progress overlay are closed before the result is checked, so both
                // end even on a failed response.
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                BrandPreviewBean bean = (BrandPreviewBean) obj;
                if (BrandWMSearchActivity.this.isRequestSuccess(bean.success)) {
                    if (pageNum == 1) {
                        // A null or empty first page shows the no-result view with its link to
                        // BrandSetActivity.
                        if (bean.content.list == null || bean.content.list.size() <= 0) {
                            searchNo.setVisibility(View.VISIBLE);
                        } else {
                            searchNo.setVisibility(View.GONE);
                        }
                        brandAdapter.setData(bean.content.list);
                    } else {
                        brandAdapter.addData(bean.content.list);
                    }
                    List<BrandPreviewItemBean> list = bean.content.list;

                    // Only a page with items moves pageNum forward. Otherwise load-more stays off
                    // until the next search.
                    if (list != null && list.size() > 0) {
                        pageNum++;
                    } else {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtils.showToast(bean.message);
                }


            }

            @Override
            public void onInternError(int errorCode, String message) {
                ToastUtils.showToast(message);
                smartRefreshLayout.finishLoadMore();
                progressRel.setVisibility(View.GONE);
                // An error shows the no-result view only on the first page; results already
                // listed stay as they are.
                if (pageNum == 1) searchNo.setVisibility(View.VISIBLE);
            }
        });
    }
}
