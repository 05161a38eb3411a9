/*
 * Drives an embedded panel for choosing one of five logo colors and one of two transparency
 * options. Choices stay in fields until completeClick saves them. init picks the data source: with
 * no BaseTeamBean it reads shared preferences, using a separate transparency key for "Engineering"
 * versus other tags; with a bean it reads the bean's color and transparency. init also sets the
 * preview images. Clicks change only the fields and redraw, and a color click may also clear the
 * stored logo-color flag or notify the listener. init must run before clicks or completeClick,
 * because both depend on waterMarkTag and baseTeamBean.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.interinface.ViewClickListener;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 功能:工程/品牌选择颜色,以及工程是透明还是非透明
 */
public class ProjectThemeUtil implements View.OnClickListener {
    /**
     * 颜色选择 0-4
     */
    public static final String KEY_PROJECT_THEME_COLOR_POSITION = "key_project_theme_color_position";

    /**
     * 透明度选择 0,1
     */
    public static final String KEY_PROJECT_THEME_POSITION = "key_project_theme_position";
    /**
     * Replaces KEY_PROJECT_THEME_POSITION whenever waterMarkTag is not "Engineering".
     */
    public static final String KEY_BRAND_THEME_POSITION = "key_brand_theme_position"; //品牌的透明度
    /**
     * logo颜色是否已设置,空表示未设置
     */
    public static final String KEY_SETLOGOCOLOR = "key_project_setlogocolor";
    /**
     * Indexes both imgColors and backColorStr, so it must stay within 0-4 for the lookup in
     * completeClick.
     */
    public int colorPosition = 0;
    /**
     * In this class, 0 selects the all option and 1 the half option.
     */
    public int themePosition = 0;
    public ImageView[] imgColors;
    public ImageView[] imgThemes;
    /**
     * Shown only for "Engineering" with themePosition 0. In every other case init hides it.
     */
    public LinearLayout colorLinear; //LOGO颜色选择
    /**
     * These fields are preview images, which differ from the selection icons held in imgThemes.
     */
    public ImageView allImg;
    public ImageView halfImg;
    public String waterMarkTag;
    /**
     * When non-null, init reads from it and completeClick writes into it instead of using
     * preferences.
     */
    public BaseTeamBean baseTeamBean;  //编辑水印时用到

    /**
     * Index order matches imgColors, and getColorPosition maps a hex string back to its index.
     */
    public static String[] backColorStr = new String[]{
            //logo选取的颜色
            "#0060ff",//蓝色
            "#00a80d",//绿色
            "#ff7903",//橙色
            "#d70007",//红色
            "#a901ae",//紫色
    };

    /**
     * v must contain every id below. A missing clickable container gives null, and
     * setOnClickListener on it throws.
     */
    public ProjectThemeUtil(View v) {
        colorLinear = v.findViewById(R.id.view_build_edit_project_colorLinear);
        allImg = v.findViewById(R.id.view_build_edit_project_allImg);
        halfImg = v.findViewById(R.id.view_build_edit_project_halfImg);
        ImageView colorSelect0 = v.findViewById(R.id.fragment_build_colorSelect0);
        ImageView colorSelect1 = v.findViewById(R.id.fragment_build_colorSelect1);
        ImageView colorSelect2 = v.findViewById(R.id.fragment_build_colorSelect2);
        ImageView colorSelect3 = v.findViewById(R.id.fragment_build_colorSelect3);
        ImageView colorSelect4 = v.findViewById(R.id.fragment_build_colorSelect4);
        // These locals shadow the preview fields and are the selection icons.
        ImageView halfImg = v.findViewById(R.id.fragment_build_halfImg);
        ImageView allImg = v.findViewById(R.id.fragment_build_allImg);
        imgColors = new ImageView[]{colorSelect0, colorSelect1, colorSelect2, colorSelect3, colorSelect4};
        // Order gives index 0 to the all icon and 1 to the half icon, which matches onClick.
        imgThemes = new ImageView[]{allImg, halfImg};
        //LOGO颜色选择
        v.findViewById(R.id.fragment_build_colorRel0).setOnClickListener(this);
        v.findViewById(R.id.fragment_build_colorRel1).setOnClickListener(this);
        v.findViewById(R.id.fragment_build_colorRel2).setOnClickListener(this);
        v.findViewById(R.id.fragment_build_colorRel3).setOnClickListener(this);
        v.findViewById(R.id.fragment_build_colorRel4).setOnClickListener(this);

        v.findViewById(R.id.fragment_build_halfLinear).setOnClickListener(this);
        v.findViewById(R.id.fragment_build_allLinear).setOnClickListener(this);

    }

