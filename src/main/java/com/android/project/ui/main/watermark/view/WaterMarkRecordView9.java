/*
 * Builds a weather watermark with a top time, a large time, a weather icon, a temperature line, a
 * location line and an optional logo. setData reads time entries for this tag's format, the
 * weather and temperature from the LocationUtil singleton, and the shared sLocation. setTheme then
 * colours and sizes each view from settings for mWaterMarkTag. initViewsAndEvents has to run
 * before either, since both use the views it finds.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * 第九 图标天气温度  左上角大时间 左下角小时间
 *
 */
public class WaterMarkRecordView9 extends BaseWaterMarkView {

    public TextView locationText, weatherText, topTimeText, timeText;// 当前定位 天气
    public ImageView weaterIcon;// 天气图标
    public ImageView titleImg;


    @Override
    public int getContentViewLayoutID() {
        return  R.layout.item_watermark_record9;
    }

    public WaterMarkRecordView9(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView9(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        weaterIcon = findViewById(R.id.item_watermark_record9_weatherIcon);
        titleImg = findViewById(R.id.item_watermark_record9_titleImg);
        weatherText = findViewById(R.id.item_watermark_record9_weatherText);
        topTimeText = findViewById(R.id.item_watermark_record9_topTimeText);
        timeText = findViewById(R.id.item_watermark_record9_timeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);
    }

    @Override
    public void setData() {
        List<String> timeList = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        // Entries 1 and 6 are read, so the list needs at least seven entries.
        String topTime = timeList.get(1);
        String time = timeList.get(6);

        topTimeText.setText(topTime);
        timeText.setText(time);
        String temterature = LocationUtil.getInstance().getTemperature();
        String weather = LocationUtil.getInstance().getWeather();
        // Only null is tested here. An empty string contains none of the characters and reaches
        // the final else, so it also gets icon_qingtian, the same result as null.
        if (weather != null) {
            // The checks run in order and the first hit wins. For example, text with both 阴 and 雪
            // gets icon_yintian.
            if (weather.contains("晴")) {
                weaterIcon.setImageResource(R.drawable.icon_qingtian);
            } else if (weather.contains("云")||weather.contains("雾")  ) {
                weaterIcon.setImageResource(R.drawable.icon_duoyun);
            } else if (weather.contains("阴")) {
                weaterIcon.setImageResource(R.drawable.icon_yintian);
            } else if (weather.contains("雨")) {
                weaterIcon.setImageResource(R.drawable.icon_yu);
            } else if (weather.contains("雪")) {
                weaterIcon.setImageResource(R.drawable.icon_xue);
            } else {
                weaterIcon.setImageResource(R.drawable.icon_qingtian);
            }
        } else {
            weaterIcon.setImageResource(R.drawable.icon_qingtian);
        }

        weatherText.setText(temterature);
        // This is used only when sLocation is empty. Otherwise setLocation re-applies the stored
        // value with the city prefix.
        String location = getCityStreet();

        //定位信息
        if (TextUtils.isEmpty(sLocation)) {
            locationText.setText(location);
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        // No separator is inserted between getCity() and the value. The value is kept in sLocation
        // for later setData calls.
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        //水印的颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // This is read once, and every size call below uses it with its own base size. For
        // example, weatherText and timeText both use 35, and the two smaller lines use 14.
        float sizeValue = ViewSizeUtil.getViewSize(mWaterMarkTag);

        weatherText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        //设置文字和图标的大小

        setLinearViewSize(weaterIcon, 34, 34, new int[]{0, 1, 0, 0}, sizeValue);
        setTextSize(weatherText, 35, sizeValue);
        setTextSize(topTimeText, 14, sizeValue);
        setTextSize(timeText, 35, sizeValue);
        setTextSize(locationText, 14, sizeValue);
        String imgUrl = getLogoUrl();
        // Only a null URL hides the logo. Any other value, including an empty one, makes the logo
        // visible and passes the URL to GlidUtil.showEmptyIcon.
        if (imgUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, sizeValue);
            GlidUtil.showEmptyIcon(imgUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }

    }
}
