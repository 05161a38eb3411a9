/*
 * Offers two theme images for a watermark and records which one the user taps. The tag passed to
 * show() picks the meaning of the choice. For "Electronics" it is a theme index held in
 * WaterMarkRecordView3 and a preference, or in an ElectronicsBean. For "Engineering", "Brand" and
 * "Localbrand" it is a transparency value held in a preference, or in the team bean. show() sets
 * the two images and the current selection, and each tap stores the new value, moves the tick mark
 * and refreshes the attached watermark view.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.pro.bean.teamwm.ElectronicsBean;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView3;
import com.android.project.util.SharedPreferencesUtil;

public class ViewWMThemeView extends BaseDialogView implements View.OnClickListener {
    /**
     * Used only for the "Engineering" tag when no team bean is given.
     */
    public static final String KEY_PROJECT_THEME_POSITION = "key_project_theme_position";
    /**
     * Shared by "Brand" and "Localbrand" when no team bean is given.
     */
    public static final String KEY_BRAND_THEME_POSITION = "key_brand_theme_position";
    public ImageView wmTheme0SelectImg;
    public ImageView wmTheme1SelectImg;
    public BaseWaterMarkView currentWaterMarkView;
    public ViewWMThemeView.ClickListener listener;
    public ImageView wmTheme0Img;
    public ImageView wmTheme1Img;
    public String mWaterMarkTag;
    public BaseTeamBean baseTeamBean;
    public ElectronicsBean electronicsBean;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_wmtheme;
    }

    public interface ClickListener {
        void callBack();
    }


    public ViewWMThemeView(@NonNull Context context) {
        super(context);
    }

    public ViewWMThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only 0 and 1 are handled, so any other index leaves both tick marks as they were.
     */
    private void setWMThemeSelect(int index) {
        if (index == 0) {
            wmTheme0SelectImg.setVisibility(View.VISIBLE);
            wmTheme1SelectImg.setVisibility(View.GONE);
        } else if (index == 1) {
            wmTheme0SelectImg.setVisibility(View.GONE);
            wmTheme1SelectImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewsAndEvents() {
        wmTheme0Img = findViewById(R.id.view_wmtheme_theme0Img);
        wmTheme0SelectImg = findViewById(R.id.view_wmtheme_theme0SelectImg);
        wmTheme0Img.setOnClickListener(this);

        wmTheme1Img = findViewById(R.id.view_wmtheme_theme1Img);
        wmTheme1SelectImg = findViewById(R.id.view_wmtheme_theme1SelectImg);
        wmTheme1Img.setOnClickListener(this);

    }

    /**
     * Calls equals on mWaterMarkTag, so a click needs a prior show() with a non-null tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wmtheme_theme0Img:
                // In the global Electronics case, the index goes both into the static field and
                // into the "key_themeposition" preference. show() later reads the static field,
                // not the preference.
                if (mWaterMarkTag.equals("Electronics")){
                    if (electronicsBean == null) {
                        WaterMarkRecordView3.themePosition = 0;
                        SharedPreferencesUtil.getInstance().setLongValue("key_themeposition",WaterMarkRecordView3.themePosition);
                    } else {
                        electronicsBean.theme=0;
                    }
                }else if (isTransparent()){
                    if (baseTeamBean == null){
                        if ("Engineering".equals(mWaterMarkTag)) {
                            SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_POSITION, 0);
                        } else {
                            SharedPreferencesUtil.getInstance().setLongValue(KEY_BRAND_THEME_POSITION, 0);
                        }
                    }else {
                        baseTeamBean.transparent=0;
                    }
                }
                // The tick mark is updated before the watermark view is refreshed, whichever
                // branch stored the value.
                setWMThemeSelect(0);
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                    currentWaterMarkView.setData();
                }
                break;

            // This branch mirrors the theme-0 branch, writing 1 to the same places.
            case R.id.view_wmtheme_theme1Img:
                if (mWaterMarkTag.equals("Electronics")){
                    if (electronicsBean == null) {
                        WaterMarkRecordView3.themePosition = 1;
                        SharedPreferencesUtil.getInstance().setLongValue("key_themeposition",WaterMarkRecordView3.themePosition);
                    } else {
                        electronicsBean.theme=1;
                    }
                }else if (isTransparent()){
                    if (baseTeamBean == null){
                        if ("Engineering".equals(mWaterMarkTag)) {
                            SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_POSITION, 1);
                        } else {
                            SharedPreferencesUtil.getInstance().setLongValue(KEY_BRAND_THEME_POSITION, 1);
                        }
                    }else {
                        baseTeamBean.transparent=1;
                    }
                }
                setWMThemeSelect(1);
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                    currentWaterMarkView.setData();
                }

                break;

        }
    }

    /**
     * Lists the tags whose two options are saved as a transparency value rather than a theme
     * index. The comparison is case-sensitive.
     */
    private boolean isTransparent() {
        return mWaterMarkTag.equals("Engineering") || mWaterMarkTag.equals("Brand") || mWaterMarkTag.equals("Localbrand");
    }


    /**
     * Returns early for a null tag, after the fields are already replaced. wmTheme0Img and
     * wmTheme1Img must already be set by initViewsAndEvents, because this method changes their
     * images.
     */
    public void show(String waterMarkTag, BaseTeamBean baseTeamBean, ViewWMThemeView.ClickListener listener) {

        mWaterMarkTag = waterMarkTag;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;

        if (mWaterMarkTag == null) {
            return;
        }

        setVisibility(VISIBLE);
        int position = 0;
        if (mWaterMarkTag.equals("Electronics")) {
            // For Electronics, the bean argument must be an ElectronicsBean or null, because it is
            // cast directly. The cast result also replaces any electronicsBean left from an
            // earlier call.
            electronicsBean = (ElectronicsBean) baseTeamBean;
            wmTheme0Img.setImageResource(R.drawable.icon_electronic_white);
            wmTheme1Img.setImageResource(R.drawable.icon_electronic_black);
            if (electronicsBean == null){
                position = WaterMarkRecordView3.themePosition;
            }else {
                position = electronicsBean.theme;
            }
        } else if (isTransparent()) {
            // Engineering gets its own pair of preview images, while Brand and Localbrand share
            // the brand pair.
            if (mWaterMarkTag.equals("Engineering")) {
                wmTheme0Img.setImageResource(R.drawable.img_watermark_work1);
                wmTheme1Img.setImageResource(R.drawable.icon_engineering_empty);
            } else {
                wmTheme0Img.setImageResource(R.drawable.back_brand_all);
                wmTheme1Img.setImageResource(R.drawable.back_brand_half);
            }
            if (baseTeamBean == null) {
                if ("Engineering".equals(mWaterMarkTag)) {
                    position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_POSITION, 0);
                } else {
                    position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BRAND_THEME_POSITION, 0);
                }
            }else {
                // The bean's transparency value is used as the position, so a value other than 0
                // or 1 shows no change in the tick marks.
                position = baseTeamBean.transparent;
            }
        }
        // Other tags keep position 0 and show the first option as selected.
        setWMThemeSelect(position);
    }


}
