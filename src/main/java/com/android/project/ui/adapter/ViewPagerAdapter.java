/*
 * Pages through album entries, images or videos, with an optional delete-selection mode. Destroyed
 * page views are cached and reused. After notifyDataSetChanged, getItemPosition answers
 * POSITION_NONE as many times as there are items, so every page is rebuilt. Tapping an entry's
 * selection area flips its isSelect flag and calls notifyDataSetChanged, which redraws all pages.
 * Each created page is also recorded in viewHashMap by position.
 */
package com.android.project.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.db.Util.DBALbumUtil;
import com.android.project.db.bean.ALbumBean;
import com.android.project.ui.preview.VideoActivity;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	public View currentView;
	public int mChildCount = 0;
	public Context mContext;
	public LinkedList<View> mViewCache;
	public List<ALbumBean> mALbumBeans;
	/**
	 * isDeleteEdit is fixed at construction and decides whether each page shows the selection
	 * overlay.
	 */
	public boolean isDeleteEdit,isOpenVideo;
	/**
	 * Maps a position to the last view created for it. Entries are overwritten when a position is
	 * recreated, and destroyItem does not remove them.
	 */
	public HashMap<Integer, View> viewHashMap = new HashMap<>();

	public ViewPagerAdapter(Context context, List<ALbumBean> mALbumBeans, boolean isDeleteEdit) {
		this.mContext = context;
		this.mALbumBeans = mALbumBeans;
		this.isDeleteEdit = isDeleteEdit;
		mViewCache = new LinkedList<View>();

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		View v = (View) object;
		container.removeView(v);
		// Removed pages are cached for reuse by instantiateItem.
		mViewCache.add(v);
	}

	@Override
	public int getCount() {
		return mALbumBeans == null ? 0 : mALbumBeans.size();
	}

	@Override
	public int getItemPosition(Object object) {

		// The counter is set by notifyDataSetChanged. Each query after a change uses up one and
		// returns POSITION_NONE, so that page is rebuilt with fresh state.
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
			itemView = LayoutInflater.from(mContext).inflate(R.layout.item_preview_layout,null);
		} else {
			itemView = mViewCache.removeFirst();
		}
		ProgressBar progressBar = itemView.findViewById(R.id.item_preview_layout_progress);
		PhotoView photoView = itemView.findViewById(R.id.item_preview_layout_img);
		RelativeLayout deleteRel = itemView.findViewById(R.id.item_preview_layout_deleteRel);
		ImageView deleteIcon = itemView.findViewById(R.id.item_preview_layout_deleteIcon);
		ImageView playBtn = itemView.findViewById(R.id.item_preview_layout_playBtn);
		ALbumBean aLbumBean = mALbumBeans.get(position);

		// An empty path shows the progress bar and clears any image left on a reused view.
		if (TextUtils.isEmpty(aLbumBean.albumPath)){
			progressBar.setVisibility(View.VISIBLE);
			Glide.with(mContext).clear(photoView);
		}else {
			progressBar.setVisibility(View.GONE);
			// A path whose file no longer exists is removed through DBALbumUtil, and the image is
			// cleared instead of loaded.
			if (!FileUtil.isFileExists(aLbumBean.albumPath)) {
				DBALbumUtil.deleteItem(aLbumBean);
				Glide.with(mContext).clear(photoView);
			} else {
				Glide.with(mContext).load(new File(aLbumBean.albumPath)).into(photoView);
			}
		}
		//是否是删除模式
		if (isDeleteEdit){
			deleteRel.setVisibility(View.VISIBLE);
		}else {
			deleteRel.setVisibility(View.GONE);
		}
		//是否是视频
		if (aLbumBean.type == 0){
			playBtn.setVisibility(View.INVISIBLE);
		}else if (aLbumBean.type == 1){
			playBtn.setVisibility(View.VISIBLE);
		}
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only video entries (type 1) react to a tap, opening VideoActivity with the file
				// path.
				if (aLbumBean.type == 1){
					VideoActivity.jump(mContext,aLbumBean.albumPath);
				}
			}
		});
		if (aLbumBean.isSelect){
			deleteIcon.setImageResource(R.drawable.icon_selected_p);
		}else {
			deleteIcon.setImageResource(R.drawable.icon_selected_n);
		}
		deleteRel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click handler holds the entry bound when this page was built.
				// notifyDataSetChanged then rebuilds every page, so the selected or unselected
				// icon reflects the flipped flag.
				aLbumBean.isSelect = !aLbumBean.isSelect;
				notifyDataSetChanged();
			}
		});
		container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		viewHashMap.put(position,itemView);

		return itemView;
	}

	@Override
	public void notifyDataSetChanged() {
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	
}
