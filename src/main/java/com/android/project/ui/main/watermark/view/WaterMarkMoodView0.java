/*
 * Mood watermark that shows two entries of the shared time list in the typeface applied by
 * TypefaceUtil.setZcool: entry 5 on top and entry 0 below.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.util.TypefaceUtil;

import java.util.List;

//心情水印
public class WaterMarkMoodView0 extends BaseWaterMarkView {

    public TextView topText;
    public TextView bottomText;

    public WaterMarkMoodView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkMoodView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_mood0;
    }

    @Override
    public void initViewsAndEvents() {
        topText = (TextView) findViewById(R.id.item_watermark_mood0_topText);
        bottomText = (TextView) findViewById(R.id.item_watermark_mood0_bottomText);
        // The typeface is applied once during view setup, so setData only has to change the text.
        TypefaceUtil.setZcool(topText);
        TypefaceUtil.setZcool(bottomText);
    }

    @Override
    public void setData() {
        // Reads indexes 0 and 5, so the list must hold at least six entries, or get throws
        // IndexOutOfBoundsException.
        List<String> timeList = SelectTimeUtil.getTimeList();
        String s1 = timeList.get(0);
        String s2 = timeList.get(5);

        topText.setText(s2);
        bottomText.setText(s1);
    }

}
