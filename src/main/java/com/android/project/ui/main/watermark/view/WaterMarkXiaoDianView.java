/*
 * Renders a small card watermark from item_watermark_xiaodian whose lines come from an editable
 * list in XiaoDianDataUtil keyed by this view's own mWaterMarkTag. The views array ties each list
 * item, by index, to the view it shows or hides. setData also picks the icon, the content, a
 * labelled line, a time and an address. setTheme colours and scales the texts and sizes the root
 * and icon. setWaterMarkTag switches the tag and reruns setTheme and setData. initViewsAndEvents
 * must run first, since views and the fields are null until then.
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
import com.android.project.db.bean.BuildEditBean;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.XiaoDianDataUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

/**
 * desc 水印样式
 */
public class WaterMarkXiaoDianView extends BaseWaterMarkView {

    public LinearLayout rootLinear;
    public ImageView icon;
    public TextView contentText;
    public TextView weixinText;
    public TextView timeText;
    public TextView locationText;
    /**
     * Declared here, this field hides any inherited field of the same name; the tag constructor
     * and setWaterMarkTag write only this one, and every lookup in this class reads it.
     */
    public String mWaterMarkTag;

    public WaterMarkXiaoDianView(@NonNull Context context, String mWaterMarkTag) {
        super(context);
        this.mWaterMarkTag = mWaterMarkTag;
    }

    public WaterMarkXiaoDianView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_xiaodian;
    }

    /**
     * Order matters: item i of the data list toggles views[i], so item 0 controls the icon, 1 the
     * content, 2 the labelled line, 3 the time and 4 the address; only views[0] is not a TextView.
     */
    public View[] views;

    @Override
    public void initViewsAndEvents() {
        rootLinear = findViewById(R.id.item_watermark_xiaodian_rootLinear);
        icon = findViewById(R.id.item_watermark_xiaodian_icon);
        contentText = findViewById(R.id.item_watermark_xiaodian_contentText);
        weixinText = findViewById(R.id.item_watermark_xiaodian_weixinText);
        timeText = findViewById(R.id.item_watermark_xiaodian_timeText);
        locationText = findViewById(R.id.item_watermark_xiaodian_locationText);
        views = new View[]{icon, contentText, weixinText, timeText, locationText};
    }

    @Override
    public void setData() {
        List<BuildEditBean> allData = XiaoDianDataUtil.getAllData(mWaterMarkTag);
        // A null list returns before anything changes, so the view keeps its previous content.
        if (allData == null) return;
        String iconPath = XiaoDianDataUtil.getIconPath(mWaterMarkTag);
        int timePosition = 0;
        String weixin = "";
        String iTitle = "";
        String content = null;
        // Items past the fifth still feed timePosition but toggle no view.
        for (int i = 0; i < allData.size(); i++) {
            BuildEditBean buildEditBean = allData.get(i);
            if (i < views.length) {
                if (buildEditBean.isSelect) {
                    views[i].setVisibility(VISIBLE);
                } else {
                    views[i].setVisibility(GONE);
                }
            }
            // Item 1 supplies the content text, and item 2 supplies both the label and the value
            // of the next line, with nulls turned into empty strings before they are joined below.
            if (i == 1) {
                content = buildEditBean.content;
            } else if (i == 2) {
                weixin = buildEditBean.content;
                if (weixin == null) weixin = "";
                iTitle = buildEditBean.title;
                if (iTitle == null) iTitle = "";
            }
            // The last item with a non-zero timePosition wins; for example, positions 0, 3, 0, 5,
            // 0 give 5, and all zeros keep index 0.
            if (buildEditBean.timePosition != 0) {
                timePosition = buildEditBean.timePosition;
            }
        }

        // Without an icon path a bundled default is shown: the QR-code drawable for the
        // "Promotion" tag and the logo drawable for any other tag.
        if (TextUtils.isEmpty(iconPath)) {
            if ("Promotion".equals(mWaterMarkTag)) {
                icon.setImageResource(R.drawable.icon_qrcode_default);
            } else {
                icon.setImageResource(R.drawable.icon_logo_default);
            }
        } else {
            GlidUtil.showZhiJiaoIcon(iconPath,icon);
        }

        contentText.setText(content);
        // Label and value are joined by a full-width colon, so an empty label still leaves the
        // colon in front of the value.
        weixinText.setText(iTitle + "：" + weixin);
        // Times come from the list built for TimeView.customTime and are indexed by the chosen
        // timePosition, which must be within that list.
        List<String> timeList = SelectTimeUtil.getTimeList(TimeView.customTime);
        String time = timeList.get(timePosition);
        timeText.setText("时间：" + time);
        if (TextUtils.isEmpty(sLocation)) {
            locationText.setText("地址：" + getCityStreet());
        } else {
            setLocation(sLocation);
        }
    }

    @Override
    public void setLocation(String location) {
        // An empty location is ignored, so the previously stored sLocation and its text stay in
        // place.
        if (!TextUtils.isEmpty(location)) {
            sLocation = location;
            locationText.setText("地址：" + getCity() + sLocation);
        }
    }


    @Override
    public void setTheme() {
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        // The loop starts at 1 because views[0] is the ImageView, which the TextView cast would
        // reject.
        for (int i = 1; i < views.length; i++) {
            TextView textView = (TextView) views[i];
            textView.setTextColor(getResources().getColor(TextColorUtil.backColors[backColorPosition]));
            setTextSize(textView, 15, viewSize);
        }
        setViewGroupViewSize(rootLinear, 170, -1, viewSize);
        // The "Promotion" tag gets a larger square icon, 100 by 100 against 70 by 70, before
        // scaling.
        if ("Promotion".equals(mWaterMarkTag)) {
            setViewGroupViewSize(icon, 100, 100, viewSize);
        } else {
            setViewGroupViewSize(icon, 70, 70, viewSize);
        }

    }

    @Override
    public void setWaterMarkTag(String mWaterMarkTag) {
        // Reapplies both theme and data so that the sizes, colours, icon and tag-dependent texts
        // all follow the new tag.
        this.mWaterMarkTag = mWaterMarkTag;
        setTheme();
        setData();
    }
}
