/*
 * Renders a check-in watermark with a large date-and-time block, a title line, a location line
 * with coloured bullets, an optional brand logo and a check-in tip row. Its settings come from one
 * of two sources. When WMTeamDataUtil reports a selected team content, setTheme loads an
 * ElectronicsBean for it; otherwise the per-tag utilities and shared preferences are used.
 * setTheme assigns electronicsBean and setData reads it to pick the theme, title and location
 * source, so setData's output depends on the bean left by the latest setTheme call. The theme
 * position lives in a static field, so all instances share it.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.TypefaceUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 带签到，水印表格布局3
 */
public class WaterMarkRecordView3 extends BaseWaterMarkView {

    public TextView contentText;
    public TextView locationText;
    public TextView weekText;
    /**
     * The topTime...Default views and bottomTimeDefaultText never receive text in this class; only
     * their colour and size are set. The topYear/Month/DayDefault views and bottomTimeText receive
     * the current values.
     */
    public TextView topTimeYearDefault;
    public TextView topTimeMonthDefault;
    public TextView topTimeDayDefault;
    public TextView topYearDefault;
    public TextView topMonthDefault;
    public TextView topDayDefault;
    public TextView topTimeYearDefaultPoint0;
    public TextView topTimeYearDefaultPoint1;
    public TextView topYearDefaultPoint0;
    public TextView topYearDefaultPoint1;
    public TextView bottomTimeText;
    public TextView bottomTimeDefaultText;
    /**
     * Round bullets placed before the title and location lines; setTheme fills them with the same
     * colour resource as the text.
     */
    public CircleImageView contentCircleImage;
    public CircleImageView locationCircleImage;
    public View checkInRel;

    public ImageView titleImg;
    public RelativeLayout topRootRel;


    /**
     * Preference key for the user's title text, read in setData when no team bean is set.
     */
    public static final String KEY_CONTENT = "key_WaterMarkRecordView3_content";
    public static final String KEY_THEMEPOSITION = "key_themeposition";//是不是白色主题
    /**
     * Static, so a value loaded by any instance is shared by all. The value 0 selects the white
     * theme in setData, and the current value is also passed as the default when the preference is
     * read.
     */
    public static int themePosition = 0;

    /**
     * Team watermark settings, assigned or cleared only by setTheme. When non-null, the bean
     * overrides the preferences for theme, title and location in setData.
     */
    public ElectronicsBean electronicsBean;
    public ImageView tipsImg;
    public TextView tipsText;

    public WaterMarkRecordView3(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record3;
    }

