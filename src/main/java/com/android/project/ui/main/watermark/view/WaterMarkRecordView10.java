/*
 * Renders a fixed-layout watermark with a large time, a date line, a location line, an image, an
 * optional logo and a check-in row. Unlike the team-aware record views, it reads only the local
 * settings keyed by mWaterMarkTag. setTheme colors and scales the widgets and setData fills them.
 * Both rely on initViewsAndEvents having bound the fields first. The location is shared with the
 * other watermark views through the static BaseWaterMarkView.sLocation.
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

public class WaterMarkRecordView10 extends BaseWaterMarkView {
    public TextView topTimeText;
    public TextView dateTextView;
    public TextView locationTextView;
    public ImageView imageView;

    public ImageView titleImg;

    public View checkInRel;
    public TextView tipsText;//暂无签到打卡
    public ImageView tipsImg;//暂无签到打卡

    public WaterMarkRecordView10(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView10(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record10;
    }

    @Override
    public void initViewsAndEvents() {
        topTimeText = findViewById(R.id.item_watermark_record10_topTimeText);
        dateTextView = findViewById(R.id.item_watermark_record10_dateTextView);
        locationTextView = findViewById(R.id.item_watermark_record10_locationTextView);
        imageView = findViewById(R.id.item_watermark_record10_img);
        titleImg = findViewById(R.id.item_watermark_record10_titleImg);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {
        // Entries 6 and 1 of the per-tag time list fill the large text and the date text, so the
        // list must hold at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        topTimeText.setText(timeList.get(6));
        dateTextView.setText(timeList.get(1));

        // With no stored location the result of getAoiName() is shown, not a city/street string.
        if(TextUtils.isEmpty(BaseWaterMarkView.sLocation)) {
            locationTextView.setText(getAoiName());
        } else {
            setLocation(BaseWaterMarkView.sLocation);
        }

        if(isShowCheckIn()) {
            //显示
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // Shows the location as given, with no city prefix, and stores it statically for all
        // watermark views.
        BaseWaterMarkView.sLocation = location;
        locationTextView.setText(location);
    }

    @Override
    public void setTheme() {
        // Only the local per-tag settings apply; a selected team content does not change the
        // color, scale or logo here.
        int colorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);

        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        dateTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        locationTextView.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));

        setTextSize(topTimeText, 48, scale);
        setTextSize(dateTextView, 16, scale);
        setTextSize(locationTextView, 16, scale);

        // The image gets a base size of 14 by 18, scaled like the texts.
        setViewGroupViewSize(imageView, 14, 18,scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1,scale);

        String logoUrl = getLogoUrl();
        // A null logo URL hides the title image, so a logo from an earlier theme does not stay
        // visible.
        if(logoUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, scale);
            GlidUtil.showEmptyIcon(logoUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }
    }
}
