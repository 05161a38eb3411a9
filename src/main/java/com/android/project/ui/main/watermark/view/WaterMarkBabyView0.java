/*
 * Draws a baby watermark made of an optional avatar, a name line with an age suffix and a time
 * line. setData fills the texts from BabyUtil and the time utilities, and setTheme applies one
 * colour and one scale to both lines and the avatar, each looked up by mWaterMarkTag.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.BabyUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;

import java.util.List;

/**
 * 宝宝水印
 */
public class WaterMarkBabyView0 extends BaseWaterMarkView {

    public ImageView icon;
    public TextView topText,bottomText;
    public WaterMarkBabyView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterMarkBabyView0(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_baby0;
    }

    @Override
    public void initViewsAndEvents() {
        icon=findViewById(R.id.item_watermark_baby0_image);
        topText=findViewById(R.id.item_watermark_baby0_topText);
        bottomText=findViewById(R.id.item_watermark_baby0_bottomText);
    }

    @Override
    public void setData() {

        //设置头像
        if (BabyUtil.isShowIcon()){
            icon.setVisibility(VISIBLE);
        }else {
            icon.setVisibility(GONE);
        }

        //名字
        String name=BabyUtil.getBaByName();
        //加上天数
        if (!BaseApplication.getStringByResId(R.string.baby_bestwishes).equals(name)&&!TextUtils.isEmpty(BabyUtil.calculateDate())){
            name+="·"+BabyUtil.calculateDate();
        }
        topText.setText(name);

        // The format position chooses which time list is built, and the show position picks the
        // entry within it, so it must be in range for that list.
        int position=TimeShowUtil.getTimeShowPosition(mWaterMarkTag);
        List<String> timeList
                =SelectTimeUtil.getTimeList(TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        bottomText.setText(timeList.get(position));
    }

    @Override
    public void setTheme() {
        //颜色
        int colorPosition= TextColorUtil.getBackColorPosition(mWaterMarkTag);
        //大小
        float viewSize= ViewSizeUtil.getViewSize(mWaterMarkTag);

        topText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        bottomText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        // The name line starts at base size 15, the time line at 14 and the avatar at 30 by 30,
        // all with the same scale factor.
        setTextSize(topText,15,viewSize);
        setTextSize(bottomText,14,viewSize);
        setRelViewSize(icon,30,30,new int[]{0,4,8,4},viewSize);

    }


}
