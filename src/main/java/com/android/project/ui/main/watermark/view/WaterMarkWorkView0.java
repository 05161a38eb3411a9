/*
 * Draws a work clock-in watermark: a title, an optional brand logo, a large time, a top time, the
 * location, and optionally coordinates and a remark. Values come from one of two sources. When
 * WMTeamDataUtil has a selected team content, setTheme loads a PunchBean into the punchBean field.
 * Otherwise punchBean is cleared and the static helpers' SharedPreferences flags are used. setData
 * branches on punchBean, so setTheme must run before it for team values to take effect. The two
 * preference flags use opposite conventions for which stored value means selected.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.TeamMarkBean;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.BrandPreviewItemBean;
import com.android.project.pro.bean.teamwm.PunchBean;
import com.android.project.ui.main.watermark.util.BrandHeaderUtil;
import com.android.project.ui.main.watermark.util.LatLngUtil;
import com.android.project.ui.main.watermark.util.SelectTimeUtil;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.ui.main.watermark.util.TimeFormateUtil;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WMTeamDataUtil;
import com.android.project.util.ScreenUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class WaterMarkWorkView0 extends BaseWaterMarkView {
    /**
     * Preference keys for the custom title and the custom remark. They are read only when no team
     * PunchBean is active.
     */
    public static final String KEY_CONTENT = "key_WaterMarkWorkView0_content";
    public static final String KEY_CONTENTREMARK = "key_watermarkworkview0_contentremark";
    public ImageView blockImg;
    public TextView longitudelatitudeText;
    public TextView locationText;
    public TextView leftTimeText;
    public TextView titleText;
    public TextView topTimeText;
    public TextView tipsText;
    public ImageView tipsImg;
    public RelativeLayout blockRel;
    public TextView remarkText;
    public View checkInRel;
    public ImageView titleImg;
    /**
     * Set by setTheme. It is null in personal mode and holds the team's punch settings in team
     * mode.
     */
    public PunchBean punchBean;
    /**
     * KEY_PUNCHREMARK counts as selected when it holds any non-empty value. KEY_LONGITUDELATITUDE
     * counts as selected when it is empty or missing. As a result, coordinates are shown by
     * default and the remark is hidden by default.
     */
    public static final String KEY_PUNCHREMARK = "key_punchremark";
    public static final String KEY_LONGITUDELATITUDE = "key_longitudelatitude";
    public static final String KEY_LONGITUDELATITUDEPOSITION = "key_longitudelatitudeposition";

    public WaterMarkWorkView0(@NonNull Context context) {
        super(context);
    }
    /**
     * Selecting writes the empty string and deselecting writes the key itself as the value,
     * matching the inverted check in isLongLatSelected.
     */
    public static void setLongLatSelect(final boolean isSelect) {
        if (isSelect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_LONGITUDELATITUDE, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_LONGITUDELATITUDE, KEY_LONGITUDELATITUDE);
        }
    }

    public static void setRemarkSelect(final boolean isSelect) {
        if (isSelect) {
            SharedPreferencesUtil.getInstance().setValue(KEY_PUNCHREMARK, KEY_PUNCHREMARK);
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_PUNCHREMARK, "");
        }
    }

    /**
     * Stored as a long. setData reads it back with a default of 3 when nothing has been saved.
     */
    public static void setKeyLongitudelatitudeposition(final int position) {
        SharedPreferencesUtil.getInstance().setLongValue(KEY_LONGITUDELATITUDEPOSITION, position);
    }

    /**
     * Returns true for a missing or empty value, so the coordinates stay visible until
     * setLongLatSelect(false) is called.
     */
    public static boolean isLongLatSelected() {
        final String value = SharedPreferencesUtil.getInstance().getValue(KEY_LONGITUDELATITUDE);
        final boolean isSave = TextUtils.isEmpty(value);// 无值则是选中，有值为非选中
        return isSave;
    }

    /**
     * The opposite rule to isLongLatSelected: the remark is selected only when some non-empty
     * value is stored.
     */
    public static boolean isRemarkSelected() {
        final String remarkValue = SharedPreferencesUtil.getInstance().getValue(KEY_PUNCHREMARK);
        final boolean isSave = TextUtils.isEmpty(remarkValue);// 如果有值则是选中，无值为非选中
        return !isSave;
    }

    public WaterMarkWorkView0(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_watermark_work0;
    }

    @Override
    public void initViewsAndEvents() {
        titleImg = findViewById(R.id.item_watermark_work0_titleImg);
        blockRel = findViewById(R.id.item_watermark_work0_blockRel);
        blockImg = findViewById(R.id.item_watermark_work0_blockImg);
        titleText = findViewById(R.id.item_watermark_work0_titleText);
        leftTimeText = findViewById(R.id.item_watermark_work0_leftTimeText);
        topTimeText = findViewById(R.id.item_watermark_work0_topTimeText);
        longitudelatitudeText = findViewById(R.id.item_watermark_work0_longitudelatitudeText);
        locationText = findViewById(R.id.view_watermark_location_locationText);
        remarkText = findViewById(R.id.item_watermark_work0_remarkText);
        checkInRel = findViewById(R.id.item_watermark_checkInRel);

        tipsText = findViewById(R.id.item_watermark_checkin_tipsText);
        // The tips text is set once here and is not changed by setData or setTheme.
        tipsText.setText(R.string.check_in_timeAddress_text);
        tipsImg = findViewById(R.id.item_watermark_checkin_tipsImg);
    }

    @Override
    public void setData() {

        String titleValueContent = "";
        String remarkContent = "";
        int timeFormatPosition;
        // Without a team bean, the title, remark and time format come from preferences and the
        // current tag. Otherwise all three come from the bean.
        if (punchBean == null) {
            titleValueContent = SharedPreferencesUtil.getInstance().getValue(KEY_CONTENT);
            remarkContent = SharedPreferencesUtil.getInstance().getValue(KEY_CONTENTREMARK);
            timeFormatPosition = TimeFormateUtil.getTimeFormatePosition(mWaterMarkTag);
        } else {
            timeFormatPosition = punchBean.timeFormate;
            titleValueContent = punchBean.titleContent;
            remarkContent = punchBean.remarkContent;

        }
        List<String> list = SelectTimeUtil.getTimeList(timeFormatPosition);
        // Fixed indexes into the formatted time list: entry 6 feeds the large left time and entry
        // 1 the top time. The list must therefore have at least seven entries.
        String leftTime = list.get(6);
        String topTime = list.get(1);
        // The location comes from getPushCityStreet in both modes. It does not depend on
        // punchBean.
        String locationString = getPushCityStreet();
        String titleValue = titleValueContent;// 自定义文本
        if (TextUtils.isEmpty(titleValueContent)) {
            titleValue = BaseApplication.getStringByResId(R.string.work_daka);
        }
        titleText.setText(titleValue);
        String remeakValue = remarkContent;// 自定义备注内容
        // A null or empty remark is normalised to an empty string before display.
        if (TextUtils.isEmpty(remarkContent)) {
            //如果用户没有输入，那么默认为空
            remeakValue = "";
        }
        remarkText.setText(remeakValue);
        leftTimeText.setText(leftTime);
        topTimeText.setText(topTime);
        locationText.setText(locationString);

        if (punchBean == null) {
            //初始状态的备注选择
            if (isRemarkSelected()) {
                remarkText.setVisibility(View.VISIBLE);
            } else {
                remarkText.setVisibility(View.GONE);
            }
            //初始状态的经纬度选择
            if (isLongLatSelected()) {
                longitudelatitudeText.setVisibility(View.VISIBLE);
                // Falls back to coordinate format 3 when no position has been stored. The string
                // comes from getLongitudelatitude, which never returns null.
                int position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_LONGITUDELATITUDEPOSITION, 3);
                String content = getLongitudelatitude(position);
                longitudelatitudeText.setText(content);
            } else {
                longitudelatitudeText.setVisibility(View.GONE);
            }

        } else {
            // Team mode shows the remark only when isRemark equals 1. Coordinates are hidden only
            // when isCoordinate equals 0, so any other value shows them.
            if (punchBean.isRemark == 1) {
                remarkText.setVisibility(View.VISIBLE);
            } else {
                remarkText.setVisibility(View.GONE);
            }

            if (punchBean.isCoordinate == 0) {
                longitudelatitudeText.setVisibility(View.GONE);
            } else {
                longitudelatitudeText.setVisibility(View.VISIBLE);
                int position = punchBean.coordinateFormate;
                String content = getLongitudelatitude(position);
                longitudelatitudeText.setText(content);

            }
        }


        // The check-in row's visibility is decided by the inherited isShowCheckIn in both modes.
        if (isShowCheckIn()) {
            checkInRel.setVisibility(View.VISIBLE);
        } else {
            checkInRel.setVisibility(View.GONE);
        }

    }

    @Override
    public void setTheme() {
        float mScale;
        int tagPosition;
        boolean isLongLat;
        boolean isRemark;
        boolean isBrandHeader;
        String brandInitStr;
        // A null content means personal mode. A non-null content switches every style value below
        // to the team's PunchBean.
        final TeamMarkBean.Content content = WMTeamDataUtil.instance().getSelectContent();
        //如果不是团队数据则按照原来的设置
        if (content == null) {
            // Cleared so that the next setData reads preferences instead of a stale team bean.
            punchBean = null;
            isRemark = isRemarkSelected();
            isLongLat = isLongLatSelected();

            tagPosition = TextColorUtil.getBackColorPosition(mWaterMarkTag);
            mScale = ViewSizeUtil.getViewSize(mWaterMarkTag);
            isBrandHeader = BrandHeaderUtil.isBrandHeaderSelecct(mWaterMarkTag);
            brandInitStr = BrandHeaderUtil.getBrandHeaderLogoJson(mWaterMarkTag);
        } else {//否则就是团队皮肤，设置成皮肤对应的效果
            // A punch bean already saved for this content id takes priority. A newly created
            // PunchBean fills in only when none is saved; otherwise only its scale is copied onto
            // the saved bean.
            punchBean = WMTeamDataUtil.instance().getPunchBean(content.id);
            final BaseTeamBean baseTeamBean = WMTeamDataUtil.instance().getNewCreateBaseTeamBean();
            if (baseTeamBean instanceof PunchBean) {
                if (punchBean == null) {
                    punchBean = (PunchBean) baseTeamBean;
                } else {
                    if (baseTeamBean != null) {
                        punchBean.scale = baseTeamBean.scale;
                    }
                }
            }

            if (punchBean != null) {
                tagPosition = TextColorUtil.getColorPosition(punchBean.textColor);
                mScale = punchBean.scale;
                isRemark = punchBean.isRemark == 1;
                isLongLat = punchBean.isCoordinate == 1;
                isBrandHeader = punchBean.isBrandLogo == 1;
                brandInitStr = punchBean.brandLogoContent;
            } else {
                // Defaults when no team bean can be found: colour index 0, scale 1, and no remark,
                // coordinates or logo.
                tagPosition = 0;
                mScale = 1f;
                isRemark = false;
                isLongLat = false;

                isBrandHeader = false;
                brandInitStr = null;
            }
        }
        leftTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        topTimeText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        longitudelatitudeText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        locationText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));
        remarkText.setTextColor(getResources().getColor(TextColorUtil.backColors[tagPosition]));

        ViewGroup.LayoutParams layoutParams = blockRel.getLayoutParams();
        // The block's height follows the number of visible rows. Remark and coordinates together
        // give 70 dp, one of them gives 55 dp, and neither gives 40 dp. The dp value is converted
        // to px and then multiplied by mScale; at scale 1.5 with both rows, the height is the px
        // value of 70 dp times 1.5. blockImg's height uses the same dp value.
        if (isRemark && isLongLat) {/*四行*/
            layoutParams.height = (int) (ScreenUtils.dip2px(getContext(), 70) * mScale);
            setRelViewSize(blockImg, 2, 70, new int[]{0, 4, 0, 2}, mScale);
        } else if ((isRemark && !isLongLat) || (!isRemark && isLongLat)) {/*三行*/
            layoutParams.height = (int) (ScreenUtils.dip2px(getContext(), 55) * mScale);
            setRelViewSize(blockImg, 2, 55, new int[]{0, 4, 0, 2}, mScale);
        } else {/*两行*/
            layoutParams.height = (int) (ScreenUtils.dip2px(getContext(), 40) * mScale);
            setRelViewSize(blockImg, 2, 40, new int[]{0, 4, 0, 2}, mScale);
        }
        blockRel.setLayoutParams(layoutParams);

        setTextSize(titleText, 18, mScale);
        setTextSize(leftTimeText, 45, mScale);
        setTextSize(topTimeText, 14, mScale);
        setTextSize(longitudelatitudeText, 14, mScale);
        setTextSize(locationText, 14, mScale);
        setTextSize(remarkText, 14, mScale);
        setTextSize(tipsText, 12, mScale);
        setViewGroupViewSize(tipsImg, 12, -1, mScale);

        // The logo is shown only when the brand header is enabled and the stored JSON yields a
        // preview with a non-null logoUrl. Otherwise titleImg is hidden. Glide loads the image
        // with the application context.
        if (isBrandHeader) {
            final BrandPreviewItemBean brandPreviewItemBean = BrandHeaderUtil.getBrandPreview(brandInitStr);
            if (brandPreviewItemBean != null && brandPreviewItemBean.logoUrl != null) {
                titleImg.setVisibility(VISIBLE);
                setViewGroupViewSize(titleImg, 120, -1, mScale);
                Glide.with(BaseApplication.getContext()).load(brandPreviewItemBean.logoUrl).into(titleImg);
            } else {
                titleImg.setVisibility(GONE);
            }
        } else {
            titleImg.setVisibility(GONE);
        }
    }

    /**
     * 获取经纬度
     */
    public static String getLongitudelatitude(final int defaultPosition) {

        // Maps a null result from LatLngUtil to an empty string, so callers can pass it straight
        // to setText.
        final String content = LatLngUtil.getLatLng(defaultPosition);
        if (content == null) {
            return "";
        } else {
            return content;
        }
    }
}
