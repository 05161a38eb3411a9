/*
 * Shows five theme-color swatches for a watermark, highlights the current one and records a tapped
 * choice. show() reads the current position from shared preferences when no team bean is given, or
 * from the bean's hex color otherwise, and then highlights it. A tap stores the new choice in the
 * same place and calls setTheme() and setData() on the attached watermark view. The swatch views,
 * the click cases and backColorStr all share one index order, 0 to 4.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
import com.android.project.util.SharedPreferencesUtil;

public class ViewWMThemeColorView extends BaseDialogView implements View.OnClickListener {
    /**
     * The index in this array is the stored color position. selectColor uses the clicked position
     * as an index into it, so its length and order must match the five swatch views.
     */
    public static String[] backColorStr = {"#0060ff", "#00a80d", "#ff7903", "#d70007", "#a901ae"};
    public static final String KEY_PROJECT_THEME_COLOR_POSITION = "key_project_theme_color_position";
    public BaseWaterMarkView currentWaterMarkView;
    public ViewWMThemeColorView.ClickListener listener;
    public RelativeLayout[] imgColors;
    public String mWaterMarkTag;
    public BaseTeamBean baseTeamBean;

    /**
     * Maps a hex string back to its index by exact, case-sensitive comparison. Null, empty or
     * unknown values fall back to 0: "#ff7903" gives 2, while "#FF7903" gives 0.
     */
    public static int getThemeColorPosition(String hexColor) {
        if (TextUtils.isEmpty(hexColor)){
            return 0;
        }
        for (int i = 0; i < backColorStr.length; i++) {
            String hex = backColorStr[i];
            if (hexColor.equals(hex)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_wmthemecolor;
    }

    public interface ClickListener {
        void callBack();
    }


    public ViewWMThemeColorView(@NonNull Context context) {
        super(context);
    }

    public ViewWMThemeColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the swatch at index i the highlighted frame and every other swatch the plain one, so
     * an index outside 0 to 4 leaves none highlighted. It then asks the attached watermark view,
     * if there is one, to reapply its theme and data so the stored color shows.
     */
    private void initData(int i) {
        for (int j = 0; j < imgColors.length; j++) {
            if (j == i) {
                imgColors[j].setBackgroundResource(R.drawable.kuang_blue5);
            } else {
                imgColors[j].setBackgroundResource(R.drawable.kuang_gay3);
            }
        }
            if (currentWaterMarkView != null){
                currentWaterMarkView.setTheme();
                currentWaterMarkView.setData();
            }
    }

    @Override
    public void initViewsAndEvents() {
        // The order of this array defines positions 0 to 4 and must line up with backColorStr and
        // the onClick cases.
        imgColors = new RelativeLayout[]{
                findViewById(R.id.view_wmthemeColor_colorRel0),
                findViewById(R.id.view_wmthemeColor_colorRel1),
                findViewById(R.id.view_wmthemeColor_colorRel2),
                findViewById(R.id.view_wmthemeColor_colorRel3),
                findViewById(R.id.view_wmthemeColor_colorRel4)
        };
        findViewById(R.id.view_wmthemeColor_colorRel0).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel1).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel2).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel3).setOnClickListener(this);
        findViewById(R.id.view_wmthemeColor_colorRel4).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_wmthemeColor_colorRel0:
                selectColor(0);
                break;
            case R.id.view_wmthemeColor_colorRel1:
                selectColor(1);
                break;
            case R.id.view_wmthemeColor_colorRel2:
                selectColor(2);
                break;
            case R.id.view_wmthemeColor_colorRel3:
                selectColor(3);
                break;
            case R.id.view_wmthemeColor_colorRel4:
                selectColor(4);
                break;
        }
    }

    /**
     * With no team bean, the position is written to shared preferences as a long and the
     * WaterMarkWorkView1 flag is set. With a bean, only the bean changes: it stores the hex string
     * and sets isThemeColor to 0.
     */
    private void selectColor(int position) {
        if (baseTeamBean == null) {
            WaterMarkWorkView1.setKeySetlogocolorInit(true);
            SharedPreferencesUtil.getInstance().setLongValue(KEY_PROJECT_THEME_COLOR_POSITION, position);
        } else {
            baseTeamBean.isThemeColor=0;
            baseTeamBean.themeColor=backColorStr[position];
        }
        initData(position);
    }

    /**
     * Stores all three arguments even when the tag is null, but then returns without becoming
     * visible. imgColors must already be filled by initViewsAndEvents, because initData walks that
     * array.
     */
    public void show(String waterMarkTag, BaseTeamBean baseTeamBean, ViewWMThemeColorView.ClickListener listener) {
        mWaterMarkTag = waterMarkTag;
        this.baseTeamBean = baseTeamBean;
        this.listener = listener;
        if (mWaterMarkTag == null) {
            return;
        }
        setVisibility(VISIBLE);
        int position = 0;
        if (baseTeamBean == null) {
            // The preference holds a long that is narrowed to int, and a missing key gives 0.
            position = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_PROJECT_THEME_COLOR_POSITION, 0);
        } else {
            // Reads the bean's stored hex string, so an unmatched color falls back to the first
            // swatch.
            position = getThemeColorPosition(baseTeamBean.themeColor);
        }
        initData(position);
    }


}
