/*
 * Shows one category of watermarks as a three-column grid and reports the user's pick to the
 * parent WaterMarkFragment. The category comes from the "itemType" argument passed through
 * newInstance. setData loads that category's beans from WaterMarkDataUtil into data, which the
 * adapter and the selection methods share. Selection lives in each bean's isSelected flag. A
 * click, setEmptyWaterMark and showEditData each rewrite these flags across data and then refresh
 * the adapter. The fragment must be a child of WaterMarkFragment, because getParentFragment is
 * cast to that type.
 */
package com.android.project.ui.main.watermark;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.watermark.adapter.WaterMarkAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;
import com.android.project.ui.main.watermark.view.WaterMarkItemView;
import com.android.project.view.recycler.BaseAdapter;
import com.android.project.view.recycler.MyRecyclerView;

import java.util.List;

/**
 * 水印列表
 */
public class WaterMarkItemFragment extends BaseFragment implements WaterMarkItemView.clickListener {
    public static final String TAG = "WaterMarkItemFragment";
    /**
     * Created in initViewsAndEvents, so setData and the selection methods check it for null in
     * case they run earlier.
     */
    public WaterMarkAdapter waterMarkAdapter;
    public MyRecyclerView myRecyclerView;
    public LinearLayout emptyLinear;

    public int itemType;
    /**
     * Beans for itemType. Their isSelected flags are changed in place and the adapter is then told
     * to redraw.
     */
    public List<WaterMarkItemBean> data;


    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Opts out of event bus registration, which matches the empty subBusComming.
        return false;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_watermark_item;
    }


    @Override
    public void initViewsAndEvents() {
        Bundle bundle = getArguments();
        // Falls back to the current itemType, which is 0 on a fresh instance, when the argument is
        // absent. getArguments must not return null here, so instances should be built through
        // newInstance.
        itemType = bundle.getInt("itemType", itemType);


        waterMarkAdapter = new WaterMarkAdapter(this);

        // Three columns. Refresh, header and load-more are switched off because the list comes
        // complete from WaterMarkDataUtil.
        myRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        myRecyclerView.setAdapter(waterMarkAdapter);
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasHeadView(false);
        myRecyclerView.setHasLoadMore(false);

        myRecyclerView.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Order matters: clear every flag, record the tag on the parent, mark the clicked
                // bean, redraw, then notify the parent. For example, tapping position 2 after
                // position 0 leaves only bean 2 selected on this page.
                WaterMarkItemBean bean = data.get(position);
                getSelectEmpty();
                getWaterMarkFragment().mWaterMarkTag = bean.tag;
                bean.isSelected = true;
                waterMarkAdapter.notifyDataSetChanged();
                setCurrentWaterMark(data.get(position).tag);
            }
        });

        setData();
    }




    /**
     * 设置数据
     */
    public void setData() {
        // Reloads data even before the adapter exists; the adapter receives the list only if it
        // has been created.
        data = WaterMarkDataUtil.getWaterMarkData(itemType);

        if (waterMarkAdapter != null) {
            waterMarkAdapter.clear();
            waterMarkAdapter.addAll(data);
        }

        if (emptyLinear != null) {
            // The empty view is hidden first and shown again only for a null or empty list.
            emptyLinear.setVisibility(View.GONE);
            if (data == null || data.size() == 0) {
                emptyLinear.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 设置空水印
     */
    public void setEmptyWaterMark() {
        // Clears every selection on this page without choosing another item.
        getSelectEmpty();
        if (waterMarkAdapter != null){
            waterMarkAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void click(WaterMarkItemBean bean) {
    }

    private void getSelectEmpty() {
        // Does nothing before data has been loaded.
        if (data == null) return;
        for (WaterMarkItemBean bean : data) {
            bean.isSelected = false;
        }
    }

    private WaterMarkFragment getWaterMarkFragment(){
        // The cast assumes the parent is a WaterMarkFragment; any other parent type throws
        // ClassCastException.
        return (WaterMarkFragment)getParentFragment();
    }

    public static WaterMarkItemFragment newInstance(Bundle bundle) {
        WaterMarkItemFragment fragment = new WaterMarkItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setCurrentWaterMark(String tag) {
        getWaterMarkFragment().setCurrentWaterMark(tag);
    }

    /**
     * 选中与标签对应的水印
     */
    public void showEditData(String tag){
        // Marks the bean whose tag equals the given tag and unmarks all others, so a tag that
        // matches nothing leaves this page with no selection. Returns early for a null tag or when
        // data has not been loaded.
        if (tag == null || data == null) return;

        for (WaterMarkItemBean bean: data){
            if (tag.equals(bean.tag)) bean.isSelected = true;
            else bean.isSelected = false;

            Log.e("ceshi", "showEditData: bean.isSelected == " + bean.isSelected + ", " + bean.name + ", " + itemType);
        }

        if (waterMarkAdapter != null){
            waterMarkAdapter.notifyDataSetChanged();
        }
    }
}
