/*
 * Renders a watermark block with one date string from the shared time list, an optional logo image
 * and a check-in tip row, all sized by the tag's scale factor. initViewsAndEvents binds the
 * layout's child views into the public fields. setData and setTheme then fill and style those
 * views, so both depend on the binding having run first. setData writes the text and the check-in
 * visibility, and setTheme applies the colour, the scaled sizes and the logo.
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
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * 水印表格布局11
 */
public class WaterMarkRecordView11 extends BaseWaterMarkView {

    public ImageView titleImg;
    public TextView text;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;


    public WaterMarkRecordView11(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView11(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record11;
    }

    @Override
    public void initViewsAndEvents() {
        text = findViewById(R.id.item_watermark_record11_textView);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = findViewById(R.id.item_watermark_record11_titleImg);


    }

    @Override
    public void setData() {
        // The position returned for "Date" indexes the list built for this tag's chosen time
        // format, so the list must hold an entry at that index or get throws.
        int dateIndex = TimeShowUtil.getTimeShowPosition("Date");
        List<String> listTime = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String time = listTime.get(dateIndex);
        text.setText(time);
        // When off, the check-in row is set to GONE rather than hidden, so it takes no space in
        // the layout.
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
        // The tag's colour position selects a colour resource from the shared backColors array, so
        // it must lie within the array's bounds.
        text.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        setTextSize(text, 16, scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        // Only a null logo URL hides the title image. Any non-null value, even an empty one, shows
        // the image at base width 120 with the tag scale and hands the URL to GlidUtil.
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
