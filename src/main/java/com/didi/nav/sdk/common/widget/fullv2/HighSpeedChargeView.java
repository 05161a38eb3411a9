/*
 * Shows one highway charging-station marker in either a taller top style or a compact bottom
 * style. The top style shows the name and divider and uses white text. init inflates the panel and
 * caches its child views. setViewData then applies the style-dependent height, backgrounds and
 * colors, writes the distance through updateDistance, and ends with resetView for margins and text
 * sizes. updateDistance can later be called on its own to refresh only the distance.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.navi.core.model.NavHighwayFacility;

public class HighSpeedChargeView extends BaseHighSpeedView {
    
    public TextView mChargeAreaName;//充电站名称显示
    public View mChargeAreaAroundLine;//充电站外边框
    public ImageView mChargeIcon;//充电站icon
    public View mChargeDivideLine;//充电站分隔线
    public TextView mChargeDistanceText;//充电站距离数值显示
    public TextView mChargeDistanceUnit;//充电站距离单位显示
    public ViewGroup mChargeViewRoot;//充电站container
    public ViewGroup mChargeDistanceLayout;//充电站距离container
    
    /**
     * Set only when init gets a non-null context; while it is null, setViewData and resetView do
     * nothing.
     */
    public Context mContext;
    
    public HighSpeedChargeView(Context context) {
        this(context, null);
    }

    public HighSpeedChargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        
    }

    public HighSpeedChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    /**
     * A null context leaves every view field null, so the other methods depend on the mContext
     * checks.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        
        View mRootView = inflate(context, R.layout.didi_driver_nav_full_high_speed_charge_panel, this);
        mChargeViewRoot = mRootView.findViewById(R.id.high_speed_charge_layout);
        mChargeAreaAroundLine = mRootView.findViewById(R.id.charge_area_around_line);
        mChargeIcon = mRootView.findViewById(R.id.charge_icon);
        mChargeAreaName = mRootView.findViewById(R.id.charge_area_name);
        mChargeDivideLine = mRootView.findViewById(R.id.charge_area_divide_line);
        mChargeDistanceLayout = mRootView.findViewById(R.id.charge_distance_layout);
        mChargeDistanceText = mRootView.findViewById(R.id.charge_distance_text);
        mChargeDistanceUnit = mRootView.findViewById(R.id.charge_distance_unit);
    }
    
    @Override
    public void setViewData(NavHighwayFacility info, boolean isExit) {
        if (info == null || mContext == null) {
            return;
        }
        // The root is 65dp tall in the top style and 41dp in the bottom style, converted to pixels
        // by UtilsFunction.dip.
        RelativeLayout.LayoutParams rootViewLayoutParams = (RelativeLayout.LayoutParams) mChargeViewRoot.getLayoutParams();
        if (rootViewLayoutParams != null && mContext != null) {
            rootViewLayoutParams.height = UtilsFunction.
                    dip(mContext, isExit ? 65.0f : 41.0f);
            mChargeViewRoot.setLayoutParams(rootViewLayoutParams);
        }
        mChargeViewRoot.setBackground(mContext.getResources().getDrawable(isExit ? 
                R.drawable.didi_driver_navi_full_high_speed_charge_near_bg 
                : R.drawable.didi_driver_navi_full_high_speed_charge_far_bg));
        int aroundLineId = isExit ? R.drawable.didi_driver_navi_full_high_speed_frame_top_bg
                : R.drawable.didi_driver_navi_full_high_speed_frame_bottom_bg;
        mChargeAreaAroundLine.setBackground(mContext.getResources().getDrawable(aroundLineId));

        int iconId = isExit ? R.drawable.didi_driver_navi_full_charge_top_icon
                : R.drawable.didi_driver_navi_full_charge_bottom_icon;
        mChargeIcon.setBackground(mContext.getResources().getDrawable(iconId));

        // The name is set in both styles but shown only in the top style; the bottom style hides
        // it and the divider with GONE so they take no space.
        mChargeAreaName.setText(info.getFacilityName());
        mChargeAreaName.setVisibility(isExit ? VISIBLE : GONE);
        mChargeDivideLine.setVisibility(isExit ? VISIBLE : GONE);

        int distanceColorId = isExit ? R.color.white
                : R.color.full_driver_nav_high_speed_text_bottom_color;
        mChargeDistanceText.setTextColor(mContext.getResources().getColor(distanceColorId));
        mChargeDistanceUnit.setTextColor(mContext.getResources().getColor(distanceColorId));
        
        // The facility distance is cast to int, dropping any fraction, before it is formatted.
        updateDistance((int) info.getRemanenDistance());
        resetView(isExit);
    }

    @Override
    public void updateDistance(int remainDis) {
        // Value and unit come from separate UtilsFunction calls with the same input, so the number
        // and its unit always describe the same distance.
        mChargeDistanceText.setText(UtilsFunction.getEdaValue(remainDis));
        mChargeDistanceUnit.setText(UtilsFunction.getEdaUnit(remainDis));
    }

    @Override
    public void resetView(boolean isExit) {
        if (mContext == null) {
            return;
        }
        // The casts require both views to sit in a RelativeLayout within the panel layout. Top
        // style: icon 7dp from the top, distance block 2dp from the bottom and 7dp from the left;
        // bottom style: 12, 6 and 31dp.
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) mChargeIcon.getLayoutParams();
        RelativeLayout.LayoutParams distanceParams = (RelativeLayout.LayoutParams) mChargeDistanceLayout.getLayoutParams();
        iconParams.topMargin = UtilsFunction.dip(mContext, isExit ? 7.0f : 12.0f);
        distanceParams.bottomMargin = UtilsFunction.dip(mContext, isExit ? 2.0f : 6.0f);
        distanceParams.leftMargin = UtilsFunction.dip(mContext, isExit ? 7.0f : 31.0f);

        mChargeIcon.setLayoutParams(iconParams);
        mChargeDistanceLayout.setLayoutParams(distanceParams);
        
        // Sizes are set in dip rather than sp, so they do not follow the user's font scale.
        mChargeDistanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isExit ? 26.0f : 20.0f);
        mChargeDistanceUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isExit ? 14.0f : 9.0f);
    }
}
