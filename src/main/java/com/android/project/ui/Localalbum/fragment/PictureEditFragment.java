/*
 * Shows local pictures in a pager and keeps the activity's watermark frame sized and placed over
 * the visible picture. It also renders a watermark onto the current picture and saves the result
 * as a new image. init creates the PictureEditAdapter over list; each page change asks the
 * activity to reset location and then calls notifyRatio, which reads the activity's frame views
 * and watermark tag. currentPosition is shared state: page selection and notifyRatio set it, and
 * createWorks reads it to choose the source file. takePicture runs createWorks on a worker thread
 * and reports back to the activity through mHandler.
 */
package com.android.project.ui.Localalbum.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.adapter.PictureEditAdapter;
import com.android.project.ui.Localalbum.bean.PictureBean;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.util.ExifUtil;
import com.android.project.ui.main.watermark.util.WMlocationUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.BitmapUtil;
import com.android.project.util.CameraSetUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.util.PitureUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.util.file.FileUtil;

import java.util.ArrayList;

public class PictureEditFragment extends BaseFragment {

	@BindView(R.id.fragment_pictureedit_viewpage)
	public ViewPager viewPager;

	@BindView(R.id.fragment_pictureedit_empty)
	public View emptyView;

	public ArrayList<PictureBean> list;
	public PictureEditAdapter pictureEditAdapter;
	public int currentPosition;

