/*
 * Draws a travel-log watermark with a title, a formatted date and a location, coloured and scaled
 * from settings stored per watermark tag. initViewsAndEvents looks up the child views, and setData
 * and setTheme use those fields, so the lookup must run first. setLocation writes the inherited
 * sLocation, and later setData calls reuse that value instead of the default city-and-street text.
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
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

public class WaterMarkTravelView0 extends BaseWaterMarkView {

    public TextView titleText;
    public TextView dateText;
    public TextView locationText;
    public ImageView leftImageMax;
    public ImageView leftImagemin;
    public ImageView rightImagemin;
    /**
     * Preference key for a custom title. A missing or empty value makes setData fall back to the
     * travel_log string resource.
     */
    public static final String KEY_TITLE = "key_WaterMarkTravelView0_title";
    public WaterMarkTravelView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkTravelView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_travel0;
    }

    @Override
    public void initViewsAndEvents() {
        titleText = findViewById(R.id.item_watermark_travel0_travel_title);
        dateText = findViewById(R.id.item_watermark_travel0_dateTextView);
        locationText = findViewById(R.id.item_watermark_travel0_locationTextView);
        leftImageMax = findViewById(R.id.item_watermark_travel0_leftImageMax);
        leftImagemin = findViewById(R.id.item_watermark_travel0_leftImagemin);
        rightImagemin = findViewById(R.id.item_watermark_travel0_rightImagemin);
    }

    @Override
    public void setData() {
        String titleValue = SharedPreferencesUtil.getInstance().getValue(KEY_TITLE);
        if (TextUtils.isEmpty(titleValue)) {
            titleValue = BaseApplication.getStringByResId(R.string.travel_log);
        }
        titleText.setText(titleValue);

        // tagPosition chooses which entry of the time list is shown, and position chooses the
        // format used to build that list. An index past the end of the list throws in list.get.
        int tagPosition = TimeShowUtil.getTimeShowPosition(mWaterMarkTag);
        int position = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        List<String> list = SelectTimeUtil.getTimeList(position);
        dateText.setText(list.get(tagPosition));

        // An empty or null sLocation shows the default city and street text. Otherwise the call
        // goes through setLocation so the city prefix is added again.
        if (TextUtils.isEmpty(sLocation)) {
            locationText.setText(getCityStreet());
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        // Stored in the inherited sLocation so the next setData keeps this location. The shown
        // text is the city followed directly by the given string, with no separator.
        sLocation = location;
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        // One colour index is shared by all three texts. Every size and margin below is passed to
        // the base helpers together with the same mScale, so the layout grows or shrinks as a
        // whole.
        int tagPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float mScale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        titleText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        dateText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        setTextSize(titleText, 18, mScale);
        setTextSize(dateText, 14, mScale);
        setTextSize(locationText, 14, mScale);
        // The negative margins in these arrays make the small images overlap their neighbours.
        // Each array is passed with the view's size to setRelViewSize.
        setRelViewSize(leftImageMax, 11, 27, new int[]{0, 15, 0, 0}, mScale);
        setRelViewSize(leftImagemin, 20, 20, new int[]{0, -13, 0, 0}, mScale);
        setRelViewSize(rightImagemin, 20, 20, new int[]{-12, 4, 5, 0}, mScale);
    }
}
