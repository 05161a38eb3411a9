/*
 * Lists TeamStatisticInfor entries, showing each entry's imageData text beside either a duration
 * or a photo count, chosen by workDetailType. setData copies the given list into the adapter's own
 * list and refreshes everything. onBindViewHolder hands off to bindPicture, which writes the item
 * at that position into the two TextViews cached by MyViewHolder.
 */
package com.android.project.ui.main.team.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamStatisticInfor;
import com.android.project.util.TimeUtil;

import java.util.ArrayList;

public class WorkDetailAdapter2 extends RecyclerView.Adapter {
	public Context mContext;
	public ArrayList<TeamStatisticInfor> mData;
	public ClickListener clickListener;
	public int workDetailType;   // 0: 显示时长，其他: 显示照片张数

	public WorkDetailAdapter2(Context context, int workDetailType) {
		mContext = context;
		this.workDetailType = workDetailType;
		mData = new ArrayList<>();
	}

	/**
	 * In type 0 the length is converted by TimeUtil.getHour and suffixed with 小时. Any other type
	 * shows photoNum with 张, so 5 becomes "5张".
	 */
	private void bindPicture(RecyclerView.ViewHolder viewHolder, final int position) {
		MyViewHolder holder = (MyViewHolder) viewHolder;
		TeamStatisticInfor data = mData.get(position);
		holder.name.setText(data.imageData);
		if (workDetailType == 0) {
			holder.time.setText(TimeUtil.getHour(data.length) + "小时");
		} else {
			holder.time.setText(data.photoNum + "张");
		}
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
		bindPicture(viewHolder, position);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_workdetail2, viewGroup, false);
		return new MyViewHolder(view);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView name;
		public TextView time;

		public MyViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.item_workdetail2_name);
			time = itemView.findViewById(R.id.item_workdetail2_time);
		}
	}

	/**
	 * A null argument empties the list instead of failing, and the view is refreshed either way.
	 */
	public void setData(ArrayList<TeamStatisticInfor> data) {
		mData.clear();
		if (data != null) {
			mData.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface ClickListener {
		void clickItem(int position, int position1);
	}
}
