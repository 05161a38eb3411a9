/*
 * Fills a watermark layout with a large top time, a date line, a location line, an optional
 * check-in row and an optional logo. Colours and sizes for these views come from settings looked
 * up by mWaterMarkTag. initViewsAndEvents must run before setData and setTheme, because both use
 * the views it looks up. Location text is shared through the inherited sLocation field:
 * setLocation writes it and setData reads it back, so a value set once is shown again on every
 * later refresh.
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
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * 水印第四种
 */
public class WaterMarkRecordView4 extends BaseWaterMarkView {

    public TextView topTimeText, dateTextView, locationTextView, tipsText;
    public View checkInRel; //打卡打开显示
    public ImageView titleImg, tipsImg;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record4;
    }

    public WaterMarkRecordView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initViewsAndEvents() {
        topTimeText = findViewById(R.id.item_watermark_record4_topTimeText);
        dateTextView = findViewById(R.id.item_watermark_record4_dateTextView);
        locationTextView = findViewById(R.id.item_watermark_record4_locationTextView);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = findViewById(R.id.item_watermark_record4_titleImg);
    }

    @Override
    public void setData() {
        // The time list comes from the format position stored for this tag, and it must hold at
        // least seven entries because indexes 5 and 6 are read below.
        List<String> timeList = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String topTime = timeList.get(6);
        // The year text and entry 5 are joined by a single space.
        String dateText = SelectTimeUtil.getYearTimeText() + " " + timeList.get(5);

        String location = "";
        //初始化数据
        topTimeText.setText(topTime);
        dateTextView.setText(dateText);
        // An empty or null sLocation falls back to getCityStreet without storing the result.
        // Otherwise setLocation re-applies the stored value with the city prefix.
        if (TextUtils.isEmpty(sLocation)) {
            location = getCityStreet();
            locationTextView.setText(location);
        } else {
            setLocation(sLocation);
        }

        if (isShowCheckIn()) {
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        // The city is prepended with no separator, so location "X" appears directly after
        // getCity(). Passing an empty string clears sLocation, so the next setData uses
        // getCityStreet.
        locationTextView.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        //水印的颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // This value is read once and passed to every size call below, so all texts and icons of
        // this watermark follow the same size setting.
        float sizeValue = ViewSizeUtil.getViewSize(mWaterMarkTag);

        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        dateTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));


        //设置文字和图标的大小
        setTextSize(topTimeText, 48, sizeValue);
        setTextSize(dateTextView, 16, sizeValue);
        setTextSize(locationTextView, 16, sizeValue);
        setTextSize(tipsText, 12, sizeValue);
        setViewGroupViewSize(tipsImg, 12f, -1, sizeValue);

        // Only a null URL hides the logo. Any other value, including an empty one, makes the logo
        // visible, sizes it and hands the URL to GlidUtil.showEmptyIcon.
        String imgUrl = getLogoUrl();
        if (imgUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, sizeValue);
            GlidUtil.showEmptyIcon(imgUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }


    }

}
