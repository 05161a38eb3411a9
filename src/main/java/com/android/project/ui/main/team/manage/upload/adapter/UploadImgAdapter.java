/*
 * Shows the pictures chosen for upload, with an optional trailing add cell. When type is 1, or
 * when upLoadPath is non-empty, the count is mData.size(). Otherwise one extra position at index
 * mData.size() acts as the add cell, and tapping its image calls showSelectImg on the hosting
 * UploadPictureActivity. setData replaces the list and redraws it.
 */
package com.android.project.ui.main.team.manage.upload.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.main.team.manage.upload.UploadPictureActivity;
import com.android.project.util.GlidUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter
        extends RecyclerView.Adapter {

    public  Context mContext;
    /**
     * A value of 1 never shows the add cell; any other value shows it while upLoadPath is empty.
     */
    public  int type;
    public  List<PictureBean> mData;
    public  ClickListener     clickListener;
    public  String            upLoadPath; //要上传图片的位置

    public UploadImgAdapter(Context context, int pType) {
        mContext = context;
        type = pType;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_localpicture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Example: type 0, empty upLoadPath and 3 pictures give 4 positions, with position 3 as
        // the add cell; type 1 with the same data gives 3 positions.
        if (type == 1) {
            return mData.size();
        } else {
            if (TextUtils.isEmpty(upLoadPath)) {
                return mData.size() + 1;
            } else {
                return mData.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Only the extra position equals mData.size(); it shows the add overlay and loads an empty
        // path into the image.
        if (i == mData.size()) {
            holder.addImg.setVisibility(View.VISIBLE);
            GlidUtil.showZhiJiaoIcon("", holder.image);
            // The cast requires mContext to be an UploadPictureActivity; with any other context a
            // tap throws ClassCastException.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UploadPictureActivity) mContext).showSelectImg();
                }
            });
        } else {
            // Picture cells hide the add overlay explicitly because a recycled holder may have
            // been the add cell before.
            holder.addImg.setVisibility(View.GONE);
            GlidUtil.showZhiJiaoIcon(mData.get(i).albumPath, holder.image);
        }
    }

    /**
     * Passing null leaves the list empty; with the add cell shown, that leaves only the add cell.
     */
    public void setData(List<PictureBean> pData) {
        mData.clear();
        if (pData != null) {
            mData.addAll(pData);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener pClickListener) {
        this.clickListener = pClickListener;
    }

    public interface ClickListener {
        void clickItem(int position);
    }


    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView image, addImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_localpicture_image);
            addImg = itemView.findViewById(R.id.item_localpicture_addImg);
        }
    }
}
