/*
 * Shows a card with a notice line above a row of route items, with one NavMultiRouteItemView per
 * SimpleRoute. setRoutes rebuilds the row from a list, sizes the notice text to fit, selects the
 * first item and forwards item clicks to the OnItemClickListener. Day or night styling comes from
 * a SkinProvider. setDayNight picks one, and onSkin pushes it to the notice views and to every
 * item. isNight is kept so that items created later by setRoutes start in the current mode.
 */
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.data.SimpleRoute;
import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.NavigationOmegaReport;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.NightSkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;
import com.fenrano.api.CollectionUtils;
import com.fenrano.api.ScreenAdapter;

import java.util.List;

public class NavOverviewMultiRouteCardView extends SkinLinearLayout {
    public static final String TAG = "NavOverviewMultiRouteVi";
    public final LinearLayout mContentParentView;
    public final View mNoticeParentView;
    public final TextView tvNotice;
    public final ImageView ivNotice;
    /**
     * Mode applied to each item that setRoutes creates. Only setDayNight updates it.
     */
    public boolean isNight = false;
    /**
     * Read when an item is clicked, not when it is created, so a listener set after setRoutes
     * still receives clicks. When it is null, clicks do nothing.
     */
    @Nullable
    public OnItemClickListener onItemClickListener = null;

    public NavOverviewMultiRouteCardView(Context context) {
        this(context, null);
    }

    public NavOverviewMultiRouteCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavOverviewMultiRouteCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates the layout with this view as its root, so the children found below are inside
        // this view.
        LayoutInflater.from(context).inflate(R.layout.nav_overview_multi_routes_view, this, true);
        setOrientation(VERTICAL);
        mNoticeParentView = findViewById(R.id.fl_notice_view_bg);
        mContentParentView = findViewById(R.id.rv_multi_routes_content);
        // Clears any children the layout put in the container. onSkin and refreshSelectState cast
        // each child to NavMultiRouteItemView, so only items added by setRoutes may live there.
        mContentParentView.removeAllViews();
        tvNotice = findViewById(R.id.tv_multi_routes_notice);
        ivNotice = findViewById(R.id.iv_notice);
        // Full width, wrapped height, pinned to the bottom. These rules only take effect when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(layoutParams);
    }

    @Override
    public void onSkin(@NonNull SkinProvider provider) {
        super.onSkin(provider);
        // Items are restyled first. Then the notice text colour, icon and both backgrounds are
        // looked up by key in the provider.
        for (int i = 0; i < mContentParentView.getChildCount(); i++) {
            NavMultiRouteItemView view = (NavMultiRouteItemView) mContentParentView.getChildAt(i);
            view.onSkin(provider);
        }
        int tvTextColor = getColor(provider.getResourceInt("ful_nav_multi_route_notice_txt_color"));
        Drawable ivBg = getDrawable(provider.getResourceInt("ful_nav_multi_route_notice_img"));
        Drawable noticeViewBg = getDrawable(provider.getResourceInt("ful_nav_multi_route_notice_view_bg"));
        Drawable contentViewBg = getDrawable(provider.getResourceInt("ful_nav_multi_route_content_view_bg"));
        tvNotice.setTextColor(tvTextColor);
        ivNotice.setImageDrawable(ivBg);
        mNoticeParentView.setBackground(noticeViewBg);
        mContentParentView.setBackground(contentViewBg);
    }

    public void setDayNight(boolean isNightMode) {
        this.isNight = isNightMode;
        SkinProvider provider = isNightMode ? NightSkinProvider.getInstance() : DaySkinProvider.getInstance();
        onSkin(provider);
    }

    /**
     * Marks only the item at selIndex as selected and gives every item an equal share of the
     * window width for text sizing. For example, a 1080 px window with 3 routes gives 360 px each.
     * childCount is never zero here, because the only caller runs after adding at least one item.
     */
    private void refreshSelectState(int selIndex) {
        int childCount = mContentParentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            NavMultiRouteItemView view = (NavMultiRouteItemView) mContentParentView.getChildAt(i);
            view.setSelected(selIndex == i);
            view.resetTextSize(ScreenAdapter.getWindowWidth(getContext()) / childCount);
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null or empty list is logged and leaves the card unchanged. source is passed only to the
     * display report.
     */
    public void setRoutes(List<SimpleRoute> simpleRouteList, String source) {
        if (CollectionUtils.isEmpty(simpleRouteList)) {
            MR2Log.e(TAG, "setRoutes routes is empty!");
            return;
        }
        // One tip text is used for two or more routes, and another for exactly one route.
        final String tip = simpleRouteList.size() > 1 ? getContext().getString(R.string.nav_overview_multi_route_card_tips) : getContext().getString(R.string.nav_overview_multi_route_card_tips_one_route);
        tvNotice.setText(tip);

        // Width available to the notice: the window width less 54 dp of horizontal space taken by
        // other parts of the card.
        int maxWidth = ScreenAdapter.getWindowWidth(getContext()) - UtilsFunction.dip(getContext(), 54);
        StaticLayout layout;
        // StaticLayout.Builder exists from API 23, so older devices use the constructor with the
        // view's own line spacing. Both measure the tip with the notice's paint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(tip, 0, tip.length(),
                    tvNotice.getPaint(), maxWidth).build();
        } else {
            layout = new StaticLayout(tip, tvNotice.getPaint(), maxWidth, Layout.Alignment.ALIGN_NORMAL,
                    tvNotice.getLineSpacingMultiplier(), tvNotice.getLineSpacingExtra(), false);
        }
        // When the tip would wrap at the current size, it is shrunk to 13 dp.
        if (layout.getLineCount() > 1) {
            tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        }
        NavigationOmegaReport.navMultiRouteCardShowReport(source, simpleRouteList);
        // Old items are removed before the new ones are added, so repeated calls replace the row.
        mContentParentView.removeAllViews();
        for (int i = 0; i < simpleRouteList.size(); i++) {
            SimpleRoute simpleRoute = simpleRouteList.get(i);
            // Zero width with weight 1 makes all items share the row width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            NavMultiRouteItemView itemView = new NavMultiRouteItemView(getContext());
            itemView.setData(simpleRoute, i);
            itemView.setDayNight(isNight);
            // Copy of the loop index for the click lambda, which needs an effectively final value.
            final int position = i;
            itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, simpleRoute);
                }
            });
            mContentParentView.addView(itemView, params);
        }
        // The first route starts selected. Clicks do not change selection in this class; they only
        // reach the listener.
        refreshSelectState(0);
    }

    /**
     * Receives the clicked item's route and its zero-based index in the list passed to setRoutes.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SimpleRoute simpleRoute);
    }
}
