/*
 * Renders a watermark block with a time string and a location line, plus an optional logo and a
 * check-in tip row. initViewsAndEvents binds the child views, setData fills the time, the location
 * and the check-in visibility, and setTheme applies colour, scaled sizes and the logo. The
 * location text depends on the inherited sLocation field. setLocation stores a new value there and
 * prefixes it with the full city, so a later setData call rebuilds the same text from it.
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
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * 水印表格布局12: 时间与地点
 */
public class WaterMarkRecordView12 extends BaseWaterMarkView {
    public TextView dateTextView;
    public TextView locationTextView;

    public View checkInRel;
    public ImageView titleImg;
    public TextView tipsText;
    public ImageView tipsImg;


    public WaterMarkRecordView12(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView12(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record12;
    }

    @Override
    public void initViewsAndEvents() {
        dateTextView = findViewById(R.id.item_watermark_record12_dateTextView);
        locationTextView = findViewById(R.id.item_watermark_record12_locationTextView);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = findViewById(R.id.item_watermark_record12_titleImg);


    }

    @Override
    public void setData() {
        // The position registered under "Location" selects which entry of the format-specific time
        // list the date view shows, so the list must reach that index.
        int dateIndex = TimeShowUtil.getTimeShowPosition("Location");
        List<String> listTime = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String time = listTime.get(dateIndex);
        dateTextView.setText(time);
        // With no stored location, the full city-and-street text is shown directly and sLocation
        // stays empty. Otherwise the stored string is reapplied through setLocation, so the city
        // prefix is rebuilt.
        if (TextUtils.isEmpty(sLocation)) {
            locationTextView.setText(getFullCityStreet());
        } else {
            setLocation(sLocation);
        }
        if (isShowCheckIn()) {
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        locationTextView.setText(getFullCity() + location);
    }

    @Override
    public void setTheme() {
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        // Both text lines take the same colour from backColors at the tag's position and the same
        // base size 16 with the tag scale.
        dateTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        locationTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        setTextSize(dateTextView, 16, scale);
        setTextSize(locationTextView, 16, scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        // Only a null URL hides the logo; otherwise the logo is sized from base width 120 and
        // loaded through GlidUtil.
        String json = getLogoUrl();
        if (json != null) {
            titleImg.setVisibility(VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, scale);
            GlidUtil.showEmptyIcon(json, titleImg);
        } else {
            titleImg.setVisibility(GONE);
        }


    }


}
