/*
 * Renders a brand-style watermark: a title row with a logo, optional rows for custom text, time,
 * coordinates, weather, address and two remarks, and a check-in tip. initViewsAndEvents looks up
 * the child views and gathers the main text views into one array. setTheme picks the BrandBean and
 * its text color, scale and theme position from team or local data. setData then fills each row
 * from that bean's flags and shows or hides it. The brandBean and themePosition fields carry state
 * from setTheme to setData, so setData's background styling uses whatever theme position setTheme
 * last stored.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMLocalBrandDataUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.bumptech.glide.Glide;

public class WaterMarkBrandView extends BaseWaterMarkView {

    public WaterMarkBrandView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBrandView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout whose view ids initViewsAndEvents looks up.
        return R.layout.item_watermark_brand;
    }

    /**
     * Shared by two methods: setTheme replaces it on every call, and setData fetches one from
     * EngineTeamUtil only when it is still null.
     */
    public BrandBean brandBean;

    public LinearLayout rootLinear,contentLinear;
    public ImageView titleImg, tipsImg;
    public TextView titleText, tipsText;
    public LinearLayout customLinear,LatLngLinear ,LatLinear,LngLinear,timeLinear,weatherLinear,LocationLinear,RemarkLinear,Remark2Linear;
    public TextView customTitle, customValue,
            timeTilte, timeValue,
            weatherTitle, weatherValue,
            LatTitle, LatValue,
            LngTitle, LngValue,
            LocationTitle, LocationValue,
            RemarkTitle, RemarkValue,
            Remark2Title, Remark2Value;

    public View checkInRel;

    /**
     * Built in initViewsAndEvents. titleText must stay at index 0 because setTheme gives that
     * index the larger base text size, 15 instead of 13.
     */
    public TextView[] textViews;
    /**
     * Zero selects a centered title with translucent colored backgrounds in setData. Any other
     * value selects vertical centering with the empty color resource as the background.
     */
    public int themePosition = 0;

    @Override
    public void initViewsAndEvents() {
        rootLinear = findViewById(R.id.item_watermark_brand_rootLinear);
        titleImg = findViewById(R.id.item_watermark_brand_titleImg);
        titleText = findViewById(R.id.item_watermark_brand_titleText);
        contentLinear = findViewById(R.id.item_watermark_brand_centerLinear);

        customLinear = findViewById(R.id.item_watermark_brand_customLinear);
        customTitle = findViewById(R.id.item_watermark_brand_customTitle);
        customValue = findViewById(R.id.item_watermark_brand_customValue);

        timeLinear = findViewById(R.id.item_watermark_brand_timeLinear);
        timeTilte = findViewById(R.id.item_watermark_brand_timeTilte);
        timeValue = findViewById(R.id.item_watermark_brand_timeValue);

        LatLngLinear = findViewById(R.id.item_watermark_brand_LatLngLinear);

        LatLinear = findViewById(R.id.item_watermark_brand_LatLinear);
        LatTitle = findViewById(R.id.item_watermark_brand_LatTitle);
        LatValue = findViewById(R.id.item_watermark_brand_LatValue);

        LngLinear = findViewById(R.id.item_watermark_brand_LngLinear);
        LngTitle = findViewById(R.id.item_watermark_brand_LngTitle);
        LngValue = findViewById(R.id.item_watermark_brand_LngValue);

        weatherLinear = findViewById(R.id.item_watermark_brand_weatherLinear);
        weatherTitle = findViewById(R.id.item_watermark_brand_weatherTitle);
        weatherValue = findViewById(R.id.item_watermark_brand_weatherValue);

        LocationLinear = findViewById(R.id.item_watermark_brand_LocationLinear);
        LocationTitle = findViewById(R.id.item_watermark_brand_LocationTitle);
        LocationValue = findViewById(R.id.item_watermark_brand_LocationValue);

        RemarkLinear = findViewById(R.id.item_watermark_brand_RemarkLinear);
        RemarkTitle = findViewById(R.id.item_watermark_brand_RemarkTitle);
        RemarkValue = findViewById(R.id.item_watermark_brand_RemarkValue);

        Remark2Linear = findViewById(R.id.item_watermark_brand_Remark2Linear);
        Remark2Title = findViewById(R.id.item_watermark_brand_Remark2Title);
        Remark2Value = findViewById(R.id.item_watermark_brand_Remark2Value);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);

        // tipsText is left out, so setTheme sizes it separately and does not apply the theme color
        // to it.
        textViews = new TextView[]{
                titleText,customTitle,customValue,timeTilte,timeValue,
                LatTitle,LatValue,LngTitle,LngValue,weatherTitle,weatherValue,
                LocationTitle,LocationValue,RemarkTitle,RemarkValue,Remark2Title,Remark2Value};
    }

    @Override
    public void setData() {
        // Falls back to the engine's bean only when setTheme has not supplied one. With neither
        // bean, the method returns without touching any view.
        if (brandBean == null) {
            this.brandBean = EngineTeamUtil.getBrandBean();
        }
        if (brandBean == null) {
            return;
        }

        // With an empty URL no load is started, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(brandBean.logoUrl)) {
            Glide.with(BaseApplication.getContext()).load(brandBean.logoUrl).into(titleImg);
        }
        // An empty title, or one equal to the fixed prompt literal, is replaced by a default title
        // literal.
        if ("请输入内容".equals(brandBean.titleContent) || TextUtils.isEmpty(brandBean.titleContent)) {
            titleText.setText("工作记录");
        } else {
            titleText.setText(brandBean.titleContent);
        }

        // The cast relies on titleImg's parent being a LinearLayout. The gravity set in either
        // branch takes effect only when the params are reassigned after the branch.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleImg.getLayoutParams();
        if (themePosition == 0) {
            titleText.setGravity(Gravity.CENTER);
            try {
                // A null color skips setBackgroundColor, but the alpha is still applied to the
                // existing background; 178 of 255 is about 70% opacity. Any exception, such as a
                // string Color.parseColor rejects, is swallowed and leaves the previous
                // background.
                if (brandBean.titleBgColor != null) {
                    titleText.setBackgroundColor(Color.parseColor(brandBean.titleBgColor));
                }
                titleText.getBackground().setAlpha(178);
            } catch (Exception e) {
            }
            try {
                if (brandBean.bgColor != null) {
                    contentLinear.setBackgroundColor(Color.parseColor(brandBean.bgColor));
                }
                // 125 of 255 is about 49% opacity, so the content panel ends up more transparent
                // than the title bar.
                contentLinear.getBackground().setAlpha(125);

            } catch (Exception e) {
            }
            params.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.CENTER_VERTICAL;
            titleText.setGravity(Gravity.CENTER_VERTICAL);
            titleText.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
            contentLinear.setBackgroundColor(BaseApplication.getColorByResId(R.color.empty));
        }
        titleImg.setLayoutParams(params);

        // Every optional row follows the same rule: a flag of 0 hides the row, and any other value
        // shows it and fills it.
        if (brandBean.isCustomText == 0) {
            customLinear.setVisibility(GONE);
        } else {
            customLinear.setVisibility(VISIBLE);
            // The title gets a full-width colon appended. An empty content string is shown as a
            // fixed fallback literal instead of a blank value.
            customTitle.setText(brandBean.customTitle + "：");
            if (TextUtils.isEmpty(brandBean.customContent)) {
                customValue.setText("无");
            } else {
                customValue.setText(brandBean.customContent);
            }
        }

        if (brandBean.isTime == 0) {
            timeLinear.setVisibility(GONE);
        } else {
            timeLinear.setVisibility(VISIBLE);
            // timeShowFormate is used as an index into the format list, so it must lie between 0
            // and the list size minus one. The list entry itself is the text displayed.
            String timeValue = SelectTimeUtil.getTimeList().get(brandBean.timeShowFormate);
            this.timeValue.setText(timeValue);

        }

        if (brandBean.isCoordinate == 0) {
            LatLngLinear.setVisibility(GONE);
        } else {
            LatLngLinear.setVisibility(VISIBLE);
            // The coordinate string is expected as "lng,lat". The two values are updated only when
            // it splits into exactly two parts; otherwise the previous text stays.
            String LatLng = LatLngUtil.getLatLng(brandBean.coordinateFormate);
            if (!TextUtils.isEmpty(LatLng)) {
                String[] LatLngList = LatLng.split(",");
                if (LatLngList.length == 2) {
                    this.LatValue.setText(LatLngList[0]);
                    this.LngValue.setText(LatLngList[1]);
                }
            }
        }

        if (brandBean.isWeather == 0) {
            weatherLinear.setVisibility(GONE);
        } else {
            weatherLinear.setVisibility(VISIBLE);
            // The weather text is re-read on every setData call rather than cached in the view.
            String Weather = WeatherUtil.getWeather();
            weatherValue.setText(Weather);
        }

        if (brandBean.isAddress == 0) {
            LocationLinear.setVisibility(GONE);
        } else {
            LocationLinear.setVisibility(VISIBLE);
            // With a team selection active and isCloseLocation set to 1, the pushed city and
            // street are shown. Otherwise a location stored by setLocation is reused, and the full
            // city and street are used only when none is stored.
            if (WMTeamDataUtil.instance().getSelectContent() != null &&
                    (brandBean != null && brandBean.isCloseLocation == 1)) {
                this.LocationValue.setText(getPushCityStreet());
            } else {
                if (TextUtils.isEmpty(sLocation)) {
                    this.LocationValue.setText(getFullCityStreet());
                } else {
                    setLocation(sLocation);
                }
            }
        }

        if (brandBean.isRemark == 0) {
            RemarkLinear.setVisibility(GONE);
        } else {
            RemarkLinear.setVisibility(VISIBLE);
            RemarkTitle.setText(brandBean.remarkTitle + "：");
            if (TextUtils.isEmpty(brandBean.remarkContent)) {
                RemarkValue.setText("无");
            } else {
                RemarkValue.setText(brandBean.remarkContent);
            }
        }

        if (brandBean.isRemark2 == 0) {
            Remark2Linear.setVisibility(GONE);
        } else {
            Remark2Linear.setVisibility(VISIBLE);
            Remark2Title.setText(brandBean.remarkTitle2 + "：");
            if (TextUtils.isEmpty(brandBean.remarkContent2)) {
                Remark2Value.setText("无");
            } else {
                Remark2Value.setText(brandBean.remarkContent2);
            }
        }

        // The check-in tip depends on the time row: it shows only when the time flag has made that
        // row visible and isShowCheckIn also returns true.
        if (timeLinear.getVisibility() == VISIBLE && isShowCheckIn()) {
            //可设置打卡
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // Storing the location in sLocation lets a later setData call show it again instead of
        // getFullCityStreet. The displayed text is the city followed directly by this location,
        // with no separator.
        sLocation = location;
        setLocationText(LocationValue, getCity() + location);
    }

    private void setBicycleData(){
    }

    @Override
    public void setTheme() {
        // Team and local data follow the same pattern. The saved BrandBean supplies color, scale
        // and theme position, and a newly created bean overrides all three when it is a BrandBean.
        // The defaults are color index 0 and scale 1.
        TeamMarkBean.Content selectContent = WMTeamDataUtil.instance().getSelectContent();
        int textColor = 0;
        float scale = 1f;

        if (selectContent != null) {
            // brandBean is replaced here even when the lookup returns null; setData then falls
            // back to the engine's bean.
            brandBean = WMTeamDataUtil.instance().getBrandBean(selectContent.id);
            if (brandBean != null) {
                textColor = TextColorUtil.getColorPosition(brandBean.textColor);
                scale = brandBean.scale;
                themePosition = brandBean.transparent;
            }

            BaseTeamBean newCreateBaseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            if (newCreateBaseTeamBean != null && newCreateBaseTeamBean instanceof BrandBean) {
                textColor = TextColorUtil.getColorPosition(newCreateBaseTeamBean.textColor);
                scale = newCreateBaseTeamBean.scale;
                themePosition = newCreateBaseTeamBean.transparent;
            }

        } else {
            brandBean = WMLocalBrandDataUtil.instance().getBrandBean();
            if (brandBean != null) {
                textColor = TextColorUtil.getColorPosition(brandBean.textColor);
                scale = brandBean.scale;
                themePosition = brandBean.transparent;
            } else {
                // The theme position is read from preferences only when there is no local bean.
                // The stored long is narrowed to int, with the current field value as the default.
                themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_brand_theme_position", themePosition);
            }

            BaseTeamBean createBaseTeamBean = WMLocalBrandDataUtil.instance().getCreateBaseTeamBean();
            if (createBaseTeamBean != null && createBaseTeamBean instanceof BrandBean) {
                textColor = TextColorUtil.getColorPosition(createBaseTeamBean.textColor);
                scale = createBaseTeamBean.scale;
                themePosition = createBaseTeamBean.transparent;
            }
        }
        for (int i = 0; i < textViews.length; i++) {
            // textColor is a position in TextColorUtil.backColors, whose entry is resolved here as
            // a color resource for every text view in the array.
            textViews[i].setTextColor(getResources().getColor(TextColorUtil.backColors[textColor]));
            if (i == 0) {
                setTextSize(textViews[i], 15, scale);
            } else {
                setTextSize(textViews[i], 13, scale);
            }
        }
        // The root width base is viewW times 180. For example, a viewW of 1.5 gives 270, which
        // setViewGroupViewSize receives together with the scale.
        float viewW = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);

        setViewGroupViewSize(rootLinear, viewW * 180, -1, scale);

        // The tip text and its icon are scaled separately because neither is in the textViews
        // array.
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        // The logo uses a fixed base size of 130, scaled the same way as the root, so it grows or
        // shrinks with the rest of the watermark.
        setViewGroupViewSize(titleImg, 130, -1, scale);
    }
}
