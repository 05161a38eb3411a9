/*
 * Renders a watermark with a large time, a smaller time line, a location line, an optional brand
 * logo and a check-in row from layout item_watermark_record0. initViewsAndEvents binds the widgets
 * that setData and setTheme use without null checks, so it must run first. setTheme picks color,
 * scale and logo either from the per-tag local settings or, when a team content is selected, from
 * a MomentBean it keeps in momentBean. setData then reads whatever momentBean the latest setTheme
 * left, for the time format and the location rule. The location text is shared with the other
 * watermark views through the static BaseWaterMarkView.sLocation.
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
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.MomentBean;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class WaterMarkRecordView0 extends BaseWaterMarkView {

    public ImageView titleImg;
    public ImageView blockImg;
    public TextView leftTimeText;
    public TextView topTimeText;
    public TextView locationText;
    public View checkInRel;
    public TextView tipsText;//暂无签到打卡
    public ImageView tipsImg;//暂无签到打卡

    /**
     * Cloud template for the selected team content, filled only by setTheme. It is null for local
     * templates or when no bean is found, and setData then falls back to the per-tag time format.
     */
    public MomentBean momentBean;

    public WaterMarkRecordView0(@NonNull Context context) {
        super(context);
    }

    public WaterMarkRecordView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_record0;
    }

    @Override
    public void initViewsAndEvents() {
        titleImg = findViewById(R.id.item_watermark_record0_titleImg);
        blockImg = findViewById(R.id.item_watermark_record0_blockImg);
        leftTimeText = findViewById(R.id.item_watermark_record0_leftTimeText);
        topTimeText = findViewById(R.id.item_watermark_record0_topTimeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);
        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {
        // The time format comes from the cloud bean when one is set, otherwise from the position
        // stored for this watermark tag. The list is read at fixed indexes, so it must hold at
        // least seven entries.
        List<String> times = SelectTimeUtil.getTimeList(momentBean != null ? momentBean.timeFormate : TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag));
        // Entry 6 fills the large left text and entry 1 the top text; setTheme gives them base
        // sizes 48 and 14 before scaling.
        String leftTime = times.get(6);
        String topTime = times.get(1);

        String localtion = getCityStreet();
        // 赋值

        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        // A cloud template with isCloseLocation == 1 shows the pushed city/street and ignores
        // sLocation. Otherwise a previously stored sLocation wins over the current city/street, so
        // a picked location keeps showing until sLocation is cleared.
        if(WMTeamDataUtil.instance().getSelectContent() != null
                && momentBean != null
                && momentBean.isCloseLocation == 1) {
            locationText.setText(BaseWaterMarkView.getPushCityStreet());
        } else {
            if(TextUtils.isEmpty(BaseWaterMarkView.sLocation)) {
                setLocationText(locationText, localtion);
            } else {
                // Goes through setLocation so the city prefix is added the same way as when a
                // location is picked.
                setLocation(BaseWaterMarkView.sLocation);
            }
        }

        // Here check-in visibility depends only on isShowCheckIn, not on the visibility of any
        // time text.
        if(isShowCheckIn()) {
            //显示
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            checkInRel.setVisibility(View.GONE);
        }

    }

    @Override
    public void setLocation(String location) {
        // Stores the raw location in the static field shared by all watermark views, but shows it
        // with getCity() in front; for example city "A" and location "B" display "AB".
        BaseWaterMarkView.sLocation = location;
        setLocationText(locationText, getCity() + location);
    }

    @Override
    public void setTheme() {
        float scale;
        int colorPosition = 0;//字体颜色
        boolean isShowBrand = false;
        String logoJson = null;
        // Cleared first so that switching from a cloud template to a local one leaves no stale
        // bean for setData to read.
        momentBean = null;
        TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        if (content == null) {//本地
            colorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            scale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            isShowBrand = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            logoJson = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {//云端
            this.momentBean = WMTeamDataUtil.instance().getMomentBean(content.id);
            BaseTeamBean newCreateBaseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            // A newly created MomentBean replaces a missing stored bean outright. When a stored
            // bean exists, only the new bean's scale is taken, written into the stored bean in
            // place.
            if (newCreateBaseTeamBean instanceof MomentBean) {
                if (this.momentBean == null) {
                    this.momentBean = (MomentBean) newCreateBaseTeamBean;
                } else if (newCreateBaseTeamBean != null) {
                    this.momentBean.scale = newCreateBaseTeamBean.scale;
                }
            }

            if (momentBean != null) {
                colorPosition = TextColorUtil.getColorPosition(momentBean.textColor);
                scale = momentBean.scale;
                isShowBrand = momentBean.isBrandLogo == 1;
                logoJson = momentBean.brandLogoContent;
            } else {
                // Cloud content without any bean keeps color position 0, no brand logo and a scale
                // of 1.
                scale = 1.0f;
            }
        }

        // colorPosition indexes TextColorUtil.backColors, so both getBackColorPosition and
        // getColorPosition must return an index inside that array.
        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[colorPosition]));

        // 品牌logo
        if (isShowBrand) {
            // The logo shows only when branding is on and the stored JSON yields a preview with a
            // logo URL. In every other case the title image is hidden, so an earlier logo does not
            // linger.
            BrandPreviewItemBean data = BrandHeaderUtil.getBrandPreview(logoJson);
            if (data != null && data.logoUrl != null) {
                titleImg.setVisibility(View.VISIBLE);
                setViewGroupViewSize(titleImg, 120, -1, scale);
                Glide.with(BaseApplication.getContext())
                        .load(data.logoUrl)
                        .into(titleImg);
            } else {
                titleImg.setVisibility(View.GONE);
            }
        } else {
            titleImg.setVisibility(View.GONE);
        }
        // All the remaining sizes take the same scale as the logo.
        setRelViewSize(blockImg, 2, 30, new int[]{0, 5, 0, 0}, scale);
        setTextSize(leftTimeText, 48, scale);
        setTextSize(topTimeText, 14, scale);
        setTextSize(locationText, 14, scale);
        setTextSize(tipsText, 12, scale);
        setViewGroupViewSize(tipsImg, 12, -1, scale);

    }
}
