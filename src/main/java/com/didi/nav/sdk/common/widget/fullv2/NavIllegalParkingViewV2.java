/*
 * Builds a notice panel from the nav_illegal_parking_view_v2 layout: a main title, a subtitle and
 * three background images inside a relative layout. When a skin is applied through onSkin, the
 * images and the subtitle color are looked up by key in the given SkinProvider, which is then kept
 * in skinProvider. Titles are set separately by updateIllegalParkingTitle, which puts built-in
 * string resources in place of any empty argument.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinFrameLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

public class NavIllegalParkingViewV2 extends SkinFrameLayout {

    public TextView illegalParkingText;
    public TextView illegalParkingTextSub;
    public RelativeLayout illegalParkingBgLayout;
    public ImageView ful_nav_illegal_parking_bg_up_img;
    public ImageView ful_nav_illegal_parking_bg_left_img;
    public ImageView ful_nav_illegal_parking_bg_right_img;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavIllegalParkingViewV2(@NonNull Context context) {
        this(context, null, -1);
    }

    public NavIllegalParkingViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavIllegalParkingViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the constructor, so every view field is set before any later call to onSkin or
     * updateIllegalParkingTitle.
     */
    private void initView() {
        inflate(getContext(), R.layout.nav_illegal_parking_view_v2, this);
        illegalParkingText = findViewById(R.id.illegalParkingText);
        illegalParkingTextSub = findViewById(R.id.illegalParkingTextSub);
        illegalParkingBgLayout = findViewById(R.id.ful_nav_parking_bg);
        ful_nav_illegal_parking_bg_up_img = findViewById(R.id.ful_nav_illegal_parking_bg_up_img);
        ful_nav_illegal_parking_bg_left_img = findViewById(R.id.ful_nav_illegal_parking_bg_left_img);
        ful_nav_illegal_parking_bg_right_img = findViewById(R.id.ful_nav_illegal_parking_bg_right_img);
    }

    /**
     * The superclass runs first, then each key is resolved through the provider; the returned
     * integer is used as a drawable id for the three images and as a color resource id for the
     * subtitle, so each key must map to an id of the matching type.
     */
    @Override
    public void onSkin(@NonNull SkinProvider skinProvider) {
        super.onSkin(skinProvider);
        this.skinProvider = skinProvider;
        ful_nav_illegal_parking_bg_up_img.setImageResource(skinProvider.getResourceInt("FUL_NAV_BIG_BG_UP_IMG"));
        ful_nav_illegal_parking_bg_left_img.setImageResource(skinProvider.getResourceInt("FUL_NAV_ILLEGAL_PARKING_LEFT_IMG"));
        ful_nav_illegal_parking_bg_right_img.setImageResource(skinProvider.getResourceInt("FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG"));
        illegalParkingTextSub.setTextColor(getResources().getColor(skinProvider.getResourceInt("nav_illegal_parking_text_sub_color")));
    }

    /**
     * Null and empty both count as missing, so passing "" and "Move on" shows the default main
     * title with "Move on" as the subtitle.
     */
    public void updateIllegalParkingTitle(String mainTitle, String subTitle) {
        mainTitle = TextUtils.isEmpty(mainTitle) ? getContext().getResources().getString(R.string.nav_illegal_parking_title) : mainTitle;
        subTitle = TextUtils.isEmpty(subTitle) ? getContext().getResources().getString(R.string.nav_illegal_parking_sub_title) : subTitle;
        illegalParkingText.setText(mainTitle);
        illegalParkingTextSub.setText(subTitle);
    }
}
