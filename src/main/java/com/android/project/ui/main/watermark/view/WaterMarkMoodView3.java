/*
 * Shows the current hour-minute time, the full date, the first comma-separated part of
 * ChinaCalendar.today() with the weekday, and a location line. The location comes from the
 * inherited sLocation field when it is set, and otherwise from getCityStreet(). setLocation stores
 * a new value and shows it prefixed with getCity().
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.util.ChinaCalendar;
import com.android.project.util.DateFormatUtil;

import java.util.Calendar;

//时间、日期、农历和地点
public class WaterMarkMoodView3 extends BaseWaterMarkView {

    public static final String KEY_TITLE = "key_WaterMarkMoodView3_content";
    public TextView text0;
    public TextView text1;
    public TextView text2;
    public TextView text3;

    public WaterMarkMoodView3(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_mood3;
    }

    @Override
    public void initViewsAndEvents() {
        text0 = (TextView) findViewById(R.id.item_watermark_mood3_text0);
        text1 = (TextView) findViewById(R.id.item_watermark_mood3_text1);
        text2 = (TextView) findViewById(R.id.item_watermark_mood3_text2);
        text3 = (TextView) findViewById(R.id.item_watermark_mood3_text3);
    }

    @Override
    public void setData() {
        text0.setText(DateFormatUtil.getHMTime(System.currentTimeMillis()));

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The zero-based month is shifted by one, so a MONTH value of 0 prints as 1月 before the
        // day and 日.
        text1.setText(year + "年" + month + "月" + dayOfMonth + "日");

        String today = ChinaCalendar.today();
        // An empty string leaves text2 unchanged. Otherwise split[0] is the text before the first
        // comma, or the whole string.
        if (!TextUtils.isEmpty(today)) {
            String[] split = today.split(",");
            if (split != null && split.length > 0) {
                text2.setText(split[0] + " " + DateFormatUtil.getWeekDay(System.currentTimeMillis()));
            }
        }

        // sLocation is inherited, so a value stored by an earlier setLocation call is reused on
        // later setData calls instead of the default city-street text.
        if (TextUtils.isEmpty(sLocation)) {
            text3.setText(getCityStreet());
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        text3.setText(getCity() + location);
    }

}
