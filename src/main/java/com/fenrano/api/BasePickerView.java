/*
 * Abstract horizontal container for pickers built from NumberPickerView columns, with pickerViews
 * holding the columns and columnCount saying how many of them are used. Subclasses build the
 * columns in initView, report the current choice through getSelectedData and getSelectedIndex, and
 * set the initial selection. confirmSelection reads that choice once and hands it to a hook and to
 * two listeners. applyStyle does nothing while pickerViews is null, so it only has an effect after
 * the columns exist.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.sdk.view.picker.NumberPickerView;

import java.util.List;

public abstract class BasePickerView<T extends PickerItem> extends LinearLayout {

    public PickerStyle style;
    public PickerStyle innerStyle;

    /**
     * applyStyle reads indexes 0 to columnCount - 1, so this array must hold at least columnCount
     * views.
     */
    public NumberPickerView[] pickerViews;

    public PickerListener<T> pickerListener;
    public RawSelectedListener<T> rawSelectedListener;

    public T[] initialData;
    public int[] initialIndex;

    public boolean isInitialized;
    public boolean resultRealTime;

    public int columnCount;
    public int[] columnIndexes;

    public BasePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化成员变量和控件。
     */
    public abstract void initView();

    public abstract List<T> getSelectedData();

    public abstract int[] getSelectedIndex();

    /**
     * The order is onConfirming first, then the raw listener, then the picker listener. All three
     * get the same list and index array because each getter is called only once. A null listener
     * is skipped.
     */
    public List<T> confirmSelection() {
        List<T> selectedData = getSelectedData();
        int[] selectedIndex = getSelectedIndex();

        onConfirming(selectedData, selectedIndex);
        if (rawSelectedListener != null) {
            rawSelectedListener.onRawSelected(selectedData, selectedIndex);
        }
        if (pickerListener != null) {
            pickerListener.onPicked(selectedData, selectedIndex);
        }
        return selectedData;
    }

    public abstract void setInitialSelect(T... data);

    public abstract void setInitialSelect(int... index);

    public void applyStyle(PickerStyle style) {
        // A null style, or columns not built yet, leave the view unchanged.
        if (style == null || pickerViews == null) return;

        // 基础样式
        for (int i = 0; i < columnCount; i++) {
            NumberPickerView pv = pickerViews[i];
            // 后缀标签
            if (style.columnLabels != null) {
                // Label and pattern arrays are indexed by column, so when they are present they
                // need at least columnCount entries.
                pv.setSuffixText(style.columnLabels[i]);
            }
            // 后缀适用范围
            if (style.inputPatterns != null) {
                pv.setSuffixScope(style.inputPatterns[i]);
            }
            // 列分隔线颜色
            if (style.textColor != -1) {
                // Every numeric style field uses -1 to mean unset, and an unset field is skipped.
                pv.setDividerColor(style.textColor);
            }
            // 选中文字颜色
            if (style.textSize != -1) {
                pv.setSelectedTextColor(style.textSize);
            }
            // 列比例
            if (style.columnCounts != null && style.columnCounts.length == columnCount) {
                // Weights are applied only when exactly one is given per column. Any other length
                // leaves every column's weight as it was.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pv.getLayoutParams();
                params.weight = style.columnCounts[i];
            }
        }

        // 上下内边距
        if (style.paddingTop != -1 || style.paddingBottom != -1) {
            // The left and right padding are always reset to zero here.
            setPadding(0, style.paddingTop, 0, style.paddingBottom);
        }

        // 背景
        if (style.dividerWidth != -1) {
            setBackgroundResource(style.dividerWidth);
        }
    }

    public void onSelectionChanged(List<T> data, int[] index) {}

    /**
     * Runs inside confirmSelection before either listener fires.
     */
    public void onConfirming(List<T> data, int[] index) {}

    public void setPickerListener(PickerListener<T> pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Deprecated
    public void setRawSelectedListener(RawSelectedListener<T> listener) {
        this.rawSelectedListener = listener;
    }

    public void setResultRealTime(boolean resultRealTime) {
        this.resultRealTime = resultRealTime;
    }

    public void setStyle(PickerStyle style) {
        this.style = style;
    }

    public void setStyleInner(PickerStyle style) {
        this.innerStyle = style;
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 25 dp at density
        // 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) (dp * scale + 0.5f);
    }

    // region Interface

    @Deprecated
    public interface RawSelectedListener<T extends PickerItem> {

        void onRawSelected(List<T> data, int[] rawIndex);

    }

    // endregion
}
