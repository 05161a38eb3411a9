/*
 * Shows a single three-column grid of customizable watermarks, loaded once from
 * WaterMarkDataUtil.getWaterMarkCustomizeData. A tap clears the selection ids, flags the items
 * whose tag equals the tapped one, clears the team content and tells the parent WaterMarkFragment
 * which tag is current. A separate feedback row opens BrandSetActivity. Selection is kept only in
 * the items' isSelected flags.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.set.BrandSetActivity;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

public class WMCustomizeFragment extends BaseFragment implements WMItemAdapter.ClickListener {
    public static final String TAG = "WaterMarkItemFragment";

    @BindView(R.id.fragment_watermark_item_customizeWMRecycle)
    public RecyclerView customizeWMRecycle;
    /**
     * Null until initViewsAndEvents; its data list is read and mutated directly by the selection
     * methods.
     */
    public WMItemAdapter customizeWMAdapter;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_watermark_customize;
    }

    @Override
    public void initViewsAndEvents() {
        // Uses adapter variant 5, and the span count of 3 is set on the layout manager below.
        customizeWMAdapter = new WMItemAdapter(getContext(), 5);
        customizeWMAdapter.setListener(this);
        // Loaded only here, so the grid does not pick up later changes to the customize data until
        // the view is rebuilt.
        customizeWMAdapter.setData(WaterMarkDataUtil.getWaterMarkCustomizeData());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        customizeWMRecycle.setLayoutManager(gridLayoutManager);
        customizeWMRecycle.setAdapter(customizeWMAdapter);

        customizeWMAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                // Runs before showEditData, which checks SelectWMUtil.isSelectTeamWM() for every
                // item and selects nothing while that reports true.
                SelectWMUtil.setSelectWMId(null, null);
                // pos must lie within the range of the list currently set on the adapter.
                WaterMarkItemBean bean = customizeWMAdapter.data.get(pos);
                showEditData(bean.tag);
                WMTeamDataUtil.instance().setSelectContent(null);
                setCurrentWaterMark(bean.tag);
            }
        });
    }

    @Override
    public void click(WaterMarkItemBean bean) {
        ((WaterMarkFragment) getParentFragment()).clickWaterMarkItem(bean.tag);
    }

    /**
     * Matches on the tag alone. For example, "b" against "b" is true unless a team watermark is
     * selected, and an empty or null tag on either side is false.
     */
    private boolean isSelectWM(String tag, String itemTag) {
        if (SelectWMUtil.isSelectTeamWM()) {
            return false;
        }
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (TextUtils.isEmpty(itemTag)) {
            return false;
        }
        if (tag.equals(itemTag)) {
            return true;
        }
        return false;
    }

    /**
     * Clears the flags without redrawing; setEmptyWaterMark adds the redraw.
     */
    private void getSelectEmpty() {
        for (WaterMarkItemBean bean : customizeWMAdapter.data) {
            bean.isSelected = false;
        }
    }

    private void notifyAdapter() {
        if (customizeWMAdapter != null)
            customizeWMAdapter.notifyDataSetChanged();
    }

    public void setEmptyWaterMark() {
        getSelectEmpty();
        notifyAdapter();
    }

    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    /**
     * Null entries are skipped and keep their state; every other item ends up either selected or
     * cleared.
     */
    public void showEditData(String tag) {
        for (WaterMarkItemBean bean : customizeWMAdapter.data) {
            if (bean != null) {
                if (isSelectWM(tag, bean.tag)) {
                    bean.isSelected = true;
                } else {
                    bean.isSelected = false;
                }
            }
        }
        notifyAdapter();
    }

    /**
     * The cast throws ClassCastException if the parent is some other fragment; a fragment with no
     * parent yields null, and the callers fail when they use it.
     */
    private WaterMarkFragment getWaterMarkFragment() {
        WaterMarkFragment fragment = (WaterMarkFragment) getParentFragment();
        return fragment;
    }

    /**
     * Only the feedback row is wired to this handler, so the switch has a single case.
     */
    @OnClick({R.id.fragment_watermark_item_feedbackLinear})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.fragment_watermark_item_feedbackLinear:
                BrandSetActivity.jump(getContext());
                break;
        }
    }

}
