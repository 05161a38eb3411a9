/*
 * Shows the plainest watermark: an icon, a location line and an optional logo, coloured and sized
 * from settings for mWaterMarkTag. initViewsAndEvents must run first because setData and setTheme
 * use the views it finds. The location is kept in the inherited sLocation field, which setLocation
 * writes and setData replays.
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
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.GlidUtil;

/**水印第5种
 *最普通的 水印
 */
public class WaterMarkRecordView5 extends BaseWaterMarkView {

    public ImageView imageView ,  titleImg;
    public TextView locationText;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record5;
    }

    public WaterMarkRecordView5(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViewsAndEvents() {
        imageView =  findViewById(R.id.item_watermark_record5_image);
        titleImg = findViewById(R.id.item_watermark_record5_titleImg);
        locationText =  findViewById(R.id.item_watermark_record5_locationText);
    }

    @Override
    public void setData() {

        // With no stored location, the street text from getCityStreet is shown but not stored.
        // sLocation therefore stays empty until setLocation is called.
        String location = "";
        //初始化数据

        if (TextUtils.isEmpty(sLocation)) {
            location = getCityStreet();
            locationText.setText(location);
        } else {
            setLocation(sLocation);
        }
    }
    @Override
    public void setLocation(String location) {
        sLocation = location;
        // Stores the raw value and shows it directly after getCity(), with nothing in between.
        locationText.setText(getCity() + location);
    }

    @Override
    public void setTheme() {
        //水印的颜色
        int position = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float sizeValue = ViewSizeUtil.getViewSize(mWaterMarkTag);

        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        //设置文字和图标的大小
        setTextSize(locationText, 16, sizeValue);

        // The icon gets base dimensions 20 and 20 and a margin array of 0, 4, 0, 0, all passed
        // with the same sizeValue as the text.
        setRelViewSize(imageView, 20, 20, new int[]{0, 4, 0, 0}, sizeValue);
        String imgUrl = getLogoUrl();
        // A null URL hides the logo. Any other value shows the logo and loads it through
        // GlidUtil.showEmptyIcon.
        if (imgUrl != null) {
            titleImg.setVisibility(View.VISIBLE);
            setViewGroupViewSize(titleImg, 120, -1, sizeValue);
            GlidUtil.showEmptyIcon(imgUrl, titleImg);
        } else {
            titleImg.setVisibility(View.GONE);
        }

    }

}
