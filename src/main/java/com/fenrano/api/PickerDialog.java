/*
 * A picker dialog with a title bar, an optional clickable second title, an optional custom content
 * view and a confirm button. setItems builds the wheel columns: an optional one-item left column,
 * the given items, and an optional one-item right column. It records which column holds the given
 * items, so the pick callback reports only that column. Setters store values and apply them to
 * views only after initView has found those views, and initView replays every stored value. A
 * custom view replaces the picker area while it is set. Confirm calls deliverResult and then
 * dismiss; close calls dismiss and then the optional CloseListener.
 */
package com.fenrano.api;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends DecoratedPicker {

    /**
     * Filled by setLeftText, and it becomes a column only if setItems is called after it.
     */
    public List<SimplePickerItem> leftItems;

    public List<SimplePickerItem> rightItems;

    /** Column of the picker that holds the items given to {@link #setItems(List)}. */
    public int selectedIndex;

    public TextView mTitleView;

    public TextView secondTitleView;

    public TextView subtitleView;

    public TextView confirmView;

    public String title;

    public String secondTitle;

    public String subtitle;

    public String confirmText;

    public boolean confirmEnabled = true;

    public Drawable confirmBackground;

    public Drawable rootBackground;

    public View customView;

    public ViewGroup customContainer;

    public View.OnClickListener secondTitleListener;

    public CloseListener closeListener;

    @Override
    public int getLayoutId() {
        return R.layout.common_simple_picker;
    }

    public void setItems(List<String> dataList) {
        // A null or empty dataList does nothing and leaves the previous columns in place.
        if (!CollectionUtils.isEmpty(dataList)) {
            List<SimplePickerItem> items = new ArrayList<>(dataList.size());
            for (String data : dataList) {
                items.add(new SimplePickerItem(data));
            }
            List<List<SimplePickerItem>> pickerData = new ArrayList<>();
            // Example: with left text set, the columns are [left, items] or [left, items, right]
            // and the index is 1; without left text, the items are column 0.
            selectedIndex = 0;
            if (!CollectionUtils.isEmpty(leftItems)) {
                pickerData.add(leftItems);
                selectedIndex = 1;
            }
            pickerData.add(items);
            if (!CollectionUtils.isEmpty(rightItems)) {
                pickerData.add(rightItems);
            }
            setPickerData(pickerData);
            notifyDataChange();
        }
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmEnabled = enabled;
        if (confirmView != null) {
            // Disabling only makes the view non-clickable; its appearance is not changed here.
            confirmView.setClickable(confirmEnabled);
        }
    }

    public void setRootBackground(Drawable background) {
        // Below Jelly Bean the drawable is neither stored nor applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rootBackground = background;
            if (contentView != null && background != null) {
                contentView.setBackground(background);
            }
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        updateConfirmText();
    }

    public void setConfirmBackground(Drawable confirmBackground) {
        this.confirmBackground = confirmBackground;
        if (confirmView != null && confirmBackground != null) {
            confirmView.setBackgroundDrawable(confirmBackground);
        }
    }

    @Override
    public void initView() {
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.v_unified_popup_titlebar, null);
        setTopView(topView);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.v_unified_popup_bottom, null);
        setBottomView(bottomView);
        mTitleView = topView.findViewById(R.id.tv_dialog_title);
        subtitleView = topView.findViewById(R.id.tv_dialog_subtitle);
        secondTitleView = topView.findViewById(R.id.tv_dialog_title_2);
        confirmView = bottomView.findViewById(R.id.tv_dialog_confirm);
        // contentView is dereferenced here before super.initView, so it must already be non-null
        // when initView runs.
        customContainer = contentView.findViewById(R.id.custom_view);

        //init close button click
        topView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });

        //init confirm button click
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deliverResult runs before dismiss, so the selection is read while the dialog is still
                // up.
                deliverResult();
                dismiss();
            }
        });

        super.initView();

        updateTitleView();
        // Passing the stored fields back through the setters applies values that were set before
        // the views existed.
        setSecondTitle(secondTitle, secondTitleListener);
        updateSubtitleView();
        updateConfirmText();
        setConfirmBackground(confirmBackground);
        // This must come after setOnClickListener, because Android's setOnClickListener makes the
        // view clickable again and would undo a disabled state.
        setConfirmEnabled(confirmEnabled);
        setCustomView(customView);
        setRootBackground(rootBackground);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the container detaches the custom view, which lets the same view be added to a
        // container again later, since a view with a parent cannot be added.
        customContainer.removeAllViews();
    }

    /**
     * Only stores the three texts; they reach the views at the next initView.
     */
    public void setTexts(String title, String subtitle, String confirmText) {
        this.title = title;
        this.subtitle = subtitle;
        this.confirmText = confirmText;
    }

    public void setCustomView(View view) {
        // Before initView the view is only stored, and initView passes it back through this
        // method.
        if (customContainer == null) {
            customView = view;
        } else {
            customView = view;
            customContainer.removeAllViews();
            if (view != null) {
                customContainer.addView(view);
                // The custom view and the picker are shown exclusively: one is VISIBLE and the
                // other is GONE.
                customContainer.setVisibility(View.VISIBLE);
                pickerContainer.setVisibility(View.GONE);
            } else {
                customContainer.setVisibility(View.GONE);
                pickerContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setLeftText(String text) {
        if (!StringUtils2.isEmpty(text)) {
            // An empty text leaves any earlier left column in place rather than removing it.
            leftItems = new ArrayList<>(1);
            leftItems.add(new SimplePickerItem(text));
        }
    }

    public void setMessage(String subtitle) {
        this.subtitle = subtitle;
        updateSubtitleView();
    }

    public void setRightText(String text) {
        if (!StringUtils2.isEmpty(text)) {
            rightItems = new ArrayList<>(1);
            rightItems.add(new SimplePickerItem(text));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitleView();
    }

    public void setPickCallback(final WheelPopupDialog.ItemPickListener itemPickListener) {
        setPickerListener(new PickerListener<SimplePickerItem>() {
            @Override
            public void onPicked(List<SimplePickerItem> items, int[] selections) {
                // Both the selection and the picked item are read from the column built by
                // setItems, so left or right columns never reach the listener.
                itemPickListener.onItemPicked(selections[selectedIndex], items.get(selectedIndex).getName());
            }
        });
    }

    public void setSecondTitle(String title, View.OnClickListener listener) {
        secondTitle = title;
        secondTitleListener = listener;
        // An empty title leaves the view's text and click listener unchanged, although both are
        // still stored.
        if (secondTitleView != null && !StringUtils2.isEmpty(title)) {
            secondTitleView.setText(title);
            secondTitleView.setOnClickListener(listener);
        }
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    private void updateTitleView() {
        if (mTitleView != null && !StringUtils2.isEmpty(title)) {
            mTitleView.setText(title);
        }
    }

    private void updateSubtitleView() {
        if (subtitleView == null) {
            return;
        }
        if (!StringUtils2.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    private void updateConfirmText() {
        if (confirmView != null && !StringUtils2.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
    }
}
