/*
 * Shows a three-column grid of brand watermarks built from the local brand data that
 * WMLocalBrandDataUtil supplies through its initData callback, and passes the brand name to the
 * parent as its title. Tapping a tile sends users for whom UserInfo's isSuperpunch() is false to
 * VipActivity. For all other users, the tapped item's brand id and watermark are stored in the
 * WMLocalBrandDataUtil singleton, the selection ids and team content are cleared, and every item's
 * isSelected flag is recomputed. The parent WaterMarkFragment is then told which tag is current.
 * Selection lives only in those isSelected flags, which the adapter redraws after
 * notifyDataSetChanged. The fragment must be nested in a WaterMarkFragment, because every call to
 * the parent casts getParentFragment() to that type.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.LocalBrandBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.personal.activity.VipActivity;
import com.android.project.ui.main.watermark.adapter.WMItemAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.SelectWMUtil;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;

import java.util.ArrayList;
import java.util.List;

public class WMBicycleFragment extends BaseFragment implements WMItemAdapter.ClickListener {
    public static final String TAG = "WaterMarkItemFragment";

    @BindView(R.id.fragment_watermark_bicycleitem_recycle)
    public RecyclerView bicycleRecycle;
    /**
     * Null until initViewsAndEvents runs; its public data list is read and mutated directly by the
     * click handler and the selection methods.
     */
    public WMItemAdapter allWMAdapter;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Empty body; with isBindEventBusHere returning false, this fragment reacts to no bus events.
     */
    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_watermark_bicycleitem;
    }

    @Override
    public void initViewsAndEvents() {
        // The second argument picks an adapter variant: this fragment uses 3, the common fragment
        // uses 0 and 1, and the customize fragment uses 5.
        allWMAdapter = new WMItemAdapter(getContext(), 3);
        allWMAdapter.setListener(this);
        // Three columns per row; the adapter does not set the span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        bicycleRecycle.setLayoutManager(gridLayoutManager);
        bicycleRecycle.setAdapter(allWMAdapter);
        allWMAdapter.setClickItemListener(new WMItemAdapter.ClickItemListener() {
            @Override
            public void clickItem(int pos) {
                // Users failing this check are only redirected, so no selection or shared state
                // changes for them.
                if (!UserInfo.getInstance().isSuperpunch()) {
                    VipActivity.jump(getActivity());
                } else {
                    // pos indexes adapter.data directly, so it must lie in the range of the list
                    // currently set on the adapter.
                    WaterMarkItemBean bean = allWMAdapter.data.get(pos);
                    // The id must be stored before showEditData runs, because isSelectCode
                    // compares each item against this stored id; setting it later would match
                    // against the previous brand.
                    WMLocalBrandDataUtil.instance().setLocalBrandId(bean.LocalBrandId);
                    WMLocalBrandDataUtil.instance().setWatermark(bean);
                    // Runs before showEditData, which checks SelectWMUtil.isSelectTeamWM() for
                    // every item and selects nothing while that reports true.
                    SelectWMUtil.setSelectWMId(null, null);
                    showEditData(bean.tag);
                    WMTeamDataUtil.instance().setSelectContent(null);
                    setCurrentWaterMark(bean.tag);
                }
            }
        });
        // A null bean leaves both the title and the grid unchanged, so the grid keeps whatever
        // data it already had.
        WMLocalBrandDataUtil.instance().initData(new WMLocalBrandDataUtil.CallBackListener() {
            @Override
            public void callBack(LocalBrandBean bean) {
                if (bean != null) {
                    getWaterMarkFragment().setBrandTitle(bean.content.name);
                    List<WaterMarkItemBean> list = new ArrayList<>();
                    // Each watermark becomes an editable item: watermarkCode becomes the tag that
                    // selection compares, and id becomes the LocalBrandId checked against the
                    // stored id.
                    for (int i = 0; i < bean.content.watermarks.size(); i++) {
                        LocalBrandBean.Watermark watermark = bean.content.watermarks.get(i);
                        WaterMarkItemBean watermarkItemBean = new WaterMarkItemBean();
                        watermarkItemBean.tag = watermark.watermarkCode;
                        watermarkItemBean.isEnableEdit = true;
                        watermarkItemBean.name = watermark.title;
                        watermarkItemBean.LocalBrandId = watermark.id;
                        watermarkItemBean.code = watermark.code;
                        watermarkItemBean.preview = watermark.preview;
                        list.add(watermarkItemBean);
                    }
                    // Replaces the adapter's list wholesale, so any isSelected flags on earlier
                    // items are dropped.
                    allWMAdapter.setData(list);
                }
            }
        });
    }

    /**
     * Forwards the tapped item's tag to the parent's clickWaterMarkItem, a separate path from the
     * ClickItemListener above.
     */
    @Override
    public void click(WaterMarkItemBean bean) {
        ((WaterMarkFragment) getParentFragment()).clickWaterMarkItem(bean.tag);
    }

    /**
     * An item is selected only when no team watermark is selected, both tags are non-empty, the
     * tags are equal, and isSelectCode passes. For example, tag "a" against itemTag "a" returns
     * true only when the stored brand id equals the id passed in.
     */
    private boolean isSelectWM(String tag, String itemTag, String LocalBrandId) {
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
            if (isSelectCode(LocalBrandId)) {
                return true;
            }
        }
        return false;
    }

    // Matches only when the list has items and the stored local brand id equals the given one
    private boolean isSelectCode(String LocalBrandId) {
        for (int i = 0; i < allWMAdapter.data.size(); i++) {
            if (WMLocalBrandDataUtil.instance().getLocalBrandId() == null) {
                continue;
            }
            if (WMLocalBrandDataUtil.instance().getLocalBrandId().equals(LocalBrandId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every flag without notifying the adapter; setEmptyWaterMark adds the redraw.
     */
    private void getSelectEmpty() {
        for (WaterMarkItemBean bean : allWMAdapter.data) {
            bean.isSelected = false;
        }
    }

    /**
     * notifyDataSetChanged redraws every row, which is how changed isSelected flags become
     * visible.
     */
    private void notifyAdapter() {
        if (allWMAdapter != null) {
            allWMAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Public so the parent can clear the highlight in this grid.
     */
    public void setEmptyWaterMark() {
        getSelectEmpty();
        notifyAdapter();
    }

    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    /**
     * Rewrites every non-null item's flag, so at most the items that pass isSelectWM stay
     * selected. For example, with the stored id "7" and items tagged "x" and "y",
     * showEditData("x") selects the "x" item only if its LocalBrandId is "7".
     */
    public void showEditData(String tag) {
        for (WaterMarkItemBean bean : allWMAdapter.data) {
            if (bean != null) {
                if (isSelectWM(tag, bean.tag, bean.LocalBrandId)) {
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
