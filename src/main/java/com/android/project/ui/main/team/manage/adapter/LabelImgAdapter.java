/*
 * Groups a label's photos by day. Each outer row shows a date, a photo count and a nested
 * three-column grid, and above twelve photos it adds a link to see all. Each view holder owns its
 * own DakaPictureAdapter inside a nested RecyclerView, and bindPicture fills it with that day's
 * image list. setData replaces the day groups and addData appends to them. A tap on a grid image
 * opens TeamBigImgActivity with that day's list, while the see-all link opens PictureMoreActivity
 * with labelId and the day string.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.pro.bean.team.LabelImageBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.team.manage.detail.PictureMoreActivity;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;

import java.util.ArrayList;
import java.util.List;

public class LabelImgAdapter extends BaseRecyclerAdapter {
    public Activity activity;
    public List<LabelImageBean.Content> mData;
    public LabelImgAdapter.ClickListener clickListener;
    /**
     * Set by the caller and passed to PictureMoreActivity as the label to list, so it must be set
     * before a see-all link is tapped.
     */
    public String labelId;

    public LabelImgAdapter(Activity activity) {
        this.activity = activity;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_labellmg, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    private void bindPicture(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        LabelImageBean.Content content = mData.get(position);

        // The day string is split on dashes and each part is parsed as an int, so leading zeros
        // drop: parts 07 and 03 show as 7 and 3. Nothing here catches a parse error.
        if (!TextUtils.isEmpty(content.data)) {
            String[] str = content.data.split("-");
            int year = Integer.parseInt(str[0]);
            int month = Integer.parseInt(str[1]);
            int day = Integer.parseInt(str[2]);
            viewHolder.timeText.setText(year + "-" + month + "-" + day);
        }

        if (content.images != null) {
            // Shows the count from total, which is separate from how many images list holds.
            viewHolder.numText.setText(content.images.total + "张照片");

            if (content.images.list != null) {
                // A fresh three-column manager is set on every bind, replacing the one left from
                // the holder's last use.
                GridLayoutManager manager = new GridLayoutManager(activity, 3);
                viewHolder.recyclerView.setLayoutManager(manager);
                viewHolder.dakaPictureAdapter.setData(content.images.list);
            } else {
                // A null list shows an empty grid, so a recycled holder does not keep another
                // day's photos.
                viewHolder.dakaPictureAdapter.setData(new ArrayList<>());
            }

            // The link appears only when total is above 12: a total of 13 shows it with 13 in its
            // label, and a total of 12 hides it.
            if (content.images.total > 12) {
                viewHolder.moreText.setVisibility(View.VISIBLE);
                viewHolder.moreText.setText("查看全部（" + content.images.total + "张）");
                viewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureMoreActivity.jump(activity, labelId, content.data);
                    }
                });
            } else {
                viewHolder.moreText.setVisibility(View.GONE);
            }
        }

        //图片监听
        viewHolder.dakaPictureAdapter.setViewClickListener(new DakaPictureAdapter.ClickListener() {
            @Override
            public void clickItem(int index) {
                // Reads the day's list from mData at the bound position when the tap happens, then
                // passes both the row position and the tapped index.
                ArrayList<CameraTeamImage> mData = LabelImgAdapter.this.mData.get(position).images.list;
                TeamBigImgActivity.jump(activity, mData, position, index, null);
            }
        });
    }

    /**
     * Null input clears all rows.
     */
    public void setData(List<LabelImageBean.Content> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<LabelImageBean.Content> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(LabelImgAdapter.ClickListener mClickListener) {
        clickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public RecyclerView recyclerView;
        public TextView numText;
        public TextView moreText;
        public DakaPictureAdapter dakaPictureAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.item_labellmg_time);
            recyclerView = itemView.findViewById(R.id.item_labellmg_recycler);
            numText = itemView.findViewById(R.id.item_labellmg_count);
            moreText = itemView.findViewById(R.id.item_labellmg_moreText);


            // Creates one inner adapter per holder and attaches it once; each bind only refills
            // its data.
            dakaPictureAdapter = new DakaPictureAdapter(activity, 0);
            recyclerView.setAdapter(dakaPictureAdapter);
        }
    }

    public interface ClickListener {
        public void clickItem(int position, int index);
    }
}
