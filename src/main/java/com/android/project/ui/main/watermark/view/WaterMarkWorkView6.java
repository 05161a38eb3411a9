/*
 * Builds a single-time variant of the work watermark from item_watermark_work6. initViewsAndEvents
 * binds the views, setData shows one time entry plus the theme, title, remark and address lines
 * that PoliceUtil enables, and setTheme colours and scales them by mWaterMarkTag. The fields are
 * null until initViewsAndEvents runs, so it must come before setData and setTheme. The inherited
 * sLocation links setLocation and setData: once stored, it replaces the default city-street text
 * on every refill.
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
import com.android.project.ui.main.watermark.util.PoliceUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * desc 水印样式
 */
public class WaterMarkWorkView6 extends BaseWaterMarkView {

    /**
     * Public view references assigned only in initViewsAndEvents.
     */
    public TextView themeText;
    public TextView titleText;
    public TextView timeText;
    public TextView locationText;
    public TextView remarkText;
    public ImageView blockImg;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;
    public ImageView titleImg;

    public WaterMarkWorkView6(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work6;
    }

    @Override
    public void initViewsAndEvents() {
        blockImg = findViewById(R.id.item_watermark_work6_blockImg);
        themeText = findViewById(R.id.item_watermark_work6_themeText);
        titleText = findViewById(R.id.item_watermark_work6_titleText);
        timeText = findViewById(R.id.item_watermark_work6_timeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);
        remarkText = findViewById(R.id.item_watermark_work6_remarkText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = findViewById(R.id.item_watermark_work6_titleImg);
    }

    @Override
    public void setData() {
        // Only index 4 of the time list is used, so the list needs at least five entries.
        List<String> timeList = SelectTimeUtil.getTimeList();
        String time = timeList.get(4);
        String cityStreet = getCityStreet();
        timeText.setText(time);
        // Each optional line is shown and filled only when its PoliceUtil flag is set; when it is
        // hidden, its old text is left in place.
        if (PoliceUtil.isSelectTheme()) {
            themeText.setVisibility(VISIBLE);
            themeText.setText(PoliceUtil.getTheme());
        } else {
            themeText.setVisibility(GONE);
        }
        if (PoliceUtil.isSelectTitle()) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(PoliceUtil.getTitle());
        } else {
            titleText.setVisibility(GONE);
        }

        if (PoliceUtil.isSelectRemark()) {
            remarkText.setVisibility(VISIBLE);
            remarkText.setText(PoliceUtil.getRemark());
        } else {
            remarkText.setVisibility(GONE);
        }

        if (PoliceUtil.isSelectAddress()) {
            locationText.setVisibility(VISIBLE);
            // With no stored sLocation the plain city-street text is used; otherwise setLocation
            // rebuilds the text from the stored value.
            if (TextUtils.isEmpty(sLocation)) {
                locationText.setText(cityStreet);
            } else {
                setLocation(sLocation);
            }
        } else {
            locationText.setVisibility(GONE);
        }
        // In this style blockImg follows theme or title rather than remark or address: it is
        // visible when either is on and gone only when both are off.
        if (PoliceUtil.isSelectTheme() || PoliceUtil.isSelectTitle()) {
            blockImg.setVisibility(VISIBLE);
        } else {
            blockImg.setVisibility(GONE);
        }
        //是否显示考勤打卡
        if (isShowCheckIn()) {
            checkInRel.setVisibility(VISIBLE);
        } else {
            checkInRel.setVisibility(GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        // Keeps the location so that later setData calls reapply it, and shows it after getCity().
        sLocation = location;
        locationText.setText(getCity() + location);

    }


    @Override
    public void setTheme() {
        // A single colour index and scale factor, both keyed by mWaterMarkTag, apply to every
        // styled view below.
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        titleText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        timeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        remarkText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        // Every main text uses a base size of 14, scaled by viewSize.
        setTextSize(themeText, 14, viewSize);
        setTextSize(titleText, 14, viewSize);
        setTextSize(timeText, 14, viewSize);
        setTextSize(locationText, 14, viewSize);
        setTextSize(remarkText, 14, viewSize);

        // setTheme resizes no root view here, so the outer size comes from the layout itself.
        setLinearViewSize(blockImg, 1, -1, new int[]{0, 6, 0, 6}, viewSize);
        //考勤打卡
        setTextSize(tipsText, 12, viewSize);
        setViewGroupViewSize(tipsImg, 12, -1, viewSize);
        //logo图标
        String iconUrl = getLogoUrl();
        // Only a null URL hides the logo; otherwise it is shown, sized from a base of 120 and
        // loaded by GlidUtil.
        if (iconUrl != null) {
            titleImg.setVisibility(VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, viewSize);
            GlidUtil.showEmptyIcon(iconUrl, titleImg);
        } else {
            titleImg.setVisibility(GONE);
        }
    }


}
