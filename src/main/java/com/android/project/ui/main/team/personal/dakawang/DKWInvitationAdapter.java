/*
 * Feeds rows of invited users to a RecyclerView. Each row shows an avatar set up through setLogo,
 * a nickname, and a status line chosen by the list type. Items accumulate in data through addData
 * or are replaced through setData, and both refresh the whole list. getItemCount never reports
 * more than two rows, however many items are held.
 */
package com.android.project.ui.main.team.personal.dakawang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.bean.luckdraw.DKWListItem;
import com.android.project.ui.adapter.BaseRecyclerAdapter;
import com.android.project.ui.main.view.RoundRectLayout;

import java.util.ArrayList;

/**
 * 打卡王邀请列表
 */
public class DKWInvitationAdapter extends BaseRecyclerAdapter {

	public Context mContext;
	/**
	 * Holds every item received, though only the first two are shown.
	 */
	public ArrayList<DKWListItem> data;
	/**
	 * Picks the status text. 0 and 1 each have a text, and any other value sets none.
	 */
	public int type;

	public DKWInvitationAdapter(Context context, int type) {
		this.mContext = context;
		this.type = type;
		data = new ArrayList<DKWListItem>();
	}

	public void addData(ArrayList<DKWListItem> newDatas) {
		if (newDatas != null) {
			data.addAll(newDatas);
		}
		// Notifies even when nothing was added, for example when the list is null.
		notifyDataSetChanged();
	}

	public void setData(ArrayList<DKWListItem> newDatas) {
		data.clear();
		if (newDatas != null) {
			data.addAll(newDatas);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		int size = data.size();
		// Caps the row count at two: 5 stored items give 2 rows, 1 item gives 1 row, and an empty
		// list gives 0.
		if (size >= 2) {
			return 2;//只能显示2条
		}
		return size;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final MyViewHolder myViewHolder = (MyViewHolder) holder;
		DKWListItem dokwangItem = data.get(position);
		// A null item skips the avatar and the name, but the status line below is still set.
		if (dokwangItem != null) {

			setLogo(mContext, dokwangItem.portrait, dokwangItem.nickname, myViewHolder.iconRel, myViewHolder.iconTextTop, myViewHolder.iconTextBottom, myViewHolder.iconImg);

			myViewHolder.name.setText(dokwangItem.nickname);
		}

		if (type == 0) {
			myViewHolder.info.setText("已激活，+30天");
		} else if (type == 1) {
			myViewHolder.info.setText("未用微信登录APP");
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		// Inflated with attachToRoot false because RecyclerView attaches the row itself.
		View view = layoutInflater.inflate(R.layout.item_dkwinvitation, parent, false);
		return new DKWInvitationAdapter.MyViewHolder(view);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder{

		public RoundRectLayout iconRel;
		public TextView iconTextTop;
		public TextView iconTextBottom;
		public ImageView iconImg;
		public TextView name;
		public TextView info;

		public MyViewHolder(View view) {
			super(view);
			iconRel = view.findViewById(R.id.item_dkwinvitation_iconRel);
			iconTextTop = view.findViewById(R.id.item_dkwinvitation_iconTextTop);
			iconTextBottom = view.findViewById(R.id.item_dkwinvitation_iconTextBottom);
			iconImg = view.findViewById(R.id.item_dkwinvitation_iconImg);
			name = view.findViewById(R.id.item_dkwinvitation_name);
			info = view.findViewById(R.id.item_dkwinvitation_info);
		}
	}
}
