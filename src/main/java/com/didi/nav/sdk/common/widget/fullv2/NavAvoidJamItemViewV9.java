/*
 * Shows one route option as a card with its tag, ETA, distance, traffic-light count and toll. The
 * constructor inflates the layout, looks up the child views and applies a fallback chain of fonts
 * to the ETA texts. setEtaEdaLightTollInfo fills the values. resetTextSize then measures them
 * against a width and shrinks or drops content to fit, so it should run after the data is set. A
 * later setEtaEdaLightTollInfo call shows the light views again. The highLight flag and the
 * current skin meet in refreshView, which paints every text, the light icon and the tag
 * background.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.didi.navi.outer.navigation.DynamicRouteListener;

public class NavAvoidJamItemViewV9 extends SkinLinearLayout {
    public final static String TAG = "NavAvoidJamItemViewV9";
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
     * Defaults to the day skin, so setHighLight can resolve colors before any onSkin call has
     * stored a provider.
     */
    public SkinProvider skinProvider = DaySkinProvider.getInstance();
    /**
     * Picks the selected or unselected palette in refreshView; assigning it directly does not
     * repaint, while setHighLight does.
     */
    public boolean highLight = false;
    public final ViewGroup vEdaTollParent;
    public final ViewGroup vEtaParent;

    public NavAvoidJamItemViewV9(@NonNull Context context) {
        this(context, null);
    }

    public NavAvoidJamItemViewV9(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavAvoidJamItemViewV9(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zero width with weight 1 lets sibling cards in a horizontal LinearLayout share the width
        // evenly.
        setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.nav_avoid_jam_item_view_v9, this, true);
        tvRouteTag = findViewById(R.id.avoid_jam_route_tag);
        tvEtaHourValue = findViewById(R.id.avoid_jam_eta_hour_value);
        tvEtaHourUnit = findViewById(R.id.avoid_jam_eta_hour_unit);
        tvEtaMinuteValue = findViewById(R.id.avoid_jam_eta_minute_value);
        tvEtaMinuteUnit = findViewById(R.id.avoid_jam_eta_minute_unit);
        tvEdaValue = findViewById(R.id.avoid_jam_eda_value);
        tvEdaUnit = findViewById(R.id.avoid_jam_eda_unit);
        tvTrafficLight = findViewById(R.id.avoid_jam_traffic_light_num);
        ivTrafficLight = findViewById(R.id.avoid_jam_traffic_light_img);
        tvTollInfo = findViewById(R.id.avoid_jam_toll_text);
        vEdaTollParent = findViewById(R.id.avoid_jam_eda_layout);
        vEtaParent = findViewById(R.id.avoid_jam_eta_layout);

        // Tries the semibold font first and then the bold one; if both fail, the ETA texts keep
        // the default typeface and the failure is only logged.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/BarlowSemiCondensed-SemiBold.otf");
            tvEtaHourValue.setTypeface(typeface);
            tvEtaMinuteValue.setTypeface(typeface);
            tvEtaHourUnit.setTypeface(typeface);
            tvEtaMinuteUnit.setTypeface(typeface);
        } catch (Exception e) {
            MR2Log.e(TAG, "read font1 failed!" + e.getMessage());
            try {
                Typeface boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/barlowsemicondensedbold.ttf");
                tvEtaHourValue.setTypeface(boldTypeface);
                tvEtaMinuteValue.setTypeface(boldTypeface);
                tvEtaHourUnit.setTypeface(boldTypeface);
                tvEtaMinuteUnit.setTypeface(boldTypeface);
            } catch (Exception ex) {
                MR2Log.e(TAG, "read font2 failed!" + ex.getMessage());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void setEtaEdaLightTollInfo(@Nullable DynamicRouteListener.RouteSimpleInfo route) {
        // A null route leaves whatever values were shown before.
        if (route == null) {
            MR2Log.e(TAG, "setData route is null!");
            return;
        }

        MR2Log.i(TAG, "setEtaEdaLightTollInfo, route = " + route);

        /********** ETA **********/
        final int distanceInMinutes = UtilsFunction.filterTimeToMinutes(route.eta);
        //时间(分钟)
        tvEtaMinuteValue.setText(UtilsFunction.getEtaValue(distanceInMinutes, true));
        // The minute fields use the true variant of getEtaValue/getEtaUnit and the hour fields the
        // false variant, both from the same minute count.
        tvEtaMinuteUnit.setText(UtilsFunction.getEtaUnit(getContext(), distanceInMinutes, true));

        // The hour part shows only above 60 minutes when the count is not a whole number of hours:
        // 125 shows it (125 % 60 = 5), while 120 and 60 hide it.
        if (distanceInMinutes > 60 && distanceInMinutes % 60 > 0) {
            //时间(小时)
            tvEtaHourValue.setVisibility(View.VISIBLE);
            tvEtaHourUnit.setVisibility(View.VISIBLE);
            tvEtaHourValue.setText(UtilsFunction.getEtaValue(distanceInMinutes, false));
            tvEtaHourUnit.setText(UtilsFunction.getEtaUnit(getContext(), distanceInMinutes, false));
        } else {
            tvEtaHourValue.setVisibility(View.GONE);
            tvEtaHourUnit.setVisibility(View.GONE);
        }

        /********** EDA **********/
        //路程(value + unit):
        int eda = (int) route.eda;
        // The distance is narrowed to int before getEdaValue and getEdaUnit format it.
        tvEdaValue.setText(UtilsFunction.getEdaValue(eda));
        tvEdaUnit.setText(UtilsFunction.getEdaUnit(eda));

        /********** LIGHT **********/
        long light = route.trafficLightCnt;
        // The icon and the count hide together when the count is zero or less; the text is still
        // written so it is ready if shown again.
        ivTrafficLight.setVisibility(light > 0 ? View.VISIBLE : View.GONE);
        tvTrafficLight.setVisibility(light > 0 ? View.VISIBLE : View.GONE);
        tvTrafficLight.setText(String.valueOf(light));

        /********** TOLL **********/
        int toll = route.money;
        // A toll of 15 shows "¥15"; zero or less hides the label.
        tvTollInfo.setVisibility(toll > 0 ? View.VISIBLE : View.GONE);
        tvTollInfo.setText("¥" + toll);
    }

    /**
     * Repaints with the last skin stored by onSkin, or the default day skin.
     */
    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
        refreshView(skinProvider);
    }

    public void setTvRouteTagText(String tag) {
        tvRouteTag.setText(tag);
    }

    /**
     * Measures both groups unconstrained to get their natural widths. A group is too wide when its
     * width plus 20 px plus 15 dp exceeds maxWidth. Example: with maxWidth 300, width 280 and 15
     * dp = 30 px, 280 + 20 + 30 = 330 > 300, so the shrink runs. The new sizes and margins are
     * never undone by later calls.
     */
    public void resetTextSize(int maxWidth) {
        measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        measureChild(vEtaParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // First step for distance and toll: smaller text and 4 dp left margins on the toll and
        // light icon, then a new measure.
        if (vEdaTollParent.getMeasuredWidth() + (20 + UtilsFunction.dip(getContext(), 15)) > maxWidth) {
            tvEdaValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTrafficLight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvTollInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvEdaUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            int margin4p = UtilsFunction.dip(getContext(), 4);
            MarginLayoutParams tollLayoutParams = (MarginLayoutParams) tvTollInfo.getLayoutParams();
            tollLayoutParams.leftMargin = margin4p;
            tvTollInfo.setLayoutParams(tollLayoutParams);
            MarginLayoutParams imageLayoutParams = (MarginLayoutParams) ivTrafficLight.getLayoutParams();
            imageLayoutParams.leftMargin = margin4p;
            ivTrafficLight.setLayoutParams(imageLayoutParams);
            measureChild(vEdaTollParent, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // If the group is still too wide after shrinking, the traffic light icon and count are
            // dropped.
            if (vEdaTollParent.getMeasuredWidth() + (20 + UtilsFunction.dip(getContext(), 15)) > maxWidth) {
                tvTrafficLight.setVisibility(View.GONE);
                ivTrafficLight.setVisibility(View.GONE);
            }
        }
        // Uses the ETA width measured before any EDA change, since the EDA changes do not touch
        // the ETA group; when too wide the minute unit becomes the fixed short "分".
        if (vEtaParent.getMeasuredWidth() + (20 + UtilsFunction.dip(getContext(), 15)) > maxWidth) {
            tvEtaMinuteUnit.setText("分");
        }
    }

    public void setDayNight(boolean isNight) {
        // Maps the flag to the shared night or day provider and goes through onSkin, so the
        // provider is also stored.
        onSkin(isNight ? NightSkinProvider.getInstance() : DaySkinProvider.getInstance());
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        // Stored so a later setHighLight repaints with this skin and not the default.
        this.skinProvider = provider;
        refreshView(provider);
    }

    /**
     * Highlighted cards get the selected text color and a tag background; others get the
     * unselected color, and the null bg clears the tag background.
     */
    private void refreshView(SkinProvider provider) {
        int color;
        Drawable bg = null;
        if (highLight) {
            color = getColor(provider.getResourceInt("nav_avoid_jam_text_color_selected"));
            bg = getDrawable(provider.getResourceInt("nav_avoid_jam_head_background_selected_v9"));
        } else {
            color = getColor(provider.getResourceInt("nav_avoid_jam_text_color_unselected_v9"));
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
        // The same drawable resource is loaded on every refresh. mutate keeps the tint from
        // reaching other users of the drawable's shared state, and the tint makes the icon match
        // the text color.
        Drawable img = getDrawable(R.drawable.nav_avoid_jam_light_img_unselected_night_v9);
        img.mutate();
        img.setTint(color);
        ivTrafficLight.setImageDrawable(img);
        tvRouteTag.setBackground(bg);
    }

    /**
     * Resolves drawables and colors straight from this view's Resources, with no theme argument.
     */
    @Override
    public Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }
    @Override
    public int getColor(int resId) {
        return getResources().getColor(resId);
    }
}
