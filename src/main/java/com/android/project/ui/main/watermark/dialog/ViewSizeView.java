/*
 * Panel with two seek bars that set a watermark's scale and, for tags WaterMarkTypeUtil allows,
 * its width scale. show stores the tag and an optional team bean. It turns the stored values into
 * bar positions with getProgressValue and getWidthProgressValue and sets both bars. Each progress
 * change maps the bar back to a value from 0.5 to 2, stores it, moves the value label and redraws
 * currentWaterMarkView. The listener is called only when a drag ends.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.pro.bean.teamwm.BaseTeamBean;
import com.android.project.ui.main.watermark.util.ViewSizeUtil;
import com.android.project.ui.main.watermark.util.WaterMarkTypeUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 * 全局设置 watermark 的大小
 *
 */
public class ViewSizeView extends BaseDialogView {

    public SeekBar seekBar, widthSeekBar;
    public TextView valueText, widthValueTitle, widthValueText;
    public ClickListener listener;
    public RelativeLayout widthValueRel;

    /**
     * Progress 50 is the midpoint and maps to a scale of 1.
     */
    public static final int maxValue = 100;
    public static final int progressValue = 50;
    public static final int widthMaxValue = 100;

    /**
     * Key for ViewSizeUtil: the width value is always stored under it, and the size value too when
     * there is no team bean.
     */
    public String mWaterMarkTag;
    /**
     * When set, the size bar writes the bean's scale field instead of ViewSizeUtil; the width bar
     * ignores it.
     */
    public BaseTeamBean baseTeamBean;

    public BaseWaterMarkView currentWaterMarkView;
    public double width, fDensity;
    public DisplayMetrics displaysMetrics;

    public ViewSizeView(@NonNull Context _context) {
        super(_context);
    }

    public ViewSizeView(@NonNull Context _context, @Nullable AttributeSet attrs) {
        super(_context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_size;
    }

    @Override
    public void initViewsAndEvents() {

        seekBar = findViewById(R.id.view_size_seekBar);
        seekBar.setMax(maxValue);
        seekBar.setProgress(progressValue);

        widthSeekBar = findViewById(R.id.view_size_widthSeekBar);
        widthSeekBar.setMax(maxValue);
        widthSeekBar.setProgress(progressValue);

        valueText = findViewById(R.id.view_size_valueText);
        widthValueTitle = findViewById(R.id.view_size_widthValueTitle);
        widthValueRel = findViewById(R.id.view_size_widthValueRel);

        widthValueText = findViewById(R.id.view_size_widthValueText);
        displaysMetrics = getResources().getDisplayMetrics();
        width = displaysMetrics.widthPixels;
        // Pixels per progress step across the screen width less 50 dp; a 1080 px screen at density
        // 3 gives (1080 - 150) / 100 = 9.3.
        fDensity = (width - dip2px(getContext(), 50)) / (widthMaxValue * 1.0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

                // Fires once per drag end, while storing and redrawing happen on every progress
                // step.
                if (listener != null) {
                    listener.callBack();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

                /* 设置水印大小 */
                float sizeValue = getValueSize();
                // Without a team bean the size is saved by tag through ViewSizeUtil; with one,
                // only the bean's scale changes.
                if (baseTeamBean == null) {

                    ViewSizeUtil.setViewSize(mWaterMarkTag, sizeValue);
                } else {

                    baseTeamBean.scale = sizeValue;
                }

                setValueText(arg1, sizeValue);

				//重绘
                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                }
            }
        });

        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

