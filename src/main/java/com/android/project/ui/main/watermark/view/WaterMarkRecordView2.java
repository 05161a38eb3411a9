/*
 * Renders a watermark block with two stacked lines taken from fixed positions of the time list, an
 * icon, an optional logo and a check-in tip row. initViewsAndEvents binds the child views into the
 * public fields. setData writes the two strings and the check-in visibility, and setTheme applies
 * colour, scaled sizes and the logo. Both of these later methods need the views that
 * initViewsAndEvents bound.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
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
 * 水印表格布局2
 */
public class WaterMarkRecordView2 extends BaseWaterMarkView {
    public ImageView imageView;

    public TextView topText;
    public TextView bottomText;

    public ImageView titleImg;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;

    public WaterMarkRecordView2(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record2;
    }

    @Override
    public void initViewsAndEvents() {
        imageView = findViewById(R.id.item_watermark_record2_imageView);
        titleImg = findViewById(R.id.item_watermark_record2_titleImg);
        topText = findViewById(R.id.item_watermark_record2_top_textView);
        bottomText = findViewById(R.id.item_watermark_record2_bottom_textView);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);


    }

    @Override
    public void setData() {
        // Entries 6 and 3 of the list built for this tag's time format feed the top and bottom
        // lines, so the list must hold at least seven entries or get throws.
        List<String> listTime = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String topText = listTime.get(6);
        String topBottom = listTime.get(3);
        // The local variable topText shadows the field of the same name, so the explicit this. is
        // what reaches the view.
        this.topText.setText(topText);
        this.bottomText.setText(topBottom);
        if (isShowCheckIn()) {
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    @Override
    public void setTheme() {
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        topText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        bottomText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        setTextSize(topText, 20, scale);
        setTextSize(bottomText, 16, scale);
        setViewGroupViewSize(imageView, 33, 33, scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        // A null logo URL hides the title image. Otherwise the image is shown at base width 120
        // with the tag scale and loaded via GlidUtil.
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
