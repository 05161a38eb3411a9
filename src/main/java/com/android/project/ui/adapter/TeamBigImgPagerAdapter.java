/*
 * Pages through team images full-screen, one zoomable PhotoView per page. destroyItem puts removed
 * pages into a cache, and instantiateItem reuses them. notifyDataSetChanged and getItemPosition
 * work as a pair so every page is rebuilt after a change. The first sets a counter to the item
 * count, and the second answers POSITION_NONE until the counter reaches zero. A tap on an image
 * calls back into the hosting TeamBigImgActivity.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.pro.bean.team.CameraTeamImage;
import com.android.project.ui.main.team.manage.detail.TeamBigImgActivity;
import com.android.project.util.GlidUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;

public class TeamBigImgPagerAdapter extends PagerAdapter {
	public ArrayList<CameraTeamImage> data;
	public int mChildCount = 0;
	public Context mContext;
	public LinkedList<View> mViewCache;

	public TeamBigImgPagerAdapter(Context context,ArrayList<CameraTeamImage> data) {
		this.mContext = context;
		this.data = data;
		mViewCache = new LinkedList<View>();
		
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View v = (View) object;
		container.removeView(v);
		// Removed pages go to the cache rather than being dropped, so instantiateItem can reuse
		// them without inflating again.
		mViewCache.add(v);
	}

	@Override
	public int getCount() {
		return data == null?0:data.size();
	}

	@Override
	public int getItemPosition(Object object) {

		// POSITION_NONE makes the pager destroy and recreate the page it asked about. Example:
		// with 3 images, notifyDataSetChanged sets the counter to 3, and the next three queries
		// return POSITION_NONE.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = null;
		if (mViewCache.size() == 0) {
			// Inflating with a null parent leaves the layout params unset; addView below supplies
			// MATCH_PARENT for both sizes.
			itemView = LayoutInflater.from(mContext).inflate(R.layout.item_teambigimg_layout,null);
		} else {
			itemView = mViewCache.removeFirst();
		}
		PhotoView img = itemView.findViewById(R.id.item_teambigimg_layout_img);
		RelativeLayout tipsRel = itemView.findViewById(R.id.item_teambigimg_layout_tipsRel);
		// Every view is rebound for this position, because a reused page still shows the earlier
		// image and tip state.
		CameraTeamImage cameraTeamImage = data.get(position);
		//判断是哪一类图片
		if (cameraTeamImage.imageType == 0){
			tipsRel.setVisibility(View.GONE);
		}else {
			tipsRel.setVisibility(View.VISIBLE);
		}

		Log.e("ceshi", "instantiateItem: cameraTeamImage.url == "+cameraTeamImage.url );
		GlidUtil.showZhiJiaoTip(cameraTeamImage.url,img);
		// The listener casts the context to TeamBigImgActivity, so this adapter must be created
		// with that activity.
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((TeamBigImgActivity)mContext).isShowBottomView();
			}
		});
		container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

		return itemView;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return view == object;
	}
	
}
