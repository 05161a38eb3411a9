/*
 * Shows a screen where the user picks one of five colors and one of two transparency options, and
 * saves each pick to shared preferences the moment it is tapped. initViewsAndEvents puts the bound
 * views into two arrays, and initData then redraws both groups from the stored values. Every click
 * sets a field, writes it under one of two keys, and redraws from preferences. ProjectThemeUtil
 * reads and writes the same key strings.
 */
package com.android.project.ui.main.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.SharedPreferencesUtil;

/**
 * 工程水印-主题
 */
public class ProjectThemeActivity extends BaseActivity {

    /**
     * 颜色选择 0-4
     */
    public static final String KEY_PROJECT_THEME_COLOR_POSITION = "key_project_theme_color_position";

    /**
     * 透明度选择 0,1
     */
    public static final String KEY_PROJECT_THEME_POSITION = "key_project_theme_position";

    @BindView(R.id.activity_projecttheme_colorSelect0)
    public ImageView colorSelect0;

    @BindView(R.id.activity_projecttheme_colorSelect1)
    public ImageView colorSelect1;

    @BindView(R.id.activity_projecttheme_colorSelect2)
    public ImageView colorSelect2;

    @BindView(R.id.activity_projecttheme_colorSelect3)
    public ImageView colorSelect3;

    @BindView(R.id.activity_projecttheme_colorSelect4)
    public ImageView colorSelect4;

    @BindView(R.id.buildtheme_transparent_halfImg)
    public ImageView halfImg;

    @BindView(R.id.buildtheme_transparent_allImg)
    public ImageView allImg;

    /**
     * Index into imgColors (0-4). Its starting value of 0 is also the default when nothing is
     * stored yet.
     */
    public int colorPosition = 0;

    /**
     * Index into imgThemes: 0 is the half-transparent option and 1 is the fully transparent
     * option.
     */
    public int themePosition = 0;

    /**
     * Array order gives each view its index, so imgColors[i] is the check mark for color i.
     */
    public ImageView[] imgColors;
    public ImageView[] imgThemes;

    @Override
    public int getContentViewLayoutID() {
        fullScreen();
        return R.layout.activity_projecttheme;
    }

    @Override
    public void initViewsAndEvents() {
        mHeadView.setLeftButton(R.drawable.close_grey);
        mHeadView.setTitle(getString(R.string.set_project_buildtheme));

        // Uses the bound fields, so this must run after the view binding has filled them.
        // Otherwise the arrays hold nulls and initData throws.
        imgColors = new ImageView[]{colorSelect0,colorSelect1, colorSelect2,colorSelect3, colorSelect4};
        imgThemes = new ImageView[]{halfImg,allImg};

        initData();
    }

    private void initData() {
        // Values are stored as long and cast back to int. An out-of-range stored value such as 7
        // matches no index, so all five check marks end up GONE.
        colorPosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_COLOR_POSITION, colorPosition);
        themePosition = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_POSITION, themePosition);

        // Shows exactly one check mark for a value in 0-4. For example, colorPosition 2 leaves
        // only colorSelect2 visible.
        for (int i = 0; i < imgColors.length; i++) {
            if(i == colorPosition){
                imgColors[i].setVisibility(View.VISIBLE);
            }else {
                imgColors[i].setVisibility(View.GONE);
            }
        }
        // The chosen option gets icon_select and the other gets icon_unselect.
        for (int i = 0; i < imgThemes.length; i++) {
            if(i == themePosition){
                imgThemes[i].setImageResource(R.drawable.icon_select);
            }else {
                imgThemes[i].setImageResource(R.drawable.icon_unselect);
            }
        }

    }

    /**
     * Starts the screen with no extras, because all of its state comes from preferences.
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, ProjectThemeActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.activity_projecttheme_colorRel0,R.id.activity_projecttheme_colorRel1
            ,R.id.activity_projecttheme_colorRel2,R.id.activity_projecttheme_colorRel3
            ,R.id.activity_projecttheme_colorRel4, R.id.buildtheme_transparent_halfLinear, R.id.buildtheme_transparent_allLinear})
    public void onClick(View v) {
        // Containers Rel0-Rel4 map to colors 0-4. The half container maps to theme 0 and the all
        // container to theme 1.
        switch (v.getId()) {
            case R.id.activity_projecttheme_colorRel0:
                selectColor(0);
                break;
            case R.id.activity_projecttheme_colorRel1:
                selectColor(1);
                break;
            case R.id.activity_projecttheme_colorRel2:
                selectColor(2);
                break;
            case R.id.activity_projecttheme_colorRel3:
                selectColor(3);
                break;
            case R.id.activity_projecttheme_colorRel4:
                selectColor(4);
                break;
            case R.id.buildtheme_transparent_halfLinear:
                selectTheme(0);
                break;
            case R.id.buildtheme_transparent_allLinear:
                selectTheme(1);
                break;
        }
    }

    /**
     * Writes the choice before redrawing, and initData reads the stored value again, so the screen
     * always shows what was saved.
     */
    private void selectColor(int i) {
        colorPosition = i;
        SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_COLOR_POSITION, colorPosition);
        initData();
    }

    private void selectTheme(int i) {
        themePosition = i;
        SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_POSITION, themePosition);
        initData();
    }

    /**
     * Left empty because this screen uses no messages.
     */
    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning false means subBusComming below has nothing to handle.
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

}
