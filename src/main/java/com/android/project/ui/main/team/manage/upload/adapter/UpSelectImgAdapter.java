/*
 * Shows a grid of local pictures in which the user toggles selection, up to nine at a time. Each
 * cell loads its picture, and the bean's isSelect flag decides the check icon and whether the
 * cover overlay shows. Tapping the check icon runs setSelectItem, which flips the flag, stamps
 * selectTime on selection, adjusts selectNum, redraws every cell and then notifies the
 * ClickListener. selectNum has to equal the number of selected beans in mData; setData recounts it
 * and each toggle keeps it in step. mData holds the caller's PictureBean references, so flag
 * changes land on the caller's objects.
 */
package com.android.project.ui.main.team.manage.upload.adapter;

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
import com.android.project.util.ToastUtils;

import java.util.ArrayList;

public class UpSelectImgAdapter
        extends RecyclerView.Adapter {

    public  Context                  mContext;
    public  ArrayList<PictureBean> mData;
    public  ClickListener            clickListener;
    public  int                      selectNum; //已选择的条数

    public UpSelectImgAdapter(Context context) {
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
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        GlidUtil.showZhiJiaoIcon(mData.get(position).albumPath, holder.image);
        // Both branches set the icon and the cover visibility because holders are reused across
        // positions.
        if (mData.get(position).isSelect) {
            holder.coverImg.setVisibility(View.VISIBLE);
            holder.selectImg.setImageResource(R.drawable.icon_selected_p);
        } else {
            holder.selectImg.setImageResource(R.drawable.icon_selected_n);
            holder.coverImg.setVisibility(View.GONE);
        }

        holder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap blocks only new selections: with selectNum at 9, tapping a selected
                // picture still deselects it and drops the count to 8, while tapping an unselected
                // one shows the toast and changes nothing.
                if (selectNum >= 9 && !mData.get(position).isSelect) {
                    ToastUtils.showToast("最多只能选择九张图片");
                    return;
                }
                setSelectItem(position);
            }
        });
    }

    private void setSelectItem(int position) {
        // The flag is toggled first, so the two checks below read the new state.
        mData.get(position).isSelect = !mData.get(position).isSelect;
        if (mData.get(position).isSelect) {
            // selectTime is stamped only on selection; deselecting leaves the old value in place.
            mData.get(position).selectTime = System.currentTimeMillis();
        }
        if (mData.get(position).isSelect) {
            selectNum = selectNum + 1;
        } else {
            selectNum = selectNum - 1;
        }
        // The listener is called after the flag and selectNum are updated, so it can read the new
        // count.
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.clickItem(position);
        }
    }

    public void setData(ArrayList<PictureBean> pData) {
        // The count restarts at 0, then incoming beans that already have isSelect set are
        // counted toward the nine.
        selectNum = 0;
        mData.clear();
        // A null list leaves mData empty with a count of zero.
        if (pData != null) {
            mData.addAll(pData);
            for (PictureBean bean : pData) {
                if (bean.isSelect) {
                    selectNum = selectNum + 1;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true when any bean's albumPath equals pId, and false for an empty list or no match.
     */
    private boolean isSelect(ArrayList<PictureBean> pSelectBeans, String pId) {
        if (pSelectBeans.size() == 0) {
            return false;
        }
        for (PictureBean bean : pSelectBeans) {
            if (bean.albumPath.equals(pId)) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(ClickListener pClickListener) {
        this.clickListener = pClickListener;
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    public class MyViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView image;
        public View      coverImg;
        public ImageView selectImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_ptpicture_image);
            coverImg = itemView.findViewById(R.id.item_ptpicture_coverImg);
            selectImg = itemView.findViewById(R.id.item_ptpicture_selectImage);
        }
    }
}
