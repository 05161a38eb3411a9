/*
 * Shows a small dialog with a close icon and a login button, created through newInstance and shown
 * as a DialogFragment. Close only dismisses the dialog. Login dismisses it and then asks the
 * hosting activity to open its own login dialog, which happens only when the host is MainActivity
 * or PreviewActivity.
 */
package com.android.project.ui.main.team.login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.preview.PreviewActivity;

/**
 * Tip for a logged-out user who wants photos saved to the cloud: logging in syncs shots to the
 * team album. The login button opens the host screen's login dialog.
 */
public class PreviewTipFragment extends DialogFragment {

    /**
     * The argument bundle stays empty, so every instance is the same and nothing needs to be read
     * back from getArguments.
     */
    public static PreviewTipFragment newInstance() {
        Bundle args = new Bundle();
        PreviewTipFragment fragment = new PreviewTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both window calls come before the layout is inflated, because requestFeature has to run
        // before the dialog's content is set. The transparent background lets the layout's own
        // shape show in place of the default dialog frame.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.fragment_previewtip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fragment_previewtip_closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.fragment_previewtip_loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is read before dismiss is called, and the instanceof checks below use
                // that saved reference. With any other host there is no login screen to open, so
                // the click only closes the tip.
                FragmentActivity activity = getActivity();
                dismiss();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).showLogin();
                } else if (activity instanceof PreviewActivity) {
                    ((PreviewActivity) activity).showLogin();
                }
            }
        });
    }
}
