/*
 * Dialog fragment that shows a wheel of strings with title, confirm and cancel buttons.
 * newInstance stores items, title and listener; onCreateView inflates the layout, binds the views,
 * loads the items and stored index into the wheel, and installs a back-key handler. Confirm
 * reports the wheel's current index and cancel reports cancellation, each after dismissing;
 * scrolling reports each selection, and readyListener is called from a posted runnable.
 * setSelectedIndex works before or after the view exists.
 */
package com.fenrano.api;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;
import com.didi.sdk.view.wheel.Wheel;

import java.util.List;

public class WheelPickerDialog extends SafeDialogFragment {

    /**
     * onSelected receives wheel selections unless the listener also implements
     * ItemSelectionListener, which receives them together with the wheel view instead.
     */
    public interface PickerListener {
        void onConfirmed(int index);

        void onCanceled();

        void onSelected(int index);
    }

    /**
     * 就绪监听器
     */
    public interface ReadyListener {
        /**
         * contentView 就绪
         *
         * @param contentView
         */
        void onPickerReady(View contentView);
    }

    /**
     * 选中项监听
     */
    public interface ItemSelectionListener extends PickerListener {
        /**
         * 监听项选中
         *
         * @param view
         * @param itemIndex
         */
        void onItemSelected(View view, int itemIndex);
    }

    public List<String> items;
    public int selectedIndex;
    public Wheel wheel;
    public PickerListener listener;
    public ReadyListener readyListener;

    public String title;
    public TextView confirmView;
    public TextView cancelView;
    public TextView titleView;
    /**
     * When false, back presses are consumed without closing the dialog.
     */
    public boolean backDismissible;

    public View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses first, then reports the index the wheel holds at that moment.
            dismiss();
            if (listener != null) {
                listener.onConfirmed(wheel.getSelectedIndex());
            }
        }
    };

    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onCanceled();
            }
        }
    };

    private void setupKeyListener() {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, so the dialog's default cancel never runs; it closes
                // only when backDismissible is set, and other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (backDismissible) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void bindViews(View root) {
        confirmView = root.findViewById(R.id.yes);
        cancelView = root.findViewById(R.id.cancel);
        titleView = root.findViewById(R.id.title);
        wheel = root.findViewById(R.id.simple_picker);

        confirmView.setOnClickListener(confirmClickListener);
        cancelView.setOnClickListener(cancelClickListener);

        wheel.setData(items);
        wheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (listener != null) {
                    if (listener instanceof ItemSelectionListener) {
                        ((ItemSelectionListener) listener).onItemSelected(wheel, index);
                    } else {
                        listener.onSelected(index);
                    }
                }
            }
        });
        titleView.setText(title);
        // Applied after setData, so the stored index refers to the loaded items.
        wheel.setSelectedIndex(selectedIndex);

        // Posted so readyListener runs on a later pass of the UI thread, after onCreateView has
        // returned the root.
        wheel.post(new Runnable() {
            @Override
            public void run() {
                if (readyListener != null) {
                    readyListener.onPickerReady(wheel);
                }
            }
        });
    }

    /**
     * 返回 {@link Wheel} 实例，以便更好的定制化需求
     */
    public Wheel getWheel() {
        return wheel;
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    public void setBackDismissible(boolean backDismissible) {
        this.backDismissible = backDismissible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.PopDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // If dialog was null, it becomes not showable.
        if (dialog == null) {
            return null;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        View root = inflater.inflate(R.layout.simple_picker_pop, null);
        bindViews(root);
        setupKeyListener();
        return root;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Before onCreateView the value is only stored and later applied in bindViews; afterwards
        // it also moves the wheel.
        if (wheel != null) {
            wheel.setSelectedIndex(selectedIndex);
        }
    }

    public static WheelPickerDialog newInstance(List<String> items, PickerListener listener) {
        // The one-list form uses an empty title.
        return WheelPickerDialog.newInstance(items, "", listener);
    }

    public static WheelPickerDialog newInstance(List<String> items, String title, PickerListener listener) {
        WheelPickerDialog fragment = new WheelPickerDialog();
        fragment.items = items;
        fragment.listener = listener;
        fragment.title = title;
        return fragment;
    }

}
