/*
 * Draws one service-area card from a NavHighwayFacility: a name, a distance value with its unit,
 * and up to four amenity icons. setViewData styles the whole card for either the near (top) or far
 * (bottom) position, choosing its height, backgrounds, colors and icon variants. It then fills the
 * icons and distance and finally calls resetView to set margins. updateDistance refreshes only the
 * distance text and is what the container calls on later updates. The views found in init are
 * shared by all methods.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.navi.core.model.NavHighwayFacility;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务区view
 */
public class HighSpeedServiceView extends BaseHighSpeedView {

    /**
     * 停车场 1
     * 餐饮  2
     * 超市商店 3
     * 酒店 4
     * 洗手间 5
     * 充电桩 19
     * 加油站0 20
     * 加油站1 21
     * 加油站2 22
     * 加油站3 23
     * 加油站4 24
     * 加油站5 25
     * 加油站6 26
     */
    public static final int ICON_TYPE_PARKING = 1;
    public static final int ICON_TYPE_RESTAURANT = 2;
    public static final int ICON_TYPE_SUPERMARKET = 3;
    public static final int ICON_TYPE_HOTEL = 4;
    public static final int ICON_TYPE_TOILET = 5;
    /**
     * Maintenance, like ICON_TYPE_HOTEL, has no case in setIcon, so such an entry leaves its
     * slot empty.
     */
    public static final int ICON_TYPE_MAINTENANCE = 18;
    public static final int ICON_TYPE_CHARGING = 19;
    public static final int ICON_TYPE_GAS_STATION_0 = 20;
    public static final int ICON_TYPE_GAS_STATION_1 = 21;
    public static final int ICON_TYPE_GAS_STATION_2 = 22;
    public static final int ICON_TYPE_GAS_STATION_3 = 23;
    public static final int ICON_TYPE_GAS_STATION_4 = 24;
    public static final int ICON_TYPE_GAS_STATION_5 = 25;
    public static final int ICON_TYPE_GAS_STATION_6 = 26;

    public ImageView mFirstIcon;
    public ImageView mSecondIcon;
    public ImageView mThirdIcon;
    public ImageView mFourthIcon;

    public ViewGroup mServiceViewRoot;

    public View mServiceAreaAroundLine;
    public TextView mServiceAreaName;
    public TextView mServiceDistanceText;
    public TextView mServiceDistanceUnit;

    public ViewGroup mHighSpeedServiceIconLayout;
    public ViewGroup mServiceDistanceLayout;

    public View mServiceDivideLine;

    public Context mContext;

    /**
     * Slot n in setIcon maps to index n-1 here; the list's size of four caps how many icons can
     * show.
     */
    public final List<ImageView> mIconList = new ArrayList<>();

    public HighSpeedServiceView(Context context) {
        this(context, null);
    }

    public HighSpeedServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighSpeedServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A null context leaves every view field and mContext null, so setViewData and resetView
     * return early.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        View view = inflate(context, R.layout.didi_driver_nav_full_high_speed_service_panel, this);
        mServiceViewRoot = view.findViewById(R.id.high_speed_service_layout);
        mHighSpeedServiceIconLayout = view.findViewById(R.id.high_speed_service_icon_layout);

        mFirstIcon = view.findViewById(R.id.first_icon);
        mSecondIcon = view.findViewById(R.id.second_icon);
        mThirdIcon = view.findViewById(R.id.third_icon);
        mFourthIcon = view.findViewById(R.id.fourth_icon);

        mServiceAreaAroundLine = view.findViewById(R.id.service_area_around_line);
        mServiceDivideLine = view.findViewById(R.id.service_area_divide_line);

        mServiceAreaName = view.findViewById(R.id.service_area_name);
        mServiceDistanceLayout = view.findViewById(R.id.service_distance_layout);

        mServiceDistanceText = view.findViewById(R.id.service_distance_text);
        mServiceDistanceUnit = view.findViewById(R.id.service_distance_unit);

