/*
 * Lays out a watermark with a large left time, a smaller top time, a divider, a location line, an
 * optional check-in row and an optional logo. setData fills the texts from the tag's time format
 * and the inherited sLocation, and it shows or hides the check-in row. setTheme applies colour and
 * size settings looked up by mWaterMarkTag. Both need initViewsAndEvents to have run first.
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
 * 第七种 左边大时间  分割线
 */
public class WaterMarkRecordView7 extends BaseWaterMarkView {

    public ImageView blockImg;// 分割线
    public TextView leftTimeText, locationText,  topTimeText,  tipsText;// 左边大时间  当前定位  上面时间  打卡提示
    public ImageView titleImg, tipsImg;
    public View checkInRel; //打卡打开显示

    @Override
    public int getContentViewLayoutID() {
        return  R.layout.item_watermark_record7;
    }

    public WaterMarkRecordView7(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView7(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        blockImg = findViewById(R.id.item_watermark_record7_blockImg);
        titleImg = findViewById(R.id.item_watermark_record7_titleImg);
        leftTimeText = findViewById(R.id.item_watermark_record7_leftTimeText);
        // This is looked up by the same id as in WaterMarkRecordView6, 8 and 9, so this layout
        // must also contain a view with that id.
        locationText = findViewById(R.id.view_watermark_location_locationText);
        topTimeText = findViewById(R.id.item_watermark_record7_topTimeText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {
        // Entries 1 and 6 are read, so the list needs at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        String topTime = timeList.get(1);
        String leftTime = timeList.get(6);
        // This is used only when no location is stored. A stored location goes through
        // setLocation, which adds the city prefix.
        String location = getCityStreet();

        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        //定位信息
        if (TextUtils.isEmpty(sLocation)) {
            locationText.setText(location);
        } else {
            setLocation(sLocation);
        }

        // isShowCheckIn is re-read on each setData call. GONE removes the row from layout instead
        // of leaving a blank space.
        if (isShowCheckIn()) {
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            checkInRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocation(String location) {
        sLocation = location;
        // Writes the shared sLocation and shows the value directly after getCity().
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        //水印的颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // This is read once and paired with each base size below. For example, the divider gets
        // dimensions 2 and 30 with margins 6, 10, 2, 0.
        float sizeValue = ViewSizeUtil.getViewSize(mWaterMarkTag);

        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        //设置文字和图标的大小
        setRelViewSize(blockImg, 2, 30, new int[]{6, 10, 2, 0}, sizeValue);
        setTextSize(leftTimeText, 35, sizeValue);
        setTextSize(topTimeText, 14, sizeValue);
        setTextSize(locationText, 14, sizeValue);
        // tipsText and tipsImg are sized whether or not the check-in row is visible.
        setTextSize(tipsText, 12, sizeValue);
        setViewGroupViewSize(tipsImg, 12f, -1, sizeValue);

        String imgUrl = getLogoUrl();
        // A null URL hides the logo, and every other value shows and loads it.
        if (imgUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, sizeValue);
            GlidUtil.showEmptyIcon(imgUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }

    }

}
