/*
 * Brand watermark. It shows a logo picked by device ROM and brand checks, plus optional model and
 * title lines whose visibility follows PhoneBrandUtil's selection flags. setTheme colours both
 * text lines from the background colour stored for mWaterMarkTag, and rescales the row, logo and
 * text by the stored view size. getDrawableId and getDrawableWidth check brands in the same order,
 * so the logo and its width always belong to the same branch. A device matching no check gets the
 * fallback icon and a width of 40.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.PhoneBrandUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.util.RomUtil;

//手机品牌水印
public class WaterMarkPhoneBrand extends BaseWaterMarkView {

    public RelativeLayout rootRel;
    public ImageView logoImg;
    public TextView phoneModelText;
    public TextView titleText;

    public WaterMarkPhoneBrand(@NonNull Context context) {
        super(context);
    }

    public WaterMarkPhoneBrand(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_phonebrand;
    }

    @Override
    public void initViewsAndEvents() {
        rootRel = (RelativeLayout) findViewById(R.id.item_watermark_phonebrand_rootRel);
        logoImg = (ImageView) findViewById(R.id.item_watermark_phonebrand_logoImage);
        phoneModelText = (TextView) findViewById(R.id.item_watermark_phonebrand_phoneModelText);
        titleText = (TextView) findViewById(R.id.item_watermark_phonebrand_titleText);
    }

    @Override
    public void setData() {
        // The logo drawable is set here on every call, but its width is only applied in setTheme.
        logoImg.setImageResource(getDrawableId());

        // Each optional line is hidden with GONE rather than INVISIBLE, so it takes no space in
        // the layout when not selected.
        if (PhoneBrandUtil.isPhoneModelSelect()) {
            phoneModelText.setText(PhoneBrandUtil.getPhoneModel());
            phoneModelText.setVisibility(VISIBLE);
        } else {
            phoneModelText.setVisibility(GONE);
        }
        if (PhoneBrandUtil.isTitleSelect()) {
            // The title text is set only when its flag is on. When the flag is off, the view keeps
            // any earlier text while hidden.
            titleText.setText(PhoneBrandUtil.getTitle());
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }
    }

    @Override
    public void setTheme() {
        Resources resources = getResources();
        // Both lookups are keyed by mWaterMarkTag, so each watermark instance uses its own colour
        // and size settings.
        int backColorPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
        float viewSize = ViewSizeUtil.getViewSize(mWaterMarkTag);

        // The position indexes the colour resource array TextColorUtil.backColors. The same colour
        // goes to both text lines.
        phoneModelText.setTextColor(resources.getColor(TextColorUtil.backColors[backColorPosition]));
        titleText.setTextColor(resources.getColor(TextColorUtil.backColors[backColorPosition]));

        // The root row gets -1 as its width, while the logo gets its brand-specific width. Both
        // use 40 as the base height and are scaled by the same viewSize.
        setViewGroupViewSize(rootRel, -1, 40, viewSize);
        setViewGroupViewSize(logoImg, getDrawableWidth(), 40, viewSize);
        // Both text lines share a base size of 16 before scaling, so they stay the same size at
        // any viewSize.
        setTextSize(phoneModelText, 16, viewSize);
        setTextSize(titleText, 16, viewSize);
    }

    /**
     * Checks run in a fixed order and the first match wins, so the RomUtil checks take priority
     * over the PhoneBrandUtil checks below them. A device that matches several checks gets the
     * earliest one.
     */
    private int getDrawableId() {
        if (RomUtil.isEmui()) {
            return R.drawable.icon_huawei;//华为
        } else if (RomUtil.isMiui()) {
            return R.drawable.icon_xiaomi;//小米
        } else if (RomUtil.isVivo()) {
            return R.drawable.icon_vivo;//vivo
        } else if (RomUtil.isOppo()) {
            return R.drawable.icon_oppo;//oppo
        } else if (RomUtil.isFlyme()) {
            return R.drawable.icon_meizu;//魅族
        } else if (RomUtil.isSmartisan()) {
            return R.drawable.icon_smartisan;//锤子
        } else if (PhoneBrandUtil.isCoolpad()) {
            return R.drawable.icon_coolpad;//酷派
        } else if (PhoneBrandUtil.isOnePlus()) {
            return R.drawable.icon_oneplus;//一加
        } else if (PhoneBrandUtil.isLG()) {
            return R.drawable.icon_lg;//lg
        } else if (PhoneBrandUtil.isZTE()) {
            return R.drawable.icon_zte;//中兴
        } else if (PhoneBrandUtil.isLenove()) {
            return R.drawable.icon_lenovo;//联想
        } else if (PhoneBrandUtil.isNokia()) {
            return R.drawable.icon_nokia;//诺基亚
        } else if (PhoneBrandUtil.isNubia()) {
            return R.drawable.icon_nubia;//努比亚
        } else if (PhoneBrandUtil.isRealme()) {
            return R.drawable.icon_realme;//真我
        } else if (PhoneBrandUtil.isSamsung()) {
            return R.drawable.icon_samsung;//三星
        } else if (PhoneBrandUtil.isGoole()) {
            return R.drawable.icon_google;//谷歌
        } else if (PhoneBrandUtil.isSony()) {
            return R.drawable.icon_sony;//索尼
        } else {
            return R.drawable.icon_other;//其他
        }
    }

    /**
     * Returns the logo's base width passed to setViewGroupViewSize in setTheme. It follows exactly
     * the same branch order as getDrawableId; reordering one method without the other would pair a
     * logo with another branch's width. For example, a device matched by the third check gets
     * icon_vivo and 142, while a device matching nothing gets icon_other and 40.
     */
    private int getDrawableWidth() {
        if (RomUtil.isEmui()) {
            return 54;//华为
        } else if (RomUtil.isMiui()) {
            return 60;//小米
        } else if (RomUtil.isVivo()) {
            return 142;//vivo
        } else if (RomUtil.isOppo()) {
            return 150;//oppo
        } else if (RomUtil.isFlyme()) {
            return 203;//魅族
        } else if (RomUtil.isSmartisan()) {
            return 40;//锤子
        } else if (PhoneBrandUtil.isCoolpad()) {
            return 186;//酷派
        } else if (PhoneBrandUtil.isOnePlus()) {
            return 40;//一加
        } else if (PhoneBrandUtil.isLG()) {
            return 40;//lg
        } else if (PhoneBrandUtil.isZTE()) {
            return 62;//中兴
        } else if (PhoneBrandUtil.isLenove()) {
            return 188;//联想
        } else if (PhoneBrandUtil.isNokia()) {
            return 231;//诺基亚
        } else if (PhoneBrandUtil.isNubia()) {
            return 111;//努比亚
        } else if (PhoneBrandUtil.isRealme()) {
            return 28;//真我
        } else if (PhoneBrandUtil.isSamsung()) {
            return 174;//三星
        } else if (PhoneBrandUtil.isGoole()) {
            return 121;//谷歌
        } else if (PhoneBrandUtil.isSony()) {
            return 208;//索尼
        } else {
            return 40;//其他
        }
    }


}
