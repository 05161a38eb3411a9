/*
 * Calendar mood watermark. It shows the current year and month, the day of the month in its own
 * view, and the first comma-separated part of ChinaCalendar.today() followed by the weekday from
 * DateFormatUtil.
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

//心情日历
public class WaterMarkMoodView2 extends BaseWaterMarkView {

    public TextView text0;
    public TextView text1;
    public TextView text2;

    public WaterMarkMoodView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_mood2;
    }

    @Override
    public void initViewsAndEvents() {
        text0 = (TextView) findViewById(R.id.item_watermark_mood2_text0);
        text1 = (TextView) findViewById(R.id.item_watermark_mood2_text1);
        text2 = (TextView) findViewById(R.id.item_watermark_mood2_text2);
    }

    @Override
    public void setData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; a MONTH value of 0 prints as 1月.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        text0.setText(year + "年" + month + "月");
        text1.setText(dayOfMonth + "");
        String today = ChinaCalendar.today();
        // When the string is empty, text2 keeps its previous text. split always returns at least
        // one element, so split[0] is the text before the first comma, or the whole string if
        // there is no comma.
        if (!TextUtils.isEmpty(today)) {
            String[] split = today.split(",");
            if (split != null && split.length > 0) {
                text2.setText(split[0] + "  " + DateFormatUtil.getWeekDay(System.currentTimeMillis()));
            }
        }
    }

}
