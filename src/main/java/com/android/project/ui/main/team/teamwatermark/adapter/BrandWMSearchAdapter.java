/*
 * Lists brand watermark search results as a grid of tiles with a preview image and a title, using
 * the same item layout as the team watermark list. setData replaces the list and addData appends
 * to it, and both refresh the whole view. A tap on a tile reports its position to the listener set
 * through setOnClickItemListener, if there is one.
 */
package com.android.project.ui.main.team.teamwatermark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 品牌水印搜索结果: the brand watermarks found, as BrandAdapter shows them but without its search
 * row.
 */
public class BrandWMSearchAdapter extends BaseAdapter {

    /**
     * Receives the tapped index into data; the caller reads the bean from its own copy of the
     * list.
     */
    public interface OnClickItemListener {
        void onClick(int position);
    }

    public Context mContext;
    public List<BrandPreviewItemBean> data;
    public OnClickItemListener onClickItemListener;

    public BrandWMSearchAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * Replaces the contents with a copy of datas; null empties the list.
     */
    public void setData(List<BrandPreviewItemBean> datas) {
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the items already shown, for loading further pages. With null, nothing is
     * added but the view is still refreshed.
     */
    public void addData(List<BrandPreviewItemBean> datas) {
        if (datas != null) {
            data.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, since the adapter has no view types.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teamwatermark, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        BrandPreviewItemBean bean = data.get(position);
        viewHolder.bottomText.setText(bean.title);
        GlidUtil.showZhiJiaoIcon1(bean.preview, viewHolder.img);
        // The listener reports the position this row was bound at. setData and addData both call
        // notifyDataSetChanged, which rebinds the rows, so the value matches the list after either
        // call. With no listener set, a tap does nothing.
        viewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position);
                }
            }
        });
    }

    /**
     * Can be set or replaced at any time, because rows read the field only when tapped.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLinear;
        public ImageView img;
        public TextView bottomText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused every time the holder is bound to
            // a new position.
            rootLinear = (LinearLayout) itemView.findViewById(R.id.item_teamwatermark_rootLinear);
            img = (ImageView) itemView.findViewById(R.id.item_teamwatermark_img);
            bottomText = (TextView) itemView.findViewById(R.id.item_teamwatermark_bottomTitle);
        }
    }
}