    @Override
    public void initViewsAndEvents() {

        titleImg = findViewById(R.id.item_watermark_record3_titleImg);
        topRootRel = findViewById(R.id.item_watermark_record3_topRootRel);
        topTimeYearDefault = findViewById(R.id.item_watermark_record3_topTimeYearDefault);
        topTimeMonthDefault = findViewById(R.id.item_watermark_record3_topTimeMonthDefault);
        topTimeDayDefault = findViewById(R.id.item_watermark_record3_topTimeDayDefault);
        topYearDefault = findViewById(R.id.item_watermark_record3_topYearDefault);
        topMonthDefault = findViewById(R.id.item_watermark_record3_topMonthDefault);
        topDayDefault = findViewById(R.id.item_watermark_record3_topDayDefault);
        topTimeYearDefaultPoint0 = findViewById(R.id.item_watermark_record3_topTimeYearDefaultPoint0);
        topTimeYearDefaultPoint1 = findViewById(R.id.item_watermark_record3_topTimeYearDefaultPoint1);
        topYearDefaultPoint0 = findViewById(R.id.item_watermark_record3_topYearDefaultPoint0);
        topYearDefaultPoint1 = findViewById(R.id.item_watermark_record3_topYearDefaultPoint1);
        weekText = findViewById(R.id.item_watermark_record3_topTimeWeek);
        bottomTimeDefaultText = findViewById(R.id.item_watermark_record3_bottomTimeDefault);
        bottomTimeText = findViewById(R.id.item_watermark_record3_bottomTime);
        contentText = findViewById(R.id.item_watermark_record3_content);
        locationText = findViewById(R.id.item_watermark_record3_location);
        contentCircleImage = findViewById(R.id.item_watermark_record3_contentCircleImage);
        locationCircleImage = findViewById(R.id.item_watermark_record3_locationCircleImage);
        // Applies TypefaceUtil.setHalf to all eight date and time digit views, covering both the
        // value views and the Default views.
        TypefaceUtil.setHalf(topTimeYearDefault);
        TypefaceUtil.setHalf(topTimeMonthDefault);
        TypefaceUtil.setHalf(topTimeDayDefault);
        TypefaceUtil.setHalf(topYearDefault);
        TypefaceUtil.setHalf(topMonthDefault);
        TypefaceUtil.setHalf(topDayDefault);
        TypefaceUtil.setHalf(bottomTimeText);
        TypefaceUtil.setHalf(bottomTimeDefaultText);

        // The preference is stored as a long and narrowed to int. The current static value is
        // passed as the default, so an absent key keeps whatever an earlier instance loaded.
        themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_THEMEPOSITION, themePosition);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {

        // A team bean's theme takes precedence over the stored preference.
        int stheme;
        if (electronicsBean != null) {
            stheme = electronicsBean.theme;
        } else {
            stheme = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_THEMEPOSITION, themePosition);
        }
        boolean isWhite;
        // Only theme 0 counts as white; any other value, including a negative one, gives the dark
        // variant.
        if (stheme == 0) {
            isWhite = true;
        } else {
            isWhite = false;
        }
        // The white theme uses the light background, B1 for the Default views and black for the
        // value views. The dark branch switches to the black background with color_272e38 and
        // white.
        if (isWhite) {
            topTimeYearDefault.setTextColor(getResources().getColor(R.color.B1));
            topTimeMonthDefault.setTextColor(getResources().getColor(R.color.B1));
            topTimeDayDefault.setTextColor(getResources().getColor(R.color.B1));
            topTimeYearDefaultPoint0.setTextColor(getResources().getColor(R.color.B1));
            topTimeYearDefaultPoint1.setTextColor(getResources().getColor(R.color.B1));
            topYearDefault.setTextColor(getResources().getColor(R.color.black));
            topMonthDefault.setTextColor(getResources().getColor(R.color.black));
            topDayDefault.setTextColor(getResources().getColor(R.color.black));
            topYearDefaultPoint0.setTextColor(getResources().getColor(R.color.black));
            topYearDefaultPoint1.setTextColor(getResources().getColor(R.color.black));
            weekText.setTextColor(getResources().getColor(R.color.black));
            bottomTimeDefaultText.setTextColor(getResources().getColor(R.color.B1));
            bottomTimeText.setTextColor(getResources().getColor(R.color.black));
            topRootRel.setBackgroundResource(R.drawable.back_bigtime_2_bg);
        } else {
            topRootRel.setBackgroundResource(R.drawable.back_bigtime_2_bg_black);

            topTimeYearDefault.setTextColor(getResources().getColor(R.color.color_272e38));
            topTimeMonthDefault.setTextColor(getResources().getColor(R.color.color_272e38));
            topTimeDayDefault.setTextColor(getResources().getColor(R.color.color_272e38));
            topTimeYearDefaultPoint0.setTextColor(getResources().getColor(R.color.color_272e38));
            topTimeYearDefaultPoint1.setTextColor(getResources().getColor(R.color.color_272e38));
            topYearDefault.setTextColor(getResources().getColor(R.color.white));
            topMonthDefault.setTextColor(getResources().getColor(R.color.white));
            topDayDefault.setTextColor(getResources().getColor(R.color.white));
            topYearDefaultPoint0.setTextColor(getResources().getColor(R.color.white));
            topYearDefaultPoint1.setTextColor(getResources().getColor(R.color.white));
            weekText.setTextColor(getResources().getColor(R.color.white));
            bottomTimeDefaultText.setTextColor(getResources().getColor(R.color.color_272e38));
            bottomTimeText.setTextColor(getResources().getColor(R.color.white));
        }

        // Uses the parameterless time list, not the per-tag format list used by the other record
        // views. Entry 5 feeds the week line, so the list must hold at least six entries.
        List<String> listTime = SelectTimeUtil.getTimeList();
        String week = listTime.get(5);

        String content;
        // The title comes from the team bean when one is present and otherwise from preferences.
        // An empty or null result falls back to the wmrecord_realtime string resource.
        if (electronicsBean == null) {
            content = SharedPreferencesUtil.getInstance().getValue(KEY_CONTENT);
        } else {
            content = electronicsBean.titleContent;
        }
        if (TextUtils.isEmpty(content)) {
            content = BaseApplication.getStringByResId(R.string.wmrecord_realtime);
        }
        contentText.setText(content);
        weekText.setText(week);
        // getYearTimeTexts must return at least three elements, which are written to year, month
        // and day in that order.
        String[] yearTime = SelectTimeUtil.getYearTimeTexts();
        topYearDefault.setText(yearTime[0]);
        topMonthDefault.setText(yearTime[1]);
        topDayDefault.setText(yearTime[2]);