    /**
     * 返回颜色在backColorStr中的位置,找不到时返回0
     */
    public static int getColorPosition(String logocolor) {
        // Exact, case-sensitive match. "#00a80d" gives 1, while "#00A80D", null or an empty string
        // gives 0.
        int position = 0;
        if (TextUtils.isEmpty(logocolor)) {
            return position;
        }
        for (int i = 0; i < backColorStr.length; i++) {
            if (logocolor.equals(backColorStr[i])) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Static, so the value is shared by every instance. A value of 0 hides all five color check
     * marks, and selectColor sets it back to 1.
     */
    public static int isThemeColor = 1;

    /**
     * The result depends only on the stored flag: 1 when it is empty or null, and 0 when any text
     * is stored.
     */
    public static int getThemeColor() {
        if (TextUtils.isEmpty(KEY_SETLOGOCOLOR)) {
            return 1;
        } else {
            if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getValue(KEY_SETLOGOCOLOR))) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * true stores an empty string, so getThemeColor returns 1. false stores a marker string, so it
     * returns 0.
     */
    public static void setKeySetlogocolorInit(boolean isNull) {
        if (isNull) {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "");
        } else {
            SharedPreferencesUtil.getInstance().setValue(KEY_SETLOGOCOLOR, "logocolor");
        }
    }

    private void initData() {
        for (int i = 0; i < imgColors.length; i++) {
            // When isThemeColor is 0 every check mark is hidden, whatever colorPosition is.
            if (isThemeColor == 0) {
                imgColors[i].setVisibility(View.GONE);
            } else {
                if (i == colorPosition) {
                    imgColors[i].setVisibility(View.VISIBLE);
                } else {
                    imgColors[i].setVisibility(View.GONE);
                }
            }
        }
        for (int i = 0; i < imgThemes.length; i++) {
            if (i == themePosition) {
                imgThemes[i].setImageResource(R.drawable.icon_select);
            } else {
                imgThemes[i].setImageResource(R.drawable.icon_unselect);
            }
        }
        // Only "Engineering" toggles the color row here. For other tags it stays as init left it,
        // hidden.
        if ("Engineering".equals(waterMarkTag)) {
            if (themePosition == 0) {
                colorLinear.setVisibility(View.VISIBLE);
            } else {
                colorLinear.setVisibility(View.GONE);
            }
        }

    }

    public ViewClickListener viewClickListener;

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    private void selectColor(int i) {
        // Only sets the field. Nothing is saved until completeClick runs.
        colorPosition = i;
        isThemeColor = 1;
        //保存logo颜色
        if (WMTeamDataUtil.instance().getSelectContent() == null) {
            setKeySetlogocolorInit(true);
        } else {
            if (viewClickListener != null) {
                viewClickListener.clickItem(0);
            }
        }
        initData();
    }

    private void selectTheme(int i) {
        // Kept in memory only until completeClick saves it.
        themePosition = i;
        initData();
    }

    //完成-保存主题设置
    public void completeClick() {
        // Without a bean, the color goes to the shared key and the theme goes to the Engineering
        // or brand key. With a bean, the index is turned into hex, so colorPosition 3 gives
        // "#d70007".
        if (baseTeamBean == null) {
            SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_COLOR_POSITION, colorPosition);
            if ("Engineering".equals(waterMarkTag)) {
                SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_POSITION, themePosition);
            } else {
                SharedPreferencesUtil.getInstance().setLongValue(KEY_BRAND_THEME_POSITION, themePosition);
            }
        } else {
            baseTeamBean.themeColor = backColorStr[colorPosition];
            baseTeamBean.transparent = themePosition;
        }
    }

    public void init(String waterMarkTag, BaseTeamBean baseTeamBean) {
        // Must run before any click or completeClick, because both read these two fields.
        this.waterMarkTag = waterMarkTag;
        this.baseTeamBean = baseTeamBean;
        if (baseTeamBean == null) {
            colorPosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_COLOR_POSITION, colorPosition);
            if ("Engineering".equals(waterMarkTag)) {
                themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_POSITION, themePosition);
            } else {
                themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_BRAND_THEME_POSITION, themePosition);
            }
        } else {
            // A color missing from backColorStr gives index 0.
            colorPosition = getColorPosition(baseTeamBean.themeColor);
            themePosition = baseTeamBean.transparent;
        }

        if ("Engineering".equals(waterMarkTag)) {
            if (themePosition == 0) {
                colorLinear.setVisibility(View.VISIBLE);
            } else {
                colorLinear.setVisibility(View.GONE);
            }
            // Preview images depend on the tag, and a non-Engineering tag always hides the color
            // row.
            allImg.setImageResource(R.drawable.img_watermark_work1);
            halfImg.setImageResource(R.drawable.icon_engineering_empty);
        } else {
            colorLinear.setVisibility(View.GONE);
            allImg.setImageResource(R.drawable.back_brand_all);
            halfImg.setImageResource(R.drawable.back_brand_half);
        }
        initData();
    }

    @Override
    public void onClick(View v) {
        // Color containers 0-4 select colors 0-4. halfLinear selects theme 1 and allLinear selects
        // theme 0.
        switch (v.getId()) {
            case R.id.fragment_build_colorRel0:
                selectColor(0);
                break;
            case R.id.fragment_build_colorRel1:
                selectColor(1);
                break;
            case R.id.fragment_build_colorRel2:
                selectColor(2);
                break;
            case R.id.fragment_build_colorRel3:
                selectColor(3);
                break;
            case R.id.fragment_build_colorRel4:
                selectColor(4);
                break;
            case R.id.fragment_build_halfLinear:
                selectTheme(1);
                break;
            case R.id.fragment_build_allLinear:
                selectTheme(0);
                break;
        }

    }
}
