/*
 * Shows a grid of local pictures and records each pick or drop on the PictureBean objects
 * themselves. setData hands it the caller's list. Each toggle flips isSelect on that shared bean,
 * stamps selectTime on a pick, redraws that one row and reports the position to the ClickListener.
 * getSelectNum counts ticks across the list and is static so the pager adapter can enforce the
 * same cap.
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
import com.android.project.ui.pingtu.PingTuActivity;
import com.android.project.util.GlidUtil;
import com.android.project.util.ToastUtils;

import java.util.ArrayList;

/**
 * The local pictures to pick for a collage, three to a row. The list is the activity's own
 * (PingTuActivity.pictureData), so the ticks made here are the ones it reads. A tap on a picture
 * opens it large; a tap on its tick picks or drops it, up to MAX_SELECT.
 */
public class PTPictureAdapter extends RecyclerView.Adapter {

    /**
     * Cap on picked pictures; it is checked only before a pick, so dropping is always allowed.
     */
    public static final int MAX_SELECT = 50;

    public Context mContext;
    public ArrayList<PictureBean> mData;
    public ClickListener clickListener;

    public PTPictureAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pt_picture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // mData is public and could be set to null from outside; setData itself never stores null.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        PictureBean bean = mData.get(position);
        GlidUtil.showZhiJiaoIcon(bean.albumPath, holder.image);
        // The cover overlay and the filled tick both follow isSelect, so a rebind after any toggle
        // shows the current state.
        if (bean.isSelect) {
            holder.coverImg.setVisibility(View.VISIBLE);
            holder.selectImg.setImageResource(R.drawable.icon_selected_p);
        } else {
            holder.coverImg.setVisibility(View.GONE);
            holder.selectImg.setImageResource(R.drawable.icon_selected_n);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a PingTuActivity host can show the large view; with any other context the
                // tap does nothing.
                if (mContext instanceof PingTuActivity) {
                    ((PingTuActivity) mContext).ptPictureBigFragment.show(position);
                }
            }
        });
        holder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 50 picked, a tap on an unpicked tick shows the limit toast and
                // changes nothing, while a tap on a picked one drops the count to 49.
                if (!mData.get(position).isSelect && getSelectNum(mData) >= MAX_SELECT) {
                    ToastUtils.showToast("最多只能选择" + MAX_SELECT + "张图片");
                    return;
                }
                setSelectItem(position);
            }
        });
    }

    /**
     * Picks or drops a picture; a pick stamps selectTime, which orders the collage.
     */
    private void setSelectItem(int position) {
        PictureBean bean = mData.get(position);
        // A drop leaves the old selectTime in place; only isSelect decides whether the picture
        // counts.
        bean.isSelect = !bean.isSelect;
        if (bean.isSelect) {
            bean.selectTime = System.currentTimeMillis();
        }
        // Redraws just this row, since no other row's state changed.
        notifyItemChanged(position);
        // The listener is optional; without one the toggle still takes effect.
        if (clickListener != null) {
            clickListener.clickItem(position);
        }
    }

    /**
     * Walks the whole list on each call, so the cost grows with the number of pictures; null gives
     * 0.
     */
    public static int getSelectNum(ArrayList<PictureBean> data) {
        int num = 0;
        if (data != null) {
            for (PictureBean bean : data) {
                if (bean.isSelect) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Shows data itself (not a copy), so changes to the beans are shared with its owner.
     */
    public void setData(ArrayList<PictureBean> data) {
        mData = data == null ? new ArrayList<PictureBean>() : data;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener pClickListener) {
        this.clickListener = pClickListener;
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View coverImg;
        public ImageView selectImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_ptpicture_image);
            coverImg = itemView.findViewById(R.id.item_ptpicture_coverImg);
            selectImg = itemView.findViewById(R.id.item_ptpicture_selectImage);
        }
    }
}
