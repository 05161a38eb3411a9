/*
 * Abstract base for wheel-style picker dialogs built on PopupDialogFragment. Subclasses supply the
 * current choice through getSelectedData and getSelectedIndex. deliverResult reads both and passes
 * them first to the onBeforeConfirm hook, then to the deprecated ResultListener, then to
 * PickerListener. Column views sit in pickerViews inside pickerContainer, which initView
 * recreates. applyStyle does nothing until those views exist, and setColumnVisibility only records
 * its arguments while the fragment is not yet added.
 */
package com.fenrano.api;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.sdk.view.picker.NumberPickerView;

import java.util.List;

public abstract class BasePicker<T extends PickerItem> extends PopupDialogFragment {

    /**
     * Converts density-independent pixels to pixels and adds 0.5 before truncating, so positive
     * results round to the nearest pixel; for example, 16 dp at density 2.75 gives 44.0 + 0.5 =
     * 44.5, which becomes 44.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Number of columns that applyStyle walks; pickerViews must hold at least this many views.
     */
    public int columnCount;
    public boolean dialogShown;
    /**
     * Pending arguments saved by setColumnVisibility when it is called before the fragment is
     * added.
     */
    public int mVisibility;
    public int[] visibleIndexes;

    public NumberPickerView[] pickerViews;

    public ResultListener<T> resultListener;
    public PickerListener<T> pickerListener;
    public LinearLayout pickerContainer;
    public T[] items;
    public int[] selectedIndexes;
    public int[] initialIndex;
    public boolean resultRealTime;

    public PickerStyle style;
    public PickerStyle innerStyle;

    @Override
    public void initView() {
        // Each call replaces the container with a new, empty LinearLayout; DecoratedPicker adds it
        // to its own layout after calling super.
        pickerContainer = new LinearLayout(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract List<T> getSelectedData();

    public abstract int[] getSelectedIndex();

    /**
     * 取出当前选择结果并通知各回调
     */
    public List<T> deliverResult() {
        // Data and indexes are read once, and the same list and array instances go to the hook and
        // to both listeners, so a change made by one receiver is seen by the next.
        List<T> selectedData = getSelectedData();
        int[] selectedIndex = getSelectedIndex();
        // The hook always runs before either listener; each listener is optional and is skipped
        // when null.
        onBeforeConfirm(selectedData, selectedIndex);
        if (resultListener != null) {
            resultListener.onResult(selectedData, selectedIndex);
        }
        if (pickerListener != null) {
            pickerListener.onPicked(selectedData, selectedIndex);
        }
        return selectedData;
    }

    public void onSelectionChanged(List<T> selectedData, int[] indexes) {
    }

    public void onBeforeConfirm(List<T> selectedData, int[] indexes) {
    }

    /**
     * 确保弹窗没有被使用过
     */
    public void ensureNotShown() {
        // Throws whenever dialogShown is true, so any setter that calls this fails once the dialog
        // has been used.
        if (dialogShown) {
            throw new IllegalStateException("please don't set argument after dialog used");
        }
    }

    /**
     * 设置结果回调
     */
    @Deprecated
    public void setResultListener(ResultListener<T> listener) {
        resultListener = listener;
    }

    /**
     * 设置结果回调
     */
    public void setPickerListener(PickerListener<T> listener) {
        pickerListener = listener;
    }

    /**
     * 是否实时返回选择结果
     */
    public void setResultRealTime(boolean realTime) {
        resultRealTime = realTime;
    }

    /**
     * 设置列样式
     */
    public void setStyle(PickerStyle style) {
        this.style = style;
    }

    public void setStyleInner(PickerStyle style) {
        this.innerStyle = style;
    }

    /**
     * 对于包含多个选择列的情况，可以隐藏或显示指定索引的列
     */
    public void setColumnVisibility(int visibility, int... viewIndexes) {
        // Before the fragment is added, no view is touched and only the latest call's arguments
        // are kept, overwriting any earlier pending call.
        if (!isAdded()) { // 尚未添加时先记录参数
            mVisibility = visibility;
            visibleIndexes = viewIndexes;
            return;
        }
        if (viewIndexes == null) {
            return;
        }
        for (int index : viewIndexes) {
            // Indexes at or beyond the number of column views are skipped.
            if (index < pickerViews.length) {
                if (visibility == View.GONE) {
                    // The local value stays INVISIBLE after this rewrite, so it also applies to
                    // the remaining indexes in the loop.
                    visibility = View.INVISIBLE; // GONE 按 INVISIBLE 处理
                }
                pickerViews[index].setVisibility(visibility);
            }
        }
    }

    /**
     * 根据传入的索引设置初始选择
     */
    public abstract void setInitialSelect(int... index);

    public abstract void setInitialSelect(T... values);

    /**
     * 特殊样式设置
     */
    public void applyStyle(PickerStyle style) {
        if (style == null) {
            return;
        }
        // Returns without effect until the views exist, so a call made before they are built
        // applies nothing.
        if (pickerViews == null || pickerContainer == null) {
            return;
        }
        for (int i = 0; i < columnCount; i++) {
            NumberPickerView picker = pickerViews[i];
            // Label and pattern arrays are read by column index without a length check, so when
            // set they need at least columnCount entries.
            if (style.columnLabels != null) {
                picker.setSuffixText(style.columnLabels[i]);
            }
            if (style.inputPatterns != null) {
                picker.setSuffixScope(style.inputPatterns[i]);
            }
            if (style.textColor != -1) {
                picker.setDividerColor(style.textColor);
            }
            if (style.textSize != -1) {
                picker.setSelectedTextColor(style.textSize);
            }
            // columnCounts takes priority over itemWidths. Each is used only when its length
            // equals columnCount, and either one overwrites the column's layout weight, which
            // requires LinearLayout.LayoutParams.
            if (style.columnCounts != null && style.columnCounts.length == columnCount) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
                lp.weight = style.columnCounts[i];
            } else if (style.itemWidths != null && style.itemWidths.length == columnCount) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) picker.getLayoutParams();
                lp.weight = style.itemWidths[i];
            }
            // Horizontal offsets also apply only when the array length matches columnCount
            // exactly.
            if (style.itemWeights != null && style.itemWeights.length == columnCount) {
                picker.setOffsetX(style.itemWeights[i]);
            }
            //日期、小时、分钟的无障碍描述
            if (i == 0) {
                // Columns after the third get no accessibility description.
                picker.setContentDescription("右滑可以选择几月几号");
            } else if (i == 1) {
                picker.setContentDescription("右滑可以选择小时");
            } else if (i == 2) {
                picker.setContentDescription("右滑可以选择分钟，十分钟一个间隔");
            }
        }
        // When either vertical padding is set, the horizontal padding is reset to zero.
        if (style.paddingTop != -1 || style.paddingBottom != -1) {
            pickerContainer.setPadding(0, style.paddingTop, 0, style.paddingBottom);
        }
        if (style.dividerWidth != -1) {
            contentView.setBackgroundResource(style.dividerWidth);
        }
    }

    /**
     * 多选结果回调
     */
    @Deprecated
    public interface ResultListener<T extends PickerItem> {

        /**
         * Receives the same list and index array as PickerListener.onPicked and is called just
         * before it.
         */
        void onResult(List<T> t, int[] index);
    }
}
