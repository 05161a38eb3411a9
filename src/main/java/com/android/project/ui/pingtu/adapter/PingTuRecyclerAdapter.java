/*
 * Binds one cell per picture of a puzzle grid, choosing which of three image views to show and
 * which spacer views surround it. A one-column grid loads the picture through
 * GlidUtil.showZhiJiaoIcon into the plain image view. Wider grids load it with Glide into image34
 * or image916, picked by sizeType. spaceType 0 hides all spacers; any other value shows left and
 * right spacers plus a top spacer below the first row.
 */
package com.android.project.ui.pingtu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.GlidUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PingTuRecyclerAdapter extends RecyclerView.Adapter {
    public ArrayList<PictureBean> mData;
    public Context mContext;
    public ClickListener clickListener;

    public String ptTag;
    public int spaceType;
    public int spanCount;
    /**
     * 0 selects image34 for multi-column cells; any other value selects image916.
     */
    public int sizeType = 0;       //尺寸类型

    public PingTuRecyclerAdapter(Context mContext, String ptTag,int spanCount, int sizeType) {
        this.mContext = mContext;
        this.ptTag = ptTag;
        this.sizeType = sizeType;
        this.spanCount = spanCount;
        mData = new ArrayList<>();
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pingtu_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    private void bindPicture(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // All three image views get their visibility set on every bind, because recycled holders
        // would otherwise keep the previous cell's choice and two images could show at once.
        if (spanCount == 1) {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image34.setVisibility(View.GONE);
            viewHolder.image916.setVisibility(View.GONE);
            GlidUtil.showZhiJiaoIcon(mData.get(position).albumPath, viewHolder.image);
        } else {
            viewHolder.image.setVisibility(View.GONE);
            if (sizeType == 0) {
                viewHolder.image34.setVisibility(View.VISIBLE);
                viewHolder.image916.setVisibility(View.GONE);
                Glide.with(mContext).load(mData.get(position).albumPath).into(viewHolder.image34);
            } else {
                viewHolder.image34.setVisibility(View.GONE);
                viewHolder.image916.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mData.get(position).albumPath).into(viewHolder.image916);
            }
        }




        // Example with spaceType 1 and spanCount 2: positions 0 and 1 form the first row and get
        // no top spacer; position 2 starts the second row and gets one.
        if (spaceType == 0) {
            viewHolder.leftSpace.setVisibility(View.GONE);
            viewHolder.rightSpace.setVisibility(View.GONE);
            viewHolder.topSpace.setVisibility(View.GONE);
        } else {
            viewHolder.leftSpace.setVisibility(View.VISIBLE);
            viewHolder.rightSpace.setVisibility(View.VISIBLE);
            // The first-row test covers only one to three columns; with any other spanCount every
            // cell, first row included, shows the top spacer.
            if ((spanCount == 1 && position == 0) ||
                    (spanCount == 2 && (position == 0 || position == 1)) ||
                    (spanCount == 3 && (position == 0 || position == 1 || position == 2))) {
                viewHolder.topSpace.setVisibility(View.GONE);
            } else {
                viewHolder.topSpace.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the items into this adapter's own list; when PingTuContentAdapter passes its mData,
     * the two adapters hold separate lists afterwards.
     */
    public void setData(ArrayList<PictureBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, then rebinds every cell rather than only the new range, so spacing
     * and first-row rules are recomputed for all of them.
     */
    public void addData(ArrayList<PictureBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    public interface ClickListener {
        void clickItem(int fragmentPosition, int recyclerPosition);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View leftSpace;
        public View rightSpace;
        public View topSpace;
        public ImageView image34;
        public ImageView image916;
        public ImageView image;

        /**
         * Looks up the three spacers and three image views once per holder, so bindPicture only
         * toggles and loads them.
         */
        public MyViewHolder(View view) {
            super(view);
            leftSpace = view.findViewById(R.id.item_pingtu_content_leftSpcae);
            rightSpace = view.findViewById(R.id.item_pingtu_content_rightSpcae);
            topSpace = view.findViewById(R.id.item_pingtu_content_topSpcae);
            image = (ImageView) view.findViewById(R.id.item_pingtu_content_image);
            image34 = (ImageView) view.findViewById(R.id.item_pingtu_content_image34);
            image916 = (ImageView) view.findViewById(R.id.item_pingtu_content_image916);
        }
    }
}
