/*
 * Draws a watermark card: a title row on top and a body of rows for shot time, weather, location,
 * altitude, lat/lng, remark and five custom fields. initViewsAndEvents binds the views into
 * index-aligned arrays and gives the title and body their rounded backgrounds. setTheme loads
 * configureBean and applies text colour, scale, brand logo and title colour. setData reads
 * configureBean to show or hide each row and fills the values from the time, lat/lng, location,
 * altitude and weather sources. Both index the arrays built in initViewsAndEvents, so that method
 * must run first, and setData falls back to a default bean if setTheme has not set one.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.constant.CONSTANT;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.ConfigureBean;
import com.android.project.pro.bean.util.ActionCameraBean;
import com.android.project.pro.bean.util.ConfigureEditBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.ConfigureDataUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class WaterMarkConfigureView extends BaseWaterMarkView {
    public ImageView logoImg;
    public LinearLayout rootLinear, centerLinear;
    public TextView titleTitle;
    public LinearLayout ShotTimeLinear;
    public TextView ShotTimeTitle;
    public TextView ShotTimeText;
    public LinearLayout WeatherLinear;
    public TextView WeatherTitle;
    public TextView WeatherText;
    public LinearLayout LocationLinear;
    public TextView LocationTitle;
    public TextView LocationText;
    public LinearLayout AltitudeLinear;
    public TextView AltitudeTitle;
    public TextView AltitudeText;
    public LinearLayout LatLngLinear;
    public TextView LatTitle;
    public TextView LatText;
    public TextView LngTitle;
    public TextView LngText;
    public LinearLayout RemarkLinear;
    public TextView RemarkTitle;
    public TextView RemarkText;
    public LinearLayout custom0Linear;
    public TextView custom0Title;
    public TextView custom0Text;
    public LinearLayout custom1Linear;
    public TextView custom1Title;
    public TextView custom1Text;
    public LinearLayout custom2Linear;
    public TextView custom2Title;
    public TextView custom2Text;
    public LinearLayout custom3Linear;
    public TextView custom3Title;
    public TextView custom3Text;
    public LinearLayout custom4Linear;
    public TextView custom4Title;
    public TextView custom4Text;

    public TextView shotPoint;
    public TextView weatherPoint;
    public TextView locationPoint;
    public TextView altitudePoint;
    public TextView latPoint;
    public TextView lngPoint;
    public TextView remarkPoint;
    public TextView custom0Point;
    public TextView custom1Point;
    public TextView custom2Point;
    public TextView custom3Point;
    public TextView custom4Point;

    /**
     * Index-aligned with texts and linearLayouts and with the list from
     * ConfigureDataUtil.initData; index 0 is the title row.
     */
    public TextView[] titles;
    public TextView[] texts;
    /**
     * Not aligned with titles or texts: it has no title slot, so it starts at shotPoint and holds
     * lngPoint as its own entry. It is only used for styling, never indexed by row.
     */
    public TextView[] points;
    public View[] linearLayouts;

    /**
     * Loaded by setTheme and read by setData; setTheme may also copy the camera remark into it.
     */
    public ConfigureBean configureBean;
    /**
     * Used as a pixel radius in the corner arrays of both the title and body drawables, so their
     * rounded corners match.
     */
    public static final int sCornerRadius = 12;
    /**
     * Shown by setData only while the shot-time row is visible and isShowCheckIn() holds.
     */
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;

    public WaterMarkConfigureView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkConfigureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_configure;
    }

    @Override
    public void initViewsAndEvents() {
        logoImg = findViewById(R.id.item_watermark_configure_logoImg);
        rootLinear = findViewById(R.id.item_watermark_configure_rootLinear);
        centerLinear = findViewById(R.id.item_watermark_configure_centerLinear);

        titleTitle = findViewById(R.id.item_watermark_configure_title);
        ShotTimeLinear = findViewById(R.id.item_watermark_configure_ShotTimeLinear);
        ShotTimeTitle = findViewById(R.id.item_watermark_configure_ShotTime);
        ShotTimeText = findViewById(R.id.item_watermark_configure_ShotTimeValue);

        WeatherLinear = findViewById(R.id.item_watermark_configure_WeatherLinear);
        WeatherTitle = findViewById(R.id.item_watermark_configure_Weather);
        WeatherText = findViewById(R.id.item_watermark_configure_WeatherValue);

        LocationLinear = findViewById(R.id.item_watermark_configure_LocationLinear);
        LocationTitle = findViewById(R.id.item_watermark_configure_Location);
        LocationText = findViewById(R.id.item_watermark_configure_LocationValue);

        AltitudeLinear = findViewById(R.id.item_watermark_configure_AltitudeLinear);
        AltitudeTitle = findViewById(R.id.item_watermark_configure_Altitude);
        AltitudeText = findViewById(R.id.item_watermark_configure_AltitudeValue);

        LatLngLinear = findViewById(R.id.item_watermark_configure_LatLngLinear);
        LatTitle = findViewById(R.id.item_watermark_configure_Lat);
        LatText = findViewById(R.id.item_watermark_configure_LatValue);
        LngTitle = findViewById(R.id.item_watermark_configure_Lng);
        LngText = findViewById(R.id.item_watermark_configure_LngValue);

        RemarkLinear = findViewById(R.id.item_watermark_configure_RemarkLinear);
        RemarkTitle = findViewById(R.id.item_watermark_configure_Remark);
        RemarkText = findViewById(R.id.item_watermark_configure_RemarkValue);

        custom0Linear = findViewById(R.id.item_watermark_configure_custom0Linear);
        custom0Title = findViewById(R.id.item_watermark_configure_custom0Title);
        custom0Text = findViewById(R.id.item_watermark_configure_custom0Value);

        custom1Linear = findViewById(R.id.item_watermark_configure_custom1Linear);
        custom1Title = findViewById(R.id.item_watermark_configure_custom1Title);
        custom1Text = findViewById(R.id.item_watermark_configure_custom1Value);

        custom2Linear = findViewById(R.id.item_watermark_configure_custom2Linear);
        custom2Title = findViewById(R.id.item_watermark_configure_custom2Title);
        custom2Text = findViewById(R.id.item_watermark_configure_custom2Value);

        custom3Linear = findViewById(R.id.item_watermark_configure_custom3Linear);
        custom3Title = findViewById(R.id.item_watermark_configure_custom3Title);
        custom3Text = findViewById(R.id.item_watermark_configure_custom3Value);
        custom4Linear = findViewById(R.id.item_watermark_configure_custom4Linear);
        custom4Title = findViewById(R.id.item_watermark_configure_custom4Title);
        custom4Text = findViewById(R.id.item_watermark_configure_custom4Value);

        shotPoint = findViewById(R.id.item_watermark_configure_shotPoint);
        weatherPoint = findViewById(R.id.item_watermark_configure_weatherPoint);
        locationPoint = findViewById(R.id.item_watermark_configure_locationPoint);
        altitudePoint = findViewById(R.id.item_watermark_configure_altitudePoint);
        latPoint = findViewById(R.id.item_watermark_configure_latPoint);
        lngPoint = findViewById(R.id.item_watermark_configure_lngPoint);
        remarkPoint = findViewById(R.id.item_watermark_configure_remarkPoint);
        custom0Point = findViewById(R.id.item_watermark_configure_custom0Point);
        custom1Point = findViewById(R.id.item_watermark_configure_custom1Point);
        custom2Point = findViewById(R.id.item_watermark_configure_custom2Point);
        custom3Point = findViewById(R.id.item_watermark_configure_custom3Point);
        custom4Point = findViewById(R.id.item_watermark_configure_custom4Point);


        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);


        // linearLayouts, titles and texts are index-aligned with the list from
        // ConfigureDataUtil.initData. Slot 0 is titleTitle in all three, so the title row is its
        // own container, label and value. The lat/lng slot holds only the Lat views.
        linearLayouts = new View[]{titleTitle, ShotTimeLinear, WeatherLinear,
                LocationLinear, AltitudeLinear, LatLngLinear, RemarkLinear,
                custom0Linear, custom1Linear, custom2Linear, custom3Linear, custom4Linear};

        titles = new TextView[]{titleTitle, ShotTimeTitle, WeatherTitle,
                LocationTitle, AltitudeTitle, LatTitle, RemarkTitle,
                custom0Title, custom1Title, custom2Title, custom3Title, custom4Title
        };

        texts = new TextView[]{titleTitle, ShotTimeText, WeatherText,
                LocationText, AltitudeText, LatText, RemarkText,
                custom0Text, custom1Text, custom2Text, custom3Text, custom4Text
        };

        points = new TextView[]{shotPoint, weatherPoint, locationPoint, altitudePoint,
                latPoint, lngPoint, remarkPoint, custom0Point, custom1Point,
                custom2Point, custom3Point, custom4Point
        };

        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Rounding only the last two pairs gives the body rounded bottom corners, and
        // the title below gets rounded top corners, so together they form one rounded card. The
        // fill is black at alpha 0x4d.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(0x4d000000);
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, sCornerRadius, sCornerRadius, sCornerRadius, sCornerRadius});
        centerLinear.setBackground(gradientDrawable);

        GradientDrawable titleGradientDrawable = new GradientDrawable();
        titleGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Default orange title fill; setTheme replaces it through setTitleShape when a brand title
        // colour is configured.
        titleGradientDrawable.setColor(0xffef7927);

        titleGradientDrawable.setCornerRadii(new float[]{sCornerRadius, sCornerRadius,
                sCornerRadius, sCornerRadius, 0, 0, 0, 0});
        titleTitle.setBackground(titleGradientDrawable);
    }

    @Override
    public void setData() {
        // setTheme can leave configureBean null when no bean is stored for the id, so the default
        // bean keeps the loop below working.
        if (configureBean == null) {
            configureBean = ConfigureDataUtil.getConfigureBeanInit();
        }
        // Entry i drives linearLayouts[i], titles[i] and texts[i], so the list must have at most
        // 12 entries.
        List<ConfigureEditBean> configureEditBeanList = ConfigureDataUtil.initData(configureBean);
        int position1 = 0;
        int position2 = 0;
        for (int i = 0; i < configureEditBeanList.size(); i++) {
            ConfigureEditBean configureEditBean = configureEditBeanList.get(i);
            if (configureEditBean.isSelect) {
                linearLayouts[i].setVisibility(View.VISIBLE);
                // The combined lat/lng entry is matched by its title text, and its label on the
                // Lat title is replaced with "经度"; the Lng title is not set here.
                if (configureEditBean.title.equals("经纬度")) {
                    titles[i].setText("经度");
                } else
                    titles[i].setText(configureEditBean.title);
                texts[i].setText(configureEditBean.content);
                // A value of 0 means "not set", so the last selected entry with a non-zero
                // position wins. If none sets one, index 0 of the format list is used.
                if (configureEditBean.timePosition != 0)
                    position1 = configureEditBean.timePosition;
                if (configureEditBean.latlonPosition != 0)
                    position2 = configureEditBean.latlonPosition;
            } else {
                linearLayouts[i].setVisibility(View.GONE);
            }
        }

        // position1 must be within the size of the returned list. The result overwrites any
        // shot-time content set in the loop, even when the row is hidden.
        List<String> times = SelectTimeUtil.getTimeList(TimeView.buildTime, configureBean.timeFormate);
        String time = times.get(position1);
        ShotTimeText.setText(time);

        // LatLng
        String latLng = null;
        // Coordinates held in LatLngView are formatted only when both are non-empty; otherwise
        // LatLngUtil supplies its own, formatted with the same position.
        if (!TextUtils.isEmpty(LatLngView.buildLatitude) &&
                !TextUtils.isEmpty(LatLngView.buildLontitude))
            latLng = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude, position2);
        else
            latLng = LatLngUtil.getLatLng(position2);
        // Expects exactly "lng,lat". Any other shape leaves the values set by the loop in place.
        if (!TextUtils.isEmpty(latLng)) {
            String[] split = latLng.split(",");
            if (split != null && split.length == 2) {
                LatText.setText(split[0]);
                LngText.setText(split[1]);
            }
        }

        // Location priority: a non-empty camera address first; then, if no location has been
        // stored, the full city and street; otherwise setLocation re-applies the stored text with
        // the full-city prefix.
        if (CONSTANT.sActionCameraBean != null && !TextUtils.isEmpty(CONSTANT.sActionCameraBean.address)) {
            LocationText.setText(CONSTANT.sActionCameraBean.address);
        } else if (TextUtils.isEmpty(sLocation)) {
            LocationText.setText(BaseWaterMarkView.getFullCityStreet());
        } else {
            setLocation(sLocation);
        }

        // Without an LBS result the altitude keeps the content set by the loop.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            AltitudeText.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }
        // Weather
        WeatherText.setText(WeatherUtil.getWeather());

        // Must run after the loop, which sets ShotTimeLinear's visibility; hiding the shot-time
        // row hides the check-in block too.
        if (ShotTimeLinear.getVisibility() == View.VISIBLE && isShowCheckIn()) {
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // A camera address set in setData wins, so this returns without touching sLocation or the
        // text.
        if (CONSTANT.sActionCameraBean != null && !TextUtils.isEmpty(CONSTANT.sActionCameraBean.address)) {
            return;
        }

        // Empty input is ignored, keeping the previous sLocation and text. For example, a full
        // city "A" and location "B" gives "AB".
        if (!TextUtils.isEmpty(location)) {
            sLocation = location;
            LocationText.setText(getFullCity() + sLocation);
        }
    }

    @Override
    public void setTheme() {
        // Both branches look the bean up under "ConfigureTeamID"; only the id differs. It is the
        // camera's watermark id when one exists, else "ConfigureWMID".
        String id = null;
        if (CONSTANT.sActionCameraBean != null && CONSTANT.sActionCameraBean.watermarkId != null) {
            id = CONSTANT.sActionCameraBean.watermarkId;
            configureBean = ConfigureDataUtil
                    .getConfigureBean("ConfigureTeamID", id);
        } else {
            id = "ConfigureWMID";
            configureBean = ConfigureDataUtil
                    .getConfigureBean("ConfigureTeamID", id);
        }

        // Defaults used when no bean is found: colour index 0, scale 1 and no brand logo.
        float scale = 1;
        int colorPosition = 0;
        String brandLogo = null;
        boolean isBrandLogo = false;

        if(configureBean != null){
            colorPosition = TextColorUtil.getColorPosition(configureBean.textColor);
            scale = configureBean.scale;
            isBrandLogo = configureBean.isBrandLogo == 1 ? true : false;
            brandLogo = configureBean.brandLogoContent;

            // Fills an empty remark from the camera without replacing one already configured. This
            // changes configureBean itself, which setData then reads.
            if (CONSTANT.sActionCameraBean != null
                    && !TextUtils.isEmpty(CONSTANT.sActionCameraBean.remark)
                    && TextUtils.isEmpty(configureBean.remarkContent)) {
                configureBean.remarkContent = CONSTANT.sActionCameraBean.remark;
            }
        }

        // A newly created ConfigureBean overrides colour, scale and logo settings, but
        // configureBean is kept. Its logoUrl and titleBgColor are still checked below, and setData
        // still uses it for rows.
        BaseTeamBean newCreateBaseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
        if(newCreateBaseTeamBean != null && newCreateBaseTeamBean instanceof ConfigureBean){
            colorPosition = TextColorUtil.getColorPosition(newCreateBaseTeamBean.textColor);
            scale = newCreateBaseTeamBean.scale;
            isBrandLogo = newCreateBaseTeamBean.isBrandLogo == 1 ? true : false;
            brandLogo = newCreateBaseTeamBean.brandLogoContent;
        }

        // Index 0 is the title, sized 15; other labels are 13. titleTitle is also texts[0], so the
        // next loop styles it again with the same values.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
            if (i == 0)
                setTextSize(titles[i], 15, scale);
            else
                setTextSize(titles[i], 13, scale);
        }
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
            if (i == 0)
                setTextSize(texts[i], 15, scale);
            else
                setTextSize(texts[i], 13, scale);
        }
        // points share the colour and get 13 at every index, including lngPoint; only LngTitle and
        // LngText need separate sizing below.
        for (int i = 0; i < points.length; i++) {
            points[i].setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
            int size = 13;
            setTextSize(points[i], size, scale);
        }

        // Only the Lat views are in titles and texts, so the Lng title and value are
        // sized here.
        setTextSize(LngTitle, 13, scale);
        setTextSize(LngText, 13, scale);
        setTextSize(lngPoint, 13, scale);

        // Hidden unless a brand logo is enabled and a URL is found. configureBean.logoUrl is
        // preferred over the brand preview looked up from brandLogo.
        logoImg.setVisibility(GONE);
        if (isBrandLogo) {
            if (configureBean != null && configureBean.logoUrl != null) {
                logoImg.setVisibility(VISIBLE);
                setViewGroupViewSize(logoImg, 180, -1, scale);
                Glide.with(BaseApplication.getContext()).load(configureBean.logoUrl).into(logoImg);

                if (configureBean.titleBgColor != null) {
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string,
                    // which is caught here. setBackground is then not reached, so the title keeps
                    // its current background.
                    try {
                        setTitleShape(configureBean.titleBgColor);
                    } catch (Exception e) {
                    }
                }
            } else if (!TextUtils.isEmpty(brandLogo)) {
                BrandPreviewItemBean itemBean = BrandHeaderUtil.getBrandPreview(brandLogo);
                if (itemBean != null) {
                    if (itemBean.logoUrl != null) {
                        logoImg.setVisibility(VISIBLE);

                        setViewGroupViewSize(logoImg, 180, -1, scale);
                        Glide.with(BaseApplication.getContext()).load(itemBean.logoUrl).into(logoImg);
                    }

                    if (itemBean.content!=null){
                        BrandBean brandBean = BrandHeaderUtil.getBrandBean(itemBean.content);
                        // Also covers getBrandBean returning null: the exception is caught and the
                        // title keeps its current background.
                        try {
                            if (brandBean.titleBgColor != null) {
                                setTitleShape(brandBean.titleBgColor);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // Applies about 70% opacity (178 of 255) to whichever title background is now set, default
        // or brand.
        titleTitle.getBackground().setAlpha(178);

        // The base width is 200 times the factor ViewSizeUtil gives for this watermark tag; a
        // factor of 1.5 gives 300 before setViewGroupViewSize applies scale.
        float size = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        setViewGroupViewSize(rootLinear, size * 200, -1, scale);

        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);
    }

    /**
     * Same top-rounded shape as the default title drawable, filled with the given colour. Callers
     * catch the exception parseColor throws on a bad string.
     */
    private void setTitleShape(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(color));

        gradientDrawable.setCornerRadii(new float[]{sCornerRadius, sCornerRadius,
                sCornerRadius, sCornerRadius, 0, 0, 0, 0});
        titleTitle.setBackground(gradientDrawable);
    }
}
