/*
 * Renders a work-order watermark as a stack of label/value rows (phone, time, location,
 * latitude/longitude, altitude, weather, device IMEI, remark), laid out from item_watermark_work2.
 * initViewsAndEvents binds the rows into the views, titles and texts arrays. setTheme takes
 * colour, scale and brand logo either from settings saved per tag or, when a team watermark is
 * selected, from that team's CoordinatesBean, which it stores in a field. setData reads that field
 * to build the row list, so for team watermarks it sees whatever setTheme last stored. Each value
 * is shown after getPoint's separator.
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
import com.android.project.pro.bean.teamwm.CoordinatesBean;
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
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.android.project.ui.main.watermark.util.YuanDaoDataUtil;
import com.android.project.util.PhoneUtil;
import com.android.project.view.AlignTextView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 工单视图图
 */

public class WaterMarkWorkView2 extends BaseWaterMarkView {
    public LinearLayout phoneLinear, latlngLinear, altitudeLinear, weatherLinear, locationLinear, timeLinear, imeiLinear, remarkLinear;
    public TextView phoneTitle, latTitle, lngTitle, altitudeTitle, weatherTitle, locationTitle, timeTitle, remarkTitle;
    public AlignTextView imeiTitle;
    public TextView phoneText, latText, lngText, altitudeText, weatherText, locationText, timeText, imeiText, remarkText;
    /**
     * Index into the time-format list used for the time row. setData resets it to 0 on every call,
     * then sets it to the last nonzero timePosition found in the row data.
     */
    public int timePosition;
    //标题
    public ImageView titleImg;
    /**
     * Row containers in the same order as the data list entries: index 0 phone, 1 time, 2
     * location, 3 latitude/longitude, 4 altitude, 5 weather, 6 IMEI, 7 remark. setData shows or
     * hides each one by its position.
     */
    public LinearLayout[] views;
    /**
     * Nine entries against eight rows because the latitude/longitude row carries two title/value
     * pairs; setTheme styles all of them alike.
     */
    public TextView[] titles;
    public TextView[] texts;
    /**
     * Within this class it is assigned only by setTheme on the team path, and is null when no bean
     * exists for the selected content id. setData reads it both to build the team row list and to
     * decide whether the location shows the pushed city/street.
     */
    public CoordinatesBean coordinatesBean;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;

