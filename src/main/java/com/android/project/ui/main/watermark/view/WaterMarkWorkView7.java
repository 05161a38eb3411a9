/*
 * Shows a coordinate watermark from item_watermark_work7: setData splits a latitude and longitude
 * string into large lead characters and remaining digits, adds one formatted time and a full
 * city-street location, and setTheme colours and scales the six texts. The time format is chosen
 * by mWaterMarkTag and the time entry by a fixed key. initViewsAndEvents must run first because
 * both other methods use its fields. The inherited sLocation, once stored by setLocation,
 * overrides the default location text on each later setData.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

import java.util.List;

/**
 * desc 水印样式
 */
public class WaterMarkWorkView7 extends BaseWaterMarkView {

    /**
     * Each coordinate is split across two views: a two-character lead and the remaining
     * characters.
     */
    public TextView LatitudeText;
    public TextView LatitudeNumText;
    public TextView longitudeText;
    public TextView longitudeNumText;
    public TextView timeText;
    public TextView locationText;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work7;
    }

    public WaterMarkWorkView7(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView7(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        LatitudeText = findViewById(R.id.item_watermark_work7_LatitudeText);
        LatitudeNumText = findViewById(R.id.item_watermark_work7_LatitudeNumText);
        longitudeText = findViewById(R.id.item_watermark_work7_longitudeText);
        longitudeNumText = findViewById(R.id.item_watermark_work7_longitudeNumText);
        timeText = findViewById(R.id.item_watermark_work7_timeText);
        locationText = findViewById(R.id.item_watermark_work7_LocationText);
    }


    @Override
    public void setData() {
        // The string is read as "longitude,latitude": part 0 goes to the longitude views and part
        // 1 to the latitude views; an empty string leaves all four views unchanged.
        String mLatLng = LatLngUtil.getLatLng(3);
        if (!TextUtils.isEmpty(mLatLng)) {
            String mLatLngList[] = mLatLng.split(",");
            String longitude = mLatLngList[0];
            String latitude = mLatLngList[1];

            // Example: a latitude of "31.2304" shows "31" in LatitudeText and ".2304" in
            // LatitudeNumText; each part needs at least two characters for substring(0, 2).
            LatitudeText.setText(latitude.substring(0, 2));
            LatitudeNumText.setText(latitude.substring(2, latitude.length()));
            longitudeText.setText(longitude.substring(0, 2));
            longitudeNumText.setText(longitude.substring(2, longitude.length()));
        }
        //时间显示
        int position = TimeShowUtil.getTimeShowPosition("Longitude");
        int formatePosition = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        List<String> timeList = SelectTimeUtil.getTimeList(formatePosition);
        timeText.setText(timeList.get(position));
        //地理位置
        if (TextUtils.isEmpty(sLocation)) {
            // Without a stored location the full city-street text is shown; otherwise setLocation
            // rebuilds it from getFullCity() plus the stored value.
            locationText.setText(getFullCityStreet());
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        // Stores the location for later refills and prefixes it with getFullCity().
        locationText.setText(getFullCity() + location);
    }


    @Override
    public void setTheme() {
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        LatitudeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        LatitudeNumText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        longitudeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        longitudeNumText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        // The lead characters use a base of 25 and the remaining characters 30, so the digits
        // render larger; time and location use 15.
        setTextSize(LatitudeText, 25, viewSize);
        setTextSize(LatitudeNumText, 30, viewSize);
        setTextSize(longitudeText, 25, viewSize);
        setTextSize(longitudeNumText, 30, viewSize);
        setTextSize(timeText, 15, viewSize);
        setTextSize(locationText, 15, viewSize);
    }
}
