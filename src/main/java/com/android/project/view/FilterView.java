/*
 * Shows filters as a horizontal RecyclerView list and tracks one selected index. Selection is
 * stored both in selectPosition and in each FilterBean's isSelected flag. onItemClick keeps the
 * two in step, and showFilterView rebuilds the flags from the index. Taps, the step-left and
 * step-right methods and the empty area all report through SelectFilterCallback; the empty area
 * reports -1.
 */
package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.FilterBean;
import com.android.project.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterView extends RelativeLayout implements FilterAdapter.ItemClickListener {

    @BindView(R.id.view_filter_recylerview)
    public RecyclerView recylerView;

    public FilterAdapter filterAdapter;


    public static final String TAG = "FilterPopwindow";

    public static final int UN_INIT = -1;

    /**
     * This indexes filterAdapter.mDatas; UN_INIT (-1) means nothing is selected yet.
     */
    public int selectPosition = -1;
    public SelectFilterCallback selectFilterCallback;

    public FilterView(Context context) {
        super(context);
        initView();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // The layout must be inflated into this view before binding, so that bind can find the
        // RecyclerView among the new children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_filter, this);
        ButterKnife.bind(this);

    }

    public void setFilterCallbackCallbackListener(SelectFilterCallback selectFilterCallback) {
        this.selectFilterCallback = selectFilterCallback;
    }

    /**
     * Builds a new adapter on every call. It must run before moveRightOneItem or showFilterView,
     * which read filterAdapter without a null check. It stores the index but does not set
     * isSelected; showFilterView does that.
     */
    public void setFilterData(List<FilterBean> list, int selectPosition) {
        this.selectPosition = selectPosition;
        filterAdapter = new FilterAdapter();
        filterAdapter.setData(list);
        LinearLayoutManager layout = new LinearLayoutManager(BaseApplication.getContext());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(layout);
        recylerView.setAdapter(filterAdapter);
        filterAdapter.setItemClickListener(this);
    }

    /**
     * Clamped at the first item: from index 0 the target is -1, becomes 0, and the callback fires
     * again for 0.
     */
    public void moveLeftOneItem() {
        int position = selectPosition - 1;
        if (position <= 0) {
            position = 0;
        }
        onItemClick(null, position);
    }

    /**
     * Clamped at the last item: with 5 filters and index 4, the target 5 becomes 4.
     */
    public void moveRightOneItem() {
        int position = selectPosition + 1;
        if (position >= filterAdapter.mDatas.size()) {
            position = filterAdapter.mDatas.size() - 1;
        }
        onItemClick(null, position);
    }

    @OnClick({R.id.view_filter_emptyImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_filter_emptyImg:
                if (selectFilterCallback != null) {
                    selectFilterCallback.onSelectFilterItem(-1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        if (filterAdapter == null || filterAdapter.mDatas == null) {
            return;
        }
        if (selectPosition != UN_INIT) {
            filterAdapter.mDatas.get(selectPosition).isSelected = false;
        }
        selectPosition = position;
        filterAdapter.mDatas.get(selectPosition).isSelected = true;
        filterAdapter.notifyDataSetChanged();
        if (selectFilterCallback != null) {

            selectFilterCallback.onSelectFilterItem(selectPosition);
        }
    }

    /**
     * Rewrites every flag from selectPosition, so only that index, if any, is marked.
     */
    public void showFilterView() {
        for (int i = 0; i < filterAdapter.mDatas.size(); i++) {
            if (i == selectPosition) {
                filterAdapter.mDatas.get(i).isSelected = true;
            } else {
                filterAdapter.mDatas.get(i).isSelected = false;
            }
        }
        filterAdapter.notifyDataSetChanged();
    }

    public interface SelectFilterCallback {
        void onSelectFilterItem(int position);
    }


}