                if (listener != null) {
                    listener.callBack();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

                /* 设置水印宽度 */
                float sizeValue = getWidthValueSize();
                ViewSizeUtil.setViewWidthSize(mWaterMarkTag, sizeValue);

                setWidthValueText(arg1, sizeValue);

                if (currentWaterMarkView != null) {
                    currentWaterMarkView.setTheme();
                }
            }
        });
    }

    public void show(String title, ClickListener _listener) {
        show(title, null, _listener);
    }

    public void show(String title, BaseTeamBean _baseTeamBean, ClickListener _listener) {

        mWaterMarkTag = title;
        baseTeamBean = _baseTeamBean;

        listener = _listener;

        setVisibility(VISIBLE);

        // Only the width title and row are hidden here; the width bar still gets its progress set
        // below.
        if (WaterMarkTypeUtil.isShowSetViewWidth(title)) {

            widthValueTitle.setVisibility(VISIBLE);
            widthValueRel.setVisibility(VISIBLE);
        } else {

            widthValueTitle.setVisibility(GONE);
            widthValueRel.setVisibility(GONE);
        }

        // setProgress fires onProgressChanged when the value changes, which writes the mapped size
        // back. A rounded round trip can store a slightly different value, e.g. 0.555 becomes 6,
        // then 0.56.
        int progress = getProgressValue();
        seekBar.setProgress(progress);

        int widthProgress = getWidthProgressValue();
        widthSeekBar.setProgress(widthProgress);

        // Runs on the view's message queue after show returns, once the newly visible views can
        // report widths. currentWaterMarkView must be set before show, since it is used here
        // without a null check.
        seekBar.post(new Runnable() {
            @Override
            public void run() {

                float value = getValueSize();
                setValueText(progress, value);

                float widthValue = getWidthValueSize();
                setWidthValueText(widthProgress, widthValue);

                currentWaterMarkView.setTheme();
                currentWaterMarkView.setData();
            }
        });
    }

    /**
     * Maps progress 0 to 100 onto 0.5 to 2. Below 50 it is 0.5 + progress/100, so 25 gives 0.75.
     * From 50 up it is progress/50, so 75 gives 1.5 and 100 gives 2.
     */
    private float getValueSize() {
        int progress = seekBar.getProgress();
        float size;

        if (progress < 50) {

            float scale = progress * 1.0f / 50;
            size = scale * 0.5f + 0.5f;
        } else {

            size = progress * 1.0f / 50;
        }

        return size;
    }

    /**
     * Inverse of getValueSize. Stored scale is capped at 2. Below 1 it maps as (s-0.5)/0.5*50,
     * e.g. 0.75 gives 25. From 1 up it maps as s*50, e.g. 1.5 gives 75. The result is rounded.
     * Below 0.5 the result is negative, which SeekBar clamps to 0.
     */
    private int getProgressValue() {

        float size = baseTeamBean == null ? ViewSizeUtil.getViewSize(mWaterMarkTag) : baseTeamBean.scale;

        if (size > 2) {

            size = 2;
        }

        float progressSize;

        if (size < 1) {

            progressSize = (size - 0.5f) / 0.5f;
        } else {
            progressSize = size;
        }

        int value = Math.round(progressSize * progressValue);
        return value;
    }

    /**
     * Same mapping as getValueSize, applied to the width bar.
     */
    private float getWidthValueSize() {
        int progress = widthSeekBar.getProgress();
        float size;

        if (progress < 50) {

            float scale = progress * 1.0f / 50;
            size = scale * 0.5f + 0.5f;
        } else {

            size = progress * 1.0f / 50;
        }

        return size;
    }

    /**
     * Inverse of getWidthValueSize with the same cap at 2 and the same rounding, read only from
     * ViewSizeUtil.
     */
    private int getWidthProgressValue() {

        float size = ViewSizeUtil.getViewWidthSize(mWaterMarkTag);

        if (size > 2) {

            size = 2;
        }

        float progressSize;

        if (size < 1) {

            progressSize = (size - 0.5f) / 0.5f;
        } else {
            progressSize = size;
        }

        int value = Math.round(progressSize * progressValue);
        return value;
    }

    private void setValueText(int progress, float value) {

        float realProgress = ((progress * 1.0f) / widthMaxValue);
        int valueWith = valueText.getWidth();

        // The subtracted term equals valueWith × realProgress, so x = (bar width − label width) ×
        // realProgress. A 600 px bar, a 60 px label and progress 50 give x = 270.
        float valueX = this.seekBar.getWidth() * realProgress - (valueWith - (valueWith * (1 - realProgress)));
        valueText.setX((int) valueX);
        valueText.setText("" + value);
    }

    private void setWidthValueText(int progress, float value) {

        float realProgress = ((progress * 1.0f) / widthMaxValue);
        int valueWith = widthValueText.getWidth();

        // Same formula as setValueText, measured against the size seekBar's width.
        float valueX = this.seekBar.getWidth() * realProgress - (valueWith - (valueWith * (1 - realProgress)));
        widthValueText.setX((int) valueX);
        widthValueText.setText("" + value);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to nearest: 50 dp at density 2.75 is
     * 137.5 px, giving 138.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding the other way: 138 px at density 2.75 is about 50.2 dp, giving 50.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * callBack passes no values; it only signals that a drag on either bar has ended.
     */
    public interface ClickListener {
        public void callBack();
    }
}
