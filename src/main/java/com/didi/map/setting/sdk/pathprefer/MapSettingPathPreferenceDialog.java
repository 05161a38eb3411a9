/*
 * Bottom-sheet dialog that hosts a path-preference view. onCreate reads the refer value from the
 * arguments, and onCreateView binds the view to either the default settings storage or a
 * per-bizType extra storage and wires the confirm button to dismiss. onResume pins the window to
 * the bottom at full width, and onDestroy lets the view clean up before the fragment is torn down.
 */
package com.didi.map.setting.sdk.pathprefer;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.map.setting.sdk.MapSettingBaseDialogFragment;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.R;

/**
 * 路线偏好设置控件
 */
public class MapSettingPathPreferenceDialog extends MapSettingBaseDialogFragment {

    public static final String TAG = "PathPreference";

    public PathPreferenceView pathPreferenceView;
    /**
     * Entry refer handed to the view; it stays 1 when no arguments are set.
     */
    public int refer = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.pathpreference_dialog);
        Bundle intent = getArguments();
        if (intent != null) {
            // Bundle.getInt yields 0 for a missing key, so an absent or zero refer falls back to
            // 1.
            this.refer = intent.getInt("refer");
            if (refer == 0) {
                refer = 1;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's own root layout params are not applied; the
        // window size is set in onResume instead.
        View view = inflater.inflate(R.layout.map_setting_path_prefer_activity, null);
        // 设置路线偏好
        pathPreferenceView = (PathPreferenceView) view.findViewById(R.id.path_preference_layout);
        // bizType comes from the base dialog; -1 means use the manager's own storage, and any
        // other value selects the manager's extra storage for that business type.
        if (bizType == -1) {
            pathPreferenceView.setSettingStorage(MapSettingManager.getInstance(getContext()), false, refer);
        } else {
            pathPreferenceView.setSettingStorage(MapSettingManager.getInstance(getContext()).getExtraStorage(bizType), false, refer);
        }

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // The view is null if onCreateView never ran, hence the check.
        if (pathPreferenceView != null) {
            pathPreferenceView.onDestroy(getContext());
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Applied on every resume so the dialog spans the screen width and sits at the bottom,
        // sized to its content height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

}