        // The second element of getTime() fills the large time view.
        String time = SelectTimeUtil.getTime()[1];
        bottomTimeText.setText(time);
        // A team bean with isCloseLocation equal to 1 shows getPushCityStreet() and ignores
        // sLocation. Otherwise an empty sLocation shows the city-and-street text, and a stored one
        // is reapplied through setLocation.
        if (content != null && electronicsBean != null && electronicsBean.isCloseLocation == 1) {
            locationText.setText(getPushCityStreet());
        } else {
            if (TextUtils.isEmpty(sLocation)) {
                locationText.setText(getCityStreet());
            } else {
                setLocation(sLocation);
            }
        }


        if (isShowCheckIn()) {
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }

    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        // These defaults remain when a team content is selected but no bean is found: colour
        // position 0, scale 1, no brand logo and no logo JSON.
        int backColorPosition = 0;
        float scale = 1;
        boolean isBrandLogo = false;
        String json = null;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        // With no selected team content, the bean is cleared so setData falls back to preferences,
        // and colour, scale and logo come from the per-tag utilities.
        if (content == null) {
            this.electronicsBean = null;
            backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            isBrandLogo = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            json = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {
            // Looks up the bean saved for the selected content. If none was found, a newly created
            // ElectronicsBean takes its place; otherwise only the new bean's scale is copied onto
            // the found one.
            this.electronicsBean = WMTeamDataUtil.instance().getElectronicsBean(content.id);
            BaseTeamBean baseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            if (baseTeamBean instanceof ElectronicsBean) {
                if (this.electronicsBean == null) {
                    this.electronicsBean = (ElectronicsBean) baseTeamBean;
                } else {
                    if (baseTeamBean != null) {
                        this.electronicsBean.scale = baseTeamBean.scale;
                    }
                }
            }
            if (this.electronicsBean != null) {
                // The bean's text colour is mapped to a position in backColors, which must fall
                // within the array's bounds.
                backColorPosition = TextColorUtil.getColorPosition(this.electronicsBean.textColor);
                scale = this.electronicsBean.scale;
                isBrandLogo = this.electronicsBean.isBrandLogo == 1;
                json = this.electronicsBean.brandLogoContent;
            }
        }
        contentText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        // The colour resource is also used as the bullet image, so each bullet matches its line's
        // text colour.
        contentCircleImage.setImageResource(TextColorUtil.backColors[backColorPosition]);
        locationCircleImage.setImageResource(TextColorUtil.backColors[backColorPosition]);

        // Padding is scaled and truncated to int; for example, scale 1.5 gives a top of (int) 7.5
        // = 7 and a bottom of 15.
        topRootRel.setPadding(0, (int) (5 * scale), 0, (int) (10 * scale));
        // The date block gets a base size of 191.5 by 76.5. This size and every text size below
        // use the one scale value taken from the chosen source.
        setViewGroupViewSize(topRootRel, 191.5f, 76.5f, scale);
        setTextSize(topTimeYearDefault, 18, scale);
        setTextSize(topTimeMonthDefault, 18, scale);
        setTextSize(topTimeDayDefault, 18, scale);
        setTextSize(topYearDefault, 18, scale);
        setTextSize(topMonthDefault, 18, scale);
        setTextSize(topDayDefault, 18, scale);
        setTextSize(topTimeYearDefaultPoint0, 18, scale);
        setTextSize(topTimeYearDefaultPoint1, 18, scale);
        setTextSize(topYearDefaultPoint0, 18, scale);
        setTextSize(topYearDefaultPoint1, 18, scale);
        setTextSize(weekText, 12, scale);
        setTextSize(bottomTimeDefaultText, 45, scale);
        setTextSize(bottomTimeText, 45, scale);
        setTextSize(contentText, 16, scale);
        setTextSize(locationText, 16, scale);
        // Both bullets share a base size of 8 by 8, with the array 6, 7, 0, 0 passed alongside the
        // scale.
        setLinearViewSize(contentCircleImage, 8, 8, new int[]{6, 7, 0, 0}, scale);
        setLinearViewSize(locationCircleImage, 8, 8, new int[]{6, 7, 0, 0}, scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        // The logo needs both the brand flag and a parsed preview with a non-null logoUrl. That
        // URL is loaded with Glide on the application context, while a null preview or a null
        // logoUrl hides the image.
        if (isBrandLogo) {
            {
                BrandPreviewItemBean itemBean = BrandHeaderUtil.getBrandPreview(json);
                if (itemBean != null && itemBean.logoUrl != null) {
                    titleImg.setVisibility(VISIBLE);
                    setViewGroupViewSize(titleImg, 120, -1, scale);
                    Glide.with(BaseApplication.getContext()).load(itemBean.logoUrl).into(titleImg);
                } else {
                    titleImg.setVisibility(GONE);
                }
            }
        } else {
            titleImg.setVisibility(GONE);
        }


    }


}
