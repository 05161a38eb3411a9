/*
 * Renders the image grid of one post. Each cell shows a thumbnail, its formatted time, and a
 * marker when imageType is 1, and a tap is reported by cell index through ClickListener. The
 * owning adapter fills the grid with setData. getItemCount caps the grid at 12 cells when type is
 * 0 and shows every image for any other type.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.logger.OSSCenter;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.GlidUtil;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DakaPictureAdapter extends BaseRecyclerAdapter {
    public Context mContext;
    public List<CameraTeamImage> mData;
    public ClickListener clickListener;
    public int type; //0 最多显示12个 1 全部显示

    public DakaPictureAdapter(Context context,int type) {
        mContext = context;
        this.type = type;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dakapicture, parent, false);

        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        CameraTeamImage info = mData.get(position);

        if (info.imageType == 1) {
            myViewHolder.hintImg.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.hintImg.setVisibility(View.GONE);
        }
        //设置 图片时间
        myViewHolder.text.setText(TimeUtil.couponTimeFormat4(info.imageTime));
        //获取图片
        if (!TextUtils.isEmpty(info.high) && !TextUtils.isEmpty(info.width)) {
            try {
                // Aspect ratio is width divided by height. Exactly 0.5625 (for example 1080/1920)
                // selects the 16:9 URL, and any other ratio selects the 4:3 URL. A zero height
                // gives Infinity and takes the 4:3 branch. A non-numeric size throws into the
                // empty catch, so no image is loaded for that cell.
                float bili = Integer.parseInt(info.width) * 1.0f / Integer.parseInt(info.high);
                if (bili == 0.5625) { //9:16 的图片
                    GlidUtil.showZhiJiaoTip(OSSCenter.getUrl169(info.url), myViewHolder.iconImg);
                } else {    //其他比例的图片
                    GlidUtil.showZhiJiaoTip(OSSCenter.getUrl43(info.url), myViewHolder.iconImg);
                }
            } catch (Exception e) {
            }
        } else {
            //获取图片
            GlidUtil.showZhiJiaoTip(OSSCenter.getUrl43(info.url), myViewHolder.iconImg);
        }

        myViewHolder.iconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is captured at bind time; the owner uses it as the index into the
                    // post's image list.
                    clickListener.clickItem(position);
                }
            }
        });
    }

    /**
     * Appends images and keeps the ones already there, unlike setData.
     */
    public void addData(List<CameraTeamImage> temp) {
        if (temp != null) {
            mData.addAll(temp);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        //type 0 最多展示12个，否则全部显示
        if(type == 0 && mData.size()>12){
             return 12;
        }
        return mData.size();
    }
    public void setData(List<CameraTeamImage> temp) {
        mData.clear();
        if (temp != null) {
            mData.addAll(temp);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImg;
        public ImageView hintImg;
        public TextView text ;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.item_dakapicture_img);
            hintImg = itemView.findViewById(R.id.item_dakapicture_hintImg);
            text = itemView.findViewById(R.id.item_dakapicture_text);

        }
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    public void setViewClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