    public WaterMarkWorkView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work2;
    }

    @Override
    public void initViewsAndEvents() {
        titleImg = findViewById(R.id.item_watermark_work2_titleImg);
        phoneTitle = findViewById(R.id.item_watermark_work2_telTilte);
        latTitle = findViewById(R.id.item_watermark_work2_latTitle);
        lngTitle = findViewById(R.id.item_watermark_work2_lngTitle);
        altitudeTitle = findViewById(R.id.item_watermark_work2_altitudeTitle);
        weatherTitle = findViewById(R.id.item_watermark_work2_weatherTitle);
        locationTitle = findViewById(R.id.item_watermark_work2_locationTitle);
        timeTitle = findViewById(R.id.item_watermark_work2_timeTitle);
        remarkTitle = findViewById(R.id.item_watermark_work2_remarkTitle);
        imeiTitle = findViewById(R.id.item_watermark_work2_imeiTitle);

        phoneText = findViewById(R.id.item_watermark_work2_telVaue);
        latText = findViewById(R.id.item_watermark_work2_latVaue);
        lngText = findViewById(R.id.item_watermark_work2_lngValue);
        altitudeText = findViewById(R.id.item_watermark_work2_altitudeValue);
        weatherText = findViewById(R.id.item_watermark_work2_weatherValue);
        locationText = findViewById(R.id.item_watermark_work2_locationValue);
        timeText = findViewById(R.id.item_watermark_work2_timeValue);
        imeiText = findViewById(R.id.item_watermark_work2_imeiValue);
        remarkText = findViewById(R.id.item_watermark_work2_remarkValue);

        phoneLinear = findViewById(R.id.item_watermark_work2_telLinear);
        latlngLinear = findViewById(R.id.item_watermark_work2_latlngLinear);
        altitudeLinear = findViewById(R.id.item_watermark_work2_altitudeLinear);
        weatherLinear = findViewById(R.id.item_watermark_work2_weatherLinear);
        locationLinear = findViewById(R.id.item_watermark_work2_locationLinear);
        timeLinear = findViewById(R.id.item_watermark_work2_timeLinear);
        imeiLinear = findViewById(R.id.item_watermark_work2_imeiLinear);
        remarkLinear = findViewById(R.id.item_watermark_work2_remarkLinear);

        views = new LinearLayout[]{phoneLinear, timeLinear, locationLinear, latlngLinear, altitudeLinear, weatherLinear,
                imeiLinear, remarkLinear};
        titles = new TextView[]{phoneTitle, timeTitle, locationTitle, latTitle, lngTitle, altitudeTitle, weatherTitle, imeiTitle, remarkTitle};
        texts = new TextView[]{phoneText, timeText, locationText, latText, lngText, altitudeText, weatherText, imeiText, remarkText};

        imeiTitle.setTextStr();

        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView)findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    /**
     * Separator placed before every value text, so a value shows as ': ' followed by its content.
     */
    private String getPoint() {
        return ": ";
    }

    @Override
    public void setData() {
        // A null selected content means a plain, non-team watermark; this also decides the
        // location source further down.
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        List<BuildEditBean> buildEditBeans;
        if (content == null) {
            buildEditBeans = YuanDaoDataUtil.getAllData();
        } else {
            //团队水印
            buildEditBeans = EngineTeamUtil.initData(coordinatesBean);
        }

        // Both positions default to 0, and each bean with a nonzero position overrides them, so
        // the last one in the list wins. For example, beans with timePosition 0, 3, 0 leave
        // timePosition at 3.
        int latlngPosition = 0;
        timePosition = 0;
        for (int i = 0; i < buildEditBeans.size(); i++) {
            BuildEditBean buildEditBean = buildEditBeans.get(i);
            if (buildEditBean.timePosition != 0) {
                timePosition = buildEditBean.timePosition;
            }
            if (buildEditBean.latlonPosition != 0) {
                latlngPosition = buildEditBean.latlonPosition;
            }
            // Entries past the eighth have no row container and are skipped here, while entry 7
            // still feeds the remark text below.
            if (i < views.length) {
                if (buildEditBean.isSelect){
                    views[i].setVisibility(VISIBLE);
                }else {
                    views[i].setVisibility(GONE);
                }
            }
        }

        //3、设置数据
        if (buildEditBeans == null || buildEditBeans.size() == 0 || TextUtils.isEmpty(buildEditBeans.get(0).content)||buildEditBeans.get(0).content.equals(BaseApplication.getStringByResId(R.string.hidden_already))){
            // Falls back to the device phone number when the first entry is missing or empty, or
            // equals the hidden-already string.
            phoneText.setText(getPoint() + PhoneUtil.getPhoneNum());
        }else {
            phoneText.setText(getPoint() + buildEditBeans.get(0).content);
        }

        String latlng;
        // Coordinates chosen in the lat/lng dialog take precedence over the current location, but
        // only when both are non-empty. latlngPosition selects the display format in both cases.
        if (!TextUtils.isEmpty(LatLngView.yuandaoLatitude) && !TextUtils.isEmpty(LatLngView.yuandaoLontitude)) {
            latlng = LatLngUtil.getLatLng(LatLngView.yuandaoLatitude, LatLngView.yuandaoLontitude, latlngPosition);
        } else {
            latlng = LatLngUtil.getLatLng(latlngPosition);//经纬度
        }
        if (!TextUtils.isEmpty(latlng)){
            String[] sourceStrArray = latlng.split(",");
            // Only a "lng,lat" pair fills the two fields. Any other shape leaves the previous text
            // in place.
            if (sourceStrArray.length == 2){
                latText.setText(getPoint() + sourceStrArray[0]);
                lngText.setText(getPoint() + sourceStrArray[1]);
            }
        }
        // Without a location result, the altitude keeps its previous text.
        if (LocationUtil.getInstance().baiDuLBSBean != null) {
            altitudeText.setText(getPoint() + LocationUtil.getInstance().baiDuLBSBean.altitude);
        }
        String weather = WeatherUtil.getWeather();
        weatherText.setText(getPoint() + weather);//天气

        // Only a team watermark whose coordinates bean has isCloseLocation equal to 1 shows the
        // pushed city/street. Every other case shows the live street, or the manually set
        // sLocation through setLocation.
        if (content != null && coordinatesBean != null && coordinatesBean.isCloseLocation == 1){
            locationText.setText(getPoint() + BaseWaterMarkView.getPushCityStreet());
        }else {
            if (TextUtils.isEmpty(sLocation)) {
                locationText.setText(getPoint() + BaseWaterMarkView.getFullCityStreet());
            } else {
                setLocation(sLocation);
            }
        }

        List<String> yuandaoTimeList = SelectTimeUtil.getYuanDaoTimeList(TimeView.yuandaoTime);
        // timePosition must be a valid index into this list; it comes straight from the row data,
        // or is 0 when none was set.
        String time = yuandaoTimeList.get(timePosition);
        timeText.setText(getPoint() + time);//时间

        String device = PhoneUtil.getDeviceIMEI();
        // Shows the no-permission string when no IMEI could be read.
        if (TextUtils.isEmpty(device) || device == null) {
            device = BaseApplication.getStringByResId(R.string.no_permission);
        }
        imeiText.setText(getPoint() +  device);
        String remarkStr = "";
        // The remark takes both its title and its value from the eighth entry. With seven or fewer
        // entries, the value is empty and the title keeps its layout text.
        if (buildEditBeans.size() > 7) {
            remarkStr = buildEditBeans.get(7).content;
            remarkTitle.setText(buildEditBeans.get(7).title);
        }
        remarkText.setText(getPoint() + remarkStr);//备注

        // The check-in tip follows the time row: it is hidden whenever the time row is hidden,
        // even if check-in is enabled.
        if(timeLinear.getVisibility() == VISIBLE && isShowCheckIn()){
            checkInRel.setVisibility(VISIBLE);
        }else{
            checkInRel.setVisibility(GONE);
        }
    }

    @Override
    public void setLocation(String locationstr) {
        // Empty input is ignored, so the previous location and sLocation stay as they were.
        // Otherwise the string is stored for later setData calls and shown after the full city.
        if (!TextUtils.isEmpty(locationstr)) {
            sLocation = locationstr;
            locationText.setText(getPoint() + getFullCity() + sLocation);
        }
    }

    @Override
    public void setTheme() {
        //1、获取选中主题颜色
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();

        int textColorPosition;
        float scale;
        boolean isBrand;
        String brandContentId;
        // Non-team watermarks read their colour, scale and logo settings saved under
        // mWaterMarkTag.
        if (content == null) {
            textColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            isBrand = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            brandContentId = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {
            coordinatesBean = WMTeamDataUtil.instance().getCoordinatesBean(content.id);
            // Without a bean for the selected team, defaults apply: colour index 0, scale 1 and no
            // logo.
            if (coordinatesBean != null) {
                textColorPosition = TextColorUtil.getColorPosition(coordinatesBean.textColor);
                scale = coordinatesBean.scale;
                isBrand = coordinatesBean.isBrandLogo == 1;
                brandContentId = coordinatesBean.brandLogoContent;
            }else {
                textColorPosition = 0;
                scale = 1;
                isBrand = false;
                brandContentId = null;
            }
            BaseTeamBean baseStyleBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // A newly created base team bean that is a CoordinatesBean overrides the values above,
            // so its style is shown instead of the saved one.
            if (baseStyleBean != null && baseStyleBean instanceof CoordinatesBean){
                textColorPosition = TextColorUtil.getColorPosition(baseStyleBean.textColor);
                scale = baseStyleBean.scale;
                isBrand = baseStyleBean.isBrandLogo == 1;
                brandContentId = baseStyleBean.brandLogoContent;
            }
        }

        int position = 0;
        // Titles and values share one colour and a base text size of 15 multiplied by scale.
        // textColorPosition must be a valid index into TextColorUtil.backColors.
        while (position < titles.length) {
            titles[position].setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));//标题
            setTextSize(titles[position], 15, scale);
            position++;
        }

        position = 0;
        while (position < texts.length) {
            texts[position].setTextColor(getResources().getColor(TextColorUtil.backColors[textColorPosition]));//内容
            setTextSize(texts[position], 15, scale);
            position++;
        }

        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        //logo
        if (isBrand){
            BrandPreviewItemBean brandPreviewItemBean = BrandHeaderUtil.getBrandPreview(brandContentId);
            if (brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null) {
                titleImg.setVisibility(VISIBLE);
                setViewGroupViewSize(titleImg, 130, -1, scale);
                Glide.with(BaseApplication.getContext()).load(brandPreviewItemBean.logoUrl).into(titleImg);
            } else {
                titleImg.setVisibility(GONE);
            }
        }else {
            titleImg.setVisibility(GONE);
        }
    }

}
