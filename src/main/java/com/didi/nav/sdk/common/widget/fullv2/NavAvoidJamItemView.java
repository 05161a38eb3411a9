/*
 * Builds one column of a route comparison. Each column has a route tag above an ETA row (an
 * optional hour part plus a minute part) and an EDA row holding a traffic-light count and a toll.
 * The constructor inflates and binds the views, then applies a bundled font, trying a second font
 * file if the first fails. setEtaEdaLightTollInfo fills the values from a RouteSimpleInfo.
 * setHighLight, onSkin and setDayNight all recolour through refreshView, using the last stored
 * skinProvider. resetTextSize shrinks the EDA row when it does not fit a given width, so it
 * belongs after the data is set.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public class NavAvoidJamItemView extends SkinLinearLayout {
    public static final String TAG = "NavAvoidJamItemView";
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

    /**
     * Holds the provider from the latest onSkin call, so setHighLight recolours with the current
     * day or night skin instead of always the day one.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();
    /**
     * Chooses the selected or unselected colours in refreshView. Only setHighLight changes it.
     */
    public boolean highLight = false;


    public NavAvoidJamItemView(Context context) {
        this(context, null);
    }

    public NavAvoidJamItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavAvoidJamItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A width of 0 with weight 1 lets items placed in a horizontal LinearLayout share its
        // width equally.
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Setting attachToRoot to true makes the inflated children direct children of this view,
        // so the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.nav_avoid_jam_item_view, this, true);
        tvRouteTag = this.findViewById(R.id.avoid_jam_route_tag);
        tvEtaHourValue = this.findViewById(R.id.avoid_jam_eta_hour_value);
        tvEtaHourUnit = this.findViewById(R.id.avoid_jam_eta_hour_unit);
        tvEtaMinuteValue = this.findViewById(R.id.avoid_jam_eta_minute_value);
        tvEtaMinuteUnit = this.findViewById(R.id.avoid_jam_eta_minute_unit);
        tvEdaValue = this.findViewById(R.id.avoid_jam_eda_value);
        tvEdaUnit = this.findViewById(R.id.avoid_jam_eda_unit);
        tvTrafficLight = this.findViewById(R.id.avoid_jam_traffic_light_num);
        ivTrafficLight = this.findViewById(R.id.avoid_jam_traffic_light_img);
        tvTollInfo = this.findViewById(R.id.avoid_jam_toll_text);
        // These two final fields are declared further down the class, but like every final field
        // they must be assigned here in the constructor.
        vEdaTollParent = this.findViewById(R.id.avoid_jam_eda_layout);
        vEtaParent = findViewById(R.id.avoid_jam_eta_layout);


        // If loading or applying the OTF file throws, the error is logged and the TTF file is
        // tried. If that also fails, the views keep their default typeface and construction still
        // goes on.
        try {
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

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
        refreshView(skinProvider);
    }

    /**
     * When selected, the text gets the selected colour and the route tag gets the selected
     * background. When unselected, bg stays null, so the tag's background is cleared rather than
     * left as it was.
     */
    private void refreshView(SkinProvider provider) {
        int textColor;
        Drawable bg = null;
        if (highLight) {
            textColor = getColor(provider.getResourceInt("nav_avoid_jam_text_color_selected"));
            bg = getDrawable(provider.getResourceInt("nav_avoid_jam_head_background_selected"));
        } else {
            textColor = getColor(provider.getResourceInt("nav_avoid_jam_text_color_unselected"));
        }

        tvRouteTag.setTextColor(textColor);
        tvEtaHourValue.setTextColor(textColor);
        tvEtaHourUnit.setTextColor(textColor);
        tvEtaMinuteValue.setTextColor(textColor);
        tvEtaMinuteUnit.setTextColor(textColor);
        tvEdaUnit.setTextColor(textColor);
        tvEdaValue.setTextColor(textColor);
        tvTrafficLight.setTextColor(textColor);
        tvTollInfo.setTextColor(textColor);

        // The same night icon is used in every mode and tinted to the text colour. mutate gives
        // this copy its own state, so the tint does not spread to other users of the same
        // drawable.
        Drawable yellowLight = getDrawable(R.drawable.nav_avoid_jam_light_img_unselected_night);
        yellowLight.mutate();
        yellowLight.setTint(textColor);
        ivTrafficLight.setImageDrawable(yellowLight);
        tvRouteTag.setBackground(bg);
    }

    public void setTvRouteTagText(String routeTagText) {
        tvRouteTag.setText(routeTagText);
    }


    /**
     * A null route is logged and leaves every view unchanged.
     */
    public void setEtaEdaLightTollInfo(DynamicRouteListener.RouteSimpleInfo route) {
        if (route == null) {
            MR2Log.e(TAG, "setData route is null!");
            return;
        }
        MR2Log.i(TAG, "setEtaEdaLightTollInfo, route = " + route);
        //eta
        int eta = UtilsFunction.filterTimeToMinutes(route.eta);
        tvEtaMinuteValue.setText(UtilsFunction.getEtaValue(eta, true));
        tvEtaMinuteUnit.setText(UtilsFunction.getEtaUnit(getContext(), eta, true));
        // The hour fields are hidden when eta is 60 or less, or when it is an exact multiple of
        // 60. For example, 45 and 60 hide them, 120 also hides them because 120 % 60 is 0, and 125
        // shows them.
        if (eta <= 60 || eta % 60 <= 0) {
            tvEtaHourValue.setVisibility(View.GONE);
            tvEtaHourUnit.setVisibility(View.GONE);
        } else {
            tvEtaHourValue.setVisibility(View.VISIBLE);
            tvEtaHourUnit.setVisibility(View.VISIBLE);
            tvEtaHourValue.setText(UtilsFunction.getEtaValue(eta, false));
            tvEtaHourUnit.setText(UtilsFunction.getEtaUnit(getContext(), eta, false));
        }

        //eda
        int nEda = (int) route.eda;
        tvEdaValue.setText(UtilsFunction.getEdaValue(nEda));
        tvEdaUnit.setText(UtilsFunction.getEdaUnit(nEda));

        // 红绿灯个数
        long nLightCount = route.trafficLightCnt;
        // A count of 0 hides both the icon and the number, though the text is still set. Calling
        // this after resetTextSize makes the lights visible again when the count is positive.
        ivTrafficLight.setVisibility((nLightCount > 0 ? View.VISIBLE : View.GONE));
        tvTrafficLight.setVisibility((nLightCount > 0 ? View.VISIBLE : View.GONE));
        tvTrafficLight.setText(String.valueOf(nLightCount));

        // 收费信息
        int nToll = route.money;
        // A toll of 0 or less hides the text, though it is still set, for example to "¥0".
        tvTollInfo.setVisibility(nToll > 0 ? View.VISIBLE : View.GONE);
        tvTollInfo.setText("¥" + nToll);
    }

    /**
     * The provider is stored before refreshView runs, so later calls to setHighLight reuse it.
     */
    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        skinProvider = provider;
        refreshView(provider);
    }

    @Override
    public int getColor(int colorId) {
        // Uses the one-argument Resources.getColor, which resolves the colour without a theme.
        return getResources().getColor(colorId);
    }

    @Override
    public Drawable getDrawable(int drawableId) {
        return getResources().getDrawable(drawableId);
    }

    public final ViewGroup vEdaTollParent;
    public final ViewGroup vEtaParent;

    /**
     * Measures both rows at their natural width in pixels and adds a 10dp gap. If the EDA row plus
     * the gap reaches totalWidth, its fonts drop to 15dp and 12dp, its margins drop to 4dp, and
     * the row is measured again; if it is still too wide, the lights are hidden. For example, with
     * totalWidth 200px and a gap of 20px, an EDA row of 185px gives 205, which is at least 200, so
     * the row shrinks. Nothing here restores the larger sizes.
     */
    public void resetTextSize(int totalWidth) {
        measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measureChild(vEtaParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int gap = UtilsFunction.dip(getContext(), 10);
        int needWidth = vEdaTollParent.getMeasuredWidth() + gap;
        if (needWidth >= totalWidth) {
            // 需要调整字体
            tvEdaValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTrafficLight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTollInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvEdaUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            int gap2 = UtilsFunction.dip(getContext(), 4);
            ViewGroup.MarginLayoutParams tollParams = (ViewGroup.MarginLayoutParams) tvTollInfo.getLayoutParams();
            tollParams.leftMargin = gap2;
            tvTollInfo.setLayoutParams(tollParams);
            ViewGroup.MarginLayoutParams lightParams = (ViewGroup.MarginLayoutParams) ivTrafficLight.getLayoutParams();
            lightParams.leftMargin = gap2;
            ivTrafficLight.setLayoutParams(lightParams);
            measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            needWidth = vEdaTollParent.getMeasuredWidth() + gap;
            if (needWidth >= totalWidth) {
                // 仍然放不下，隐藏红绿灯
                tvTrafficLight.setVisibility(GONE);
                ivTrafficLight.setVisibility(GONE);
            }
        }
        // vEtaParent was measured before the EDA shrink, which does not touch the ETA views. This
        // test uses a strict greater-than, unlike the EDA test.
        needWidth = vEtaParent.getMeasuredWidth() + gap;
        if (needWidth > totalWidth) {
            // Overwrites the unit set by setEtaEdaLightTollInfo. The next call to that method sets
            // the unit back.
            tvEtaMinuteUnit.setText("分");
        }
    }

    public void setDayNight(boolean nightMode) {
        // Routes through onSkin, so the chosen singleton provider is both stored and applied.
        onSkin(nightMode ? NightSkinProvider.getInstance() : DaySkinProvider.getInstance());
    }
}