        // Added only after all four lookups, so the list holds the slots in first-to-fourth order.
        mIconList.add(mFirstIcon);
        mIconList.add(mSecondIcon);
        mIconList.add(mThirdIcon);
        mIconList.add(mFourthIcon);
    }

    /**
     * Entry n goes to slot n, up to four; entries past the fourth are dropped. The counter
     * advances for every entry, so an unmapped kind still takes its slot. For example, [1, 4, 2]
     * draws parking in slot 1, leaves slot 2 empty and puts restaurant in slot 3. isFirst
     * picks the top-card or bottom-card drawable variant.
     */
    private void setIcon(List<Integer> icons, boolean isFirst) {
        if (mContext == null) {
            return;
        }
        // Clears every slot first, so icons from a previous facility do not linger when the new
        // list is shorter or contains unmapped kinds.
        for (ImageView iconView : mIconList) {
            iconView.setBackground(null);
        }
        int i = 0;
        for (Integer icon : icons) {
            //假设总共只有4个指位，数据综合后只展示前四个
            i++;
            int drawable = 0;
            // The switch unboxes each entry, so icons and all its entries must be non-null. Kinds
            // 20 to 26 all draw the same gas station icon.
            switch (icon) {
                case ICON_TYPE_PARKING:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_parking_top_icon : R.drawable.didi_driver_navi_full_parking_bottom_icon;
                    break;
                case ICON_TYPE_RESTAURANT:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_restaurant_top_icon : R.drawable.didi_driver_navi_full_restaurant_bottom_icon;
                    break;
                case ICON_TYPE_SUPERMARKET:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_supermarket_top_icon : R.drawable.didi_driver_navi_full_supermarket_bottom_icon;

                    break;
                case ICON_TYPE_TOILET:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_toilet_top_icon : R.drawable.didi_driver_navi_full_toilet_bottom_icon;

                    break;
                case ICON_TYPE_GAS_STATION_0:
                case ICON_TYPE_GAS_STATION_1:
                case ICON_TYPE_GAS_STATION_2:
                case ICON_TYPE_GAS_STATION_3:
                case ICON_TYPE_GAS_STATION_4:
                case ICON_TYPE_GAS_STATION_5:
                case ICON_TYPE_GAS_STATION_6:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_gas_station_top_icon : R.drawable.didi_driver_navi_full_gas_station_bottom_icon;

                    break;
                case ICON_TYPE_CHARGING:
                    drawable = isFirst ? R.drawable.didi_driver_navi_full_charging_top_icon : R.drawable.didi_driver_navi_full_charging_bottom_icon;

                    break;
                default:
                    break;
            }
            // drawable stays 0 for an unmapped kind, so that slot keeps the null background set
            // above. Any i above 4 is skipped, which drops extra entries.
            if (i > 0 && i <= mIconList.size() && drawable > 0) {
                mIconList.get(i - 1).setBackground(mContext.getResources().getDrawable(drawable));
            }
        }
    }

    /**
     * Places the near card's icon row and divider 5 dp higher than the far card's: top margins of
     * 7 vs 12 dp and 31 vs 36 dp.
     */
    @Override
    public void resetView(boolean isNearest) {
        if (mContext == null) {
            return;
        }
        RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) mHighSpeedServiceIconLayout.getLayoutParams();
        RelativeLayout.LayoutParams divideLineLp = (RelativeLayout.LayoutParams) mServiceDivideLine.getLayoutParams();
        iconLp.topMargin = UtilsFunction.dip(mContext, isNearest ? 7.f : 12.f);
        divideLineLp.topMargin = UtilsFunction.dip(mContext, isNearest ? 31.f : 36.f);

        mHighSpeedServiceIconLayout.setLayoutParams(iconLp);
        mServiceDivideLine.setLayoutParams(divideLineLp);
    }

    /**
     * Returns without change when the data or context is null. Near cards get the 89 dp height,
     * near backgrounds, white distance text and a visible name. Far cards get 70 dp, far
     * backgrounds, the bottom text color and a hidden name.
     */
    @Override
    public void setViewData(NavHighwayFacility serviceAreaDate, boolean isNearest) {
        if (serviceAreaDate == null || mContext == null) {
            return;
        }

        // When the root has no layout params, its height is left unchanged.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mServiceViewRoot.getLayoutParams();
        if (rlp != null && mContext != null) {
            rlp.height = UtilsFunction.dip(mContext, isNearest ? HighSpeedServiceChargeContainer.TYPE_SERVICE_HEIGHT : HighSpeedServiceChargeContainer.TYPE_SERVICE_BOTTOM_HEIGHT);
            mServiceViewRoot.setLayoutParams(rlp);
        }
        if (isNearest) {
            mServiceViewRoot.setBackground(mContext.getResources().getDrawable(R.drawable.didi_driver_navi_full_high_speed_service_near_bg));

            mServiceAreaAroundLine.setBackground(mContext.getResources().getDrawable(R.drawable.didi_driver_navi_full_high_speed_frame_top_bg));
        } else {
            mServiceViewRoot.setBackground(mContext.getResources().getDrawable(R.drawable.didi_driver_navi_full_high_speed_service_far_bg));

            mServiceAreaAroundLine.setBackground(mContext.getResources().getDrawable(R.drawable.didi_driver_navi_full_high_speed_frame_bottom_bg));
        }

        // isNearest also selects the top or bottom variant of each icon drawable.
        setIcon(serviceAreaDate.getSubKinds(), isNearest);

        //动态改变分割线颜色
        int colorRes = isNearest ? R.color.full_driver_nav_high_speed_divide_line_top_bg : R.color.full_driver_nav_high_speed_divide_line_bottom_bg;
        mServiceDivideLine.setBackgroundColor(mContext.getResources().getColor(colorRes));

        mServiceAreaName.setText(serviceAreaDate.getFacilityName());

        //仅近处卡片展示名称
        mServiceAreaName.setVisibility(isNearest ? VISIBLE : GONE);

        int textColorRes = isNearest ? R.color.white : R.color.full_driver_nav_high_speed_text_bottom_color;
        int distanceUnitColorRes = isNearest ? R.color.white : R.color.full_driver_nav_high_speed_text_bottom_color;

        mServiceDistanceText.setTextColor(mContext.getResources().getColor(textColorRes));
        mServiceDistanceUnit.setTextColor(mContext.getResources().getColor(distanceUnitColorRes));

        // This is the same path the container uses for later distance refreshes; the distance is
        // truncated to int.
        updateDistance((int) serviceAreaDate.getRemanenDistance());

        // Applied after the content, so the icon row and divider margins follow the chosen near or
        // far position.
        resetView(isNearest);
    }

    /**
     * Splits the distance into a value string and a unit string through UtilsFunction. There is no
     * context check here, so it relies on init having found both text views.
     */
    @Override
    public void updateDistance(int remanenDistance) {
        mServiceDistanceText.setText(UtilsFunction.getEdaValue(remanenDistance));
        mServiceDistanceUnit.setText(UtilsFunction.getEdaUnit(remanenDistance));
    }

}
