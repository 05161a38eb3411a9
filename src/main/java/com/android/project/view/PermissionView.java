/*
 * Shows a panel, inflated from a layout, that explains one denied permission: show picks which of
 * five rows is visible by tag and hides the other four. Tapping any row opens the app settings
 * screen through PermissionManagement.goToSetting. Both constructors inflate the layout and look
 * up the rows, so the public fields hold those rows once the view exists, as long as the layout
 * contains all five ids.
 */
package com.android.project.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.project.R;
import com.android.project.util.PermissionManagement;

/**
 * 权限被拒绝后的提示
 */
public class PermissionView extends FrameLayout implements View.OnClickListener {

    public LinearLayout cameraLinear;
    public LinearLayout locationLinear;
    public LinearLayout writeStorageLinear;
    public LinearLayout phoneLinear;
    public LinearLayout recordAudioLinear;

    public PermissionView(Context context) {
        super(context);
        init();
    }

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children of this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_permission_tip, this);
        cameraLinear = (LinearLayout) findViewById(R.id.view_permission_tip_cameraLinear);
        locationLinear = (LinearLayout) findViewById(R.id.view_permission_tip_locationLinear);
        writeStorageLinear = (LinearLayout) findViewById(R.id.view_permission_tip_writeStorageLinear);
        phoneLinear = (LinearLayout) findViewById(R.id.view_permission_tip_phoneLinear);
        recordAudioLinear = (LinearLayout) findViewById(R.id.view_permission_tip_recordAudioLinear);
        cameraLinear.setOnClickListener(this);
        locationLinear.setOnClickListener(this);
        writeStorageLinear.setOnClickListener(this);
        phoneLinear.setOnClickListener(this);
        recordAudioLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All five rows share this handler, so every row leads to the same place; the cast needs
        // the view's context to be an Activity.
        PermissionManagement.goToSetting((Activity) getContext());
    }

    /**
     * 显示
     *
     * @param tag 传入要显示的tag
     */
    public void show(int tag) {
        // The whole panel is made visible first; the default branch hides it again for an unknown
        // tag.
        setVisibility(View.VISIBLE);
        // Tags 0 to 4 map to the camera, location, storage, phone and recording rows in that
        // order, and exactly one row is visible after a valid tag.
        switch (tag) {
            case 0://相机
                cameraLinear.setVisibility(View.VISIBLE);
                locationLinear.setVisibility(View.GONE);
                writeStorageLinear.setVisibility(View.GONE);
                phoneLinear.setVisibility(View.GONE);
                recordAudioLinear.setVisibility(View.GONE);
                break;
            case 1://定位
                cameraLinear.setVisibility(View.GONE);
                locationLinear.setVisibility(View.VISIBLE);
                writeStorageLinear.setVisibility(View.GONE);
                phoneLinear.setVisibility(View.GONE);
                recordAudioLinear.setVisibility(View.GONE);
                break;
            case 2://存储卡
                cameraLinear.setVisibility(View.GONE);
                locationLinear.setVisibility(View.GONE);
                writeStorageLinear.setVisibility(View.VISIBLE);
                phoneLinear.setVisibility(View.GONE);
                recordAudioLinear.setVisibility(View.GONE);
                break;
            case 3://电话
                cameraLinear.setVisibility(View.GONE);
                locationLinear.setVisibility(View.GONE);
                writeStorageLinear.setVisibility(View.GONE);
                phoneLinear.setVisibility(View.VISIBLE);
                recordAudioLinear.setVisibility(View.GONE);
                break;
            case 4://录音
                cameraLinear.setVisibility(View.GONE);
                locationLinear.setVisibility(View.GONE);
                writeStorageLinear.setVisibility(View.GONE);
                phoneLinear.setVisibility(View.GONE);
                recordAudioLinear.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other tag, such as 5 or -1, hides the whole panel but leaves each row's
                // visibility as the previous call set it.
                setVisibility(View.GONE);
                break;
        }
    }
}
