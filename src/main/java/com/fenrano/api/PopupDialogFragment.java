/*
 * Base for bottom-anchored popups: subclasses supply a layout id and initView, and onCreateView
 * inflates the layout into contentView before calling initView, so contentView is ready there.
 * onStart stretches the window to the display width with wrap-content height, dims what is behind
 * by 0.4 and pins it to the bottom, with a transparent background and the shared popup animation.
 * The show overrides ignore repeat calls while the fragment is added, visible or being removed.
 */
package com.fenrano.api;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.sdk.base.privatelib.R;

/**
 * 统一样式的弹窗
 *
 */
public abstract class PopupDialogFragment extends SafeDialogFragment {

    public View contentView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and makes the window background transparent so only the inflated
        // layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.common_popup_anim_style;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(getLayoutId(), container);
        initView();
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Background and animation are applied again to the live window each time the fragment
        // starts.
        window.getAttributes().windowAnimations = R.style.common_popup_anim_style;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.4f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Prevents adding the same fragment twice, which the fragment manager rejects with an
        // exception.
        if (!isAdded() && !isVisible() && !isRemoving()) {
            super.show(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!isAdded() && !isVisible() && !isRemoving()) {
            return super.show(transaction, tag);
        } else {
            // 0 is returned in place of a back-stack id when the show is skipped.
            return 0;
        }
    }

    public abstract void initView();

    public abstract int getLayoutId();

}