	@Override
	public int getContentViewLayoutID() {
		return R.layout.fragment_pictureedit;
	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void initViewsAndEvents() {
		init();
	}

	public void init() {
		// The adapter keeps the same list reference, so later changes to list need
		// pictureEditAdapter.notifyDataSetChanged to rebuild the pages. A null list gives an empty
		// pager.
		pictureEditAdapter = new PictureEditAdapter(getContext(), list);
		viewPager.setAdapter(pictureEditAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The comparison skips work when the selected page is the one already tracked in
				// currentPosition.
				if (currentPosition != position) {
					currentPosition = position;
					((LocalEditActivity) getActivity()).locationInit();
					notifyRatio(currentPosition);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The pager opens at currentPosition. Because the field already holds that value, the
		// guard above skips notifyRatio for this first selection.
		viewPager.setCurrentItem(currentPosition);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void subBusComming(EventCenter center) {

	}

	/**
	 * 切换时更新水印视图
	 */
	public void notifyRatio(int position) {
		currentPosition = position;
		LocalEditActivity activity = (LocalEditActivity) getActivity();
		final BaseWaterMarkView currentWaterMarkView = activity.currentWaterMarkView;
		final boolean isVisibleFrame0 = activity.isVisibleFrame0;
		final FrameLayout mFrameLayout0 = activity.mFrameLayout0;
		final RelativeLayout frame0Rel = activity.frame0Rel;

		// These sizes are read from the activity's frame container and are 0 until it has been
		// laid out.
		int parentWidth = frame0Rel.getWidth();
		int parentHeight = frame0Rel.getHeight();

		if (list == null) {
			return;
		} // 本地编辑
		BaseWaterMarkView.pageType = 1;
		String filePath = list.get(position).albumPath;
		if (getActivity() instanceof LocalEditActivity) {
			((LocalEditActivity) getActivity()).setFileTimeAddress(filePath);

		}
		// The bounds-only decode reads the dimensions without loading pixels. For EXIF rotations
		// of 90 or 270 the two values are swapped so they describe the picture as it is displayed.
		int orientation = PitureUtil.getExifOrientation(filePath);
		if (isVisibleFrame0 && currentWaterMarkView != null) {
			mFrameLayout0.setVisibility(View.VISIBLE);
		} else {
			mFrameLayout0.setVisibility(View.INVISIBLE);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		int realWidth = opts.outWidth;
		int realHeight = opts.outHeight;
		if (orientation == 270 || orientation == 90) {
			realWidth = opts.outHeight;
			realHeight = opts.outWidth;
		}
		// 图片按父布局宽度缩放后的高度
		int scaleRealHeight = (int) (((double) realHeight) / (realWidth / (parentWidth * 1.0)));
		// scaleRealHeight is the picture's height when it is fitted to parentWidth. A 3000 by 4000
		// picture in a parent 1080 wide gives 4000 / (3000 / 1080) = 1440. A parent width of 0
		// makes the divisor infinite and the height 0.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout0.getLayoutParams();

		// 竖屏
		if (realWidth <= realHeight) {
			// For portrait and square pictures, the frame's bottom is set at the fitted picture's
			// bottom. With parentHeight 1600 and a fitted height of 1440, bottomMargin = 1600 -
			// 1440 - 14 = 146. Scale and scroll are reset, undoing the landscape state left by a
			// previous page.
			layoutParams.bottomMargin = parentHeight - scaleRealHeight - scaleRealHeight / 100;
			layoutParams.leftMargin = -8;
			mFrameLayout0.setScaleX(1);
			mFrameLayout0.setScaleY(1);
			mFrameLayout0.scrollTo(0, 0);
		} else {
			// Landscape pictures are centred vertically. A 4000 by 3000 picture in a 1080 by 1600
			// parent has a fitted height of 810, so bottomMargin = (int)(800 - 405 - 8.1) = 386.
			layoutParams.bottomMargin = (int) (parentHeight / 2.0f - scaleRealHeight / 2.0f - scaleRealHeight / 100);
			double ratio = realHeight * 1.0 / realWidth;

			int viewRealWidth = mFrameLayout0.getLeft();
			float scale = (float) ratio;
			// The frame shrinks by height/width, 0.75 in that example. Scaling happens around the
			// view's pivot, its centre unless set elsewhere, so the visible edges move inward by
			// half the size that was lost. The left and bottom margins below subtract those
			// halves.
			mFrameLayout0.setScaleX(scale);
			mFrameLayout0.setScaleY(scale);

			// A frame at least as wide as the parent gets no left offset.
			if(mFrameLayout0.getWidth() >= parentWidth){
				layoutParams.leftMargin = 0;
			}else {
				layoutParams.leftMargin = -(int) ((mFrameLayout0.getWidth() - (mFrameLayout0.getWidth() * ratio)) / 2.0)-8;
			}

			int bottomMargin = (int) ((mFrameLayout0.getHeight() - (mFrameLayout0.getHeight() * ratio)) / 2.0);

			layoutParams.bottomMargin = layoutParams.bottomMargin - bottomMargin - scaleRealHeight / 200;
		}
		// A bottom margin of zero or less is replaced by the fixed value -23. This happens, for
		// example, when the fitted picture is at least as tall as the parent.
		if (layoutParams.bottomMargin <= 0) {
			layoutParams.bottomMargin = -23;
		}
		Log.e("ceshi", "notifyRatio: mFrameLayout0.getHeight() == " + mFrameLayout0.getHeight() + ", " + scaleRealHeight
				+ ", " + (scaleRealHeight - mFrameLayout0.getHeight()) + ", " + layoutParams.bottomMargin);
		mFrameLayout0.setLayoutParams(layoutParams);

		// Uses the activity's tag, not mWaterMarkTag. Translations are cleared first so offsets
		// from the previous page do not carry over. Location 0 keeps the frame bottom-left, 1
		// moves it right, 2 moves it up, and 3 does both.
		int locationPosition = WMlocationUtil.getLocationPosition(activity.mWaterMarkTag);
		mFrameLayout0.setTranslationX(0);
		mFrameLayout0.setTranslationY(0);
		if (locationPosition == 1) {
			mFrameLayout0.setTranslationX(parentWidth - mFrameLayout0.getWidth());
		}
		if (locationPosition == 2) {
			// The frame is raised by the fitted picture height minus the frame's own height,
			// moving it from the picture's bottom edge toward its top edge.
			mFrameLayout0.setTranslationY(-(scaleRealHeight - mFrameLayout0.getHeight()));
		} else if (locationPosition == 3) {
			mFrameLayout0.setTranslationX(parentWidth - mFrameLayout0.getWidth());
			mFrameLayout0.setTranslationY(-(scaleRealHeight - mFrameLayout0.getHeight()));
		}
	}

	/**
	 * 水印类型
	 */
	public String mWaterMarkTag = "Moment";

	/**
	 * The tag chooses the overlay position in createWorks and is written into the saved file's
	 * EXIF data.
	 */
	public void setWaterMarkTag(String tag) {
		this.mWaterMarkTag = tag;
	}

	/**
	 * 创建作品
	 */
	private void createWorks(Bitmap bitmap, final String editTime, boolean isLeftTop) {
		// A null list returns before anything is saved.
		if (list == null) {
			return;
		}
		// With no overlay and the built-in watermark setting off, there is nothing to draw. Only
		// the source path is stored as the last image, and no file is written.
		if (bitmap == null && !CameraSetUtil.isShowWaterMark()) {
			SharedPreferencesUtil.getInstance()
					.setValue("key_lastimg", list.get(currentPosition).albumPath);
			return;
		}

		final String albumPath = list.get(currentPosition).albumPath;
		int orientation = PitureUtil.getExifOrientation(albumPath);
		// 拿到图片的宽和高 这里只是拿到了宽和高，并没有读取图片到内存当中
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(albumPath, options);
		int imageWidth = options.outWidth;
		if (orientation == 90 || orientation == 270) {
			imageWidth = options.outHeight;
		}
		// The sample size is the integer ratio of the displayed width to the screen width. A width
		// of 4000 on a 1080 screen gives 3, which BitmapFactory rounds down to a power of two, 2.
		// Values below 1 act as 1.
		int insampleSize = imageWidth / ScreenUtils.getWidth();
		options.inSampleSize = insampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bm = BitmapFactory.decodeFile(albumPath, options);// 根据路径读取图片文件，获取图片的二进制格式

		// If decoding fails, the method returns with no file saved and key_lastimg unchanged.
		if (bm == null) {
			return;
		}
		// The decoded bitmap is copied as a mutable ARGB_8888 bitmap because Canvas can only draw
		// into mutable bitmaps.
		bm = bm.copy(Bitmap.Config.ARGB_8888, true);
		// 判断下图片旋转的方向
		if (orientation != 0) {
			// The picture is rotated upright, so its width and height from here on follow the
			// displayed orientation.
			bm = BitmapUtil.rotateBitmap(bm, orientation, false, 0);
		}

		// 按照比例 压缩显示
		Matrix matrix = new Matrix();

		// The bitmap is scaled uniformly to the screen width; after sampling, a width of 2000 on a
		// 1080 screen gives a factor of 0.54. The overlay coordinates below are measured against
		// this result.
		float scaleWidth = (float) (ScreenUtils.getWidth() * 1.0 / bm.getWidth());
		matrix.setScale(scaleWidth, scaleWidth);
		bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

		final int drawWidth = bm.getWidth();
		final int drawHeight = bm.getHeight();

		Bitmap mBitmap = null;
		// The built-in watermark image is drawn in the bottom-right corner. For landscape results
		// it is shrunk by height/width, the same factor used for the overlay.
		if (CameraSetUtil.isShowWaterMark()) {
			mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.watermark_default)
					.copy(Bitmap.Config.ARGB_8888, true);

			if (drawWidth > drawHeight) {
				float scale = (float) (drawHeight * 1.0 / drawWidth);
				matrix.setScale(scale, scale);
				mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
			}
		}

		Canvas canvas = new Canvas(bm);

		if (null != bitmap) {
			// 按照比例 压缩显示
			if (drawWidth > drawHeight) {
				// For a landscape result of 1080 by 810, the overlay is shrunk by 0.75 to match
				// the built-in watermark.
				float scale = (float) (drawHeight * 1.0 / drawWidth);
				matrix.setScale(scale, scale);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			int left = 0; // 左距离

			int position = WMlocationUtil.getLocationPosition(mWaterMarkTag);
			// top aligns the overlay's bottom edge with the picture's bottom edge.
			int top = bm.getHeight() - bitmap.getHeight(); // 上距离

			// When isLeftTop is true (takePicture passes isCustom here), the overlay is centred
			// horizontally. left holds the spare width and is halved when drawing. Locations 0 and
			// 1 go to the bottom and 2 and 3 to the top.
			if (isLeftTop) {
				left = bm.getWidth() - bitmap.getWidth();
				if (position == 0 || position == 1) {
					// 底部居中
					canvas.drawBitmap(bitmap, left / 2, top, null);
				} else if (position == 2 || position == 3) {
					// 顶部居中
					canvas.drawBitmap(bitmap, left / 2, 0, null);
				}
			} else {
				// Otherwise each location maps to one corner. Any other value draws no overlay.
				if (position == 0) {
					// 左下角
					canvas.drawBitmap(bitmap, 0, top, null);
				} else if (position == 1) {
					// 右下角
					canvas.drawBitmap(bitmap, bm.getWidth() - bitmap.getWidth(), top, null);
				} else if (position == 2) {
					// 左上角
					canvas.drawBitmap(bitmap, 0, 0, null);
				} else if (position == 3) {
					// 右上角
					canvas.drawBitmap(bitmap, bm.getWidth() - bitmap.getWidth(), 0, null);
				}
			}
		}

		// The built-in watermark is drawn last, so it sits above the overlay.
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, bm.getWidth() - mBitmap.getWidth(), bm.getHeight() - mBitmap.getHeight(), null);
		}

		String worksPath = "";
		// On Android 11 the image goes to the gallery under a random PNG name; otherwise it is
		// saved under the camera path. Both names are built from editTime.
		if (PhoneUtil.isAndroid11()) {
			worksPath = FileUtil.saveImageToGallery(bm, CameraFileUtil.getRandomPngName(editTime));
		} else {
			worksPath = FileUtil.saveBitmap(bm, CameraFileUtil.getSystemCameraPath(editTime));
		}
		Log.e("ceshi", "图片编辑 worksPath = " + worksPath);
		// Only a non-empty path is stored as the last image.
		if (!TextUtils.isEmpty(worksPath)) {
			SharedPreferencesUtil.getInstance().setValue("key_lastimg",
					worksPath);
		}
		// The watermark tag is written into the saved file's EXIF data, and the album is told
		// about the file along with its final dimensions.
		ExifUtil.writePictureExifInfo(worksPath, mWaterMarkTag);
		CameraFileUtil.notifyAlbum(getContext(), 0, bm.getWidth(), bm.getHeight(), worksPath);

	}

	/**
	 * Rendering and saving run on a new thread. successTakePicture is then posted to mHandler and
	 * skipped if getActivity() returns null.
	 */
	public void takePicture(Bitmap watermarkMap, String editTime, boolean isCustom) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// createWorks reads list and currentPosition when the thread runs, so it saves
				// whichever page is current at that moment.
				createWorks(watermarkMap, editTime, isCustom);
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						if (getActivity() == null) {
							return;
						}
						((LocalEditActivity) getActivity()).successTakePicture();
					}
				});
			}
		}).start();
	}
}
