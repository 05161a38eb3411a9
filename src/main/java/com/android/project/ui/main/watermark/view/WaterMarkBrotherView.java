/*
 * Shows a watermark with an optional title, a logo, a QR code image, a formatted time and an
 * address, and passes taps on the QR frame and both logos to the base view's click listener.
 * setTheme picks the data source. With no team content selected it clears brotherBean and reads
 * colour and size from per-tag settings. Otherwise it loads a BrotherBean and a team logo URL for
 * the selected content. setData then reads either the per-tag settings or that bean, so setTheme
 * must run first for the bean to be current. setOrientation rotates and scales the QR frame and
 * switches which logo is shown.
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
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.BrotherBean;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.CustomeContentUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.TimeShowUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.GlidUtil;

import java.util.List;

public class WaterMarkBrotherView extends BaseWaterMarkView implements View.OnClickListener {

    public MyFrameLayout mFrameLayout;
    public ImageView qrCodeImg, horizontal90Logo, verticalLogo;
    public TextView contentTxt, content2Txt, dataTxt, locationTxt;
    /**
     * Null means per-tag mode; setTheme fills it only when team content is selected, and setData
     * branches on it.
     */
    public BrotherBean brotherBean;
    /**
     * Written only by setTheme when a brand preview is found, so a previous URL stays in place
     * when none is found.
     */
    public String teamLogoUrl;
    //90°时放大1.2的倍数
    public static final float scale = 1.2f;

    public WaterMarkBrotherView(@NonNull Context context) {
        super(context);
    }

    public WaterMarkBrotherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_brother;
    }

    @Override
    public void initViewsAndEvents() {
        mFrameLayout = findViewById(R.id.item_watermark_brother_QrCodeFrame);
        // The frame and both logos share this view as listener, so onClick receives all three and
        // forwards the tapped view unchanged.
        mFrameLayout.setOnClickListener(this);
        qrCodeImg = findViewById(R.id.item_watermark_brother_QrCode);
        horizontal90Logo = findViewById(R.id.item_watermark_brother_horizontal90Logo);
        horizontal90Logo.setOnClickListener(this);
        verticalLogo = findViewById(R.id.item_watermark_brother_verticalLogo);
        verticalLogo.setOnClickListener(this);
        contentTxt = findViewById(R.id.item_watermark_brother_content);
        content2Txt = findViewById(R.id.item_watermark_brother_content2);
        dataTxt = findViewById(R.id.item_watermark_brother_data);
        locationTxt = findViewById(R.id.item_watermark_brother_location);
    }

    @Override
    public void onClick(View view) {
        // A missing listener makes the tap a no-op instead of a crash.
        if (wmClickListener != null) wmClickListener.clickWM(view);
    }

    @Override
    public void setData() {
        // Defaults apply only to values that neither branch below sets; both branches assign every
        // one of them.
        String content = "", code = "", logo = "";
        int timeFormate = 0;
        boolean isTitle = false, isWechatCode = false, isImage = false, isTime = false, isAddress = false;
        // The source here must match the one setTheme chose, because setTheme is what sets or
        // clears brotherBean.
        if (brotherBean == null) {
            logo = getLogoUrl();
            timeFormate = TimeShowUtil.getTimeShowPosition(mWaterMarkTag);

            isTitle = CustomeContentUtil.isCustome1Select(mWaterMarkTag);
            content = CustomeContentUtil.getCustome1(mWaterMarkTag);
            isWechatCode = CustomeContentUtil.isCustome2Select(mWaterMarkTag);
            code = CustomeContentUtil.getCustome2(mWaterMarkTag);
            isImage = CustomeContentUtil.isQRCodeSelect(mWaterMarkTag);
            isTime = CustomeContentUtil.isTimeSelect(mWaterMarkTag);
            isAddress = CustomeContentUtil.isAddressSelect(mWaterMarkTag);
        } else {
            logo = teamLogoUrl;

            timeFormate = brotherBean.timeShowFormate;
            // The bean stores switches as ints, and any non-zero value counts as enabled, so both
            // 1 and 2 turn the title on.
            isTitle = brotherBean.isTitle != 0;
            content = brotherBean.titleContent;
            isWechatCode = brotherBean.isWechatCode != 0;
            code = brotherBean.wechatCode;
            isImage = brotherBean.isImage != 0;
            isTime = brotherBean.isTime != 0;
            isAddress = brotherBean.isAddress != 0;
        }
        if (isTitle) {
            contentTxt.setText(content);
            contentTxt.setVisibility(View.VISIBLE);
        } else contentTxt.setVisibility(View.GONE);
        // Only null falls back to the bundled default logo; an empty string is still handed to
        // GlidUtil for both image views.
        if (logo != null) {
            GlidUtil.showEmptyIcon(logo, horizontal90Logo);
            GlidUtil.showEmptyIcon(logo, verticalLogo);
        } else {
            horizontal90Logo.setImageResource(R.drawable.icon_moren_logo);
            verticalLogo.setImageResource(R.drawable.icon_moren_logo);
        }
        if (isImage) {
            qrCodeImg.setVisibility(View.VISIBLE);
            TeamMarkBean.Content jsonContent = WMTeamDataUtil.instance().getSelectContent();
            String imgPath = "";
            // With team content selected, the lookup key appends the content id to the tag, so
            // each team content keeps its own QR image path apart from the plain tag's.
            if (jsonContent != null)
                imgPath = CustomeContentUtil.getQRCodePath(mWaterMarkTag + jsonContent.id);
            else imgPath = CustomeContentUtil.getQRCodePath(mWaterMarkTag);
            // An empty or missing path shows the default QR drawable rather than loading nothing.
            if (!TextUtils.isEmpty(imgPath)) GlidUtil.showZhiJiaoIcon3(imgPath, qrCodeImg);
            else qrCodeImg.setImageResource(R.drawable.icon_qrcode_default);
        } else qrCodeImg.setVisibility(View.GONE);
        if (isTime) {
            dataTxt.setVisibility(View.VISIBLE);
            // The format position selects which list of formatted times to use, and timeFormate
            // picks one entry from it. timeFormate must be a valid index into that list, or get
            // throws IndexOutOfBoundsException.
            int currentPosition = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
            List<String> timeList = SelectTimeUtil.getTimeList(currentPosition);
            String time = timeList.get(timeFormate);
            dataTxt.setText(time);
        } else dataTxt.setVisibility(View.GONE);
        if (isAddress) {
            locationTxt.setVisibility(View.VISIBLE);

            String locationInfo = getCityStreet();
            // With no stored street location, the city and street text is shown. Otherwise
            // setLocation reapplies the stored value with the city prefixed.
            if (TextUtils.isEmpty(sLocation)) locationTxt.setText(locationInfo);
            else {
                setLocation(sLocation);
            }
        } else locationTxt.setVisibility(View.GONE);
    }

    @Override
    public void setLocation(String location) {
        // Storing the value lets a later setData call show it again without a new location update.
        sLocation = location;
        // The shown text is the city joined directly to the given location, with no separator
        // added.
        locationTxt.setText(getCity() + location);
    }

    @Override
    public void setOrientation() {
        // Worked values: orientation 0 gives 360, which falls to the default branch; 90 gives 270,
        // which is remapped to 90; 180 stays 180; 270 gives 90.
        int rotation = 360 - currentOrientation;
        if (rotation == 270) rotation = 90;
        // Scale is reset first so that the 1.2 enlargement from an earlier turned state does not
        // persist into the upright layout.
        mFrameLayout.setScaleX(1.0f);
        mFrameLayout.setScaleY(1.0f);
        mFrameLayout.setRotation(rotation);
        if (rotation == 90) {
            mFrameLayout.setScaleX(scale);
            mFrameLayout.setScaleY(scale);
            horizontal90Logo.setVisibility(View.VISIBLE);
            verticalLogo.setVisibility(View.GONE);
            // Each branch asks the frame to reposition itself for its angle, using the watermark
            // tag.
            mFrameLayout.initLocation90(mWaterMarkTag);
        } else if (rotation == 270) {
            mFrameLayout.setScaleX(scale);
            mFrameLayout.setScaleY(scale);
            horizontal90Logo.setVisibility(View.GONE);
            verticalLogo.setVisibility(View.GONE);
            mFrameLayout.initLocation270(mWaterMarkTag);
        } else {
            horizontal90Logo.setVisibility(View.GONE);
            verticalLogo.setVisibility(View.VISIBLE);
            mFrameLayout.initLocation(mWaterMarkTag);
        }
    }

    @Override
    public void setTheme() {
        //设置默认时间格式
        TimeFormateUtil.setTimeFormatePosition(mWaterMarkTag, 3);

        int backColor = 0;
        float size = 1;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        if (content == null) {
            //非团队品牌执行的方法
            brotherBean = null;
            backColor = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            size = ViewSizeUtil.getViewSize(mWaterMarkTag);
        } else {
            //团队品牌选择的主题
            brotherBean = WMTeamDataUtil.instance().getBrotherBean(content.id);
            BaseTeamBean teamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // A newly created BrotherBean replaces a missing stored bean; when a stored bean
            // exists, only the new bean's scale is copied onto it.
            if (teamBean instanceof BrotherBean) {
                if (brotherBean == null) {
                    brotherBean = (BrotherBean) teamBean;
                } else if (teamBean != null) {
                    brotherBean.scale = teamBean.scale;
                }
            }

            // If no bean is found, backColor stays 0 and size stays 1, so the first colour and
            // unscaled sizes are used.
            if (brotherBean != null) {
                // The bean's text colour is converted to an index into TextColorUtil.backColors.
                backColor = TextColorUtil.getColorPosition(brotherBean.textColor);
                size = brotherBean.scale;

                BrandPreviewItemBean bean = BrandHeaderUtil.getBrandPreview(brotherBean.brandLogoContent);
                if (bean != null) teamLogoUrl = bean.logoUrl;
            }
        }
        // backColor must be a valid index into backColors; the same colour is applied to all four
        // text views.
        contentTxt.setTextColor(getResources().getColor(TextColorUtil.backColors[backColor]));
        content2Txt.setTextColor(getResources().getColor(TextColorUtil.backColors[backColor]));
        dataTxt.setTextColor(getResources().getColor(TextColorUtil.backColors[backColor]));
        locationTxt.setTextColor(getResources().getColor(TextColorUtil.backColors[backColor]));
        // Base sizes are 16 for the title and 10 for the other texts, each passed with the same
        // size factor.
        setTextSize(contentTxt, 16, size);
        setTextSize(content2Txt, 10, size);
        setTextSize(dataTxt, 10, size);
        setTextSize(locationTxt, 10, size);
        // The QR image gets a 50 by 50 base size, and the two logos get a 130 base width, all
        // passed with the same factor.
        setViewGroupViewSize(qrCodeImg, 50, 50, size);
        setViewGroupViewSize(horizontal90Logo, 130, -1, size);
        setViewGroupViewSize(verticalLogo, 130, -1, size);
    }

}
