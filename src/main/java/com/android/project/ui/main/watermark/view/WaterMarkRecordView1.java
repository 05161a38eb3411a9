/*
 * Renders a customizable list-style watermark with a free-text line and five rows (time, location,
 * latitude/longitude, altitude, weather), each row a LinearLayout with a circle image, plus an
 * optional brand logo and a check-in row. initViewsAndEvents gathers the widgets into parallel
 * arrays whose index order must match the order of the BuildEditBean list. setTheme resolves the
 * template, either the local per-tag settings or a CustomBean for the selected team content kept
 * in customBean, and styles every entry. setData uses customBean and that list to fill the texts
 * and toggle the rows. The static BaseWaterMarkView.sLocation is shared with the other watermark
 * views.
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
import com.android.project.pro.bean.teamwm.CustomBean;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.CustomDataUtil;
import com.android.project.ui.main.watermark.util.EngineTeamUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.ui.main.watermark.util.WeatherUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WaterMarkRecordView1 extends BaseWaterMarkView {

    /******** theme ********/
    public ImageView titleImg;
    public LinearLayout contentLinear;
    public TextView contentText;
    public LinearLayout ymdHmTextLinear;
    public TextView ymdHmTextText;
    public CircleImageView ymdHmCircleImage;
    public LinearLayout locationLinear;
    public TextView locationText;
    public CircleImageView locationCircleImage;
    public LinearLayout latLngLinear;
    public TextView latLngText;
    public CircleImageView latLngCircleImage;
    public LinearLayout altitudeLinear;
    public TextView altitudeText;
    public CircleImageView altitudeCircleImage;
    public LinearLayout weatherLinear;
    public TextView weatherText;
    public CircleImageView weatherCircleImage;

    /**
     * Five entries, one per row; the free-text line has no circle, so circleImageViews[i] belongs
     * with views[i+1] and linears[i+1].
     */
    public CircleImageView[] circleImageViews;
    /**
     * Six entries indexed like the BuildEditBean list: 0 content, 1 time, 2 location, 3 lat/lng, 4
     * altitude, 5 weather.
     */
    public TextView[] views;
    public LinearLayout [] linears;

    public View checkInRel;
    public TextView tipsText;//暂无签到打卡
    public ImageView tipsImg;//暂无签到打卡

    /**
     * Cloud template set by setTheme. setData passes it to EngineTeamUtil.initData and checks its
     * isCloseLocation flag, so setTheme must have run for the current selection first.
     */
    public CustomBean customBean;

    public WaterMarkRecordView1(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record1;
    }

    @Override
    public void initViewsAndEvents() {
        titleImg = findViewById(R.id.item_watermark_record1_titleImg);
        contentLinear = findViewById(R.id.item_watermark_record1_contentLayout);
        contentText = findViewById(R.id.item_watermark_record1_contentText);
        ymdHmTextLinear = findViewById(R.id.item_watermark_record1_ymdHmLinear);
        ymdHmTextText = findViewById(R.id.item_watermark_record1_ymdHmText);
        ymdHmCircleImage = findViewById(R.id.item_watermark_record1_ymdHmCircleImage);
        locationLinear = findViewById(R.id.item_watermark_record1_locationLinear);
        locationText = findViewById(R.id.item_watermark_record1_locationText);
        locationCircleImage = findViewById(R.id.item_watermark_record1_locationCircleImage);
        latLngLinear = findViewById(R.id.item_watermark_record1_latLngLinear);
        latLngText = findViewById(R.id.item_watermark_record1_latLngText);
        latLngCircleImage = findViewById(R.id.item_watermark_record1_latLngCircleImage);
        altitudeLinear = findViewById(R.id.item_watermark_record1_altitudeLinear);
        altitudeText = findViewById(R.id.item_watermark_record1_altitudeText);
        altitudeCircleImage = findViewById(R.id.item_watermark_record1_altitudeCircleImage);
        weatherLinear = findViewById(R.id.item_watermark_record1_weatherLinear);
        weatherText = findViewById(R.id.item_watermark_record1_weatherText);
        weatherCircleImage = findViewById(R.id.item_watermark_record1_weatherCircleImage);

        // The order is fixed and shared with the loop in setData. Reordering one array without the
        // others pairs rows with the wrong data.
        circleImageViews = new CircleImageView[]{ymdHmCircleImage, locationCircleImage, latLngCircleImage, altitudeCircleImage, weatherCircleImage};
        views = new TextView[]{contentText, ymdHmTextText, locationText, latLngText, altitudeText, weatherText};
        linears = new LinearLayout[]{contentLinear, ymdHmTextLinear, locationLinear, latLngLinear, altitudeLinear, weatherLinear};
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        List<BuildEditBean> data;
        // Local templates take the list from CustomDataUtil and cloud ones build it from
        // customBean. Either way it needs at least six entries in views order, or data.get throws.
        if (content == null) {//本地
            data = CustomDataUtil.getAllData();
        } else {//云端
            data = EngineTeamUtil.initData(customBean);
        }
        //赋值
        int timePosition = 0;
        int latlonPosition = 0;
        for(int i = 0; i < views.length; i ++) {
            BuildEditBean bean = data.get(i);
            // Only the free-text line keeps this text. Time, location, lat/lng, altitude and
            // weather are all overwritten after the loop, so for those rows the loop in effect
            // only sets visibility and collects the format positions.
            views[i].setText(bean.content  == null ? "" : bean.content);

            // Zero means no choice, and the last nonzero value in list order wins: entries with
            // timePosition 0, 3, 0 leave 3. If no entry sets one, position 0 is used.
            if(bean.timePosition != 0) {
                timePosition = bean.timePosition;
            }
            if(bean.latlonPosition != 0) {
                latlonPosition = bean.latlonPosition;
            }

            // the content text has no row of its own; the other items toggle their whole row
            if(i == 0) {
                if(bean.isSelect) {
                    views[i].setVisibility(VISIBLE);
                } else {
                    views[i].setVisibility(GONE);
                }
            } else {
                if(bean.isSelect) {
                    linears[i].setVisibility(VISIBLE);
                } else {
                    linears[i].setVisibility(GONE);
                }
            }

        }


        //时间
        List<String> formatTimes = SelectTimeUtil.getTimeList(TimeView.customTime);
        // timePosition indexes the list built from TimeView.customTime, so it must be smaller than
        // that list's size.
        ymdHmTextText.setText(formatTimes.get(timePosition));
        //经纬度
        if(TextUtils.isEmpty(LatLngView.customLatitude) || TextUtils.isEmpty(LatLngView.customLontitude)) {
            latLngText.setText(LatLngUtil.getLatLng(latlonPosition));
        } else {
            latLngText.setText(LatLngUtil.getLatLng(LatLngView.customLatitude, LatLngView.customLontitude, latlonPosition));
        }

        // A cloud template with isCloseLocation == 1 shows the pushed city/street. Otherwise a
        // stored sLocation beats the current city/street, which is set here without a city prefix.
        if(content != null
                && customBean != null
                && customBean.isCloseLocation == 1) {
            locationText.setText(BaseWaterMarkView.getPushCityStreet());
        } else {
            if(TextUtils.isEmpty(sLocation)) {
                locationText.setText(getCityStreet());
            } else {
                setLocation(BaseWaterMarkView.sLocation);
            }
        }


        // Without a location result the altitude stays empty, so the row shows only the label and
        // a trailing space.
        String altitude = "";
        if(LocationUtil.getInstance().baiDuLBSBean != null) {
            altitude = LocationUtil.getInstance().baiDuLBSBean.altitude;
        }
        altitudeText.setText(BaseApplication.getStringByResId(R.string.altitude) + " " + altitude);
        weatherText.setText(WeatherUtil.getWeather());

        // The check-in row also needs the time row to be visible, so deselecting the time item
        // hides check-in too.
        if(ymdHmTextLinear.getVisibility() == VISIBLE && isShowCheckIn()) {
            //显示
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // An empty location is ignored, so both the current text and sLocation stay as they were.
        // A non-empty one is stored statically and shown with getCity() in front.
        if(!TextUtils.isEmpty(location)) {
            BaseWaterMarkView.sLocation = location;
            locationText.setText(getCity() + sLocation);
        }
    }

    @Override
    public void setTheme() {
        float scale;
        int colorPosition = 0;//字体颜色
        boolean isShowBrand = false;
        String logoJson = null;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        if (content == null) {//本地
            colorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            isShowBrand = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            logoJson = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {//云端
            // Values from the stored bean are only provisional. A newly created CustomBean below
            // replaces both the field and every styling value.
            CustomBean customBean = WMTeamDataUtil.instance().getCustomBean(content.id);
            this.customBean = customBean;
            if (customBean != null) {
                colorPosition = TextColorUtil.getColorPosition(customBean.textColor);
                scale = customBean.scale;
                isShowBrand = customBean.isBrandLogo == 1;
                logoJson = customBean.brandLogoContent;
            } else {
                // Without a stored bean the scale is 1 and the color position 0, unless the new
                // bean below supplies values.
                scale = 1.0f;
            }
            BaseTeamBean newCreateBaseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // Unlike the stored bean, a new CustomBean is taken as a whole, including its color
            // and logo settings.
            if (newCreateBaseTeamBean != null && newCreateBaseTeamBean instanceof CustomBean) {
                CustomBean newCreatCustomBean = (CustomBean) newCreateBaseTeamBean;
                this.customBean = newCreatCustomBean;
                colorPosition = TextColorUtil.getColorPosition(newCreatCustomBean.textColor);
                scale = newCreatCustomBean.scale;
                isShowBrand = newCreatCustomBean.isBrandLogo == 1;
                logoJson = newCreatCustomBean.brandLogoContent;
            }
        }

        // 赋值
        for(int i = 0; i < views.length; i ++) {
            views[i].setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
            setTextSize(views[i], 15, scale);
        }
        int [] margin = new int[]{0,7,0,0};
        for (int i = 0; i < circleImageViews.length; i++) {
            // The backColors entry used as the text color is also set as the circle's image
            // resource, so the five 8 by 8 markers match the text. Each marker gets a top margin
            // of 7 before scaling.
            circleImageViews[i].setImageResource(TextColorUtil.backColors[colorPosition]);
            setLinearViewSize(circleImageViews[i], 8, 8, margin, scale);
        }
        altitudeText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);
        // The logo shows only when branding is on and the JSON yields a preview with a logo URL.
        // Otherwise the title image is hidden, so an old logo does not stay.
        if (isShowBrand) {
            BrandPreviewItemBean data = BrandHeaderUtil.getBrandPreview(logoJson);
            if (data != null && data.logoUrl != null) {
                titleImg.setVisibility(View.VISIBLE);
                setViewGroupViewSize(titleImg, 120, -1, scale);
                Glide.with(BaseApplication.getContext())
                        .load(data.logoUrl)
                        .into(titleImg);
            } else {
                titleImg.setVisibility(View.GONE);
            }
        } else {
            titleImg.setVisibility(View.GONE);
        }
    }
}
