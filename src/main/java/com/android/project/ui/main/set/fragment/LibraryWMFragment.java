/*
 * Lists every watermark in the adapter's browse mode and marks as added those whose tag matches an
 * entry in the hosting WMLibraryActivity's selectWMBeans. initViewsAndEvents builds a vertical
 * list with a LibraryWMAdapter and then calls setData. setData loads the full watermark list, sets
 * each item's isAdd flag by tag comparison and hands the list to the adapter. The fragment does
 * not bind to the event bus.
 */
package com.android.project.ui.main.set.fragment;

import android.annotation.SuppressLint;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.db.bean.CommonWMBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.set.WMLibraryActivity;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

import java.util.List;

public class LibraryWMFragment extends BaseFragment {

    @BindView(R.id.fragment_librarywm_recyclerView)
    public RecyclerView recyclerView;

    public LibraryWMAdapter libraryWMAdapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_librarywm;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // False picks browse mode, where the button saves an entry instead of removing it.
        libraryWMAdapter = new LibraryWMAdapter(getActivity(),false);
        recyclerView.setAdapter(libraryWMAdapter);


        setData();
    }

    public void setData(){

        // Calls made before initViewsAndEvents has created the adapter do nothing.
        if(libraryWMAdapter == null) return;

        List<WaterMarkItemBean> waterMarkAllData = WaterMarkDataUtil.getWaterMarkAllData();
        // Flags are set before the adapter copies the list, so the first draw already shows each
        // entry's added state.
        initData(waterMarkAllData);
        libraryWMAdapter.setData(waterMarkAllData);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * A null list is skipped; the adapter then shows an empty list.
     */
    private void initData(List<WaterMarkItemBean> waterMarkAllData){
        if(waterMarkAllData == null){
            return;
        }

        for(WaterMarkItemBean waterMarkItemBean : waterMarkAllData){
            waterMarkItemBean.isAdd = isSelect(waterMarkItemBean);
        }
    }

    /**
     * Linear search by tag: an item is selected when any entry in selectWMBeans has an equal tag,
     * and a null selection list means nothing is selected. Requires the host activity to be
     * WMLibraryActivity.
     */
    private boolean isSelect(WaterMarkItemBean waterMarkItemBean){
        List<CommonWMBean> commonWMBeans = ((WMLibraryActivity)getActivity()).selectWMBeans;

        if(commonWMBeans == null){
            return false;
        }

        for(CommonWMBean commonWMBean : commonWMBeans){
            if(waterMarkItemBean.tag.equals(commonWMBean.tag)){
                return true;
            }
        }

        return false;
    }

    @Override
    public void subBusComming(EventCenter eventType) {

    }
}
