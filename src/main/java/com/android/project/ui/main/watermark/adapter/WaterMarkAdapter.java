/*
 * Binds each WaterMarkItemBean to a WaterMarkItemView holder, which getItem supplies by position.
 * Every holder is built with the one listener passed to the constructor. No header holder is
 * created, since onCreateHeadViewHolder returns null.
 */
package com.android.project.ui.main.watermark.adapter;

import android.view.ViewGroup;

import com.android.project.ui.main.watermark.bean.WaterMarkItemBean;
import com.android.project.ui.main.watermark.view.WaterMarkItemView;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.SimpleHolder;

/**
 * 水印样式Adapter
 */
public class WaterMarkAdapter extends BaseBizAdapter<WaterMarkItemBean, SimpleHolder> {

    /**
     * The same instance is handed to every item view the adapter creates.
     */
    public WaterMarkItemView.clickListener listener;

    public WaterMarkAdapter(WaterMarkItemView.clickListener listener) {
        this.listener = listener;
    }

    @Override
    public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {

        return null;
    }

    @Override
    public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
        return new WaterMarkItemView(parent, listener);
    }

    @Override
    public void onBindItemViewHolder(SimpleHolder holder, int position) {
        ((WaterMarkItemView) holder).setData(getItem(position));
    }


}
