/*
 * Shows a flat list of team photos, each row with a date, a time, a thumbnail and a marker for
 * images of type 1. setData replaces mData and addData appends to it, and both redraw the whole
 * list, so later pages add rows without losing earlier ones. Tapping a thumbnail publishes the
 * full current list through the static BigTeamBigImgActivity.data and then opens that screen at
 * the tapped position.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.app.Activity;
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
import com.android.project.ui.main.team.manage.detail.BigTeamBigImgActivity;
import com.android.project.util.GlidUtil;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class LabelBigTeamImgAdapter extends BaseRecyclerAdapter {
    public Activity activity;
    public List<CameraTeamImage> mData;
    public ClickListener clickListener;
    public String labelId;

    public LabelBigTeamImgAdapter(Activity activity) {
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
        View view = LayoutInflater.from(activity).inflate(R.layout.item_labelbigteamlmg, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPicture(holder, position);
    }

    private void bindPicture(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        CameraTeamImage cameraTeamImage = mData.get(position);
        try {
            // Formats imageTime and splits it on a space: the first part goes to dateText and the
            // second to timeText. A result without a space throws on s[1]; the exception is caught
            // and printed, so the rest of the row still binds.
            String time = TimeUtil.normalTimeFormat1(cameraTeamImage.imageTime);
            String[] s = time.split(" ");
            viewHolder.timeText.setText(s[1]);
            viewHolder.dateText.setText(s[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only imageType 1 shows the hint marker; every other value hides it, which also resets
        // recycled rows.
        if (cameraTeamImage.imageType == 1) {
            viewHolder.hintImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hintImg.setVisibility(View.GONE);
        }

        // Both dimension strings must be present to choose the thumbnail variant; if either is
        // empty or null, the getUrl43 form is used.
        if (!TextUtils.isEmpty(cameraTeamImage.high) && !TextUtils.isEmpty(cameraTeamImage.width)) {

            try {
                int width = Integer.parseInt(cameraTeamImage.width);
                int high = Integer.parseInt(cameraTeamImage.high);

                // Width divided by height is compared exactly with 9/16. For example, 1080 by 1920
                // gives 0.5625, which matches, so the getUrl169 form loads; 1440 by 1920 gives
                // 0.75 and falls to getUrl43. Parse errors on either dimension are caught here.
                float flo = width * 1.0f / high;
                if (flo == (float) 9 / 16) {
                    GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl169(cameraTeamImage.url), viewHolder.iconImg);
                } else {
                    GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl43(cameraTeamImage.url), viewHolder.iconImg);
                }
            } catch (Exception e) {

            }
        } else {
            GlidUtil.showZhiJiaoIcon(OSSCenter.getUrl43(cameraTeamImage.url), viewHolder.iconImg);
        }


        viewHolder.iconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field must be set before jump, so the opened screen has the list that
                // the position indexes into.
                BigTeamBigImgActivity.data = mData;
                BigTeamBigImgActivity.jump(activity, position);
            }
        });


    }

    /**
     * Null input clears all rows.
     */
    public void setData(List<CameraTeamImage> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; null adds nothing but still redraws the whole list.
     */
    public void addData(List<CameraTeamImage> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener mClickListener) {
        clickListener = mClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImg;
        public ImageView hintImg;
        public TextView timeText;
        public TextView dateText;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.item_dakapicture_img);
            hintImg = itemView.findViewById(R.id.item_dakapicture_hintImg);
            timeText = itemView.findViewById(R.id.item_dakapicture_text);
            dateText = itemView.findViewById(R.id.item_labelbigteamlmg_dateText);
        }
    }

    public interface ClickListener {
        public void clickItem(int position, int index);
    }
}
