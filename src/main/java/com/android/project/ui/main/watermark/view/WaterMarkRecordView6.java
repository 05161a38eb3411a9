/*
 * Builds a weather watermark with a time line, a weather icon chosen from the weather text, a
 * temperature line, a divider, a location line and an optional logo. setData takes the time from
 * SelectTimeUtil using this tag's format, and the weather and temperature from the LocationUtil
 * singleton. setTheme colours and sizes the views from settings for mWaterMarkTag.
 * initViewsAndEvents must run before both, and the location is shared through the inherited
 * sLocation field written by setLocation.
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
 * 第6种 图标天气温度
 */
public class WaterMarkRecordView6 extends BaseWaterMarkView {

    public ImageView weaterIcon;// 天气图标
    public ImageView blockImg;// 分割线
    public TextView locationText,  weatherText, topTimeText;// 当前定位 天气
    public ImageView titleImg;
    @Override
    public int getContentViewLayoutID() {
        return  R.layout.item_watermark_record6;
    }

    public WaterMarkRecordView6(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        weaterIcon = findViewById(R.id.item_watermark_record6_weatherIcon);
        titleImg = findViewById(R.id.item_watermark_record6_titleImg);
        blockImg = findViewById(R.id.item_watermark_record6_blockImg);
        weatherText = findViewById(R.id.item_watermark_record6_weatherText);
        locationText = findViewById(R.id.view_watermark_location_locationText);
        topTimeText = findViewById(R.id.item_watermark_record6_topTimeText);

    }

    @Override
    public void setData() {
        // Entry 4 is read, so the list needs at least five entries.
        List<String> timeList = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String topTime = timeList.get(4);
        // This is fetched even when a stored sLocation will replace it below, and it is shown only
        // when sLocation is empty.
        String location = getCityStreet();

        topTimeText.setText(topTime);
        // This default icon stays when the weather text is null or empty, because the branch below
        // then does nothing.
        weaterIcon.setImageResource(R.drawable.icon_qingtian);
        String weather = LocationUtil.getInstance().getWeather();
        String temterature = LocationUtil.getInstance().getTemperature();
        // The tests run in this order and the first match wins. For example, text containing both
        // 晴 and 雨 gets icon_qingtian, and text matching none of the listed characters also falls
        // back to icon_qingtian.
        if (!TextUtils.isEmpty(weather)) {
            if (weather.contains("晴")) {
                weaterIcon.setImageResource(R.drawable.icon_qingtian);
            } else if (weather.contains("云") ||weather.contains("雾")  ) {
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
        }
        // The temperature string goes straight into weatherText, whichever icon was chosen.
        weatherText.setText(temterature);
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
        // getCity() is prefixed with no separator, and the value stored here is what later setData
        // calls replay.
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        //水印的颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // One size value serves every text and icon below, so all of them follow the same setting.
        float sizeValue = ViewSizeUtil.getViewSize(mWaterMarkTag);
        weatherText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        //设置文字和图标的大小

        setLinearViewSize(weaterIcon, 34, 34, new int[]{0, 1, 0, 0}, sizeValue);
        // The divider gets base dimensions 2 and 30 and margins 6, 10, 2, 0, the same values
        // WaterMarkRecordView7 uses for its divider.
        setRelViewSize(blockImg, 2, 30, new int[]{6, 10, 2, 0}, sizeValue);
        setTextSize(weatherText, 35, sizeValue);
        setTextSize(locationText, 14, sizeValue);
        setTextSize(topTimeText, 14, sizeValue);
        String imgUrl = getLogoUrl();
        // Only null hides the logo. Any non-null URL, even an empty one, shows the logo and loads
        // it through GlidUtil.showEmptyIcon.
        if (imgUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, sizeValue);
            GlidUtil.showEmptyIcon(imgUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }

    }
}
