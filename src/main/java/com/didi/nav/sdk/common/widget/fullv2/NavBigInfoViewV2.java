/*
 * Holds the next road name, turn icon, distance and a highway entry/exit label on a rounded
 * BigPicBgDrawableV2 background that also draws progress. init builds that drawable from the skin
 * held at that moment. onSkin stores a new provider, recolors the drawable and sets one text color
 * on the road name and distance texts. updateBigViewProgress passes progress values to the
 * drawable. The distance shows either as a single "now" text or as a value plus unit.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.BigViewProgressData;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.widget.progressv2.BigPicBgDrawableV2;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinRelativeLayout;

/**
 * 路名、转向图标与剩余距离的容器
 */
public class NavBigInfoViewV2 extends SkinRelativeLayout {

    public final static String TAG = "NavBigInfoView";

    /**
     * Created in init and set as this view's background; the null checks in updateSkin and
     * updateBigViewProgress skip it if it does not exist yet.
     */
    public BigPicBgDrawableV2 bigPicBgDrawable;

    public TextView navBigHighWayView = null;

    /**
     * 大视图下一条道路名称
     */
    public TextView navBigRoadNameTextView = null;

    /**
     * 大视图下一路段指示图标
     */
    public ImageView navBigDirectionImage = null;

    public TextView navBigDistanceNow = null;

    /**
     * 大视图下一路段距离单位
     */
    public TextView navBigDistanceUnit = null;

    public TextView navBigDistance = null;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavBigInfoViewV2(Context context) {
        this(context, null);

    }

    public NavBigInfoViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavBigInfoViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.nav_big_info_view_v2, this);

        navBigHighWayView = findViewById(R.id.navBigHighWayView);

        navBigRoadNameTextView = findViewById(R.id.navBigRoadNameTextView);

        navBigDirectionImage = findViewById(R.id.navBigDirectionImage);

        navBigDistanceNow = findViewById(R.id.navBigDistanceNow);
        navBigDistanceUnit = findViewById(R.id.navBigDistanceUnit);
        navBigDistance = findViewById(R.id.navBigDistance);

        navBigHighWayView.setVisibility(GONE);
        // skinProvider still holds the day provider from its field initializer here, so the first
        // card color is the day one until onSkin runs.
        int cardBgColor = skinProvider.getResourceInt("navBigCardBgColor");
        bigPicBgDrawable = new BigPicBgDrawableV2(getContext().getResources().getDimension(R.dimen.didinavi_full_topcard_radius_v2),
                getNavColor(cardBgColor), getContext().getResources().getColor(R.color.full_nav_card_big_pic_progress_forground_v2));
        setBackground(bigPicBgDrawable);
    }

    private int getNavColor(int colorInt) {
        return getContext().getResources().getColor(colorInt);
    }

    /**
     * Remembered so the one-argument updateHighWayStatus can rebuild the label text later.
     */
    public boolean isHighwayEntry = false;

    /**
     * Only the background color follows the skin; the progress foreground color is a fixed
     * resource. The four texts all take the navNormalInfoTextColor key.
     */
    private void updateSkin() {
        if (bigPicBgDrawable != null) {
            int cardBgColor = skinProvider.getResourceInt("navBigCardBgColor");
            bigPicBgDrawable.updateBackgroudColor(getNavColor(cardBgColor));
            bigPicBgDrawable.updateForegroundColor(getContext().getResources().getColor(R.color.full_nav_card_big_pic_progress_forground_v2));
        }
        navBigDistance.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navBigDistanceNow.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navBigDistanceUnit.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
        navBigRoadNameTextView.setTextColor(getNavColor(skinProvider.getResourceInt("navNormalInfoTextColor")));
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        this.skinProvider = provider;
        updateSkin();
    }

    /**
     * 更新进度
     */
    public void updateBigViewProgress(BigViewProgressData bigViewProgressData) {
        MR2Log.i(TAG, "updateBigViewProgress data=" + bigViewProgressData
                + " bigPicBgDrawable=" + bigPicBgDrawable);
        // Progress is forwarded only once the drawable exists.
        if (bigPicBgDrawable != null) {
            bigPicBgDrawable.setProgress(bigViewProgressData.progress);
        }
    }

    /**
     * @param isShow         是否显示
     * @param isHighwayEntry 是否为高速入口
     */
    public void updateHighWayStatus(boolean isShow, int highWayDrawable0, boolean isHighwayEntry) {
        // The entrance or exit text is chosen by isHighwayEntry and the visibility by isShow; the
        // flag is stored for later updates.
        navBigHighWayView.setText(getContext().getResources().getString(isHighwayEntry ? R.string.nav_high_way_entrance_text : R.string.nav_high_way_exit_text));
        navBigHighWayView.setVisibility(isShow ? VISIBLE : GONE);
        this.isHighwayEntry = isHighwayEntry;
    }

    public void updateHighWayStatus(int iconType) {
        // Rewrites the label only while it is visible, using the stored entry flag, so it shows
        // the same text that updateHighWayStatus chose.
        if (navBigHighWayView.getVisibility() == VISIBLE) {
            navBigHighWayView.setText(getContext().getResources().getString(isHighwayEntry ? R.string.nav_high_way_entrance_text : R.string.nav_high_way_exit_text));
        }
    }

    /**
     * @param distance 更新距离数值
     * @param unit     更新距离单位
     */
    public void updateNextDistance(boolean isShow, String distance, String unit) {
        // When isShow is true only navBigDistanceNow shows; otherwise the value and unit show.
        // Both texts are set either way.
        navBigDistanceNow.setVisibility(isShow ? View.VISIBLE : View.GONE);
        navBigDistanceUnit.setVisibility(isShow ? View.GONE : View.VISIBLE);
        navBigDistance.setVisibility(isShow ? View.GONE : View.VISIBLE);
        navBigDistance.setText(distance);                        // 距离数值
        // Every "后" is removed from the unit, so "米后" becomes "米".
        navBigDistanceUnit.setText(unit.replace("后", ""));   // 距离单位
    }

    public void updateNextRoadName(String roadName) {
        navBigRoadNameTextView.setText(roadName);
    }

    public void updateDirectionImage(Bitmap icon) {
        navBigDirectionImage.setImageBitmap(icon);
    }

}
