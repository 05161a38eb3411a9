/*
 * Shows one selectable map-orientation option as a preview image, a highlight mask, an outer
 * corner frame and a caption, all inflated from a layout into this view. The tag attribute picks
 * the preview: 1 shows the follow-car-head image and any other value shows the always-north image.
 * setDayNightMode repaints every part for day or night and takes the caption style from the
 * current isSelected. setSelect toggles the mask, frame, caption colour, background and weight,
 * and reads the static isNight that setDayNightMode last wrote. Because isNight is static, a mode
 * change on one instance changes how every instance styles its caption on its next setSelect.
 */
package com.didi.map.setting.sdk.widget.carHeadDirectionWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.map.setting.sdk.R;

public class CarDirectionView  extends RelativeLayout {
    public Context mContext;
    public ImageView carHeadOrientImg;
    public View carHeadOrientOutCorner;
    public View carHeadOrientMask;
    public TextView carHeadOrientTipsText;
    public boolean isSelected;
    //显示白天图片或暗黑图片
    public static boolean isNight = false;
    public boolean isQuickSetting;

    /**
     * Defaults to 1 when the layout omits the attribute, so an unconfigured view shows the
     * car-head image.
     */
    public int tag;// 1是车头朝上  其他是指北朝上

    /**
     * Reports the flag that setSelect last wrote. It starts false, and setDayNightMode only reads
     * it.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public CarDirectionView(@NonNull Context context) {
        this(context, null);
    }

    public CarDirectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarDirectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Reads both attributes before recycling the TypedArray. It inflates the layout with this view
     * as the root, so findViewById resolves the inflated children. The starting image is always
     * the day variant, whatever isNight holds.
     */
    private void init(final Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                .CarDirectionView);
        String tipText = typedArray.getString(R.styleable.CarDirectionView_img_tips_text);
        tag = typedArray.getInt(R.styleable.CarDirectionView_tag , 1);

        View.inflate(context, R.layout.map_setting_car_direction_view, this);
        carHeadOrientImg = findViewById(R.id.car_head_orient_img);
        carHeadOrientMask = findViewById(R.id.car_head_orient_mask);
        carHeadOrientOutCorner = findViewById(R.id.car_head_orient_out_corner);
        carHeadOrientTipsText = findViewById(R.id.car_head_orient_tips);
        // A missing or empty tip attribute falls back to the literal caption "Tips".
        carHeadOrientTipsText.setText(TextUtils.isEmpty(tipText) ? "Tips" : tipText);
        if(tag == 1) {
            carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_follow_car_head_day_img));
        }
        else {
            carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_always_north_day_img));
        }
        // This comes after the last attribute read, because the TypedArray must not be used once
        // it is recycled.
        typedArray.recycle();

    }

    /**
     * By day, a selected caption gets white text on the day pill, and an unselected one gets black
     * text with no background. At night the text is always white, and the night pill appears only
     * when selected. The mask colour and frame drawable are set here only, never by setSelect.
     */
    public void setDayNightMode(boolean isDarkMode) {
        if (!isDarkMode) {
            if(tag == 1) {
                carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_follow_car_head_day_img));
            }
            else {
                carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_always_north_day_img));
            }
            carHeadOrientMask.setBackgroundColor(getResources().getColor(R.color.map_setting_car_head_orient_day_mask_selected_color));
            carHeadOrientOutCorner.setBackground(getResources().getDrawable(R.drawable.map_setting_car_head_orient_out_corner_day));

            if (isSelected) {
                carHeadOrientTipsText.setTextColor(getResources().getColor(R.color.map_setting_car_head_orient_night_tips_white_color));
                carHeadOrientTipsText.setBackground(getResources().getDrawable(R.drawable.map_setting_car_head_orient_tips_bg_day));
            } else {
                carHeadOrientTipsText.setTextColor(getResources().getColor(R.color.map_setting_car_head_orient_day_tips_black_color));
                carHeadOrientTipsText.setBackground(null);
            }
        } else {
            if(tag == 1) {
                carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_follow_car_head_night_img));
            }
            else {
                carHeadOrientImg.setBackground(getResources().getDrawable(R.drawable.map_setting_always_north_night_img));
            }
            carHeadOrientMask.setBackgroundColor(getResources().getColor(R.color.map_setting_car_head_orient_night_mask_selected_color));
            carHeadOrientOutCorner.setBackground(getResources().getDrawable(R.drawable.map_setting_car_head_orient_out_corner_night));

            if (isSelected) {
                carHeadOrientTipsText.setBackground(getResources().getDrawable(R.drawable.map_setting_car_head_orient_tips_bg_night));
            } else {
                carHeadOrientTipsText.setBackground(null);
            }
            carHeadOrientTipsText.setTextColor(getResources().getColor(R.color.map_setting_car_head_orient_night_tips_white_color));
        }
        // This is written last and is shared by all instances, so every later setSelect on any
        // view picks its caption pill from this mode.
        isNight = isDarkMode;
    }

    /**
     * Switching quick-setting off forces day styling at once. Switching it on only records the
     * flag and keeps the current colours.
     */
    public void setQuickSetting(boolean quickSetting) {
        isQuickSetting = quickSetting;
        if(!isQuickSetting) {
            setDayNightMode(false);
        }
    }

    /**
     * Selecting shows the mask and frame and gives white text in both modes, with the pill chosen
     * by isNight. Deselecting hides both and removes the pill, using white text at night and black
     * text by day. The mask's own selected state is set as well, so a state-list drawable on it
     * can react.
     */
    public void setSelect(boolean b) {
        if (b) {
            carHeadOrientMask.setSelected(true);
            carHeadOrientMask.setVisibility(View.VISIBLE);
            carHeadOrientOutCorner.setVisibility(VISIBLE);
            if (isNight) {
                carHeadOrientTipsText.setTextColor(getContext().getResources().getColor(R.color.map_setting_car_head_orient_night_tips_white_color));
                carHeadOrientTipsText.setBackground(getContext().getResources().getDrawable(R.drawable.map_setting_car_head_orient_tips_bg_night));
            } else {
                carHeadOrientTipsText.setTextColor(getContext().getResources().getColor(R.color.map_setting_car_head_orient_night_tips_white_color));
                carHeadOrientTipsText.setBackground(getContext().getResources().getDrawable(R.drawable.map_setting_car_head_orient_tips_bg_day));
            }
            // Typeface.create with a numeric weight exists only from API 28. Older devices keep
            // the current weight, so selection then shows no bold change.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
                carHeadOrientTipsText.setTypeface(Typeface.create(carHeadOrientTipsText.getTypeface(), 600, false));
            }
            isSelected = true;
        } else {
            carHeadOrientMask.setSelected(false);
            // GONE removes the mask and frame from layout rather than only hiding them, so
            // RelativeLayout siblings that are positioned against them are laid out again.
            carHeadOrientMask.setVisibility(View.GONE);
            carHeadOrientOutCorner.setVisibility(GONE);
            if (isNight) {
                carHeadOrientTipsText.setTextColor(getContext().getResources().getColor(R.color.map_setting_car_head_orient_night_tips_white_color));
            } else {
                carHeadOrientTipsText.setTextColor(getContext().getResources().getColor(R.color.map_setting_car_head_orient_day_tips_black_color));
            }
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.P){
                carHeadOrientTipsText.setTypeface(Typeface.create(carHeadOrientTipsText.getTypeface(), 500, false));
            }
            carHeadOrientTipsText.setBackground(null);
            isSelected = false;
        }
    }
}
