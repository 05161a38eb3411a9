/*
 * Feeds a RecyclerView with one row per team member's statistics, and workDetailType, fixed at
 * construction, decides what each row shows. setData replaces the rows and refreshes the whole
 * list. onCreateViewHolder inflates item_workdetail, and MyViewHolder caches its child views.
 * onBindViewHolder fills in the name, the avatar and the figures for one position, and passes row
 * taps to the optional ClickListener.
 */
package com.android.project.ui.main.team.manage.adapter;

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
import com.android.project.pro.bean.team.TeamStatisticBean;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;

public class WorkDetailAdapter extends BaseRecyclerAdapter {
	public Context mContext;
	/**
	 * setData clears and refills this list rather than replacing it, so the caller's list is not
	 * kept.
	 */
	public ArrayList<TeamStatisticBean.ItemBean> mData;
	/**
	 * Null until setClickListener is called; while it is null, tapping a row does nothing.
	 */
	public ClickListener clickListener;
	public int workDetailType;   // 0:工时统计  1:打卡统计  2:出勤统计

	public WorkDetailAdapter(Context context, int workDetailType) {
		mContext = context;
		this.workDetailType = workDetailType;
		mData = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
		MyViewHolder holder = (MyViewHolder) viewHolder;
		TeamStatisticBean.ItemBean data = mData.get(position);

		holder.name.setText(data.nickname);
		// The avatar is drawn by the inherited setLogo from the portrait and nickname.
		setLogo(mContext, data.portrait, data.nickname, holder.iconRel, holder.iconTextTop, holder.iconTextBottom, holder.iconImg);

		// Type 2 puts the attendance days into the main text, so the detail line is hidden. Other
		// types must set it visible again because a recycled holder keeps its last visibility.
		if (workDetailType == 2) {
			holder.timesDetail.setVisibility(View.GONE);
		} else {
			holder.timesDetail.setVisibility(View.VISIBLE);
		}


		// For example, type 1 with averagePunchNumber 3 and attendanceDays 20 shows "3次" and
		// "出勤20天". Any type other than 0, 1 or 2 leaves both texts as the recycled holder had
		// them.
		if (workDetailType == 0) {
			holder.times.setText(TimeUtil.getHour(data.averageWorkingTimes) + "小时");
			holder.timesDetail.setText("出勤" + data.attendanceDays + "天");
		} else if (workDetailType == 1) {
			holder.times.setText(data.averagePunchNumber + "次");
			holder.timesDetail.setText("出勤" + data.attendanceDays + "天");
		} else if (workDetailType == 2) {
			holder.times.setText("出勤" + data.attendanceDays + "天");
		}

		// A new listener is built on each bind. It reports the position captured at bind time,
		// with -1 as the second argument.
		holder.rootRel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.clickItem(position, -1);
				}
			}
		});
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_workdetail, viewGroup, false);
		return new MyViewHolder(view);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder{
		public RelativeLayout iconRel;
		public ImageView iconImg;
		public TextView iconTextTop,iconTextBottom;

		public RelativeLayout rootRel;
		public TextView name;
		public TextView times,timesDetail;

		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			rootRel = itemView.findViewById(R.id.item_workdetail_rootRel);
			iconTextTop = itemView.findViewById(R.id.item_workdetail_iconTextTop);
			iconTextBottom = itemView.findViewById(R.id.item_workdetail_iconTextBottom);
			name = itemView.findViewById(R.id.item_workdetail_name);
			iconImg = itemView.findViewById(R.id.item_workdetail_iconImg);
			iconRel = itemView.findViewById(R.id.item_workdetail_iconRel);
			times = itemView.findViewById(R.id.item_workdetail_times);
			timesDetail = itemView.findViewById(R.id.item_workdetail_timesDetail);
		}
	}

	public void setData(ArrayList<TeamStatisticBean.ItemBean> data) {
		mData.clear();
		if (data != null) {
			mData.addAll(data);
		}
		// A null argument just empties the list, and the whole view is refreshed in both cases.
		notifyDataSetChanged();
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void clickItem(int position, int position1);
	}
}
