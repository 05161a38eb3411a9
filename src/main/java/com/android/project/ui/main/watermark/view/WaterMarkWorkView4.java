/*
 * Renders a date/time watermark with a large time, a smaller time line above it, a title, a
 * location line and an optional logo, laid out from item_watermark_work4. Every setting is read
 * per mWaterMarkTag. setData fills the texts from the tag's time format, a saved title and the
 * current street, and setTheme applies the tag's colour, scale and logo.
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
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;
import com.android.project.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 日期时间，工作时间水印
 *
 */

public class WaterMarkWorkView4 extends BaseWaterMarkView {
    public TextView leftTimeText, topTimeText, titleText, locationText;
    //标题图片
    public ImageView titleImg;
    public View checkInRel;
    public TextView tipsText;
    public ImageView tipsImg;


    public ImageView blockImg;

    /**
     * Preference key for the title text. setData shows the maintenance-record string when nothing
     * non-empty is stored under it.
     */
    public static final String KEY_CONTENT = "key_WaterMarkWorkView4_content";

    public WaterMarkWorkView4(@NonNull Context context) {
        super(context);
    }

    public WaterMarkWorkView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work4;
    }

    @Override
    public void initViewsAndEvents() {
        blockImg = (ImageView) findViewById(R.id.item_watermark_work4_blockImg);
        titleImg = (ImageView) findViewById(R.id.item_watermark_work4_titleImg);
        titleText = (TextView) findViewById(R.id.item_watermark_work4_titleText);
        leftTimeText = (TextView) findViewById(R.id.item_watermark_work4_leftTimeText);
        topTimeText = (TextView) findViewById(R.id.item_watermark_work4_topTimeText);
        locationText = (TextView) findViewById(R.id.view_watermark_location_locationText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = (TextView) findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = (ImageView) findViewById(R.id.item_watermark_checkin_tipsImg);
    }


    @Override
    public void setData() {
        //1、时间
        int timePosition = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        // Both times come from the same formatted list: entry 6 for the large left text and entry
        // 1 for the top line. The list for any format must therefore hold at least seven entries.
        List<String> timeList = SelectTimeUtil.getTimeList(timePosition);
        String leftTime = timeList.get(6);
        String topTime = timeList.get(1);
        //2、定位
        String locationStr = getCityStreet();
        //3、设置数据
        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        //标题
        String value = SharedPreferencesUtil.getInstance().getValue(KEY_CONTENT);
        if(TextUtils.isEmpty(value)){
            value = BaseApplication.getStringByResId(R.string.maintenance_record);
        }
        titleText.setText(value);
        // A manually set location takes precedence over the street from the current location.
        if (TextUtils.isEmpty(sLocation)) {
            locationText.setText(locationStr);
        } else {
            setLocation(sLocation);
        }

        // Here the check-in tip depends only on isShowCheckIn.
        if(isShowCheckIn()){
            checkInRel.setVisibility(VISIBLE);
        }else{
            checkInRel.setVisibility(GONE);
        }

    }

    @Override
    public void setLocation(String locationstr) {
        // Stores the string for later setData calls and shows it after the city name. No empty
        // check is made, so an empty string still replaces the shown location.
        sLocation = locationstr;
        locationText.setText(getCity() + sLocation);
    }

    @Override
    public void setTheme() {
        //1、获取选中主题颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
        int[] margin = new int[]{6, 10, 2, 0};
        // Only the two times and the location take the theme colour; the title keeps its layout
        // colour but is scaled like the rest.
        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));

        setTextSize(titleText, 18, scale);
        setTextSize(leftTimeText, 35, scale);
        setTextSize(topTimeText, 14, scale);
        setTextSize(locationText, 14, scale);
        setRelViewSize(blockImg, 2, 30,margin,scale);


        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

        //logo
        String logoUrl = getLogoUrl();
        // A null logo URL hides the image. Otherwise the image is shown, sized from a base of 120
        // multiplied by scale, and loaded through GlidUtil.
        if (logoUrl != null){
            titleImg.setVisibility(VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, scale);
            GlidUtil.showEmptyIcon(logoUrl, titleImg);
        }else {
            titleImg.setVisibility(GONE);
        }
    }

}
