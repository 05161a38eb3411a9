/*
 * Renders one watermark overlay from item_watermark_wangge: a header line plus up to ten labelled
 * rows, each shown or hidden on its own. initViewsAndEvents binds the views and builds
 * index-aligned arrays. setData picks visible rows from a BuildEditBean list and fills their
 * values from shared location, time, coordinate and weather sources. setTheme applies text colour,
 * size scale, root width and an optional brand logo. Both methods branch on whether WMTeamDataUtil
 * has a selected team content: without one they use local settings keyed by mWaterMarkTag, with
 * one they use the team's WangGeAdressBean, which setTheme stores for setData to use.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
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
import com.android.project.db.bean.BuildEditBean;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.WangGeAdressBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WangGeDataUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.view.AlignTextView;
import com.bumptech.glide.Glide;

import java.util.List;

// 网格水印
public class WaterWangGeView extends BaseWaterMarkView {

    public ImageView logoImg;
    public LinearLayout rootLinear;
    public LinearLayout centerLinear;

    public AlignTextView titleTitle;

    public LinearLayout shootCrewLinear;
    public AlignTextView shootCrewTitle;
    public TextView shootCrewText;
    public TextView shootCrewPoint; // 施工队伍

    public LinearLayout custom1Linear;
    public AlignTextView custom1Title;
    public TextView custom1Text;
    public TextView custom1Point; // 自定义1

    public LinearLayout custom2Linear;
    public AlignTextView custom2Title;
    public TextView custom2Text;
    public TextView custom2Point; // 自定义2

    public LinearLayout wangGeAddressLinear;
    public AlignTextView wangGeAddressTitle;
    public TextView wangGeAddressText;
    public TextView wangGeAddressPoint; // 网格地址

    public LinearLayout ShotTimeLinear;
    public AlignTextView ShotTimeTitle;
    public TextView ShotTimeText;
    public TextView shotPoint;

    public LinearLayout LatLngLinear;
    public AlignTextView LatTitle;
    public TextView LatText;
    public TextView latPoint;
    public AlignTextView LngTitle;
    public TextView LngText;
    public TextView lngPoint;

    public LinearLayout WeatherLinear;
    public AlignTextView WeatherTitle;
    public TextView WeatherText;
    public TextView weatherPoint;

    public LinearLayout LocationLinear;
    public AlignTextView LocationTitle;
    public TextView LocationText;
    public TextView locationPoint;

    public LinearLayout AltitudeLinear;
    public AlignTextView AltitudeTitle;
    public TextView AltitudeText;
    public TextView altitudePoint;

    public LinearLayout RemarkLinear;
    public AlignTextView RemarkTitle;
    public TextView RemarkText;
    public TextView remarkPoint;

    /**
     * checkInRel, tipsText and tipsImg form the check-in indicator. setData shows it only together
     * with the shot-time row, and setTheme scales its text and icon.
     */
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;

    /**
     * These arrays are filled once in initViewsAndEvents. setData indexes linearLayouts, titles
     * and texts by list position, while setTheme walks every entry of all four.
     */
    public View linearLayouts[];
    public AlignTextView titles[];
    public TextView texts[];
    /**
     * points holds one view per row plus lngPoint, eleven in all. It is only walked as a whole in
     * setTheme, so its order does not have to follow the row order.
     */
    public TextView points[];

    /**
     * Assigned only by setTheme, and only when a team content is selected. setData's team branch
     * passes it to EngineTeamUtil.initData, so it holds whatever the last setTheme call loaded,
     * possibly null.
     */
    public WangGeAdressBean wangGeAdressBean;

    public WaterWangGeView(@NonNull Context context) {
        super(context);
    }

    public WaterWangGeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_wangge;
    }

    /**
     * Must run before setData, setTheme or setLocation, since they dereference these fields and
     * arrays without null checks. An id missing from the layout leaves its field null, and the
     * failure surfaces in those later calls.
     */
    @Override
    public void initViewsAndEvents() {
        logoImg = findViewById(R.id.item_watermark_wangge_logoImg);
        rootLinear = findViewById(R.id.item_watermark_wangge_rootLinear);
        centerLinear = findViewById(R.id.item_watermark_wangge_centerLinear);
        titleTitle = findViewById(R.id.item_watermark_wangge_title);

        shootCrewLinear = findViewById(R.id.item_watermark_wangge_shootCrewLinear);
        shootCrewTitle = findViewById(R.id.item_watermark_wangge_shootCrewTitle);
        shootCrewText = findViewById(R.id.item_watermark_wangge_shootCrewValue);

        custom1Linear = findViewById(R.id.item_watermark_wangge_custom1Linear);
        custom1Title = findViewById(R.id.item_watermark_wangge_custom1Title);
        custom1Text = findViewById(R.id.item_watermark_wangge_custom1Value);

        custom2Linear = findViewById(R.id.item_watermark_wangge_custom2Linear);
        custom2Title = findViewById(R.id.item_watermark_wangge_custom2Title);
        custom2Text = findViewById(R.id.item_watermark_wangge_custom2Value);

        wangGeAddressLinear = findViewById(R.id.item_watermark_wangge_wangGeAddressLinear);
        wangGeAddressTitle = findViewById(R.id.item_watermark_wangge_wangGeAddressTitle);
        wangGeAddressText = findViewById(R.id.item_watermark_wangge_wangGeAddressValue);

        ShotTimeLinear = findViewById(R.id.item_watermark_wangge_ShotTimeLinear);
        ShotTimeTitle = findViewById(R.id.item_watermark_wangge_ShotTime);
        ShotTimeText = findViewById(R.id.item_watermark_wangge_ShotTimeValue);

        WeatherLinear = findViewById(R.id.item_watermark_wangge_WeatherLinear);
        WeatherTitle = findViewById(R.id.item_watermark_wangge_Weather);
        WeatherText = findViewById(R.id.item_watermark_wangge_WeatherValue);

        AltitudeLinear = findViewById(R.id.item_watermark_wangge_AltitudeLinear);
        AltitudeTitle = findViewById(R.id.item_watermark_wangge_Altitude);
        AltitudeText = findViewById(R.id.item_watermark_wangge_AltitudeValue);

        LatLngLinear = findViewById(R.id.item_watermark_wangge_LatLngLinear);
        LatTitle = findViewById(R.id.item_watermark_wangge_Lat);
        LatText = findViewById(R.id.item_watermark_wangge_LatValue);
        LngTitle = findViewById(R.id.item_watermark_wangge_Lng);
        LngText = findViewById(R.id.item_watermark_wangge_LngValue);

        LocationLinear = findViewById(R.id.item_watermark_wangge_LocationLinear);
        LocationTitle = findViewById(R.id.item_watermark_wangge_Location);
        LocationText = findViewById(R.id.item_watermark_wangge_LocationValue);

        RemarkLinear = findViewById(R.id.item_watermark_wangge_RemarkLinear);
        RemarkTitle = findViewById(R.id.item_watermark_wangge_Remark);
        RemarkText = findViewById(R.id.item_watermark_wangge_RemarkValue);


        // The point views are bound after their rows; only setTheme reads them, through the points
        // array.
        shootCrewPoint = findViewById(R.id.item_watermark_wangge_shootCrewPoint);
        custom1Point = findViewById(R.id.item_watermark_wangge_custom1Point);
        custom2Point = findViewById(R.id.item_watermark_wangge_custom2Point);
        wangGeAddressPoint = findViewById(R.id.item_watermark_wangge_wangGeAddressPoint);
        shotPoint = findViewById(R.id.item_watermark_wangge_shotPoint);
        weatherPoint = findViewById(R.id.item_watermark_wangge_weatherPoint);
        locationPoint = findViewById(R.id.item_watermark_wangge_locationPoint);
        altitudePoint = findViewById(R.id.item_watermark_wangge_altitudePoint);
        latPoint = findViewById(R.id.item_watermark_wangge_latPoint);
        lngPoint = findViewById(R.id.item_watermark_wangge_lngPoint);
        remarkPoint = findViewById(R.id.item_watermark_wangge_remarkPoint);

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);

        // Position i in these three arrays must match item i of the list built in setData. Index 0
        // reuses titleTitle as row, title and text. The Lng views are not in these arrays,
        // so each place that handles all rows also handles them separately.
        linearLayouts = new View[]{titleTitle, shootCrewLinear, custom1Linear, custom2Linear, wangGeAddressLinear, ShotTimeLinear, LatLngLinear, WeatherLinear, AltitudeLinear, LocationLinear, RemarkLinear};
        titles = new AlignTextView[]{titleTitle, shootCrewTitle, custom1Title, custom2Title, wangGeAddressTitle, ShotTimeTitle, LatTitle, WeatherTitle, AltitudeTitle, LocationTitle, RemarkTitle};
        texts = new TextView[]{titleTitle, shootCrewText, custom1Text, custom2Text, wangGeAddressText, ShotTimeText, LatText, WeatherText, AltitudeText, LocationText, RemarkText};
        points = new TextView[]{shootCrewPoint, custom1Point, custom2Point, wangGeAddressPoint, shotPoint, latPoint, lngPoint, weatherPoint, altitudePoint, locationPoint, remarkPoint};

        // titleTitle is skipped because index 0 doubles as the header text. LngTitle sits outside
        // the titles array, so it gets its own setTextStr call below.
        for(AlignTextView textView : titles) {
            if(textView != titleTitle){
                textView.setTextStr();
            }
        }
        LngTitle.setTextStr();
    }


    @Override
    public void setData() {

        // A null content means no team watermark is selected. The same test chooses the settings
        // source in setTheme.
        WMTeamDataUtil instance = WMTeamDataUtil.instance();
        TeamMarkBean.Content  content = instance.getSelectContent();

        List<BuildEditBean> wagData;
        if(content == null) {
            // Without a team, rows and their on/off flags come from the locally stored list.
            wagData = WangGeDataUtil.getAllData();
        } else {
            // With a team, the row list is derived from the bean setTheme stored. If setTheme has
            // not run since the team was chosen, this bean may be stale or null.
            wagData = EngineTeamUtil.initData(this.wangGeAdressBean);
        }

        // Both start at 0, the first entry of each format list, and stay 0 unless some selected
        // row carries a non-zero value.
        int timePosition = 0;
        int latlonPosition = 0;
        // wagData may hold at most eleven entries, the length of the arrays it indexes. A longer
        // list throws ArrayIndexOutOfBoundsException. A shorter list leaves the remaining rows
        // with whatever visibility they had before.
        for(int i=0; i<wagData.size(); i++) {
            BuildEditBean buildEditBean = wagData.get(i);
            if(buildEditBean.isSelect) {
                linearLayouts[i].setVisibility(VISIBLE);
                // The combined coordinate row puts the longitude under its own title. LngTitle keeps
                // the text it got from setTextStr.
                if (buildEditBean.title.equals("经纬度")) {
                    titles[i].setText("经度");
                } else {
                    titles[i].setText(buildEditBean.title);
                }
                texts[i].setText(buildEditBean.content);
                // Only non-zero positions are copied, so the last selected row carrying one wins.
                // For example, a time row with timePosition 2 makes the shot time use the third
                // entry of the time list.
                if (buildEditBean.timePosition != 0) {
                    timePosition = buildEditBean.timePosition;
                }
                if (buildEditBean.latlonPosition != 0) {
                    latlonPosition = buildEditBean.latlonPosition;
                }
            } else {
                linearLayouts[i].setVisibility(GONE);
            }
        }

        // A non-empty grid address from LocationUtil replaces the content the list gave that row;
        // an empty one keeps the list value.
        if (!TextUtils.isEmpty(LocationUtil.getInstance().wangGeAdress)) {
            wangGeAddressText.setText(LocationUtil.getInstance().wangGeAdress);
        }

        // timePosition must be a valid index into the list getTimeList returns. The text is set
        // even when the time row is hidden.
        String date = SelectTimeUtil.getTimeList(TimeView.buildTime).get(timePosition);
        ShotTimeText.setText(date);

        String latLng;
        // Manually set coordinates are used only when both latitude and longitude are non-empty.
        // Otherwise the overload taking only the format position supplies the value.
        if (!TextUtils.isEmpty(LatLngView.buildLatitude) && !TextUtils.isEmpty(LatLngView.buildLontitude)) {
            latLng = LatLngUtil.getLatLng(LatLngView.buildLatitude, LatLngView.buildLontitude, latlonPosition);
        } else {
            latLng = LatLngUtil.getLatLng(latlonPosition);
        }

        if(!TextUtils.isEmpty(latLng)) {
            // Only a value of exactly two comma-separated parts is shown. For example,
            // "120.2,30.1" sets longitude "120.2" and latitude "30.1". Any other shape leaves the
            // previous texts in place.
            String[] strings = latLng.split(",");
            if(strings != null && strings.length ==2 ) {
                LatText.setText(strings[0]);
                LngText.setText(strings[1]);
            }
        }

        // 关闭了定位，显示推送的地址
        if(content != null && wangGeAdressBean != null && wangGeAdressBean.isCloseLocation == 1) {
            LocationText.setText(getPushCityStreet());
        } else if (TextUtils.isEmpty(sLocation)) {
            LocationText.setText(getFullCityStreet());
        } else {
            setLocation(sLocation);
        }

        // When no location bean exists, the altitude text keeps its previous value.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            AltitudeText.setText(LocationUtil.getInstance().baiDuLBSBean.altitude);
        }

        WeatherText.setText(WeatherUtil.getWeather());

        // This test must run after the row loop, because the loop sets ShotTimeLinear's
        // visibility. Hiding the time row therefore also hides the check-in indicator.
        if(ShotTimeLinear.getVisibility() == VISIBLE && isShowCheckIn()) {
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }

    }

    /**
     * Stores the name in the shared sLocation field and shows it after getFullCity(). A null or
     * empty name is ignored, so both the field and the text keep their old values.
     */
    @Override
    public void setLocation(String locationName) {
        if (!TextUtils.isEmpty(locationName)) {
            sLocation = locationName;
            LocationText.setText(getFullCity() + sLocation);
        }
    }

    /**
     * Starts from theme 0, scale 1 and no logo. These defaults stay in effect when a team is
     * selected but neither team bean is found.
     */
    @Override
    public void setTheme() {

        boolean isLogoSelect = false;
        String logoJson = null;
        int theme = 0;

        float scale = 1;

        WMTeamDataUtil instance = WMTeamDataUtil.instance();
        TeamMarkBean.Content  content = instance.getSelectContent();
        // Without a team, colour, scale and logo settings are read per watermark tag.
        if(content == null) {
            theme = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale =  ViewSizeUtil.getViewSize(mWaterMarkTag);
            isLogoSelect = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            logoJson = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {
            // The bean is cached in the field here because setData's team branch depends on it.
            wangGeAdressBean = instance.getWangGeAdressBean(content.id);
            if (wangGeAdressBean != null) {
                theme = TextColorUtil.getColorPosition(wangGeAdressBean.textColor);
                scale = wangGeAdressBean.scale;//比例
                isLogoSelect = wangGeAdressBean.isBrandLogo == 1;
                logoJson = wangGeAdressBean.brandLogoContent;
            }

            // 可能编辑了，进行编辑
            BaseTeamBean baseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // An in-progress WangGeAdressBean overrides the stored one field by field. Any other
            // BaseTeamBean subtype is ignored.
            if (baseTeamBean != null && baseTeamBean instanceof WangGeAdressBean) {
                theme = TextColorUtil.getColorPosition(baseTeamBean.textColor);
                scale = baseTeamBean.scale;//比例
                isLogoSelect = baseTeamBean.isBrandLogo == 1;
                logoJson = baseTeamBean.brandLogoContent;
            }

        }
        // Index 0 is the header and uses base size 15; every other title uses 13. Both sizes are
        // multiplied by scale, so with scale 1.5 they become 22.5 and 19.5.
        for(int i=0; i<titles.length; i++) {
            titles[i].setTextColor(getResources().getColor(TextColorUtil.backColors[theme]));
            if(i ==0 ) {
                setTextSize(titles[i], 15, scale);
            } else {
                setTextSize(titles[i], 13, scale);
            }
        }
        // LngTitle and LngText sit outside the arrays, so they are styled separately with the row
        // size.
        LngTitle.setTextColor(getResources().getColor(TextColorUtil.backColors[theme]));
        setTextSize(LngTitle, 13, scale);
        // titleTitle is also texts[0], so it receives the same colour and size 15 a second time.
        for(int i=0; i<texts.length; i++) {
            texts[i].setTextColor(getResources().getColor(TextColorUtil.backColors[theme]));
            if(i ==0) {
                setTextSize(texts[i], 15, scale);
            } else {
                setTextSize(texts[i], 13, scale); 
            }
        }
        LngText.setTextColor(getResources().getColor(TextColorUtil.backColors[theme]));
        setTextSize(LngText, 13, scale);

        // Every point view gets the row colour and base size 13, regardless of its position in the
        // array.
        for(int i=0; i<points.length; i++) {
            points[i].setTextColor(getResources().getColor(TextColorUtil.backColors[theme]));
            setTextSize(points[i], 13, scale);
        }

        // The logo is hidden first, so it stays hidden when the logo is off or the preview has no
        // URL.
        logoImg.setVisibility(GONE);
        if (isLogoSelect) {
            BrandPreviewItemBean itemBean = BrandHeaderUtil.getBrandPreview(logoJson);
            if (itemBean != null && itemBean.logoUrl != null) {
                logoImg.setVisibility(VISIBLE);
                // The logo width is 130 scaled by the same factor as the text. Glide then loads
                // the URL using the application context.
                setViewGroupViewSize(logoImg, 130, -1, scale);
                Glide.with(BaseApplication.getContext()).load(itemBean.logoUrl).into(logoImg);
            }
        }

        // The root width is the per-tag width factor times 200, then scaled; for example, a factor
        // of 1.2 passes 240. This factor is read by tag even when a team is selected.
        float width = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);
        setViewGroupViewSize(rootLinear, width * 200, -1, scale);
        // The check-in tip text and icon follow the same scale as the rows, at base sizes 12 and
        // 12.
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);
    }
}
