/*
 * Builds a one-button notice dialog whose message travels in the fragment's arguments. newInstance
 * stores the message, onCreateView strips the dialog's title and background and inflates the
 * layout, and onViewCreated fills in the text and makes the confirm button close the dialog.
 */
package com.android.project.ui.main.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.project.R;

/**
 * A notice with one confirm button. An empty message shows the limit of the common watermark list.
 */
public class MyDialogFragment extends DialogFragment {

    public static final String DEFAULT_MESSAGE = "常用水印最多添加9个，请先移除部分常用水印";

    /**
     * The message is stored in the arguments Bundle under "message", so it is still there when the
     * system recreates the fragment.
     */
    public static MyDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        MyDialogFragment fragment = new MyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Run before inflating because requestFeature must come before the window's content is
        // set; the transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.fragment_mydialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments, a null message and an empty string all end up as DEFAULT_MESSAGE
        // through the isEmpty check below.
        String message = getArguments() == null ? null : getArguments().getString("message");
        TextView content = view.findViewById(R.id.fragment_mydialog_content);
        content.setText(TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message);
        // Confirm only closes the dialog; nothing is reported back to the caller.
        view.findViewById(R.id.fragment_mydialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
