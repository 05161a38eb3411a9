/*
 * Item view showing one candidate route: an optional tag, travel time as hours and minutes,
 * distance, traffic-light count and toll. setData fills the child views from a SimpleRoute and
 * shows or hides them. resetTextSize shrinks or hides parts when the item is too narrow.
 * refreshView recolors everything for the current skin and selected state. onSkin, setDayNight and
 * setSelected all end in refreshView, with skinProvider and isSelected as shared state, so
 * changing either one repaints using the other's last value.
 */
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

import java.util.Locale;

/**
 * 多路线选择
 */
public class NavMultiRouteItemView extends SkinLinearLayout {

    public final static String TAG = "NavMultiRouteItemView";

    public final TextView tvRouteTag;
    public final TextView tvEtaHourValue;
    public final TextView tvEtaHourUnit;
    public final TextView tvEtaMinuteValue;
    public final TextView tvEtaMinuteUnit;
    public final TextView tvEdaValue;
    public final TextView tvEdaUnit;
    public final TextView tvTrafficLight;
    public final ImageView ivTrafficLight;
    public final TextView tvTollInfo;
    public final ViewGroup vEdaTollParent;
    public final ViewGroup vEtaParent;

    /**
     * Last applied skin, kept so setSelected can repaint without a provider being passed in.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public boolean isSelected = false;

    public NavMultiRouteItemView(Context context) {
        this(context, null);
    }

    public NavMultiRouteItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavMultiRouteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.nav_multi_routes_view_item, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        tvRouteTag = findViewById(R.id.tv_route_tag);
        tvEtaHourValue = findViewById(R.id.tv_eta_value_hour);
        tvEtaHourUnit = findViewById(R.id.tv_eta_unit_hour);
        tvEtaMinuteValue = findViewById(R.id.tv_eta_value_minute);
        tvEtaMinuteUnit = findViewById(R.id.tv_eta_unit_minute);
        tvEdaValue = findViewById(R.id.tv_eda_value);
        tvEdaUnit = findViewById(R.id.tv_eda_unit);
        tvTrafficLight = findViewById(R.id.tv_traffic_light);
        ivTrafficLight = findViewById(R.id.iv_traffic_light);
        tvTollInfo = findViewById(R.id.tv_toll_info);
        vEdaTollParent = findViewById(R.id.ll_eda_toll_parent);
        vEtaParent = findViewById(R.id.ll_eta_parent);

        // 5 dp of horizontal padding on both sides; vertical padding is zero.
        int hSpace = UtilsFunction.dip(context, 5);
        setPadding(hSpace, 0, hSpace, 0);

        try {
            // Loads a custom font from assets for all text views. If this file fails, the second
            // asset is tried. If that fails too, the views keep their default typeface and only
            // errors are logged.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/BarlowSemiCondensed-SemiBold.otf");
            tvEtaHourValue.setTypeface(typeface);
            tvEtaMinuteValue.setTypeface(typeface);
            tvEdaValue.setTypeface(typeface);
            tvTollInfo.setTypeface(typeface);
            tvTrafficLight.setTypeface(typeface);
            tvEdaUnit.setTypeface(typeface);
            tvEtaHourUnit.setTypeface(typeface);
            tvEtaMinuteUnit.setTypeface(typeface);
            tvRouteTag.setTypeface(typeface);
        } catch (Exception e) {
            MR2Log.e(TAG, "read font1 failed!" + e.getMessage());
            try {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/barlowsemicondensedbold.ttf");
                tvEtaHourValue.setTypeface(typeface);
                tvEtaMinuteValue.setTypeface(typeface);
                tvEdaValue.setTypeface(typeface);
                tvTollInfo.setTypeface(typeface);
                tvTrafficLight.setTypeface(typeface);
                tvEdaUnit.setTypeface(typeface);
                tvEtaHourUnit.setTypeface(typeface);
                tvEtaMinuteUnit.setTypeface(typeface);
                tvRouteTag.setTypeface(typeface);
            } catch (Exception e1) {
                MR2Log.e(TAG, "read font2 failed!" + e1.getMessage());
            }
        }
    }

    private void refreshView(SkinProvider skinProvider) {
        int color = 0;
        int trafficLightColor = 0;
        Drawable d = null;
        // The selected state uses its own text and light colors and adds a tag background. When
        // unselected, d stays null, so setBackground clears any tag background left from an
        // earlier selected state.
        if (isSelected) {
            color = getColor(skinProvider.getResourceInt("ful_nav_multi_route_text_selected"));
            trafficLightColor = getColor(skinProvider.getResourceInt("ful_nav_multi_route_traffic_light_color_selected"));
            d = getDrawable(skinProvider.getResourceInt("ful_nav_multi_route_tag_drawable"));
        } else {
            color = getColor(skinProvider.getResourceInt("ful_nav_multi_route_text"));
            trafficLightColor = getColor(skinProvider.getResourceInt("ful_nav_multi_route_traffic_light_color"));
        }

        tvRouteTag.setTextColor(color);
        tvEtaHourValue.setTextColor(color);
        tvEtaHourUnit.setTextColor(color);
        tvEtaMinuteValue.setTextColor(color);
        tvEtaMinuteUnit.setTextColor(color);
        tvEdaUnit.setTextColor(color);
        tvEdaValue.setTextColor(color);
        tvTrafficLight.setTextColor(color);
        tvTollInfo.setTextColor(color);
        // mutate gives this drawable its own state, so the tint applied next does not change other
        // drawables loaded from the same resource.
        Drawable mDrawableDayBarLarge = getDrawable(R.drawable.nav_multi_routes_traffic_light_day);
        mDrawableDayBarLarge.mutate();
        mDrawableDayBarLarge.setTint(trafficLightColor);
        ivTrafficLight.setImageDrawable(mDrawableDayBarLarge);

        tvRouteTag.setBackground(d);
    }

    @Override
    public void onSkin(@NonNull SkinProvider skinProvider) {
        super.onSkin(skinProvider);
        this.skinProvider = skinProvider;
        refreshView(skinProvider);
    }

    /**
     * 根据当前item宽度调整文字大小
     *
     * @param itemWidth
     */
    public void resetTextSize(int itemWidth) {
        // Measures the distance, light and toll row at its natural width, with no width limit, to
        // see whether it fits.
        measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The row counts as too wide when its natural width plus 10 dp reaches the item width: at
        // density 2.0 with itemWidth 200 px, a 185 px row gives 185 + 20 = 205 >= 200.
        boolean overlap = vEdaTollParent.getMeasuredWidth() + UtilsFunction.dip(getContext(), 10) >= itemWidth;
        if (overlap) {
            // First step: smaller text (15 dp for values, 12 dp for the unit) and 4 dp gaps before
            // the toll text and the light icon.
            tvEdaValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTrafficLight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTollInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvEdaUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            int marginSize = UtilsFunction.dip(getContext(), 4);

            MarginLayoutParams lp = (MarginLayoutParams) tvTollInfo.getLayoutParams();
            lp.leftMargin = marginSize;
            tvTollInfo.setLayoutParams(lp);

            lp = (MarginLayoutParams) ivTrafficLight.getLayoutParams();
            lp.leftMargin = marginSize;
            ivTrafficLight.setLayoutParams(lp);

            // Measured again after shrinking; if the row still does not fit, the traffic-light
            // count and icon are hidden as the last step.
            measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            boolean over = vEdaTollParent.getMeasuredWidth() + UtilsFunction.dip(getContext(), 10) >= itemWidth;
            if (over) {
                tvTrafficLight.setVisibility(View.GONE);
                ivTrafficLight.setVisibility(View.GONE);
            }
        }
        measureChild(vEtaParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The time row uses a strict comparison, unlike the row above; when it is too wide, the
        // minute unit is replaced by a one-character unit.
        if (vEtaParent.getMeasuredWidth() + UtilsFunction.dip(getContext(), 10) > itemWidth) {
            tvEtaMinuteUnit.setText("分");
        }
    }

    /**
     * Sets every text and visibility from scratch. It makes the light views visible when the count
     * is above zero and rewrites the minute unit, so a later setData undoes the hiding and short
     * unit from resetTextSize, which measures only what is set when it runs.
     */
    public void setData(SimpleRoute simpleRoute, int routeIndex) {
        if (simpleRoute == null) {
            MR2Log.e(TAG, "setData route is null!");
            return;
        }

        String routeTagStr = simpleRoute.routeTag;
        if (TextUtils.isEmpty(routeTagStr)) {
            tvRouteTag.setVisibility(View.GONE);
        } else {
            // The first route gets the current-route prefix format unless its tag already contains
            // 当前 (current); other routes show the tag as is.
            if (routeIndex == 0) {
                if (routeTagStr.contains("当前")) {
                    tvRouteTag.setText(routeTagStr);
                } else {
                    tvRouteTag.setText(String.format(Locale.CHINA, getContext().getString(R.string.nav_multi_route_current_route_tag_preffix), routeTagStr));
                }
            } else {
                tvRouteTag.setText(routeTagStr);
            }
            tvRouteTag.setVisibility(View.VISIBLE);
        }

        // Distance is cast to int before formatting, dropping any fraction.
        int distance = (int) simpleRoute.distance;
        tvEdaValue.setText(UtilsFunction.getEdaValue(distance));
        tvEdaUnit.setText(UtilsFunction.getEdaUnit(distance));

        long trafficLightsNumber = simpleRoute.trafficLightCount;
        if (trafficLightsNumber > 0) {
            tvTrafficLight.setVisibility(View.VISIBLE);
            ivTrafficLight.setVisibility(View.VISIBLE);
            tvTrafficLight.setText(String.valueOf(trafficLightsNumber));
        } else {
            tvTrafficLight.setVisibility(View.GONE);
            ivTrafficLight.setVisibility(View.GONE);
        }

        String tallFee = simpleRoute.tollInfo;
        if (TextUtils.isEmpty(tallFee)) {
            tvTollInfo.setVisibility(View.GONE);
        } else {
            tvTollInfo.setVisibility(View.VISIBLE);
            // The toll text is prefixed with the yen sign, U+00A5.
            tvTollInfo.setText("\u00A5" + tallFee);
        }

        int etaByMinutes = UtilsFunction.filterTimeToMinutes(simpleRoute.time);
        // The minute pair is made visible in every case; the hour pair is added only from 60
        // minutes.
        tvEtaMinuteValue.setVisibility(View.VISIBLE);
        tvEtaMinuteUnit.setVisibility(View.VISIBLE);
        tvEtaMinuteValue.setText(UtilsFunction.getEtaValue(etaByMinutes, true));
        tvEtaMinuteUnit.setText(UtilsFunction.getEtaUnit(getContext(), etaByMinutes, true));

        if (etaByMinutes >= 60) {
            tvEtaHourValue.setVisibility(View.VISIBLE);
            tvEtaHourUnit.setVisibility(View.VISIBLE);
            tvEtaHourValue.setText(UtilsFunction.getEtaValue(etaByMinutes, false));
            tvEtaHourUnit.setText(UtilsFunction.getEtaUnit(getContext(), etaByMinutes, false));

            // For whole hours the minute pair is hidden: 120 minutes gives 120 % 60 == 0, so only
            // the hour pair shows, while 125 keeps both.
            if (etaByMinutes % 60 == 0) {
                tvEtaMinuteValue.setVisibility(View.GONE);
                tvEtaMinuteUnit.setVisibility(View.GONE);
            }

        } else {
            tvEtaHourValue.setVisibility(View.GONE);
            tvEtaHourUnit.setVisibility(View.GONE);
        }
    }

    /**
     * 设置日夜模式
     *
     * @param isNight
     */
    public void setDayNight(boolean isNight) {
        // Goes through onSkin, so the provider is stored and the view repainted as for any other
        // skin change.
        onSkin(isNight ? NightSkinProvider.getInstance() : DaySkinProvider.getInstance());
    }

    /**
     * 设置是否选中态
     *
     * @param select
     */
    @Override
    public void setSelected(boolean select) {
        // Stores the flag and repaints with the last skin; the flag is read only by refreshView.
        isSelected = select;
        refreshView(skinProvider);
    }

}
