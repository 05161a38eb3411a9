/*
 * Shows brand logos with titles in a RecyclerView, one row for each entry in data and no header,
 * so adapter positions equal data indices. setData replaces the list and addData appends to it;
 * both ignore null and refresh every row. A tap on a row's root layout reports that row's position
 * to the optional ClickItemListener.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.util.GlidUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌图片水印
 */
public class BrandPictureAdapter extends BaseAdapter {
    /**
     * The reported position is the same as the index into data.
     */
    public static interface ClickItemListener {
        void clickItem(int position);
    }

    public Context context;
    public List<BrandPreviewItemBean> data;
    public ClickItemListener clickItemListener;

    public BrandPictureAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    /**
     * Clearing first means a null argument leaves the list empty.
     */
    public void setData(List<BrandPreviewItemBean> datas) {
        this.data.clear();
        if (datas != null) {
            this.data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<BrandPreviewItemBean> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No extra rows are added, so an empty data list shows nothing.
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates item_brand_picture.
        View view = LayoutInflater.from(context).inflate(R.layout.item_brand_picture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder1 = (MyViewHolder) holder;
        BrandPreviewItemBean bean = data.get(position);
        viewHolder1.brandName.setText(bean.title);
        // Loads the image from logoUrl, whereas BrandAdapter loads bean.preview.
        GlidUtil.showZhiJiaoIcon1(bean.logoUrl, viewHolder1.brandImg);

        // A new listener is built on each bind and captures that position; the full refresh after
        // each data change keeps the captured positions current.
        viewHolder1.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    // Taps do nothing while no listener is set.
                    clickItemListener.clickItem(position);
                }
            }
        });
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }


    /**
     * Its ids come from item_brand_picture, and the cast expects the root view to be a
     * RelativeLayout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel;
        public ImageView brandImg;
        public TextView brandName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rootRel = (RelativeLayout) itemView.findViewById(R.id.item_brand_picture_rootRel);
            brandImg = (ImageView) itemView.findViewById(R.id.item_brand_picture_img);
            brandName = (TextView) itemView.findViewById(R.id.item_brand_picture_name);
        }
    }

}
