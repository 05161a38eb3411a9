/*
 * Supplies full-page views to a ViewPager over a list of PictureBean files, choosing one of two
 * image views by the picture's displayed orientation. Views removed in destroyItem go into
 * mViewCache, and instantiateItem takes from that cache before inflating a new one.
 * notifyDataSetChanged sets mChildCount to the item count, so the next getItemPosition calls
 * report POSITION_NONE; this makes the pager drop its current pages and instantiate them again
 * with fresh data.
 */
package com.android.project.ui.Localalbum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.util.PitureUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class PictureEditAdapter extends PagerAdapter {
	public Context mContext;
	public List<PictureBean> mALbumBeans;
	/**
	 * Detached page views, taken back first-in first-out by instantiateItem.
	 */
	public LinkedList<View> mViewCache;
	public int mChildCount;

	public PictureEditAdapter(Context context , List<PictureBean> list) {
		super();
		this.mContext = context;
		this.mALbumBeans=list;
		mViewCache = new LinkedList<>();

	}

	/**
	 * Reads only the file's bounds, then swaps them for EXIF rotations of 90 or 270. A 4000 by
	 * 3000 file rotated by 90 becomes 3000 by 4000 and counts as not horizontal. Square images
	 * also count as not horizontal.
	 */
	private boolean isHorizontal(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int w = opts.outWidth;
		int h = opts.outHeight;
		int orientation = PitureUtil.getExifOrientation(path);
		if (orientation == 90 || orientation == 270) {
			w = opts.outHeight;
			h = opts.outWidth;
		}
		if (w > h) {
			return true;
		}
		return false;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		mViewCache.add(view);
	}

	@Override
	public int getCount() {
		return null == mALbumBeans ? 0 : mALbumBeans.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// Each call uses up one count. With 3 items, the first 3 calls after notifyDataSetChanged
		// return POSITION_NONE and later calls fall back to the default answer.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}

		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		View view;

		if (mViewCache.size() == 0) {
			// The view is inflated with no parent, so the container's layout params are not
			// applied here; addView below supplies them.
			view = LayoutInflater.from(mContext).inflate(R.layout.item_pictureedit_layout, null);
		} else {
			view = mViewCache.removeFirst();
		}

		ImageView pitureIcon = (ImageView) view.findViewById(R.id.item_pictureEdit_layout_img);
		ImageView pitureIcon2 = (ImageView) view.findViewById(R.id.item_pictureEdit_layout_img2);

		PictureBean bean = mALbumBeans.get(position);

		// Portrait and square pictures load into the first image view and landscape ones into the
		// second, with the unused view hidden.
		if (!isHorizontal(bean.albumPath)) {
			pitureIcon.setVisibility(View.VISIBLE);
			pitureIcon2.setVisibility(View.GONE);
			Glide.with(mContext).load(new File(bean.albumPath)).into(pitureIcon);
		} else {
			pitureIcon.setVisibility(View.GONE);
			pitureIcon2.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(new File(bean.albumPath)).into(pitureIcon2);
		}
		// The two -1 values are MATCH_PARENT for width and height, so the page fills the pager.
		container.addView(view, -1, -1);
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		// The count must be set before the superclass call, because that call triggers the
		// getItemPosition queries that consume it.
		mChildCount = getCount();
		super.notifyDataSetChanged();

	}

}
