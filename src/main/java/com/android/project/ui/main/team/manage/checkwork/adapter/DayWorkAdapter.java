/*
 * Lists members' day records. Each row shows a logo, the nickname, a photo count, a start and end
 * time and, when both ends exist, the hours between them. onBindViewHolder chooses the time text
 * from which of minTime and maxTime are zero, and shows a tip beside the name when isOut is not 0.
 * Tapping a row redraws the list and then reports the position to the ClickItemListener. setData
 * replaces the rows.
 */
package com.android.project.ui.main.team.manage.checkwork.adapter;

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
import com.android.project.pro.bean.team.DayWorkBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DayWorkAdapter extends BaseRecyclerAdapter {
    public Context mContext;
    public List<DayWorkBean.ItemBean> data;

    public DayWorkAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daywork, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder) holder;

        DayWorkBean.ItemBean bean = data.get(position);

        // Passes the portrait, the nickname and the icon views to the inherited setLogo helper, as
        // the audit notice rows do.
        setLogo(mContext, bean.portrait, bean.nickname, vh.iconRel, vh.iconTextTop, vh.iconTextBottom, vh.iconImg);
        vh.name.setText(bean.nickname);
        // Shows the imageNum count between fixed labels; for example, 3 gives "照片：3张".
        vh.pictureNum.setText("照片：" + bean.imageNum + "张");

        // Recycled holders keep the previous row's visibility, so the duration is reset to hidden
        // and the work time to shown before the branches decide.
        vh.duration.setVisibility(View.GONE);
        vh.workTime.setVisibility(View.VISIBLE);
        // When both times are present, the duration becomes visible and shows the span between
        // them.
        if (bean.maxTime > 0 && bean.minTime > 0) {
            vh.duration.setVisibility(View.VISIBLE);

            // Example: minTime 1000 and maxTime 7201000 give a diff of 7200000, so 7200 is passed
            // to TimeUtil.getHour.
            long diff = bean.maxTime - bean.minTime;
            vh.duration.setText(TimeUtil.getHour(diff / 1000L) + "小时");

            vh.workTime.setText(TimeUtil.couponTimeFormat4(bean.minTime) + "-" + TimeUtil.couponTimeFormat4(bean.maxTime));
        } else if (bean.maxTime == 0 && bean.minTime == 0) {
            vh.workTime.setText("--/--");
        } else if (bean.maxTime == 0) {
            vh.workTime.setText(TimeUtil.couponTimeFormat4(bean.minTime) + "/--");
        } else if (bean.minTime == 0) {
            vh.workTime.setText("--/" + TimeUtil.couponTimeFormat4(bean.maxTime));
        }
        // isOut 0 hides the name tip and any other value shows it. Both cases are set because
        // holders are reused.
        if (bean.isOut == 0) {
            vh.nameTips.setVisibility(View.GONE);
        } else {
            vh.nameTips.setVisibility(View.VISIBLE);
        }

        vh.rootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds every row before the listener is told which position was tapped.
                notifyDataSetChanged();
                if (clickItemListener != null) {
                    clickItemListener.clickItemContent(position);
                }
            }
        });
    }

    /**
     * Clears, then copies, so a null argument leaves no rows.
     */
    public void setData(List<DayWorkBean.ItemBean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void syncData() {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootRel, iconRel;
        public TextView iconTextTop, iconTextBottom, name, nameTips, duration, workTime, pictureNum;
        public View notifyRedImg;
        public ImageView iconImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rootRel = itemView.findViewById(R.id.item_daywork_rootRel);
            iconTextTop = itemView.findViewById(R.id.item_daywork_iconTextTop);
            iconTextBottom = itemView.findViewById(R.id.item_daywork_iconTextBottom);
            name = itemView.findViewById(R.id.item_daywork_name);
            nameTips = itemView.findViewById(R.id.item_daywork_nameTips);
            duration = itemView.findViewById(R.id.item_daywork_duration);
            workTime = itemView.findViewById(R.id.item_daywork_workTime);
            iconImg = itemView.findViewById(R.id.item_daywork_iconImg);
            iconRel = itemView.findViewById(R.id.item_daywork_iconRel);
            pictureNum = itemView.findViewById(R.id.item_daywork_pictureNum);
        }
    }

    public interface ClickItemListener {
        void clickItemContent(int pos);
    }

    public ClickItemListener clickItemListener;

    public void setClickListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }
}
