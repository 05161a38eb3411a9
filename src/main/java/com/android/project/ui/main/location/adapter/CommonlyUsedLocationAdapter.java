/*
 * Lists the user's commonly used places, merged from two database tables, with a delete button on
 * each row. Common addresses become rows of type 0 and POIs become rows of type 1. setData
 * rebuilds the whole list from both tables, sorts it by time and redraws it. Deleting asks for
 * confirmation in a dialog, removes the row from the table that matches its type, and then reloads
 * through setData. The list is empty until setData is first called.
 */
package com.android.project.ui.main.location.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.db.Util.DBCommonAdressUtil;
import com.android.project.db.Util.DBPoiUtil;
import com.android.project.db.bean.CommonAdressBean;
import com.android.project.db.bean.PoiBean;
import com.android.project.pro.bean.util.CommonUsedBean;
import com.android.project.util.DialogUtil;
import com.android.project.view.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommonlyUsedLocationAdapter extends BaseAdapter {

	public Context context;
	//定义数据
	public List<CommonUsedBean> data;

	//构造函数
	public CommonlyUsedLocationAdapter(Context context) {
		this.context = context;
		this.data = new ArrayList<>();
	}
	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		MyViewHolder viewHolder = (MyViewHolder) holder;
		// Final so the delete listener acts on this row's data even after the holder is rebound.
		final CommonUsedBean bean = data.get(position);

		viewHolder.titleTxt.setText(bean.location);

		viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The context is cast to Activity for the dialog, so the adapter must be built
				// with an Activity or this throws ClassCastException.
				DialogUtil.setDeleteAddressDialog((Activity) context, new DialogUtil.ClickListener() {
					@Override
					public void onClick(boolean success) {
						if (success) {
							// The type picks the table: 0 deletes by mapId through
							// DBCommonAdressUtil, and 1 through DBPoiUtil. Any other type deletes
							// nothing but still reloads.
							if (bean.type == 0) {
								DBCommonAdressUtil.deleteAddress(bean.mapId);
							}else if (bean.type == 1) {
								DBPoiUtil.deleteAddress(bean.mapId);
							}
							// Reloading from the database rebuilds order and positions, rather
							// than removing one item in place.
							setData();
						}
					}
				});
			}
		});

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_commonly_used_location, null);

		MyViewHolder holder = new CommonlyUsedLocationAdapter.MyViewHolder(itemView);
		return holder;
	}

	//自定义ViewHolder
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView titleTxt;//标题
		public TextView subtitleTxt;//子标题
		public ImageView deleteImg;

		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			titleTxt = itemView.findViewById(R.id.item_commonly_location_title);
			subtitleTxt = itemView.findViewById(R.id.item_commonly_location_subtitle);
			deleteImg = itemView.findViewById(R.id.item_commonly_location_delete);
		}
	}

	public void setData() {
		// Clearing first makes repeated calls replace the rows rather than append to them.
		data.clear();
		//获取数据库常用地址
		List<CommonAdressBean> allData = DBCommonAdressUtil.getAllData();
		// A null or empty result from either table just contributes no rows.
		if (allData!= null && allData.size() >0) {
			for (CommonAdressBean commonAdressBean : allData) {
				CommonUsedBean commonUsedBean = new CommonUsedBean();
				commonUsedBean.location = commonAdressBean.address;
				commonUsedBean.mapId = commonAdressBean.mapId;
				commonUsedBean.time = commonAdressBean.updateTime;
				commonUsedBean.type = 0;
				data.add(commonUsedBean);
			}
		}
		List<PoiBean> allData1 = DBPoiUtil.getAllData();
		if (allData1!= null && allData1.size() >0) {
			for (PoiBean poiBean : allData1) {
				CommonUsedBean commonUsedBean = new CommonUsedBean();
				commonUsedBean.location = poiBean.name;
				// The POI's id is stored as mapId, which is the value the delete path hands to
				// DBPoiUtil.
				commonUsedBean.mapId = poiBean.id;
				commonUsedBean.time = poiBean.updateTime;
				commonUsedBean.type = 1;
				data.add(commonUsedBean);
			}
		}
		// Sorts ascending by time: times 300, 100 and 200 end up as 100, 200, 300, oldest first.
		// Long.compare avoids the overflow a subtraction could hit. Collections.sort is stable, so
		// on equal times common addresses stay ahead of POIs.
		Collections.sort(data, new Comparator<CommonUsedBean>() {
			public int compare(CommonUsedBean t1, CommonUsedBean t2) {
				return Long.compare(t1.time, t2.time);
			}
		});

		// Redraws every row, since both the contents and the order may have changed.
		notifyDataSetChanged();
	}
}
