/*
 * Blessing mood watermark. It shows an image chosen from one of two drawable arrays using a stored
 * position and direction flag, then entry 1 of the shared time list. It ends with a location line
 * that uses getCityStreet() until setLocation stores a value in the inherited sLocation.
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
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

//心情祝福
public class WaterMarkMoodView4 extends BaseWaterMarkView {

    public ImageView topImg;
    public TextView topTimeText;
    public TextView locationText;

    /**
     * Drawable ids indexed by the stored position. setData reads one of them, so both must be
     * assigned and long enough before it runs.
     */
    public int[] horizontalData;
    public int[] verticalData;

    public WaterMarkMoodView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_mood4;
    }

    @Override
    public void initViewsAndEvents() {
        topImg = (ImageView) findViewById(R.id.item_watermark_mood4_topImg);
        topTimeText = (TextView) findViewById(R.id.item_watermark_mood4_topTimeText);
        locationText = (TextView) findViewById(R.id.view_watermark_location_locationText);
    }

    @Override
    public void setData() {
        List<String> timeList = SelectTimeUtil.getTimeList();
        String s = timeList.get(1);
        String cityStreet = getCityStreet();

        // Both values fall back to the static fields of MoodZhuFuView when nothing is stored, and
        // both are narrowed from long to int.
        int mPosition = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodzhufu_position", MoodZhuFuView.selectPosition);
        int isHorizontal = (int) SharedPreferencesUtil.getInstance().getLongValue("key_moodzhufu_direction", MoodZhuFuView.isHorizontal);
        // A flag of 1 selects verticalData; any other value, including 0, selects horizontalData.
        if (isHorizontal == 1) {
            topImg.setImageResource(verticalData[mPosition]);
        } else {
            topImg.setImageResource(horizontalData[mPosition]);
        }
        // Index 1 of the time list must exist, so the list needs at least two entries.
        topTimeText.setText(s);

        // Goes through the inherited setLocationText helper in both branches. Once sLocation holds
        // a value, setLocation shows getCity() plus that value instead of the city-street default.
        if (TextUtils.isEmpty(sLocation)) {
            setLocationText(locationText, cityStreet);
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        setLocationText(locationText, getCity() + location);
    }

}
