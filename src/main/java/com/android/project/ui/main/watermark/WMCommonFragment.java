/*
 * Shows two three-column grids of watermarks: a "last" grid filled from
 * WaterMarkDataUtil.getCommonData and a full grid filled once from getWaterMarkAllData. The title
 * above the last grid is hidden whenever that list is empty. A tap on either grid clears the
 * selection ids and reloads the common list. It then flags every item in both grids whose tag
 * equals the tapped tag, clears the team content, and tells the parent WaterMarkFragment which tag
 * is current. Because matching uses the tag alone, one watermark can show as selected in both
 * grids at once.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

import java.util.List;

public class WMCommonFragment extends BaseFragment implements WMItemAdapter.ClickListener {
    public static final String TAG = "WaterMarkItemFragment";

    @BindView(R.id.fragment_watermark_item_lastWMRecycle)
    public RecyclerView lastWMRecycle;
    @BindView(R.id.fragment_watermark_item_allWMRecycle)
    public RecyclerView allWMRecycle;
    @BindView(R.id.ragment_watermark_item_lastTitle)
    public View lastTitle;
    public WMItemAdapter lastWMAdapter;
    public WMItemAdapter allWMAdapter;
    /**
     * Holds the list most recently fetched by setData; it is replaced on every call.
     */
    public List<WaterMarkItemBean> commonData;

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
        return R.layout.fragment_watermark_item;
    }

    @Override
    public void initViewsAndEvents() {
        // The last grid uses adapter variant 1 and the full grid uses variant 0; both forward item
        // taps to this fragment through the ClickListener.
        lastWMAdapter = new WMItemAdapter(getContext(), 1);
        lastWMAdapter.setListener(this);
        allWMAdapter = new WMItemAdapter(getContext(), 0);
        allWMAdapter.setListener(this);
        // The full list is loaded only here, while the common list is refetched on each
        // showEditData.
        allWMAdapter.setData(WaterMarkDataUtil.getWaterMarkAllData());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lastWMRecycle.setLayoutManager(gridLayoutManager);
        lastWMRecycle.setAdapter(lastWMAdapter);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 3);
        allWMRecycle.setLayoutManager(gridLayoutManager2);
        allWMRecycle.setAdapter(allWMAdapter);

        lastWMAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                // Runs before showEditData, which checks SelectWMUtil.isSelectTeamWM() for every
                // item and selects nothing while that reports true.
                SelectWMUtil.setSelectWMId(null, null);
                // Reads the bean before showEditData refetches the common list, so the tag comes
                // from the list that was tapped.
                WaterMarkItemBean bean = lastWMAdapter.data.get(pos);
                showEditData(bean.tag);
                WMTeamDataUtil.instance().setSelectContent(null);
                setCurrentWaterMark(bean.tag);
            }
        });
        allWMAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                SelectWMUtil.setSelectWMId(null, null);
                WaterMarkItemBean bean = allWMAdapter.data.get(pos);
                showEditData(bean.tag);
                WMTeamDataUtil.instance().setSelectContent(null);
                setCurrentWaterMark(bean.tag);
            }
        });
        // Fills the last grid and sets the title's visibility on first display.
        setData();
    }

    @Override
    public void click(WaterMarkItemBean bean) {
        ((WaterMarkFragment) getParentFragment()).clickWaterMarkItem(bean.tag);
    }

    /**
     * Reads the size back from lastWMAdapter.data, which relies on setData storing the list it is
     * given. An empty list hides the title with GONE, so it also takes no space in the layout.
     */
    private void setData() {
        commonData = WaterMarkDataUtil.getCommonData();
        lastWMAdapter.setData(commonData);
        if (lastWMAdapter.data.size() == 0) {
            lastTitle.setVisibility(View.GONE);
        } else {
            lastTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the bicycle grid, there is no brand id check. For example, tag "a" matches every item
     * tagged "a" in either list, and an empty tag matches nothing.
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
     * Clears both lists' flags without redrawing; setEmptyWaterMark adds the redraw.
     */
    private void getSelectEmpty() {
        for (WaterMarkItemBean bean : lastWMAdapter.data) {
            bean.isSelected = false;
        }
        for (WaterMarkItemBean bean : allWMAdapter.data) {
            bean.isSelected = false;
        }
    }

    /**
     * Each adapter is checked separately, so a redraw request before initViewsAndEvents is skipped
     * rather than failing.
     */
    private void notifyAdapter() {
        if (lastWMAdapter != null)
            lastWMAdapter.notifyDataSetChanged();
        if (allWMAdapter != null)
            allWMAdapter.notifyDataSetChanged();
    }

    public void setEmptyWaterMark() {
        getSelectEmpty();
        notifyAdapter();
    }

    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    /**
     * Reloads the common list first so the flags land on the list the adapter now shows; flags set
     * before the reload could be lost if the reload returns new items.
     */
    public void showEditData(String tag) {
        setData();
        for (WaterMarkItemBean bean : lastWMAdapter.data) {
            if (bean != null) {
                if (isSelectWM(tag, bean.tag)) {
                    bean.isSelected = true;
                } else {
                    bean.isSelected = false;
                }
            }
        }
        for (WaterMarkItemBean bean : allWMAdapter.data) {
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
}
