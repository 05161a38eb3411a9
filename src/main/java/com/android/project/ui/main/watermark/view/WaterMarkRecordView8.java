/*
 * Fills a watermark with a top time, a weather icon, a temperature line and a location line.
 * Unlike the neighbouring views, it takes the time list without a format position. It also defines
 * no setTheme of its own, so its styling is whatever the inherited setTheme applies.
 * initViewsAndEvents must run before setData.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.baidulbs.util.LocationUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;

import java.util.List;

/**
 * 第8种 图标天气温度 下面是 定位 单行显示 上面中间大时间
 */
public class WaterMarkRecordView8 extends BaseWaterMarkView {

    public ImageView weaterIcon;// 天气图标
    public TextView locationText,  weatherText, topTimeText;// 当前定位 天气

    @Override
    public int getContentViewLayoutID() {
        return  R.layout.item_watermark_record8;
    }

    public WaterMarkRecordView8(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView8(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        weaterIcon = findViewById(R.id.item_watermark_record8_weatherIcon);
        weatherText = findViewById(R.id.item_watermark_record8_weatherText);
        topTimeText = findViewById(R.id.item_watermark_record8_topTimeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);

    }

    @Override
    public void setData() {
        // This is called without a format argument, so mWaterMarkTag plays no part in the time
        // shown. The list needs at least five entries for get(4).
        List<String> timeList = SelectTimeUtil.getTimeList();
        String topTime = timeList.get(4);
        topTimeText.setText(topTime);

        String temterature = LocationUtil.getInstance().getTemperature();
        String weather = LocationUtil.getInstance().getWeather();
        // The icon is set before the checks and again in the empty-text else branch, so null or
        // empty weather text always yields icon_qingtian.
        weaterIcon.setImageResource(R.drawable.icon_qingtian);
        if (!TextUtils.isEmpty(weather)) {
            // The first matching character in this order decides the icon. For example, text
            // holding both 云 and 雪 gets icon_duoyun.
            if (weather.contains("晴")) {
                weaterIcon.setImageResource(R.drawable.icon_qingtian);
            } else if (weather.contains("云") || weather.contains("雾")) {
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
        // This is read after the weather work and displayed only when sLocation is empty.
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
        // Stores the value for later setData calls and shows it directly after getCity().
        locationText.setText(getCity() + location);
    }

}
