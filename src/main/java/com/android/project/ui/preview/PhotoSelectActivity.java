/*
 * Lets the user pick up to nine album items from a three-column grid and return them to the
 * caller. initViewsAndEvents loads the album list from DBALbumUtil, and initView hands it to an
 * AlbumEditAdapter in edit mode. Each tap on an item's delete icon flips that bean's isSelect
 * flag, and notifyUI then refills the adapter and refreshes the count label. The confirm area
 * collects the selected beans into ResultPictureBean objects, serialises them with Gson and
 * finishes with RESULT_OK. Cancel finishes without setting a result.
 */
package com.android.project.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.db.bean.ResultPictureBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.preview.adapter.AlbumEditAdapter;
import com.android.project.util.ToastUtils;
import com.android.project.view.recycler.MyRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends BaseActivity implements AlbumEditAdapter.ItemClickListener {


    /**
     * Album items loaded once from the database. Selection is kept on each bean's isSelect flag,
     * which getSelectItemSize and getSelectPhoto read back.
     */
    public List<ALbumBean> aLbumBeans;
    public AlbumEditAdapter mAlbumAdapter;


    @BindView(R.id.activity_photoselect_MyRecyclerView)
    public MyRecyclerView myRecyclerView;
    @BindView(R.id.activity_photoselect_sureText)
    public TextView sureText;
    @BindView(R.id.activity_photoselect_empty)
    public View emptyView;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter event) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_photoselect;
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        // Loaded before initView because the adapter is filled from this list. getSelectItemSize
        // and notifyUI treat a null result as an empty list.
        aLbumBeans = DBALbumUtil.getAlbumData();
        initView();
    }

    /**
     * Counts the beans whose isSelect is set by scanning the whole list; a null list gives 0. Both
     * the confirm label and the nine-item cap use this count.
     */
    private int getSelectItemSize() {
        if (aLbumBeans == null) {
            return 0;
        }
        int size = 0;
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if (aLbumBeans.get(i).isSelect) {
                size++;
            }
        }
        return size;
    }

    private void initView() {
        mAlbumAdapter = new AlbumEditAdapter();
        mAlbumAdapter.isEdit = true;
        mAlbumAdapter.addAll(aLbumBeans);
        mAlbumAdapter.setOnItemClickListener(this);
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setAdapter(mAlbumAdapter);
        // Refresh and load-more are turned off because the whole album is loaded at once.
        myRecyclerView.setIsRefreshAble(false);
        myRecyclerView.setHasLoadMore(false);
        notifyUI();
    }


    /**
     * Started for a result, so the caller gets the JSON selection back under its own request code.
     */
    public static void jump(Activity activity,int back) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        activity.startActivityForResult(intent,back);
    }

    private void notifyUI() {

        // A null or empty list shows the empty view and hides the grid. Otherwise the adapter is
        // cleared and refilled from aLbumBeans so that toggled flags are redrawn.
        if (aLbumBeans == null || aLbumBeans.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);

            mAlbumAdapter.clear();
            mAlbumAdapter.addAll(aLbumBeans);
            mAlbumAdapter.notifyDataSetChanged();
        }

        // Shows the selected count against the cap of 9; for example, three selected items give
        // "确定 (3/9)".
        sureText.setText("确定 ("+getSelectItemSize()+"/9)");


    }

    @OnClick({R.id.activity_photoselect_cancelBtn, R.id.activity_photoselect_sureRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_photoselect_cancelBtn:
                finish();
                break;
            case R.id.activity_photoselect_sureRel:
                getSelectPhoto();
                break;
        }
    }

    @Override
    public void onClick(View view, int position) {

        switch (view.getId()){
            case R.id.item_album_deleteIcon:
                // A tap that would add a tenth item is refused with a toast, but deselecting
                // always works. With 9 selected, tapping an unselected item returns early, while
                // tapping a selected one drops the count to 8.
                if(!aLbumBeans.get(position).isSelect && getSelectItemSize() >= 9){
                    ToastUtils.showToast("最多只能选择9张图片");
                    return;
                }

                aLbumBeans.get(position).isSelect = !aLbumBeans.get(position).isSelect;
                notifyUI();


                break;
        }

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 获取选择的照片
     */
    private void getSelectPhoto(){

        // Keeps list order and copies only the path and type of each selected bean.
        List<ResultPictureBean> pictureBeans = new ArrayList<>();
        for (int i = 0; i < aLbumBeans.size(); i++) {
            if(aLbumBeans.get(i).isSelect){
                ResultPictureBean bean = new ResultPictureBean();
                bean.filePath = aLbumBeans.get(i).albumPath;
                bean.type = aLbumBeans.get(i).type;
                pictureBeans.add(bean);
            }
        }

        Gson  mGson = new Gson();
        String dataString = mGson.toJson(pictureBeans);
        Log.e("ceshi","getSelectPhoto: aLbumBeans == "+pictureBeans.size()+", "+dataString);

        Intent intent = new Intent();
        // The caller reads the JSON array from this key. With nothing selected, Gson writes an
        // empty array, "[]".
        intent.putExtra("dakaPictures",dataString);
        setResult(Activity.RESULT_OK,intent);
        finish();

    }
}
