/*
 * Shows the enlarged junction picture with a lane-line strip and three frame images that change
 * with the skin. init inflates the layout and hides the lane view until lane data arrives. It also
 * clips the picture to a rounded rectangle and computes 10 dp side margins, whose sum is passed to
 * the lane view on setup. onLaneLinePicture shows, configures or hides the lane strip by update
 * type. The updateBigBitmap overloads choose a scale type and then set or clear the picture.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewData;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.full.LaneLineView;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;
import com.fenrano.api.NavigationLaneDescriptor;

/**
 * 放大图与车道线区域
 */
public class NavBigBitmapViewV2 extends SkinRelativeLayout {
    public ImageView ful_nav_big_bg_up_img;
    public ImageView ful_nav_big_bg_left_img;
    public ImageView ful_nav_big_bg_right_img;
    /**
     * leftMargin and rightMargin are each 10 dp, so configLaneView receives 20 dp in pixels.
     */
    public int leftMargin;
    public int rightMargin;

    /**
     * 车道线
     */
    public LaneLineView navBigLaneView = null;

    /**
     * 放大图
     */
    public ImageView navBigBitmapImage = null;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavBigBitmapViewV2(Context context) {
        this(context, null);
    }

    public NavBigBitmapViewV2(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the superclass.
        this(context, attrs, -1);
    }

    public NavBigBitmapViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.nav_big_bitmap_view_v2, this);
        ful_nav_big_bg_up_img = findViewById(R.id.ful_nav_big_bg_up_img);
        ful_nav_big_bg_left_img = findViewById(R.id.ful_nav_big_bg_left_img);
        ful_nav_big_bg_right_img = findViewById(R.id.ful_nav_big_bg_right_img);
        navBigLaneView = findViewById(R.id.navBigLaneView);
        navBigBitmapImage = findViewById(R.id.navBigBitmapImage);

        navBigLaneView.setVisibility(GONE);
        // The outline is built from the view's size each time it is queried, so the rounded clip
        // follows later size changes.
        final int cornerRadius = getResources().getDimensionPixelSize(R.dimen.nav_big_view_corner_radius);
        ViewOutlineProvider provider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };
        navBigBitmapImage.setOutlineProvider(provider);
        // Without setClipToOutline the outline would only shape shadows; with it the drawn picture
        // is clipped to the rounded corners.
        navBigBitmapImage.setClipToOutline(true);

        leftMargin = UtilsFunction.dip(getContext(), 10.0F);
        rightMargin = UtilsFunction.dip(getContext(), 10.0F);
    }

    public ImageView getNavBigBitmapImage() {
        return navBigBitmapImage;
    }

    /**
     * Releasing the lane view is the only cleanup this view does.
     */
    public void onDestroy() {
        navBigLaneView.onDestroy();
    }

    /**
     * 收到车道线区域更新通知
     *
     * @param laneDescriptor 如果为null，表示隐藏
     */
    public void onLaneLinePicture(int laneInfoUpdateType, NavigationLaneDescriptor laneDescriptor, String id) {
        // Type 1 always hides. Type 0 configures and updates on every call. Type 2 configures only
        // when the strip is not already visible and otherwise just updates. A null descriptor
        // hides for types 0 and 2. Any other type changes nothing.
        switch (laneInfoUpdateType) {
            case 1:
                navBigLaneView.setVisibility(GONE);
                break;
            case 0:
                if (laneDescriptor != null) {
                    navBigLaneView.setVisibility(VISIBLE);
                    navBigLaneView.configLaneView(laneDescriptor, true, leftMargin + rightMargin, 0);
                    navBigLaneView.updateLaneView(laneDescriptor, true);
                } else {
                    navBigLaneView.setVisibility(GONE);
                }
                break;
            case 2:
                if (laneDescriptor != null) {
                    if (navBigLaneView.getVisibility() != VISIBLE) {
                        navBigLaneView.setVisibility(VISIBLE);
                        navBigLaneView.configLaneView(laneDescriptor, true, leftMargin + rightMargin, 0);
                    }
                    navBigLaneView.updateLaneView(laneDescriptor, true);
                } else {
                    navBigLaneView.setVisibility(GONE);
                }
                break;
        }
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        this.skinProvider = provider;
        // Each frame image is looked up by a resource key in the current skin provider.
        ful_nav_big_bg_up_img.setImageResource(provider.getResourceInt("FUL_NAV_BIG_BG_UP_IMG"));
        ful_nav_big_bg_left_img.setImageResource(provider.getResourceInt("FUL_NAV_BIG_BG_LEFT_IMG"));
        ful_nav_big_bg_right_img.setImageResource(provider.getResourceInt("FUL_NAV_BIG_BG_RIGHT_IMG"));
    }

    public void updateBigBitmap(BigViewData bigViewData) {
        // Junction pictures are stretched to fill the view; in the vector case the image is
        // cleared and the background made transparent, so the view draws nothing of its own.
        navBigBitmapImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (bigViewData.getIsVector()) {
            //如果是矢量渲染的话，就清空资源
            navBigBitmapImage.setImageDrawable(null);
            navBigBitmapImage.setBackgroundColor(Color.TRANSPARENT);
        } else {
            updateBigBitmap(bigViewData.getDrawable());
        }
    }

    public void updateBigBitmap(NavEndData navEndData) {
        // The end-of-route picture keeps its aspect ratio and is cropped to fill.
        navBigBitmapImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        updateBigBitmap(navEndData.getDrawable());
    }

    private void updateBigBitmap(Drawable em_pro_drawable) {
        navBigBitmapImage.setImageDrawable(em_pro_drawable);
    }
}
