/*
 * Shows a vertical list of watermark items taken from WaterMarkDataUtil.getZhiDingData, and a
 * placeholder view when that list is empty. The list is handed to a LibraryWMAdapter. setEmpty
 * then checks the adapter's own data, so it must run after setData. The close image finishes the
 * screen.
 */
package com.android.project.ui.main.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.set.fragment.LibraryWMAdapter;
import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.util.WaterMarkDataUtil;

import java.util.ArrayList;

/**
 * 我的库
 */

public class MyWMLibraryActivity extends BaseActivity {

    public static void jump(Context context){
        context.startActivity(new Intent(context,MyWMLibraryActivity.class));
    }

    @BindView(R.id.activity_mywmlibrary_recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_mywmlibrary_emptyText)
    public View  emptyText;
    public ArrayList<WaterMarkItemBean> list;
    public LibraryWMAdapter libraryWMAdapter;
    @SuppressLint("WrongConstant")
    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // The cast requires getZhiDingData to return an ArrayList; any other List type throws
        // ClassCastException here.
        list = (ArrayList<WaterMarkItemBean>) WaterMarkDataUtil.getZhiDingData();
        // LinearLayoutManager lays out vertically by default; the explicit orientation below fixes
        // that choice.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        libraryWMAdapter = new LibraryWMAdapter(this,true);
        recyclerView.setAdapter(libraryWMAdapter);
        libraryWMAdapter.setData(list);
        // Runs after setData so that the count reflects the loaded list.
        setEmpty();
    }

    @OnClick({R.id.activity_mywmlibrary_closeImg})
    public void onClick(View view) {
        // Only the close image is bound to this handler, so any other id does nothing.
        if(view.getId() == R.id.activity_mywmlibrary_closeImg){
            finish();
        }
    }
    /**
     * Reads the adapter's data rather than the list field, so it reflects whatever the adapter
     * currently holds. Unlike INVISIBLE, GONE also frees the placeholder's layout space.
     */
    public void setEmpty(){
        if(libraryWMAdapter.data.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
        }else {
            emptyText.setVisibility(View.GONE);
        }
    }
    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_mywmlibrary;
    }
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


}
