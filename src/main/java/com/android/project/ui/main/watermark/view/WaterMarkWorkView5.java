/*
 * Builds one watermark layout: initViewsAndEvents binds the children of item_watermark_work5,
 * setData fills them with two entries from SelectTimeUtil's time list and with the theme, title,
 * remark and address that PoliceUtil flags switch on or off, and setTheme applies the colour and
 * scale chosen for mWaterMarkTag. Both setData and setTheme dereference the fields assigned in
 * initViewsAndEvents, so that binding has to run before either of them. The inherited sLocation is
 * the shared state: setLocation stores it, and later setData calls reuse it instead of
 * getCityStreet.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class WaterMarkWorkView5 extends BaseWaterMarkView {
    /**
     * Public view references, all null until initViewsAndEvents assigns them.
     */
    public LinearLayout rootLinear;
    public LinearLayout topLinear;
    public TextView themeText;
    public TextView titleText;
    public TextView leftTimeText;
    public TextView topTimeText;
    public TextView locationText;
    public TextView remarkText;
    public ImageView blockImg;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;
    public ImageView titleImg;

    public WaterMarkWorkView5(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work5;
    }

    @Override
    public void initViewsAndEvents() {
        rootLinear = findViewById(R.id.item_watermark_work5_linear);
        topLinear = findViewById(R.id.item_watermark_work5_topLinear);
        themeText = findViewById(R.id.item_watermark_work5_themeText);
        titleText = findViewById(R.id.item_watermark_work5_titleText);
        leftTimeText = findViewById(R.id.item_watermark_work5_leftTimeText);
        topTimeText = findViewById(R.id.item_watermark_work5_topTimeText);
        // The location, check-in and tip ids fall outside the work5 naming, but they must still
        // exist in this layout, or findViewById returns null and later calls on these fields
        // throw.
        locationText = findViewById(R.id.view_watermark_location_locationText);
        remarkText = findViewById(R.id.item_watermark_work5_remarkText);
        blockImg = findViewById(R.id.item_watermark_work5_blockImg);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
        titleImg = findViewById(R.id.item_watermark_work5_titleImg);
    }

    @Override
    public void setData() {
        // Index 6 feeds the left time and index 1 the top time, so the list needs at least seven
        // entries.
        List<String> timeList = SelectTimeUtil.getTimeList();
        String leftTime = timeList.get(6);
        String topTime = timeList.get(1);
        String cityStreet = getCityStreet();
        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        // Each optional line follows one pattern: a PoliceUtil flag chooses VISIBLE or GONE, and
        // text is set only when the view is visible, so a hidden view keeps whatever text it had
        // before.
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
            // With no stored sLocation the city-street text is shown as is; otherwise setLocation
            // rebuilds the text as city plus the stored location.
            if (TextUtils.isEmpty(sLocation)) {
                locationText.setText(cityStreet);
            } else {
                setLocation(sLocation);
            }
        } else {
            locationText.setVisibility(GONE);
        }
        // blockImg shows when either the remark or the address is on; for example, remark off and
        // address on still shows it, and only both off hides it.
        if (PoliceUtil.isSelectRemark() || PoliceUtil.isSelectAddress()) {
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
        // Storing the value first lets a later setData restore the same location, with getCity()
        // prepended to it in the text.
        sLocation = location;
        locationText.setText(getCity() + location);
    }


    @Override
    public void setTheme() {
        // One colour index and one scale factor, both looked up by mWaterMarkTag, drive every text
        // colour and size below.
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        titleText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
        remarkText.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));


        // Base sizes of 14 (12 for the check-in tip) are passed together with the same scale
        // factor, so all texts grow or shrink together.
        setTextSize(themeText, 14, viewSize);
        setTextSize(titleText, 14, viewSize);
        setTextSize(topTimeText, 14, viewSize);
        setTextSize(locationText, 14, viewSize);
        setTextSize(remarkText, 14, viewSize);
        setLinearViewSize(blockImg, -1, 1, new int[]{0, 5, 0, 5}, viewSize);
        setViewGroupViewSize(rootLinear, 160, -1, viewSize);
        //考勤打卡
        setTextSize(tipsText, 12, viewSize);
        setViewGroupViewSize(tipsImg, 12, -1, viewSize);
        //logo图标
        String iconUrl = getLogoUrl();
        // Only a null logo URL hides titleImg; any other value makes it visible, sizes it from a
        // base of 120 and loads it through GlidUtil.
        if (iconUrl != null) {
            titleImg.setVisibility(VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, viewSize);
            GlidUtil.showEmptyIcon(iconUrl, titleImg);
        } else {
            titleImg.setVisibility(GONE);
        }
    }

}
